/*
 * Adapts a function object into a LiveData Observer: each value given to onChanged is forwarded to
 * the wrapped function, which is cast by kind to one of a few callback types. getFunctionDelegate,
 * equals and hashCode all defer to that same function, so two wrappers around equal functions
 * compare and hash alike whatever their kind. The kind must match the function's runtime class,
 * because every method casts before use.
 */
package app.nearby;

import androidx.lifecycle.Observer;

import app.functional.TripLambda;
import app.home.HomeLoader;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

public final class ObserverWrapper implements Observer, FunctionAdapter {

    /**
     * Selects the cast used in every method: 0 means RoutePathLoader, 1 HomeLoader, 2 plain
     * Function1, and 3 or any other value TripLambda. A kind that does not match the stored
     * object's class makes each call throw ClassCastException.
     */
    public final int kind;

    /**
     * The single callback behind this observer, set once in a constructor and used by every
     * method.
     */
    public final Function function;

    @Override
    public final Function getFunctionDelegate() {
        switch (this.kind) {
            case 0:
                return (RoutePathLoader) this.function;
            case 1:
                return (HomeLoader) this.function;
            case 2:
                return (Function1) this.function;
            case 3:
                return (TripLambda) this.function;
            default:
                return (TripLambda) this.function;
        }
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                ((RoutePathLoader) this.function).invoke(obj);
                return;
            case 1:
                ((HomeLoader) this.function).invoke(obj);
                return;
            case 2:
                ((Function1) this.function).invoke(obj);
                return;
            case 3:
                ((TripLambda) this.function).invoke(obj);
                return;
            default:
                ((TripLambda) this.function).invoke(obj);
                return;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        Function function = this.function;
        switch (this.kind) {
            case 0:
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    return ((RoutePathLoader) function).equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                return false;
            case 1:
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    return ((HomeLoader) function).equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                return false;
            case 2:
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    return ((Function1) function).equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                return false;
            case 3:
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    return ((TripLambda) function).equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                return false;
            default:
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    return ((TripLambda) function).equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                return false;
        }
    }

    @Override
    public final int hashCode() {
        switch (this.kind) {
            case 0:
                return ((RoutePathLoader) this.function).hashCode();
            case 1:
                return ((HomeLoader) this.function).hashCode();
            case 2:
                return ((Function1) this.function).hashCode();
            case 3:
                return ((TripLambda) this.function).hashCode();
            default:
                return ((TripLambda) this.function).hashCode();
        }
    }

    /**
     * The kind is stored without being checked against the function's class.
     */
    public ObserverWrapper(Function1 function1, int kind) {
        this.kind = kind;
        this.function = function1;
    }

    /**
     * Always builds a kind 2 wrapper, for a Kotlin lambda.
     */
    public ObserverWrapper(Function1 function1) {
        this.kind = 2;
        this.function = function1;
    }
}
