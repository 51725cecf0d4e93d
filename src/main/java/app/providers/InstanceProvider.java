package app.providers;

import java.util.Map;

import javax.inject.Provider;

import app.di.ViewModelProviderFactory;

/**
 * A provider of a value that already exists (kind 0, or the one-argument form), or, with kind 2,
 * of the view-model factory over the class-to-provider map that the given provider holds.
 */
public final class InstanceProvider implements Provider {
    public final int kind;
    public final Object value;

    public InstanceProvider(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    public InstanceProvider(Object value) {
        this(0, value);
    }

    @Override
    public Object get() {
        if (kind == 2) {
            return new ViewModelProviderFactory((Map) ((Provider) value).get());
        }
        return value;
    }
}
