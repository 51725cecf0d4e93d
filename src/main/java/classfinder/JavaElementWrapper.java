/*
 * Holds a non-null s_2 element as a P_2, and its toString shows the wrapper class name followed by
 * the element.
 */
package classfinder;

import A5.P_2;

import G5.s_2;

import m5.Intrinsics;

public final class JavaElementWrapper implements P_2 {
    public final s_2 javaElement;

    public JavaElementWrapper(s_2 javaElement) {
        // Intrinsics.g is given the argument and its parameter name before the field is set.
        Intrinsics.g(javaElement, "javaElement");
        this.javaElement = javaElement;
    }

    public String toString() {
        return JavaElementWrapper.class.getName() + ": " + this.javaElement;
    }
}
