/*
 * Adds light navigation-bar control on top of the inherited status-bar behaviour, using the same
 * decor-view flag scheme.
 */
package app.compat.ui;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.imageloading.TaggedWrapper;

public final class WindowControllerApi26 extends WindowControllerApi23 {

    @Override
    public final void setAppearanceLightNavigationBars(boolean value) {
        // As for the status bar, translucency is cleared and bar backgrounds are enabled before
        // the flag is set; clearing touches only the flag.
        if (value) {
            Window window = this.window;
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            addSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        } else {
            clearSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }

    }

    public WindowControllerApi26(Window window, TaggedWrapper wrapper) {
        super(window, wrapper);
    }

}
