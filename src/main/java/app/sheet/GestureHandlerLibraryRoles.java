package app.sheet;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;

/**
 * The library role that R8 had merged into GestureHandler: kind 0, material BottomSheetDragHandleView's
 * double-tap hide and single-tap action, which use its private members. Kept here, outside the build, as
 * they were.  (The first-commit class comment said: "kind 0 targets a drag handle. kind 1 handles flings,
 * and any non-zero kind toggles on single tap, both with a GestureTouchListener target.")
 */
final class GestureHandlerLibraryRoles {
    public final Object target;

    public boolean onDoubleTap(MotionEvent event) {
        switch (kind) {
            case 0: {
                BottomSheetDragHandleView bottomSheetDragHandleView = (BottomSheetDragHandleView) this.target;
                BottomSheetBehavior bottomSheetBehavior = bottomSheetDragHandleView.e;
                // A double tap moves the sheet to STATE_HIDDEN (5) only when a behaviour is
                // attached and hideable.
                if (bottomSheetBehavior != null && bottomSheetBehavior.isHideable()) {
                    bottomSheetDragHandleView.e.setState(5);
                    return true;
                }
                return super.onDoubleTap(event);
            }
        }
    }

    public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        Object obj = this.target;
        switch (i) {
            case 0:
                int i2 = BottomSheetDragHandleView.n;
                return ((BottomSheetDragHandleView) obj).c();
        }
    }
}
