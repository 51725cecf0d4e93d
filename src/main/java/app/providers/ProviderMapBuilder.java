package app.providers;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

/**
 * Collects the view-model providers by view-model class, in the order they are put.
 */
public final class ProviderMapBuilder {
    public final Map<Class<?>, Provider<?>> map;

    public ProviderMapBuilder(int expectedSize) {
        this.map = new LinkedHashMap<>(Math.max(expectedSize, 16));
    }

    public void put(Class<?> key, Provider<?> provider) {
        map.put(key, provider);
    }
}
