/*
 * Holds a volatile int _size that callers change atomically through the shared sizeUpdater.
 */
package app.coroutines;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class SizedCounter {
    public static final AtomicIntegerFieldUpdater sizeUpdater = AtomicIntegerFieldUpdater.newUpdater(SizedCounter.class, "_size");
    private volatile int _size = 0;
}
