package app.callbacks;

import android.view.ViewTreeObserver;

public final class ScrollChangedListener implements ViewTreeObserver.OnScrollChangedListener {
    public final Object target;
    public final int kind;

    public ScrollChangedListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Both roles of the merged class were library internals (Facebook's ToolTipPopup pointer
     * switch, a material slider's scroll hook), whose private fields cannot be reached, so a
     * scroll change does nothing here.
     */
    @Override // android.view.ViewTreeObserver.OnScrollChangedListener
    public final void onScrollChanged() {
    }
}
