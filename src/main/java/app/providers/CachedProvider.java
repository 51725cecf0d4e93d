package app.providers;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;

/**
 * Makes a provider hand out one instance: the first get() creates it, later calls return it.
 */
public final class CachedProvider {
    private CachedProvider() {
    }

    public static <T> Provider<T> of(Provider<T> provider) {
        return DoubleCheck.provider(provider);
    }
}
