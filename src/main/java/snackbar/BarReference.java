/*
 * Pairs an index and an isShown flag, false at first, with a weak reference to a BarHolder.
 */
package snackbar;

import java.lang.ref.WeakReference;

public final class BarReference {
    public final WeakReference<BarHolder> barRef;
    public int index;
    public boolean isShown;

    public BarReference(int index, BarHolder barHolder) {
        this.barRef = new WeakReference<>(barHolder);
        this.index = index;
    }
}
