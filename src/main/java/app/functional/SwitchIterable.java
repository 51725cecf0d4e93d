/*
 * Iterable that picks how to build its iterator from kind, reading the single stored value as a
 * k_2, an Object array or an l5.a_2.
 */
package app.functional;

import A6.b_2;
import A6.k_2;

import java.util.Iterator;

import m5.j_2;
import n5.a_2;

public final class SwitchIterable implements Iterable, a_2 {
    public final int kind;
    public final Object value;

    public SwitchIterable(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Iterator iterator() {
        Object obj = this.value;
        switch (this.kind) {
            case 0:
                return ((k_2) obj).iterator();
            case 1:
                return j_2.k((Object[]) obj);
            // Any kind other than 0 and 1 lands here.
            default:
                return new b_2((Iterator) ((l5.a_2) obj).f());
        }
    }
}
