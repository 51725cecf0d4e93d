/*
 * Adapts an Iterator to the Enumeration interface by forwarding each call, so it shares the
 * iterator's position and its exceptions.
 */
package compat;

import java.util.Enumeration;
import java.util.Iterator;

public final class IteratorEnumeration implements Enumeration {
    public final Iterator iterator;

    public IteratorEnumeration(Iterator iterator) {
        this.iterator = iterator;
    }

    @Override
    public final boolean hasMoreElements() {
        return this.iterator.hasNext();
    }

    @Override
    public final Object nextElement() {
        return this.iterator.next();
    }
}
