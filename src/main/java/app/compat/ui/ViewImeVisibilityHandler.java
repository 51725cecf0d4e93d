/*
 * Hides and shows the soft keyboard for one view. It prefers a WindowInsetsController taken from
 * the insetsController field or, failing that, from the view. hide() falls back to the superclass
 * only when no controller is found, while show() asks the controller and then always calls the
 * superclass too.
 */
package app.compat.ui;

import android.content.Context;
import android.os.Build;
import android.os.IBinder;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputMethodManager;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ViewImeVisibilityHandler extends ImeVisibilityHandler {
    public View view;
    /**
     * When this is null, hide() and show() each look up the view's controller again; neither
     * method writes the field.
     */
    public WindowInsetsController insetsController;

    @Override
    public final void hide() {
        View view2 = view;

        WindowInsetsController it = insetsController;
        WindowInsetsController windowInsetsController = it;

        if (it == null) {
            View view3 = view;
            View view4 = view3;

            if (view3 != null) {
                windowInsetsController = view4.getWindowInsetsController();
            } else {
                windowInsetsController = null;
            }
        }

        WindowInsetsController insetsController2 = windowInsetsController;
        if (insetsController2 != null) {
            boolean isIMETarget = false;
            // The flag starts false and is handed to a ControllableInsetsListener that is
            // registered just before the check below. The input-method path runs only when the
            // flag is still false at that point and a view is present to supply a window token.
            Object isIMETarget2 = new AtomicBoolean(isIMETarget);
            Object it2 = new ControllableInsetsListener((AtomicBoolean) isIMETarget2);
            insetsController2.addOnControllableInsetsChangedListener((WindowInsetsController.OnControllableInsetsChangedListener) it2);

            // the IME cannot be controlled through insets, so hide it via the input method manager
            if (!((AtomicBoolean) isIMETarget2).get() && view2 != null) {
                Context context = view2.getContext();
                Object systemService = context.getSystemService("input_method");
                IBinder windowToken = view2.getWindowToken();
                ((InputMethodManager) systemService).hideSoftInputFromWindow(windowToken, 0);
            }

            // The listener stays registered only around that check. After that, the controller's
            // IME hide runs whether or not the manager path was taken.
            insetsController2.removeOnControllableInsetsChangedListener((WindowInsetsController.OnControllableInsetsChangedListener) it2);
            insetsController2.hide(WindowInsets.Type.ime());
        } else {
            super.hide();
        }
    }

    @Override
    public final void show() {
        View view2 = view;
        if (view2 != null) {
            if (!(Build.VERSION.SDK_INT >= 33)) {
                Context context = view2 != null ? view2.getContext() : null;
                Object it = context.getSystemService("input_method");
                ((InputMethodManager) it).isActive();
            }
        }

        WindowInsetsController insetsController2 = insetsController;
        WindowInsetsController windowInsetsController = insetsController2;

        // Same controller lookup as in hide(): the field first, then the view's controller,
        // otherwise null.
        if (windowInsetsController == null) {
            View view3 = view;
            View view4 = view3;

            if (view3 != null) {
                windowInsetsController = view4.getWindowInsetsController();
            } else {
                windowInsetsController = null;
            }
        }
        WindowInsetsController insetsController3 = windowInsetsController;
        if (insetsController3 != null) {
            insetsController3.show(WindowInsets.Type.ime());
        }
        // Unlike in hide(), this runs even after a controller show, so both paths get the request.
        super.show();
    }

    public ViewImeVisibilityHandler(View view2) {
        super(view2);
    }
}
