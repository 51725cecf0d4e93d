package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class HistoryCurrentBinding extends ViewDataBinding {
    public static final int ROOT_INDEX = 0;

    /**
     * The observed-slot count comes from the caller rather than being fixed here.
     */
    public HistoryCurrentBinding(View _root, int variableCount, Object _bindingComponent) {
        super(_root, variableCount, _bindingComponent);
    }

}
