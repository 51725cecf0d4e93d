/*
 * Immutable pair of an owning BaseActivity and an int kind, with no behaviour of its own.
 */
package app.event;

import app.view.BaseActivity;

public final class TypedRef {
    public final BaseActivity owner;
    public final int kind;
    public TypedRef(BaseActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
