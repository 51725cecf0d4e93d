/*
 * Implements a bounded lock-free ring buffer whose head index, tail index and two flag bits share
 * one long, _state, changed by compare-and-set through stateUpdater. Producers call addLast and
 * consumers removeFirstOrNull. When a buffer must be replaced, next() sets its freeze bit and
 * copies the live range into a successor of twice the capacity, linked through _next. close() sets
 * the other bit, after which addLast answers 2, and a frozen buffer answers removeFirstOrNull with
 * removedFrozen.
 */
package app.coroutines;

import app.internal.Marker;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class QueueCore {
    public static final AtomicReferenceFieldUpdater nextUpdater = AtomicReferenceFieldUpdater.newUpdater(QueueCore.class, Object.class, "_next");
    public static final AtomicLongFieldUpdater stateUpdater = AtomicLongFieldUpdater.newUpdater(QueueCore.class, "_state");
    public final int capacity;
    public final boolean singleConsumer;
    private volatile Object _next = null;
    public final int mask;
    /**
     * Head sits in the low 30 bits and tail in the next field, read with a 30-bit shift; above
     * them are the freeze bit set by next() and the close bit set by close().
     */
    private volatile long _state = 0;
    public final AtomicReferenceArray array;
    public static final Marker removedFrozen = new Marker("REMOVE_FROZEN", 1);

    public QueueCore(int capacity, boolean singleConsumer) {
        this.capacity = capacity;
        this.singleConsumer = singleConsumer;
        int mask = capacity - 1;
        this.mask = mask;
        this.array = new AtomicReferenceArray(capacity);
        // The mask must fit the 30-bit index fields and capacity must be a power of two: 8 gives
        // mask 7 and 8 & 7 == 0, while 6 gives 6 & 5 == 4 and throws.
        if (!(mask <= 1073741823)) {
            throw new IllegalStateException("Check failed.");
        }
        if (!((capacity & mask) == 0)) {
            throw new IllegalStateException("Check failed.");
        }
    }

    /**
     * Returns 0 once the element is stored, 2 when the buffer is closed, and 1 when it is full or
     * frozen but not closed.
     */
    public final int addLast(Object element) {
        while (true) {
            long state = this._state;
            if ((3458764513820540928L & state) != 0) {
                return (state & 2305843009213693952L) != 0 ? 2 : 1;
            }
            int head = (int) ((state & 1073741823) >> 0);
            int tail = (int) ((1152921503533105152L & state) >> 30);
            int mask = this.mask;
            // Two slots always stay empty: with capacity 8, head 0 and tail 6, (6 + 2) & 7 is 0,
            // so a seventh element is refused.
            if (((tail + 2) & mask) == (head & mask)) {
                return 1;
            }
            boolean singleConsumer = this.singleConsumer;
            AtomicReferenceArray array = this.array;
            // With several consumers, a non-null tail slot belongs to a removal that has advanced
            // head but not yet nulled the slot. Buffers under 1024 slots, or more than half full,
            // give up with 1; others retry. With capacity 1024, head 0 and tail 600, 600 exceeds
            // 512, so it returns 1.
            if (!singleConsumer && array.get(tail & mask) != null) {
                int capacity = this.capacity;
                if (capacity < 1024 || ((tail - head) & 1073741823) > (capacity >> 1)) {
                    break;
                }
            } else {
                long newState = (state & (-1152921503533105153L)) | ((long) ((1 + tail) & 1073741823) << 30);
                if (stateUpdater.compareAndSet(this, state, newState)) {
                    array.set(tail & mask, element);
                    QueueCore core = this;
                    // If next() froze this buffer between the reservation and the write, it may
                    // have copied a Placeholder for this index into the successor; the element
                    // replaces each matching Placeholder down the chain of frozen buffers,
                    // stopping at the first successor whose slot holds anything else.
                    while ((core._state & 1152921504606846976L) != 0) {
                        core = core.next();
                        AtomicReferenceArray nextArray = core.array;
                        int nextMask = core.mask;
                        Object slot = nextArray.get(tail & nextMask);
                        if ((slot instanceof Placeholder) && ((Placeholder) slot).index == tail) {
                            nextArray.set(nextMask & tail, element);
                        } else {
                            core = null;
                        }
                        if (core == null) {
                            break;
                        }
                    }
                    return 0;
                }
            }
        }
        return 1;
    }

    public final boolean close() {
        while (true) {
            long state = this._state;
            if ((state & 2305843009213693952L) != 0) {
                return true;
            }
            if ((state & 1152921504606846976L) != 0) {
                return false;
            }
            if (stateUpdater.compareAndSet(this, state, state | 2305843009213693952L)) {
                return true;
            }
        }
    }

    public final QueueCore next() {
        long state;
        while (true) {
            state = this._state;
            if ((1152921504606846976L & state) != 0) {
                break;
            }
            if (stateUpdater.compareAndSet(this, state, state | 1152921504606846976L)) {
                break;
            }
        }
        while (true) {
            Object next = this._next;
            QueueCore nextCore = (QueueCore) next;
            if (next != null) {
                return nextCore;
            }
            QueueCore newCore = new QueueCore(this.capacity * 2, this.singleConsumer);
            int head = (int) ((state & 1073741823) >> 0);
            int tail = (int) ((1152921503533105152L & state) >> 30);
            while (true) {
                int mask = this.mask;
                if ((head & mask) != (tail & mask)) {
                    Object slot = this.array.get(mask & head);
                    // A null slot inside the live range was reserved by a producer that has not
                    // written yet; a Placeholder carrying its index lets that producer's addLast
                    // fill it later.
                    if (slot == null) {
                        slot = new Placeholder(head);
                    }
                    AtomicReferenceArray newArray = newCore.array;
                    int newMask = newCore.mask;
                    newArray.set(newMask & head, slot);
                    head++;
                } else {
                    // The successor keeps this buffer's head, tail and close bit, with the freeze
                    // bit cleared.
                    stateUpdater.set(newCore, (-1152921504606846977L) & state);
                    do {
                        AtomicReferenceFieldUpdater updater = nextUpdater;
                        if (updater.compareAndSet(this, null, newCore)) {
                            return newCore;
                        }
                    } while (nextUpdater.get(this) == null);
                    break;
                }
            }
        }
    }

    public final Object removeFirstOrNull() {
        QueueCore core;
        long coreState;
        while (true) {
            long state = this._state;
            if ((1152921504606846976L & state) != 0) {
                return removedFrozen;
            }
            int head = (int) ((state & 1073741823) >> 0);
            int tail = (int) ((1152921503533105152L & state) >> 30);
            int mask = this.mask;
            if ((head & mask) == (tail & mask)) {
                return null;
            }
            AtomicReferenceArray array = this.array;
            Object element = array.get(head & mask);
            boolean singleConsumer = this.singleConsumer;
            if (element == null) {
                if (singleConsumer) {
                    return null;
                }
            } else {
                if (element instanceof Placeholder) {
                    return null;
                }
                int newHead = (head + 1) & 1073741823;
                if (stateUpdater.compareAndSet(this, state, (state & (-1073741824)) | (newHead << 0))) {
                    array.set(mask & head, null);
                    return element;
                }
                core = this;
                // For a single consumer a failed compare-and-set does not give the element up:
                // newHead is written into this buffer's state or, once it is frozen, into each
                // successor in turn, and that buffer's head slot is cleared.
                if (singleConsumer) {
                    do {
                        coreState = core._state;
                        int coreHead = (int) ((1073741823 & coreState) >> 0);
                        if ((1152921504606846976L & coreState) != 0) {
                            core = core.next();
                        } else if (stateUpdater.compareAndSet(core, coreState, (coreState & (-1073741824)) | (newHead << 0))) {
                            core.array.set(coreHead & core.mask, null);
                            core = null;
                        }
                    } while (core != null);
                    return element;
                }
            }
        }
    }
}
