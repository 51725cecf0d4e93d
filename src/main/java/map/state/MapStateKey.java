/*
 * A singleton key whose equality ignores object state. equals gives true for the same instance and
 * false for anything that is not a MapStateKey; otherwise its result comes from
 * Preconditions.areEqual called only on null arguments. hashCode hashes a fixed array, so it is
 * the same for every instance.
 */
package map.state;

import X1.ConnectionDefaults;
import a2.Preconditions;

import java.util.Arrays;

public final class MapStateKey implements ConnectionDefaults {
    public static final MapStateKey INSTANCE = new MapStateKey();

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof MapStateKey)) {
            return false;
        } else {
            Boolean e = null;
            return Preconditions.areEqual((Object)null, (Object)null) && Preconditions.areEqual((Object)null, (Object)null) && Preconditions.areEqual((Object)null, (Object)null) && Preconditions.areEqual((Object)null, (Object)null) && Preconditions.areEqual(e, e);
        }
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode accepts null elements, so this always yields one constant value.
        Object[] values = new Object[]{false, false, (Boolean)null, false, false, (Boolean)null, null, null, null};
        return Arrays.hashCode(values);
    }
}
