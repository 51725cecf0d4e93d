/*
 * Iterator with two modes, set by the constructor used. Kind 0, built from a
 * TransformingTraversable, reads the source's iterator and passes each element through
 * transformer. Kind 1, built from an X_2, returns each element as-is; when that element is a
 * ViewGroup with a non-empty X_2 iterator, it saves current in the stack list and switches to the
 * new one. When current runs out, it restores saved iterators eagerly, so hasNext only has to ask
 * current.
 */
package app.functional;

import Q.X_2;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

import n5.a_2;
import a5.k_2;
import a5.l_2;

public final class ViewTreeIterator implements Iterator, a_2 {
    public final int kind;
    /**
     * Holds the TransformingTraversable in kind 0, and the ArrayList of saved outer iterators in
     * kind 1.
     */
    public final Object stack;
    public Iterator current;

    public ViewTreeIterator(X_2 children) {
        this.kind = 1;
        this.stack = new ArrayList();
        this.current = children;
    }

    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                return this.current.hasNext();
            default:
                return this.current.hasNext();
        }
    }

    @Override
    public final Object next() {
        int kind = this.kind;
        Iterator it = null;
        Object obj = this.current;
        switch (kind) {
            case 0:
                // transformer runs once per element pulled, so nothing is computed ahead of next.
                return ((TransformingTraversable) this.stack).transformer.invoke(((Iterator) obj).next());
            default:
                Object next = ((Iterator) obj).next();
                ArrayList arrayList = (ArrayList) this.stack;
                View view = (View) next;
                // Only a ViewGroup can be descended into; a plain View is returned without
                // changing current.
                ViewGroup viewGroup = next instanceof ViewGroup ? (ViewGroup) next : null;
                if (viewGroup != null) {
                    it = new X_2(0, viewGroup);
                }
                if (it == null || !it.hasNext()) {
                    // climb back up until an ancestor still has siblings left
                    while (!this.current.hasNext() && !arrayList.isEmpty()) {
                        this.current = (Iterator) k_2.Y0(arrayList);
                        if (arrayList.isEmpty()) {
                            throw new NoSuchElementException("List is empty.");
                        }
                        arrayList.remove(l_2.z0(arrayList));
                    }
                } else {
                    // The outer iterator is saved so that iteration resumes after this group once
                    // its X_2 iterator is drained.
                    arrayList.add(this.current);
                    this.current = it;
                }
                return next;
        }
    }

    @Override
    public final void remove() {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    public ViewTreeIterator(TransformingTraversable transformingTraversable) {
        this.kind = 0;
        this.stack = transformingTraversable;
        this.current = transformingTraversable.source.iterator();
    }
}
