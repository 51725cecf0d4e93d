package app.nearby;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * Hands each value of an RxJava stream to a view model's callback function.
 */
public final class ResultCallback implements Consumer {
    public final int kind;
    public final Function1 target;

    public ResultCallback(int kind, Function1 target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object value) {
        this.target.invoke(value);
    }
}
