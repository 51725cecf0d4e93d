/*
 * Iterator that yields at most one element. The refCount flag starts true and hasNext reports it;
 * the first next clears the flag and returns the element, so a second next throws
 * NoSuchElementException. Kinds 0 and 1 return value itself, while other kinds return field a of
 * value cast to p_2. Every kind refuses remove.
 */
package app.functional;

import java.util.Iterator;
import java.util.NoSuchElementException;

import n5.a_2;
import check.signature.p_2;

public final class SwitchIterator implements Iterator, a_2 {
    public final int kind;
    public final Object value;
    /**
     * True until next has handed out the one element, and never set back, so an instance cannot be
     * rewound.
     */
    public boolean refCount;

    public SwitchIterator(int kind, Object value) {
        this.kind = kind;
        this.value = value;
        this.refCount = true;
    }

    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                return this.refCount;
            case 1:
                return this.refCount;
            default:
                return this.refCount;
        }
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 0:
                if (this.refCount) {
                    this.refCount = false;
                    return this.value;
                }
                throw new NoSuchElementException();
            case 1:
                if (this.refCount) {
                    this.refCount = false;
                    return this.value;
                }
                throw new NoSuchElementException();
            default:
                if (this.refCount) {
                    this.refCount = false;
                    // The cast to p_2 happens only at this first next, so a value of another type
                    // fails here and not in the constructor.
                    return ((p_2) this.value).a;
                }
                throw new NoSuchElementException();
        }
    }

    @Override
    public final void remove() {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 1:
                // Kind 1 throws without a message, while the other kinds carry the read-only text.
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
