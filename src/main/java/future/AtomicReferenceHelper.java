/*
 * Implements the AtomicHelper operations for futures and their waiter stacks through reflective
 * field updaters supplied by the caller, one per field: a Waiter's thread and next link, and a
 * FutureBase's waiters, listeners and value. The two setters do ordered lazy writes. The three cas
 * methods do a compare-and-set that reports success, retrying only while the field still holds the
 * expected reference. The constructor stores the updaters without checking them.
 */
package future;

import atomics.AtomicHelper;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Implementation based on using CAS operations.
 */
public final class AtomicReferenceHelper extends AtomicHelper {
    public final AtomicReferenceFieldUpdater<Waiter, Thread> threadUpdater;
    public final AtomicReferenceFieldUpdater<Waiter, Waiter> nextUpdater;
    public final AtomicReferenceFieldUpdater<FutureBase, Waiter> waitersUpdater;
    public final AtomicReferenceFieldUpdater<FutureBase, Listener> listenersUpdater;
    public final AtomicReferenceFieldUpdater<FutureBase, Object> valueUpdater;

    public AtomicReferenceHelper(
            AtomicReferenceFieldUpdater<Waiter, Thread> threadUpdater,
            AtomicReferenceFieldUpdater<Waiter, Waiter> nextUpdater,
            AtomicReferenceFieldUpdater<FutureBase, Waiter> waitersUpdater,
            AtomicReferenceFieldUpdater<FutureBase, Listener> listenersUpdater,
            AtomicReferenceFieldUpdater<FutureBase, Object> valueUpdater) {
        this.threadUpdater = threadUpdater;
        this.nextUpdater = nextUpdater;
        this.waitersUpdater = waitersUpdater;
        this.listenersUpdater = listenersUpdater;
        this.valueUpdater = valueUpdater;
    }

    @Override
    public final void setNext(Waiter waiter, Waiter newValue) {
        // lazySet gives an ordered store without a full memory fence, so another thread reading
        // next may briefly still see the old link.
        nextUpdater.lazySet(waiter, newValue);
    }

    @Override
    public final void setThread(Waiter waiter, Thread newValue) {
        threadUpdater.lazySet(waiter, newValue);
    }

    @Override
    public final boolean casListeners(FutureBase future, Listener expect) {
        // The listeners field is always swapped to TOMBSTONE, never to a caller value; for
        // example, a field holding expect becomes TOMBSTONE and true is returned.
        Listener update = Listener.TOMBSTONE;
        do {
            if (listenersUpdater.compareAndSet(future, expect, update)) {
                return true;
            }
        } while (listenersUpdater.get(future) == expect);
        return false;
    }

    @Override
    public final boolean casValue(FutureBase future, Object expect,
                                      Object newValue) {
        do {
            if (valueUpdater.compareAndSet(future, expect, newValue)) {
                return true;
            }
        } while (valueUpdater.get(future) == expect);
        return false;
    }

    @Override
    public final boolean casWaiters(FutureBase future, Waiter expect,
                                      Waiter update) {
        do {
            if (waitersUpdater.compareAndSet(future, expect, update)) {
                return true;
            }
        } while (waitersUpdater.get(future) == expect);
        return false;
    }
}
