/*
 * Light status-bar control for API 23 and later, kept in the decor view's system UI visibility
 * flags.
 */
package app.compat.ui;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.imageloading.TaggedWrapper;

public class WindowControllerApi23 extends WindowControllerBase {

    @Override
    public final boolean isAppearanceLightStatusBars() {
        View decorView = window.getDecorView();
        if ((decorView.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0) {
            return true;
        }
        return false;
    }

    @Override
    public final void setAppearanceLightStatusBars(boolean value) {
        // The light flag only takes effect when the window draws its own bar backgrounds and is
        // not translucent, so both window flags are set first. Turning the flag off leaves the
        // window flags as they are.
        if (value) {
            Window window = this.window;
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            addSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            clearSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public WindowControllerApi23(Window window, TaggedWrapper wrapper) {
        super(window, wrapper);
    }
}
