package app.home;

import kotlin.jvm.functions.Function1;

import th.go.pridarix.namtang.data.remote.model.TripData;
import th.go.pridarix.namtang.util.list.viewmodel.PassingTripViewModel;

/**
 * The passing-trip steps of MapViewModel. Kind 0 tests an item against the filter text in value:
 * only trips whose name contains it pass, and other items always pass. Kind 1 turns a trip into a
 * list row of the stop whose id is value.
 */
public final class PassingTripMapper implements Function1 {
    public final Object value;
    public final int kind;

    public PassingTripMapper(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                String filter = (String) this.value;
                if (filter == null || filter.length() == 0 || !(obj instanceof PassingTripViewModel)) {
                    return Boolean.TRUE;
                }
                String name = ((PassingTripViewModel) obj).getTrip().getName();
                return name != null && name.toLowerCase().contains(filter.toLowerCase());
            default:
                return new PassingTripViewModel((TripData) obj, (Integer) this.value);
        }
    }
}
