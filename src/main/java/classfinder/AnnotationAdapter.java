/*
 * Wraps a java.lang.annotation.Annotation as a P_2 so it can be passed where a P_2 is expected.
 */
package classfinder;

import A5.P_2;

import java.lang.annotation.Annotation;

public final class AnnotationAdapter implements P_2 {
    public final Annotation annotation;

    public AnnotationAdapter(Annotation annotation) {
        this.annotation = annotation;
    }
}
