package app.collections;

import java.util.LinkedHashMap;

import javax.inject.Provider;

/**
 * Maps from a class to its injector factory that keep their insertion order, sized for the
 * number of entries they will hold.
 */
public final class MapFactory {
    private MapFactory() {
    }

    public static LinkedHashMap<Class<?>, Provider<?>> newMapWithExpectedSize(int expectedSize) {
        return new LinkedHashMap<>(expectedSize < 3 ? expectedSize + 1 : (int) (expectedSize / 0.75f + 1));
    }
}
