package app.event;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch handling picked by kind: 0 ImagePickerFragment. (The material SearchView and end-icon
 * roles of the other kinds, which used that library's internals, are gone; those kinds pass the
 * touch on.)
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
                    Integer num = (Integer) ((ImagePickerFragment) target).getViewModel().zoomLevel.getValue();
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
            default:
                return false;
        }
    }
}
