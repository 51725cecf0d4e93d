package app.providers;

import java.util.Map;

import javax.inject.Provider;

import app.di.ViewModelProviderFactory;

/**
 * A provider of a value that already exists (kind 0, or the one-argument form), or, with kind 2,
 * of the view-model factory over the class-to-provider map that the given provider holds.
 */
public final class InstanceProvider<T> implements Provider<T> {
    public final int kind;
    public final Object value;

    public InstanceProvider(int kind, T value) {
        this.kind = kind;
        this.value = value;
    }

    public InstanceProvider(T value) {
        this(0, value);
    }

    @Override
    public T get() {
        if (kind == 2) {
            return (T) new ViewModelProviderFactory((Map) ((Provider) value).get());
        }
        return (T) value;
    }
}
