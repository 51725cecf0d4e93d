/*
 * A KeyStoreException whose cause is held in its own field and returned by getCause instead of
 * being passed to the superclass.
 */
package compat;

import java.security.KeyStoreException;

public final class WrappedKeyStoreException extends KeyStoreException {
    public final Exception cause;

    public WrappedKeyStoreException(String str, Exception exc) {
        super(str);
        this.cause = exc;
    }

    @Override // java.lang.Throwable
    public final Throwable getCause() {
        return this.cause;
    }
}
