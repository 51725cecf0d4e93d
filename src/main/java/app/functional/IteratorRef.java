/*
 * Wraps Sequence.iterator() as a Kotlin function reference object, so code that expects a
 * Function1 can turn a sequence into its iterator; ResponseMapper kind 0 does the same work
 * inline.
 */
package app.functional;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;

public final class IteratorRef extends FunctionReferenceImpl implements Function1 {
    /**
     * Shared instance referring to Sequence.iterator(). invoke casts its argument and returns that
     * sequence's iterator().
     */
    public static final IteratorRef ITERATOR = new IteratorRef(Sequence.class, "iterator", "iterator()Ljava/util/Iterator;", 0);

    public IteratorRef(Class cls, String str, String str2, int flags) {
        // Arity 1 covers the single receiver argument, and the name and JVM signature strings
        // describe the referenced method.
        super(1, cls, str, str2, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        Sequence sequence = (Sequence) obj;
        Intrinsics.checkNotNullParameter(sequence, "p0");
        return sequence.iterator();
    }
}
