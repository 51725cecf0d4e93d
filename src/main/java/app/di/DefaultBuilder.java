/*
 * Makes members injectors for search-screen fragments from the shared AppComponent. setTarget must
 * first be called with a non-null fragment, and create then returns an injector that writes the
 * component's view-model factory into the instance it is given.
 */
package app.di;

import androidx.lifecycle.ViewModelProvider;

import app.search.stop.SearchStopFragment;
import app.search.suggest.SuggestRouteFragment;
import app.search.ui.RouteFragment;
import app.search.ui.SearchStopItemSource;
import dagger.MembersInjector;
import injector.ProviderBase;

/**
 * Builds the injector of a search screen's fragment (the stop and line search pages, the route
 * list and the place history), which gives it the view-model factory.
 */
public final class DefaultBuilder extends ProviderBase {
    public final AppComponent component;
    public Object target;

    public DefaultBuilder(AppComponent component) {
        this.component = component;
    }

    @Override
    public void setTarget(Object obj) {
        // getClass works as the null check here, so a null fragment throws NullPointerException
        // instead of being stored.
        obj.getClass();
        this.target = obj;
    }

    @Override
    public MembersInjector create() {
        if (target == null) {
            throw new IllegalStateException("The fragment must be set");
        }
        // The injector acts on the instance passed to it, not on target, and gets a new factory
        // from the provider on each call.
        return instance -> {
            ViewModelProvider.Factory factory = (ViewModelProvider.Factory) component.viewModelFactoryProvider.get();
            // An instance of any other type is left untouched and raises no error.
            if (instance instanceof SearchStopFragment) {
                ((SearchStopFragment) instance).viewModelFactory = factory;
            } else if (instance instanceof SuggestRouteFragment) {
                ((SuggestRouteFragment) instance).viewModelFactory = factory;
            } else if (instance instanceof RouteFragment) {
                ((RouteFragment) instance).viewModelFactory = factory;
            } else if (instance instanceof SearchStopItemSource) {
                ((SearchStopItemSource) instance).viewModelFactory = factory;
            }
        };
    }
}
