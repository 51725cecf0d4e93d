/*
 * Holds one BaseTransientBottomBar in a final field; BarReference refers to it weakly.
 */
package snackbar;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public final class BarHolder {
    public final BaseTransientBottomBar bar;

    public BarHolder(BaseTransientBottomBar baseTransientBottomBar) {
        this.bar = baseTransientBottomBar;
    }
}
