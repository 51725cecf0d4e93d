/*
 * Adapts one stored object into an RxJava Function or Consumer, with kind choosing the cast
 * applied to that object. apply always treats target as a ResponseMapper and returns its result
 * for a non-null input, so every kind, listed or not, maps the same way. accept treats target as a
 * Function1 for kinds 3, 7, 9, 10, 11 and 14, and as a TripResultHandler for every other kind; it
 * returns nothing to RxJava. kind must match the target's type for the role used, or the cast
 * fails when the stream emits.
 */
package app.callbacks;

import app.functional.ResponseMapper;
import app.nearby.TripResultHandler;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * kind decides how target is cast in apply and accept.
 */
public final class ProxyCallback implements Function, Consumer {
    /**
     * Cast afresh on each call, so a mismatch shows up as ClassCastException at emission time
     * rather than at construction.
     */
    public final Object target;
    public final int kind;

    /**
     * Takes kind first and target second; neither is checked.
     */
    public ProxyCallback(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) {
        // Every branch is identical, so the result does not depend on kind; for example kind 1 and
        // an unlisted kind 99 both return the mapper's invoke(obj).
        switch (this.kind) {
            case 1:
                ResponseMapper responseMapper = (ResponseMapper) this.target;
                // A null input throws here before the mapper runs.
                Intrinsics.checkNotNullParameter(obj, "p0");
                return responseMapper.invoke(obj);
            case 2:
                ResponseMapper responseMapper2 = (ResponseMapper) this.target;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return responseMapper2.invoke(obj);
            case 4:
                ResponseMapper responseMapper3 = (ResponseMapper) this.target;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return responseMapper3.invoke(obj);
            case 5:
                ResponseMapper responseMapper4 = (ResponseMapper) this.target;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return responseMapper4.invoke(obj);
            case 6:
                ResponseMapper responseMapper5 = (ResponseMapper) this.target;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return responseMapper5.invoke(obj);
            case 8:
                ResponseMapper responseMapper6 = (ResponseMapper) this.target;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return responseMapper6.invoke(obj);
            case 12:
                ResponseMapper responseMapper7 = (ResponseMapper) this.target;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return responseMapper7.invoke(obj);
            case 13:
                ResponseMapper responseMapper8 = (ResponseMapper) this.target;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return responseMapper8.invoke(obj);
            case 15:
                ResponseMapper responseMapper9 = (ResponseMapper) this.target;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return responseMapper9.invoke(obj);
            case 16:
                ResponseMapper responseMapper10 = (ResponseMapper) this.target;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return responseMapper10.invoke(obj);
            case 20:
                ResponseMapper responseMapper11 = (ResponseMapper) this.target;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return responseMapper11.invoke(obj);
            case 21:
                ResponseMapper responseMapper12 = (ResponseMapper) this.target;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return responseMapper12.invoke(obj);
            case 22:
                ResponseMapper responseMapper13 = (ResponseMapper) this.target;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return responseMapper13.invoke(obj);
            case 24:
                ResponseMapper responseMapper14 = (ResponseMapper) this.target;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return responseMapper14.invoke(obj);
            case 25:
                ResponseMapper responseMapper15 = (ResponseMapper) this.target;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return responseMapper15.invoke(obj);
            default:
                ResponseMapper responseMapper16 = (ResponseMapper) this.target;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return responseMapper16.invoke(obj);
        }
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        // Kinds 3, 7, 9, 10, 11 and 14 need a Function1 target; every other value, including kinds
        // used only with apply such as 1, reaches a TripResultHandler cast.
        switch (this.kind) {
            case 3:
                ((Function1) this.target).invoke(obj);
                return;
            case 7:
                ((Function1) this.target).invoke(obj);
                return;
            case 9:
                ((Function1) this.target).invoke(obj);
                return;
            case 10:
                ((Function1) this.target).invoke(obj);
                return;
            case 11:
                ((Function1) this.target).invoke(obj);
                return;
            case 14:
                ((Function1) this.target).invoke(obj);
                return;
            // From here on, each listed kind and the default hand the value to a
            // TripResultHandler, so these kinds differ only in their number.
            case 17:
                ((TripResultHandler) this.target).invoke(obj);
                return;
            case 18:
                ((TripResultHandler) this.target).invoke(obj);
                return;
            case 19:
                ((TripResultHandler) this.target).invoke(obj);
                return;
            case 23:
                ((TripResultHandler) this.target).invoke(obj);
                return;
            case 26:
                ((TripResultHandler) this.target).invoke(obj);
                return;
            case 28:
                ((TripResultHandler) this.target).invoke(obj);
                return;
            default:
                ((TripResultHandler) this.target).invoke(obj);
                return;
        }
    }
}
