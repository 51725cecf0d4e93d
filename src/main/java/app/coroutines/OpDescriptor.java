/*
 * Base for operations prepared against an object; toString prints the simple class name and a hex
 * identity from CoroutineUtils.hexAddress.
 */
package app.coroutines;

import app.core.CoroutineUtils;

public abstract class OpDescriptor {
    public abstract Object prepare(Object obj);

    @Override
    public final String toString() {
        return getClass().getSimpleName() + "@" + CoroutineUtils.hexAddress(this);
    }
}
