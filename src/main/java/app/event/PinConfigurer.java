/*
 * Kotlin function that takes a Pin and finishes setting it up for a MainActivity. It applies
 * weight 2, the stored offset, tag and data, attaches a PinEventListener bound to the activity and
 * tag, and pushes the pin onto the activity's map. Null input leaves everything untouched, and the
 * result is always Unit.
 */
package app.event;

import android.graphics.PointF;

import com.synera.api.Map;
import com.synera.api.Pin;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import th.go.pridarix.namtang.main.MainActivity;
import th.go.pridarix.namtang.util.list.viewmodel.BaseListViewModel;

public final class PinConfigurer implements Function1 {
    public final MainActivity activity;
    public final PointF offset;
    public final BaseListViewModel data;
    public final String tag;

    public PinConfigurer(PointF offset, String tag, BaseListViewModel data, MainActivity activity) {
        this.offset = offset;
        this.tag = tag;
        this.data = data;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object input) {
        Pin pin = (Pin) input;
        if (pin != null) {
            pin.setWeight(2);
            pin.offset = this.offset;
            String markerTag = this.tag;
            pin.setTag(markerTag);
            pin.setData(this.data);
            MainActivity owner = this.activity;
            // The listener gets the same tag string as the pin, with kind 1.
            pin.setListener(new PinEventListener(owner, markerTag, 1));
            Map map = owner.map;
            // If the activity has no map yet, the configured pin is not shown.
            if (map != null) {
                map.pushPin(pin);
            }
        }

        return Unit.INSTANCE;
    }
}
