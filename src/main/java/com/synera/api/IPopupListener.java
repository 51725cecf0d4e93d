package com.synera.api;

/**
 * Taps on a shown popup; true means handled.
 */
public interface IPopupListener {
    boolean onPopupClick(Popup popup, Pin pin);
}
