/*
 * Turns a classId into a class name and loads that class through the held ClassLoader. It then
 * wraps the class as a ClassKey inside a k_2. resolve returns null as soon as the load or the
 * ClassKey step yields null.
 */
package classfinder;

import B6.s_2;

import Q0.k_2;

import m5.Intrinsics;

import r5.C_2;

public final class ClassResolver {
    public final ClassLoader loader;

    public ClassResolver(ClassLoader loader) {
        this.loader = loader;
    }

    public k_2 resolve(Z5.b_2 classId, Y5.f_2 jvmMetadataVersion) {
        Intrinsics.g(classId, "classId");
        Intrinsics.g(jvmMetadataVersion, "jvmMetadataVersion");
        // Starts from classId.h().b(), passed to s_2.a0 with '.' and '$'.
        String nestedName = s_2.a0(classId.h().b(), '.', '$');
        // Prefixes classId.g() and a dot only when g().d() is false; otherwise the name stays
        // unprefixed.
        if (!classId.g().d()) {
            nestedName = classId.g() + "." + nestedName;
        }
        Class<?> clazz = C_2.p0(this.loader, nestedName);
        if (clazz == null) {
            return null;
        }
        ClassKey classKey = E4.a_2.n(clazz);
        if (classKey == null) {
            return null;
        }
        // Both nulls were ruled out above, so a non-null result always carries a ClassKey with the
        // constant 2.
        return new k_2(2, classKey);
    }
}
