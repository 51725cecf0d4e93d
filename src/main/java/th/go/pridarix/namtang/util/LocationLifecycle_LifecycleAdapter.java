/*
 * Dispatches lifecycle events to a LocationLifecycle: ON_RESUME calls resume and ON_PAUSE calls
 * pause. Any other event does nothing, and so does any call with onAny set.
 */
package th.go.pridarix.namtang.util;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MethodCallsLogger;

public class LocationLifecycle_LifecycleAdapter {
    public final th.go.pridarix.namtang.util.LocationLifecycle lifecycle;

    public LocationLifecycle_LifecycleAdapter(th.go.pridarix.namtang.util.LocationLifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    public final void callMethods(Lifecycle.Event event, boolean onAny, MethodCallsLogger validator) {
        int hasValidator;
        if (validator != null) {
            hasValidator = 1;
        } else {
            hasValidator = 0;
        }

        if (!onAny) {
            Lifecycle.Event resumeEvent = Lifecycle.Event.ON_RESUME;
            th.go.pridarix.namtang.util.LocationLifecycle receiver = this.lifecycle;
            if (event == resumeEvent) {
                // When a MethodCallsLogger is given, each method runs only if the logger approves
                // its name with call type 1. With no logger, the method always runs.
                if (hasValidator == 0 || validator.approveCall("resume", 1)) {
                    receiver.resume();
                }

                return;
            }

            if (event == Lifecycle.Event.ON_PAUSE && (hasValidator == 0 || validator.approveCall("pause", 1))) {
                receiver.pause();
            }
        }

    }
}
