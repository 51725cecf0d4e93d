package app.functional;

import A6.k_2;

import kotlin.jvm.functions.Function1;

import m5.h_2;
import m5.j_2;

public final class IteratorRef extends h_2 implements Function1 {
    /**
     * Shared instance referring to k_2.iterator(). invoke casts its argument and returns that
     * sequence's iterator().
     */
    public static final IteratorRef ITERATOR = new IteratorRef(k_2.class, "iterator", "iterator()Ljava/util/Iterator;", 0);

    public IteratorRef(Class cls, String str, String str2, int flags) {
        super(cls, str, str2, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        k_2 sequence = (k_2) obj;
        j_2.g(sequence, "p0");
        return sequence.iterator();
    }
}
