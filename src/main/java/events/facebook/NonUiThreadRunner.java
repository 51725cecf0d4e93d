/*
 * A two-argument Kotlin function that casts both arguments but uses only the integer one. It
 * schedules an OverlayRenderer, built from code 18, that integer and the stored list, on a non-UI
 * thread, and returns Unit.
 */
package events.facebook;

import app.callbacks.OverlayRenderer;

import com.facebook.internal.Utility;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class NonUiThreadRunner extends Lambda implements Function2 {
    public final List items;

    public NonUiThreadRunner(List items) {
        super(2);
        this.items = items;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        String name = (String)first;
        Integer value = (Integer)second;
        Utility.runOnNonUiThread(new OverlayRenderer(18, value, this.items));
        return Unit.INSTANCE;
    }
}
