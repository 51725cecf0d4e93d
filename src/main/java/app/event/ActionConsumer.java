/*
 * Adapts a ResponseMapper to an RxJava Consumer by passing each emitted value to target.invoke.
 * The kind field selects a branch, but every branch makes the same call, so kind does not change
 * the behaviour.
 */
package app.event;

import app.functional.ResponseMapper;

import io.reactivex.rxjava3.functions.Consumer;

public final class ActionConsumer implements Consumer {
    public final ResponseMapper target;
    public final int kind;
    public ActionConsumer(ResponseMapper target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        int kind = this.kind;
        ResponseMapper target = this.target;
        switch(kind) {
            case 0:
                target.invoke(value);
                break;

            default:
                target.invoke(value);
                break;

        }
    }
}
