/*
 * Interprets detector callbacks for either a bottom-sheet drag handle or a GestureTouchListener,
 * with kind choosing the branch. For the listener, vertical flings and confirmed single taps both
 * write the expanded LiveData of its activity's view model: flings set it by direction and taps
 * flip it. Double taps, and flings of other kinds, get the framework's default handling.
 */
package app.sheet;

import app.event.GestureTouchListener;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.lifecycle.MutableLiveData;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;

/**
 * kind 0 targets a drag handle. kind 1 handles flings, and any non-zero kind toggles on single
 * tap, both with a GestureTouchListener target. (The drag handle's double-tap hide and single-tap
 * actions of kind 0 used material's private members and are gone; kind 0 only reports downs.)
 */
public final class GestureHandler extends GestureDetector.SimpleOnGestureListener {
    public final int kind;
    public final Object target;

    public GestureHandler(int i, Object target) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public boolean onDoubleTap(MotionEvent event) {
        return super.onDoubleTap(event);
    }

    @Override
    public final boolean onDown(MotionEvent motionEvent) {
        // The return value becomes the detector's answer for the down event. A non-clickable drag
        // handle answers false, and every other kind answers true.
        switch (this.kind) {
            case 0:
                return ((BottomSheetDragHandleView) this.target).isClickable();
            default:
                return true;
        }
    }

    @Override
    public boolean onFling(MotionEvent event, MotionEvent event2, float velocityX, float velocityY) {
        float deltaX, deltaY;

        switch (kind) {
            case 1:
            GestureTouchListener gestureTouchListener = (GestureTouchListener) target;
            deltaX = event2.getX() - event.getX();
            deltaY = event2.getY() - event.getY();
            float absDeltaX = Math.abs(deltaX);
            float absDeltaY = Math.abs(deltaY);
            float absVelX = Math.abs(velocityX);
            float absVelY = Math.abs(velocityY);
            // One threshold serves for both distance in pixels and speed in pixels per second, and
            // a fling must exceed it in both on its dominant axis.
            float SWIPE_THRESHOLD = 100.0f;
            // Horizontal flings are consumed with true but change nothing. Equal horizontal and
            // vertical distances match neither branch and return false.
            if (absDeltaX > absDeltaY && absDeltaX > SWIPE_THRESHOLD && absVelX > SWIPE_THRESHOLD) {
                if (deltaX > 0.0f) {
                    gestureTouchListener.getClass();
                    // Swipe Right
                } else {
                    gestureTouchListener.getClass();
                    // Swipe Left
                }
                return true;
            }
            else if (absDeltaY > absDeltaX && absDeltaY > SWIPE_THRESHOLD && absVelY > SWIPE_THRESHOLD) {
                if (deltaY > 0.0f) {
                    gestureTouchListener.activity.getViewModel().expanded.setValue(Boolean.FALSE);

                }
                else {
                    gestureTouchListener.activity.getViewModel().expanded.setValue(Boolean.TRUE);
                }
                return true;
            }
            return false;
            default:
                return super.onFling(event, event2, velocityX, velocityY);
        }
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        int i = this.kind;
        boolean currentValue;
        Object obj = this.target;
        Object liveData;
        switch (i) {
            case 0:
                return false;
            default:
                // 'target' is the GestureTouchListener
                liveData = ((GestureTouchListener) obj).activity.getViewModel().expanded;

                // Safe unboxing: read current value or default to true
                Boolean currentValue2 = (Boolean) ((MutableLiveData) liveData).getValue();
                // With no value stored yet, currentValue is true, so the first tap stores false.
                currentValue = currentValue2 != null ? currentValue2.booleanValue() : true;

                // Toggle the state
                ((MutableLiveData) liveData).setValue(!currentValue);
                return true;
        }
    }
}
