/*
 * Picks the system-bar controller implementation for the running platform level once, at
 * construction, and keeps it in mImpl.
 */
package app.compat.ui;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

import app.imageloading.TaggedWrapper;

import insets.WindowInsetsControllerBase;

public final class WindowInsetsControllerCompat {
    public final WindowInsetsControllerBase mImpl;

    public WindowInsetsControllerCompat(Window window, View view) {
        WindowInsetsControllerBase tmp;
        TaggedWrapper wrapper = new TaggedWrapper(view);
        // The highest matching level wins: API 31 gets WindowControllerApi30, API 28 gets
        // WindowControllerApi26, and anything below 23 gets WindowControllerBase.
        if (Build.VERSION.SDK_INT >= 35) {
            tmp = new WindowControllerApi35(window, wrapper);
        } else {
            int trim = Build.VERSION.SDK_INT;
            if (trim >= 30) {
                tmp = new WindowControllerApi30(window, wrapper);
            } else {
                if (trim >= 26) {
                    tmp = new WindowControllerApi26(window, wrapper);
                } else {
                    if (trim >= 23) {
                        tmp = new WindowControllerApi23(window, wrapper);
                    } else {
                        tmp = new WindowControllerBase(window, wrapper);
                    }
                }
            }
        }
        this.mImpl = tmp;
    }

    /**
     * Only the API 30 and API 35 variants are chosen here, and the wrapper holds the controller
     * itself rather than a view.
     */
    public WindowInsetsControllerCompat(WindowInsetsController impl) {
        if (Build.VERSION.SDK_INT >= 35) {
            this.mImpl = new WindowControllerApi35(impl, new TaggedWrapper(impl));
        } else {
            this.mImpl = new WindowControllerApi30(impl, new TaggedWrapper(impl));
        }
    }
}
