/*
 * A Kotlin Function1 bound to a GuideActivity whose mode picks the work: mode 0 takes a zoom value
 * and subscribes a one-second-delayed copy of it with a mode 1 instance as the success handler,
 * mode 1 re-posts the guide fragment's loading value, and any other mode pushes a given pin onto
 * the activity's map. Each mode returns Unit.
 */
package app.guide.callbacks;

import com.synera.api.Map;
import com.synera.api.Pin;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import kotlin.collections.CollectionsKt;
import app.mapper.Mapper;
import app.wiring.CallbackAdapter;
import th.go.pridarix.namtang.guide.GuideActivity;

public final class MapPinCallback implements Function1 {

    public final int mode;
    public final GuideActivity activity;

    public MapPinCallback(GuideActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o) {
        switch (mode) {
            case 0: {
                Float currentZoom = (Float) o;
                GuideActivity guideActivity = activity;

                CompositeDisposable compositeDisposable = guideActivity.disposables;
                // The zoom is re-emitted after one second and subscribed on the io scheduler; the
                // subscription goes into the activity's disposables, so it is disposed along with
                // that CompositeDisposable.
                Single currentZoomLevel = Single.just(currentZoom)
                        .delay(1L, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io());
                // The success path wraps a mode 1 instance of this class; the error path wraps a
                // Mapper.
                CallbackAdapter onZoom = new CallbackAdapter(25, new MapPinCallback(guideActivity, 1));
                Mapper onError = new Mapper(20);
                compositeDisposable.add(currentZoomLevel.subscribe(onZoom, new CallbackAdapter(26, onError)));
                return Unit.INSTANCE;
            }
            case 1: {
                Float currentZoom = (Float) o;
                GuideActivity guideActivity = activity;
                Iterable allFragments = guideActivity.getSupportFragmentManager().getFragments();
                ArrayList fragments = new ArrayList<>();
                for (Object next : allFragments) {
                    if (next instanceof GuideFragment2) {
                        fragments.add(next);
                    }
                }
                // Only the first GuideFragment2 found is refreshed; with none attached nothing
                // happens.
                GuideFragment2 guideFragment = (GuideFragment2) CollectionsKt.firstOrNull(fragments);
                if (guideFragment != null) {
                    // Re-emit the current value so observers refresh
                    guideFragment.getViewModel().loading.postValue(guideFragment.getViewModel().loading.getValue());
                }
                return Unit.INSTANCE;
            }
            default: {
                Pin pin = (Pin) o;
                GuideActivity guideActivity = activity;
                // A null pin is ignored, and so is a pin arriving before the activity has a map.
                if (pin != null) {
                    pin.setWeight(1);
                    pin.setTag("pin");
                    Map currentMap = guideActivity.map;
                    if (currentMap != null) {
                        currentMap.pushPin(pin);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
