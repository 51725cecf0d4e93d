package app.adapters;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import kotlin.jvm.functions.Function1;

/**
 * Hands a Kotlin function to RxJava: kind 1 as a mapper, other kinds as a consumer.
 */
public final class FunctionAdapter implements Function, Consumer {
    public final int kind;
    public final Function1 function;

    public FunctionAdapter(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public Object apply(Object value) {
        return this.function.invoke(value);
    }

    @Override
    public void accept(Object value) {
        this.function.invoke(value);
    }
}
