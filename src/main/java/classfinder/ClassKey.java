/*
 * Pairs a loaded class with a containerSource value. Equality and hashing look only at clazz, so
 * two keys for the same class but with different containerSource values count as the same key.
 */
package classfinder;

import B6.s_2;

import m5.Intrinsics;

public final class ClassKey {
    public final Class<? extends Object> clazz;
    public final F3.a_2 containerSource;

    public ClassKey(Class<? extends Object> clazz, F3.a_2 containerSource) {
        this.clazz = clazz;
        this.containerSource = containerSource;
    }

    public final String getClassFileName() {
        // The class name is passed to s_2.a0 together with '.' and '/', and ".class" is appended
        // to its result.
        return s_2.a0(this.clazz.getName(), '.', '/') + ".class";
    }

    public boolean equals(Object obj) {
        // Only another ClassKey can be equal, and only when Intrinsics.b accepts the two clazz
        // values. containerSource is never compared.
        if (obj instanceof ClassKey) {
            Class<?> clazz = this.clazz;
            Class<? extends Object> clazz2 = ((ClassKey) obj).clazz;
            if (Intrinsics.b(clazz, clazz2)) {
                return true;
            }
        }
        return false;
    }

    public int hashCode() {
        // Hashes clazz alone, which keeps hashCode consistent with equals because equals also
        // ignores containerSource.
        return this.clazz.hashCode();
    }

    public String toString() {
        return ClassKey.class.getName() + ": " + this.clazz;
    }
}
