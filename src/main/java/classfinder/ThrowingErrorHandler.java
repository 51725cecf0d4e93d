package classfinder;

import G5.s_2;

import java.util.ArrayList;

import m5.Intrinsics;

import m6.k_2;

/**
 * Implements k_2 so that both reporting callbacks throw IllegalStateException instead of recording
 * the problem. The message names the descriptor, or the class and its unresolved classes.
 */
public final class ThrowingErrorHandler implements k_2 {
    /**
     * RELAXED and STRICT are two separate instances of this stateless class, so both behave
     * identically and both throw.
     */
    public static final ThrowingErrorHandler RELAXED = new ThrowingErrorHandler();
    public static final ThrowingErrorHandler STRICT = new ThrowingErrorHandler();

    @Override
    public void b(A5.c descriptor) {
        Intrinsics.g(descriptor, "descriptor");
        throw new IllegalStateException("Cannot infer visibility for " + descriptor);
    }

    @Override
    public void c(A5.e classDescriptor, ArrayList unresolvedClasses) {
        throw new IllegalStateException("Incomplete hierarchy for class " + classDescriptor.getName() + ", unresolved classes " + unresolvedClasses);
    }

    public JavaElementWrapper wrap(Q5.c javaElement) {
        Intrinsics.g(javaElement, "javaElement");
        // The cast throws ClassCastException if the given Q5.c is not an s_2.
        return new JavaElementWrapper((s_2) javaElement);
    }
}
