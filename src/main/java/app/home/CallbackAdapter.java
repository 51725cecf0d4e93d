/*
 * Bridges Kotlin Function1 objects to the RxJava Consumer, Function and Predicate interfaces, so
 * one class can serve as a subscribe listener, a map or flatMap mapper, or a filter. Each instance
 * holds a wrapped function and an integer kind that is fixed at construction. accept, apply and
 * test each switch on that kind on their own to choose how the function and its result are cast.
 * The kind therefore has to suit the interface the instance is given to: HomeLoader, for example,
 * passes kind 8 to flatMapObservable and kind 10 to subscribe.
 */
package app.home;

import app.functional.ResponseMapper;

import app.nearby.UiCallback;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import mapoverlay.EventPin;

import mapoverlay.FavoritePin;

import mapoverlay.NearbyPin;

import th.go.pridarix.namtang.util.list.viewmodel.EventViewModel;
import th.go.pridarix.namtang.util.list.viewmodel.FavoriteViewModel;
import th.go.pridarix.namtang.util.list.viewmodel.ImportantViewModel;
import th.go.pridarix.namtang.util.list.viewmodel.NearViewModel;
import th.go.pridarix.namtang.util.list.viewmodel.NewsViewModel;

// Adapts a wrapped function to a listener, mapper or predicate; the kind picks the cast.
public final class CallbackAdapter implements Consumer, Function, Predicate {
    /**
     * Selector read by all three interface methods; it is final, so a given instance always
     * follows the same branch of whichever method is called.
     */
    public final int kind;
    /**
     * Wrapped function; its runtime class must match the cast that the chosen branch applies,
     * otherwise the call fails with a ClassCastException.
     */
    public final Function1 function;

    public CallbackAdapter(Function1 function1, int i) {
        this.kind = i;
        this.function = function1;
    }

    @Override
    public void accept(Object obj) {
        // Kinds 2, 5, 6, 10, 11, 15, 19, 20, 23, 24 and 25 treat the function as a HomeLoader.
        // Every other kind, for example 0 or 8, reaches the default and is cast to UiCallback. In
        // every branch the listener's return value is discarded.
        switch (this.kind) {
            case 2:
                ((HomeLoader) this.function).invoke(obj);
                return;
            case 5:
                ((HomeLoader) this.function).invoke(obj);
                return;
            case 6:
                ((HomeLoader) this.function).invoke(obj);
                return;
            case 10:
                ((HomeLoader) this.function).invoke(obj);
                return;
            case 11:
                ((HomeLoader) this.function).invoke(obj);
                return;
            case 15:
                ((HomeLoader) this.function).invoke(obj);
                return;
            case 19:
                ((HomeLoader) this.function).invoke(obj);
                return;
            case 20:
                ((HomeLoader) this.function).invoke(obj);
                return;
            case 23:
                ((HomeLoader) this.function).invoke(obj);
                return;
            case 24:
                ((HomeLoader) this.function).invoke(obj);
                return;
            case 25:
                ((HomeLoader) this.function).invoke(obj);
                return;
            default:
                UiCallback argumentTransformer = (UiCallback) this.function;
                argumentTransformer.invoke(obj);
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        // Only kind 3 wraps a ResponseMapper; every other kind wraps a ListMapper. The result cast
        // reflects the use. Kinds 8, 16, 21, 26 and the default return an ObservableSource for
        // flatMapObservable, while 1, 4, 9, 12, 14, 18, 22 and 27 return a pin or view model for
        // map. For example, kind 18 turns each event into an EventViewModel.
        switch (this.kind) {
            case 1:
                ListMapper argumentTransformer = (ListMapper) this.function;
                // A null input is rejected with an exception before the mapper runs; the same
                // check guards every branch here and in test.
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (FavoritePin) argumentTransformer.invoke(obj);
            case 3:
                ResponseMapper argumentTransformer2 = (ResponseMapper) this.function;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (ObservableSource) argumentTransformer2.invoke(obj);
            case 4:
                ListMapper argumentTransformer3 = (ListMapper) this.function;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (FavoriteViewModel) argumentTransformer3.invoke(obj);
            case 8:
                ListMapper argumentTransformer4 = (ListMapper) this.function;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (ObservableSource) argumentTransformer4.invoke(obj);
            case 9:
                ListMapper argumentTransformer5 = (ListMapper) this.function;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (ImportantViewModel) argumentTransformer5.invoke(obj);
            case 12:
                ListMapper argumentTransformer6 = (ListMapper) this.function;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (NearbyPin) argumentTransformer6.invoke(obj);
            case 14:
                ListMapper argumentTransformer7 = (ListMapper) this.function;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (EventPin) argumentTransformer7.invoke(obj);
            case 16:
                ListMapper argumentTransformer8 = (ListMapper) this.function;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (ObservableSource) argumentTransformer8.invoke(obj);
            case 18:
                ListMapper argumentTransformer9 = (ListMapper) this.function;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (EventViewModel) argumentTransformer9.invoke(obj);
            case 21:
                ListMapper argumentTransformer10 = (ListMapper) this.function;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (ObservableSource) argumentTransformer10.invoke(obj);
            case 22:
                ListMapper argumentTransformer11 = (ListMapper) this.function;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (NewsViewModel) argumentTransformer11.invoke(obj);
            case 26:
                ListMapper argumentTransformer12 = (ListMapper) this.function;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (ObservableSource) argumentTransformer12.invoke(obj);
            case 27:
                ListMapper argumentTransformer13 = (ListMapper) this.function;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (NearViewModel) argumentTransformer13.invoke(obj);
            default:
                ListMapper argumentTransformer14 = (ListMapper) this.function;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (ObservableSource) argumentTransformer14.invoke(obj);
        }
    }

    @Override
    public boolean test(Object obj) {
        // Kind 0 wraps a ResponseMapper, and kinds 7, 13 and the default wrap a ListMapper;
        // HomeLoader's kind 17 filter takes the default branch.
        switch (this.kind) {
            case 0:
                ResponseMapper argumentTransformer = (ResponseMapper) this.function;
                Intrinsics.checkNotNullParameter(obj, "p0");
                // The result is unboxed, so the predicate function must return a non-null Boolean;
                // a null result would throw a NullPointerException at this unboxing.
                return ((Boolean) argumentTransformer.invoke(obj)).booleanValue();
            case 7:
                ListMapper argumentTransformer2 = (ListMapper) this.function;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return ((Boolean) argumentTransformer2.invoke(obj)).booleanValue();
            case 13:
                ListMapper argumentTransformer3 = (ListMapper) this.function;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return ((Boolean) argumentTransformer3.invoke(obj)).booleanValue();
            default:
                ListMapper argumentTransformer4 = (ListMapper) this.function;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return ((Boolean) argumentTransformer4.invoke(obj)).booleanValue();
        }
    }
}
