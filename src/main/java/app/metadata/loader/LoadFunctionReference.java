/*
 * A single shared two-argument function object that names loadFunction. k casts its first argument
 * to r_2 and its second to y_2, passes each to j_2.g with its parameter name, and returns
 * p02.e(p12). c, e and getName return the owner class, a JVM signature string and the plain name.
 */
package app.metadata.loader;

import U5.y_2;

import kotlin.jvm.functions.Function2;

import m5.g;
import m5.j_2;

import m6.r_2;

import r5.e;

public final class LoadFunctionReference extends g implements Function2 {
    /**
     * The arity given here is 2, matching the two arguments k takes.
     */
    public static final LoadFunctionReference INSTANCE = new LoadFunctionReference(2);

    @Override
    public final e c() {
        return m5.r_2.a.b(r_2.class);
    }

    @Override
    public final String e() {
        return "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;";
    }

    @Override
    public final String getName() {
        return "loadFunction";
    }

    @Override
    public final Object k(Object p0, Object p1) {
        // A first argument that is not an r_2, or a second that is not a y_2, throws
        // ClassCastException before any other work is done.
        r_2 p02 = (r_2) p0;
        y_2 p12 = (y_2) p1;
        j_2.g(p02, "p0");
        j_2.g(p12, "p1");
        return p02.e(p12);
    }

    public LoadFunctionReference(int arity) {
        super(arity);
    }
}
