package app.callbacks;

import kotlin.jvm.internal.Intrinsics;

import app.guide.callbacks.GuideFragment2;

/**
 * A delayed step on the main thread, chosen by kind: 28 scrolls the guide list of a GuideFragment2
 * to the given row.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public DispatchRunnable(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default: {
                Integer position = (Integer) this.value;
                // A null position throws here instead of scrolling.
                Intrinsics.checkNotNull(position);
                ((GuideFragment2) this.target).scrollToPosition(position.intValue());
            }
        }
    }
}
