/*
 * Provides the same AtomicHelper operations with plain field access, making each compare-and-set
 * atomic through the future's own monitor. The setters write the volatile Waiter fields directly,
 * without locking.
 */
package future;

import atomics.AtomicHelper;

public final class SynchronizedHelper extends AtomicHelper {
    @Override
    public final void setNext(Waiter waiter, Waiter next) {
        waiter.next = next;
    }

    @Override
    public final void setThread(Waiter waiter, Thread thread) {
        waiter.thread = thread;
    }

    @Override
    public final boolean casListeners(FutureBase future, Listener expect) {
        // The test and the write happen under one lock on future, so they are atomic only against
        // code that also synchronizes on that future.
        synchronized (future) {
            if (future.listeners != expect) {
                return false;
            }
            future.listeners = Listener.TOMBSTONE;
        }
        return true;
    }

    @Override
    public final boolean casValue(FutureBase future, Object expect, Object newValue) {
        synchronized (future) {
            if (future.value != expect) {
                return false;
            }
            future.value = newValue;
        }
        return true;
    }

    @Override
    public final boolean casWaiters(FutureBase future, Waiter expect, Waiter newValue) {
        synchronized (future) {
            if (future.waiters != expect) {
                return false;
            }
            future.waiters = newValue;
        }
        return true;
    }
}
