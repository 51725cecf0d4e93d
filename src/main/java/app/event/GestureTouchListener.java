/*
 * Routes touch events on a view into a GestureDetector built for the owning MainActivity, firing
 * performClick first when the finger lifts so the view's click handling and accessibility still
 * register a click.
 */
package app.event;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.imageloading.TaggedWrapper;
import app.sheet.GestureHandler;

import th.go.pridarix.namtang.main.MainActivity;

public final class GestureTouchListener implements View.OnTouchListener {
    public final TaggedWrapper gestureHelper;
    public final MainActivity activity;


    public GestureTouchListener(MainActivity owner) {
        activity = owner;
        this.gestureHelper = new TaggedWrapper(owner, new GestureHandler(1, this));
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Action 1 is MotionEvent.ACTION_UP.
        if (event.getAction() == 1) {
            view.performClick();
        }

        // The wrapper's target is cast to GestureDetector, and the detector's return value decides
        // whether the event is consumed.
        return ((GestureDetector) this.gestureHelper.target).onTouchEvent(event);
    }
}
