/*
 * Maps a requested view-model class to its provider: an exact key wins, and otherwise the first
 * key whose class is the request or a subclass of it is used.
 */
package app.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Provider;

/**
 * Creates a requested view model with the provider bound to its class, or to a superclass of it.
 */
public final class ViewModelProviderFactory implements ViewModelProvider.Factory {
    private final Map<Class<?>, Provider<?>> providers;

    public ViewModelProviderFactory(Map<Class<?>, Provider<?>> providers) {
        this.providers = providers;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Provider<?> provider = providers.get(modelClass);
        if (provider == null) {
            // When several keys are subclasses of the request, the map's iteration order decides
            // which one is used; asking for ViewModel itself matches any key.
            for (Map.Entry<Class<?>, Provider<?>> entry : providers.entrySet()) {
                if (modelClass.isAssignableFrom(entry.getKey())) {
                    provider = entry.getValue();
                    break;
                }
            }
        }
        if (provider == null) {
            throw new IllegalArgumentException("unknown model class " + modelClass);
        }
        return (T) provider.get();
    }
}
