/*
 * Fills a fragment-class-to-provider map once in the constructor, choosing the provider family
 * from the screen kind. injectMembers then reads that map, wraps it for the activity's dispatching
 * injector, and takes the view-model factory and repository from AppComponent.
 */
package component;

import androidx.lifecycle.ViewModelProvider;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

import app.di.AppComponent;
import app.di.FragmentBuilderProvider;
import app.di.ProviderSwitch2;
import app.di.ProviderSwitch5;
import app.di.SubcomponentProvider;
import app.event.CategoryListFragment;
import app.event.EventFragment;
import app.event.ImagePickerFragment;
import app.event.NearbyDetailFragment;
import app.guide.callbacks.TripMapFragment2;
import app.guide.callbacks.TripMapFragment;
import app.guide.callbacks.TripSummaryFragment;
import app.imageloading.TaggedWrapper;
import dagger.MembersInjector;

import th.go.pridarix.namtang.data.repository.SyneraRepository;
import th.go.pridarix.namtang.main.MainActivity;

/**
 * The injector of the map screens (kind 2 CategoryActivity, 3 MainActivity, 4 ReportActivity):
 * their view-model factory, and the injector of the fragments they show.
 */
public final class ComponentBase implements MembersInjector<Object> {
    public final AppComponent appComponent;
    public final int kind;
    /**
     * It ends up with seven entries: six from the loop plus EventFragment. LinkedHashMap keeps
     * them in insertion order.
     */
    public final Map<Class<?>, Provider<?>> fragmentInjectorFactories = new LinkedHashMap<>(8);

    public ComponentBase(AppComponent appComponent, int kind) {
        this.appComponent = appComponent;
        this.kind = kind;
        // Each class's array index i is passed to its provider, so reordering this array changes
        // which index serves which fragment.
        Class<?>[] fragments = {NearbyDetailFragment.class, ImagePickerFragment.class, TripMapFragment2.class,
                TripMapFragment.class, TripSummaryFragment.class, CategoryListFragment.class};
        for (int i = 0; i < fragments.length; i++) {
            Provider<?> factory;
            // Kinds 2 and 3 each get their own provider family; every other kind, such as 4, falls
            // to ProviderSwitch5.
            if (kind == 2) {
                factory = new FragmentBuilderProvider(this, i);
            } else if (kind == 3) {
                factory = new ProviderSwitch2(this, i);
            } else {
                factory = new ProviderSwitch5(this, i);
            }
            fragmentInjectorFactories.put(fragments[i], factory);
        }
        // EventFragment is added after the loop with a subcomponent id of kind plus 3, so kind 3
        // gives 6.
        fragmentInjectorFactories.put(EventFragment.class, new SubcomponentProvider(kind + 3, this));
    }

    @Override
    public void injectMembers(Object instance) {
        MainActivity activity = (MainActivity) instance;
        activity.dispatchingAndroidInjector = new TaggedWrapper(2, fragmentInjectorFactories);
        // Both providers are read on each injection rather than cached when the object is built.
        activity.viewModelFactory = (ViewModelProvider.Factory) appComponent.viewModelFactoryProvider.get();
        activity.syneraRepository = (SyneraRepository) appComponent.syneraRepositoryProvider.get();
    }
}
