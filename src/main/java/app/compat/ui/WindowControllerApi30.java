/*
 * Controls system-bar appearance and visibility through a platform WindowInsetsController on API
 * 30 and later. When built from a Window, it also keeps that window's decor-view visibility flags
 * in step. When built from a bare controller, window stays null and only the controller is used.
 * hide() and show() route the IME through the handler in wrapper.target before calling the
 * controller.
 */
package app.compat.ui;

import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

import androidx.collection.SimpleArrayMap;

import app.imageloading.TaggedWrapper;

import insets.WindowInsetsControllerBase;

public class WindowControllerApi30 extends WindowInsetsControllerBase {

    /**
     * Null when built by the controller-only constructor; every setter checks it before touching
     * the decor view.
     */
    public Window window;
    public final WindowInsetsController insetsController;
    public final TaggedWrapper wrapper;

    public WindowControllerApi30(WindowInsetsController insetsController, TaggedWrapper wrapper) {
        // created and discarded
        new SimpleArrayMap(0);
        this.insetsController = insetsController;
        this.wrapper = wrapper;
    }

    public WindowControllerApi30(Window window, TaggedWrapper wrapper) {
        // Chains to the controller constructor first, so window is set only after the controller
        // and wrapper fields.
        this(window.getInsetsController(), wrapper);
        this.window = window;
    }

    @Override
    public final void setAppearanceLightStatusBars(boolean value) {
        Window window = this.window;
        if (value) {

            if (window != null) {

                View decorView = window.getDecorView();
                // Only the light-status bit changes. OR-ing adds it here and the else branch's AND
                // with its complement removes just it, so all other visibility bits are kept.
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            WindowInsetsControllerHelper.setLightStatusBars(insetsController);
        } else {
            if (window != null) {
                View decorView = window.getDecorView();
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            WindowInsetsControllerHelper.clearLightStatusBars(insetsController);
        }
    }

    @Override
    public boolean isAppearanceLightStatusBars() {
        WindowInsetsControllerHelper.ensureController(insetsController);
        // Read from the controller's appearance bitmask, not from the decor flags that the setter
        // also writes.
        if ((insetsController.getSystemBarsAppearance() & WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS) != 0) {
            return true;
        }
        return false;
    }

    @Override
    public final void setAppearanceLightNavigationBars(boolean value) {
        Window window = this.window;
        if (value) {
            if (window != null) {
                View decorView = window.getDecorView();
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            }
            WindowInsetsControllerHelper.setLightNavigationBars(insetsController);
        } else {
            if (window != null) {
                View decorView = window.getDecorView();
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            }
            WindowInsetsControllerHelper.clearLightNavigationBars(insetsController);
        }
    }

    @Override
    public final void hide() {
        // wrapper.target must be an ImeVisibilityHandler or the cast throws ClassCastException.
        // The IME step runs before the controller call.
        Object imeVisibilityHandler = wrapper.target;
        ((ImeVisibilityHandler) imeVisibilityHandler).hide();
        insetsController.hide(0);
    }

    @Override
    public final void show() {
        Object it = wrapper.target;
        ((ImeVisibilityHandler) it).show();
        insetsController.show(0);
    }
}
