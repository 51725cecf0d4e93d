/*
 * Its fields are set from outside. injectMembers then builds a fresh map of fragment class to
 * provider and gives the activity its dispatching injector and the view-model factory from
 * component. Only firstClick and secondClick go into that map.
 */
package searchstop;

import androidx.lifecycle.ViewModelProvider;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

import app.di.AppComponent;
import app.imageloading.TaggedWrapper;
import app.search.stop.SearchStopFragment;
import app.search.suggest.SuggestRouteFragment;
import dagger.MembersInjector;
import th.go.pridarix.namtang.search.SearchStopActivity;

/**
 * The injector of SearchStopActivity: its view-model factory, and the injector of its stop and
 * line search pages.
 */
public final class SearchStopBuilder implements MembersInjector<Object> {
    public AppComponent component;
    public Provider firstClick;
    public Provider secondClick;
    public Provider thirdClick;
    public Provider fourthClick;
    public Provider fifthClick;
    public Provider sixthClick;
    public Provider seventhClick;
    public Provider overlay;

    @Override
    public void injectMembers(Object instance) {
        SearchStopActivity activity = (SearchStopActivity) instance;
        // A new map is built on each injection, so firstClick and secondClick must be set
        // beforehand, or the map holds nulls.
        Map<Class<?>, Provider<?>> map = new LinkedHashMap<>(2);
        map.put(SearchStopFragment.class, firstClick);
        map.put(SuggestRouteFragment.class, secondClick);
        activity.dispatchingAndroidInjector = new TaggedWrapper(2, map);
        // component must be set before injection; the factory is fetched from its provider on
        // every call.
        activity.viewModelFactory = (ViewModelProvider.Factory) component.viewModelFactoryProvider.get();
    }
}
