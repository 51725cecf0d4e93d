/*
 * Holds a name resolver and a class proto together as one immutable pair. Note that the
 * constructor takes nameResolver first.
 */
package classfinder;

import A5.K_2;

import m6.i_2;

public final class ResolverPair {
    public final K_2 classProto;
    public final i_2 nameResolver;

    public ResolverPair(i_2 nameResolver, K_2 classProto) {
        this.nameResolver = nameResolver;
        this.classProto = classProto;
    }
}
