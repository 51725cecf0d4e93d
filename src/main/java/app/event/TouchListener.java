package app.event;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.search.SearchView;

/**
 * Touch handling picked by kind: 0 ImagePickerFragment, 1 material SearchView, other j_2.
 */
public final class TouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public TouchListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                // Opens the report type dialog on ACTION_DOWN; every event returns true, so none
                // reach the view.
                if (motionEvent.getAction() == 0) {
                    Integer num = (Integer) ((ImagePickerFragment) target).getViewModel().zoomLevel.d();
                    // An unset zoomLevel preselects item 0.
                    int intValue = num != null ? num.intValue() : 0;
                    ReportTypeDialogFragment reportTypeDialogFragment = new ReportTypeDialogFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("checkedItem", intValue);
                    reportTypeDialogFragment.setArguments(bundle);
                    reportTypeDialogFragment.show(((ImagePickerFragment) target).getChildFragmentManager(), (String) null);
                    return true;
                }
                return true;
            case 1:
                SearchView searchView = (SearchView) target;
                int ignored = SearchView.N;
                // Never consumes the touch, so the view still handles it.
                if (!searchView.b()) {
                    return false;
                }
                searchView.clearFocusAndHideKeyboard();
                return false;
            default:
                com.google.android.material.textfield.j_2 delegate = (com.google.android.material.textfield.j_2) target;
                if (motionEvent.getAction() == 1) {
                    long uptimeMillis = SystemClock.uptimeMillis() - delegate.o;
                    // On ACTION_UP, m is cleared before t() only when the last touch was over 300
                    // ms ago or the clock went backwards.
                    if (uptimeMillis < 0 || uptimeMillis > 300) {
                        delegate.m = false;
                    }
                    delegate.t();
                    delegate.m = true;
                    delegate.o = SystemClock.uptimeMillis();
                }
                return false;
        }
    }
}
