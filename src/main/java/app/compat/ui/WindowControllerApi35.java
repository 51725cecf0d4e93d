/*
 * On API 35 and later, reads the light-status state straight from the controller's appearance
 * bits, without the helper call the API 30 version makes first; everything else is inherited.
 */
package app.compat.ui;

import android.view.Window;
import android.view.WindowInsetsController;

import app.imageloading.TaggedWrapper;

public final class WindowControllerApi35 extends WindowControllerApi30 {

    @Override
    public final boolean isAppearanceLightStatusBars() {
        if ((insetsController.getSystemBarsAppearance() & WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS) != 0) {
            return true;
        }
        return false;
    }

    public WindowControllerApi35(Window window, TaggedWrapper wrapper) {
        super(window, wrapper);
    }

    public WindowControllerApi35(WindowInsetsController insetsController, TaggedWrapper wrapper) {
        super(insetsController, wrapper);
    }
}
