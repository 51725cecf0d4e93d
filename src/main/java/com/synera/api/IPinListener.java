package com.synera.api;

/**
 * Pin taps. A true result means the tap was handled; otherwise a pin with a popup toggles it.
 * Double taps and long presses are not handled unless overridden.
 */
public interface IPinListener {
    boolean onPinClick(Pin pin, Pin[] interpolatePins);

    default boolean onPinDoubleClick(Pin pin, Pin[] interpolatePins) {
        return false;
    }

    default boolean onLongClickPin(Pin pin, Pin[] interpolatePins) {
        return false;
    }
}
