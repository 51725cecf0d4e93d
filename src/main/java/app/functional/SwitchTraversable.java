/*
 * A k_2 whose iterator comes from the stored value by kind: 0 returns it as an Iterator, 1 yields
 * it once through a kind-0 SwitchIterator, 2 wraps this in an i_2, 3 passes an array to j_2.k, and
 * others call Iterable.iterator().
 */
package app.functional;

import A6.i_2;
import A6.k_2;

import java.util.Iterator;

import m5.j_2;

public final class SwitchTraversable implements k_2 {
    public final int kind;
    public final Object value;

    public SwitchTraversable(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Iterator iterator() {
        Object obj = this.value;
        switch (this.kind) {
            case 0:
                // Every call returns this same Iterator object, not a new one.
                return (Iterator) obj;
            case 1:
                return new SwitchIterator(0, obj);
            case 2:
                return new i_2(this);
            case 3:
                return j_2.k((Object[]) obj);
            default:
                return ((Iterable) obj).iterator();
        }
    }
}
