/*
 * A k_2 that maps source lazily: iterator() returns a kind-0 ViewTreeIterator over this, which
 * applies transformer to each element as next pulls it.
 */
package app.functional;

import A6.k_2;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

import m5.j_2;

public final class TransformingTraversable implements k_2 {
    public final k_2 source;
    public final Function1 transformer;

    public TransformingTraversable(k_2 source, Function1 transformer) {
        j_2.g(transformer, "transformer");
        this.source = source;
        this.transformer = transformer;
    }

    @Override
    public final Iterator iterator() {
        return new ViewTreeIterator(this);
    }
}
