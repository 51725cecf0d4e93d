package app.lifecycle;

import androidx.lifecycle.MediatorLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The source observer of a mapped LiveData: each source value, passed through transform, becomes
 * the result's value.
 */
public final class MapTransform implements Function1 {
    public final int kind;
    public final MediatorLiveData result;
    public final Function1 transform;

    public MapTransform(int kind, MediatorLiveData result, Function1 transform) {
        this.kind = kind;
        this.result = result;
        this.transform = transform;
    }

    @Override
    public Object invoke(Object value) {
        this.result.setValue(this.transform.invoke(value));
        return Unit.INSTANCE;
    }
}
