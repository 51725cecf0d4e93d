/*
 * Lets one object act as an RxJava Consumer, Function or Predicate by forwarding each call to the
 * wrapped target. The int given at construction picks the target's type and, for apply, the cast
 * of the result. accept and apply switch on kind, while test ignores kind and always treats target
 * as a TripLambda. Both fields are final, so one adapter can be handed to map, flatMap or
 * subscribe. Callers pick the kind that fits both target and operator: TripResultHandler passes
 * kind 3 to flatMapObservable, 5 to map and 6 to subscribe.
 */
package app.nearby;

import java.util.List;

import com.synera.api.Pin;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

import kotlin.jvm.functions.Function1;

import th.go.pridarix.namtang.util.list.viewmodel.BaseListViewModel;

import app.event.MainActionHandler;
import app.event.MarkerPinFactory;
import app.event.ModelLookupFunction;
import app.event.PinConfigurer;
import app.functional.ResponseMapper;
import app.functional.TripLambda;
import app.home.HomeLoader;
import app.login.UserConfigCallback;

/**
 * One adapter for several callback interfaces. kind decides which type target is cast to, so a
 * kind paired with the wrong target throws ClassCastException. (The datatransport upload, the
 * material drag-handle accessibility action and the material canvas operation that shared this
 * class used those libraries' internals and are gone.)
 */
public final class CallbackAdapter implements Consumer, Function, Predicate {
    /**
     * Selects the branch in accept and apply; a value not listed in a switch falls to that
     * switch's default branch rather than failing.
     */
    public final int kind;
    /**
     * Callee for every method; it is cast without a prior check, so its runtime type must match
     * the branch that kind selects.
     */
    public final Object target;

    public CallbackAdapter(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public void accept(Object obj) {
        // The value returned by invoke is dropped, so only the target's side effects matter. Kinds
        // 0, 2, 4 and 6 go to a TripResultHandler, so new TripResultHandler(vm, 10) wrapped with
        // kind 6 runs that handler's id 10 branch. Any unlisted kind, including 1 and 3, casts to
        // HomeLoader like kind 28.
        switch (kind) {
            case 0:
                ((TripResultHandler) this.target).invoke(obj);
                break;
            case 2:
                ((TripResultHandler) this.target).invoke(obj);
                break;
            case 4:
                ((TripResultHandler) this.target).invoke(obj);
                break;
            case 6:
                ((TripResultHandler) this.target).invoke(obj);
                break;
            case 8:
                ((UserConfigCallback) this.target).invoke(obj);
                break;
            case 10:
                ((UserConfigCallback) this.target).invoke(obj);
                break;
            case 11:
                ((UserConfigCallback) this.target).invoke(obj);
                break;
            case 13:
                ((UserConfigCallback) this.target).invoke(obj);
                break;
            case 16:
                MainActionHandler mainActionHandler = (MainActionHandler) this.target;
                mainActionHandler.invoke(obj);
                break;
            case 19:
                ((ModelLookupFunction) this.target).invoke(obj);
                break;
            case 20:
                ResponseMapper responseMapper = (ResponseMapper) this.target;
                responseMapper.invoke(obj);
                break;
            case 21:
                MainActionHandler mainActionHandler2 = (MainActionHandler) this.target;
                mainActionHandler2.invoke(obj);
                break;
            case 22:
                ResponseMapper responseMapper2 = (ResponseMapper) this.target;
                responseMapper2.invoke(obj);
                break;
            case 23:
                PinConfigurer pinConfigurer = (PinConfigurer) this.target;
                pinConfigurer.invoke(obj);
                break;
            case 24:
                ((Function1) this.target).invoke(obj);
                break;
            case 25:
                ((MainActionHandler) this.target).invoke(obj);
                break;
            case 28:
                ((HomeLoader) this.target).invoke(obj);
                break;
            default:
                ((HomeLoader) this.target).invoke(obj);
                break;
        }
    }

    @Override
    public Object apply(Object obj) {
        // Each cast on the result throws ClassCastException if the target returns another type; a
        // null result passes every cast and is returned as null.
        Object obj2;
        // Kinds not listed here treat target as a function that makes a Pin.
        switch (kind) {
            case 1:
                ResponseMapper responseMapper = (ResponseMapper) this.target;
                obj2 = (ObservableSource) responseMapper.invoke(obj);
                break;
            case 3:
                ResponseMapper responseMapper2 = (ResponseMapper) this.target;
                obj2 = (ObservableSource) responseMapper2.invoke(obj);
                break;
            case 5:
                ResponseMapper responseMapper3 = (ResponseMapper) this.target;
                obj2 = (List) responseMapper3.invoke(obj);
                break;
            case 9:
                ResponseMapper responseMapper4 = (ResponseMapper) this.target;
                obj2 = (ObservableSource) responseMapper4.invoke(obj);
                break;
            case 12:
                ResponseMapper responseMapper5 = (ResponseMapper) this.target;
                obj2 = (ObservableSource) responseMapper5.invoke(obj);
                break;
            case 15:
                MarkerPinFactory markerPinFactory = (MarkerPinFactory) this.target;
                obj2 = (Pin) markerPinFactory.invoke(obj);
                break;
            case 17:
                ModelLookupFunction modelLookupFunction = (ModelLookupFunction) this.target;
                obj2 = (BaseListViewModel) modelLookupFunction.invoke(obj);
                break;
            default:
                Function1 overlayRenderer = (Function1) this.target;
                obj2 = (Pin) overlayRenderer.invoke(obj);
                break;
        }
        return obj2;
    }

    @Override
    public boolean test(Object obj) {
        // Every adapter used as a Predicate must wrap a TripLambda whatever its kind. A null
        // result from invoke throws NullPointerException when unboxed, and a non-Boolean result
        // throws ClassCastException.
        TripLambda tripLambda = (TripLambda) this.target;
        return ((Boolean) tripLambda.invoke(obj)).booleanValue();
    }
}
