/*
 * Fills the injected fields of an activity or fragment, using the kind number fixed at
 * construction to pick the type the instance is cast to and the fields it gets. Kinds 22 and 23
 * give the activity a TaggedWrapper holding a one-entry map from its fragment class to a
 * ProviderSwitch4 built on this holder, plus a view-model factory from the component. Every other
 * kind treats the instance as a NewsListFragment. Each value is read from a component provider at
 * the moment of injection.
 */
package stop;

import androidx.lifecycle.ViewModelProvider;

import java.util.Collections;

import app.di.AppComponent;
import app.di.InjectorSwitchFactory;
import app.di.ProviderSwitch4;
import app.imageloading.TaggedWrapper;
import dagger.MembersInjector;
import news.detail.NewsListFragment;
import poi.detail.PoiDetailFragment;
import settings.SearchSettingsFragment;
import th.go.pridarix.namtang.place.PlaceActivity;
import th.go.pridarix.namtang.settings.SettingsActivity;
import th.go.pridarix.namtang.data.repository.SyneraRepository;
import transport.TransportRequest;

/**
 * The injector of PlaceActivity (kind 22) and SettingsActivity (kind 23), which hands them their
 * view-model factory and their place detail or search settings fragment its own injector, and of
 * NewsActivity's news list fragment.
 */
public final class StopHolder implements MembersInjector<Object> {
    public final AppComponent component;
    public final int kind;

    public StopHolder(AppComponent component, int kind) {
        this.component = component;
        this.kind = kind;
    }

    /**
     * Keeps only the request's component and sets kind to 0, so instances injected through this
     * holder always take the default branch of injectMembers.
     */
    public StopHolder(TransportRequest transportRequest, InjectorSwitchFactory factory) {
        this.component = transportRequest.component;
        this.kind = 0;
    }

    @Override
    public void injectMembers(Object instance) {
        // Each branch casts without checking, so a mismatched instance throws ClassCastException;
        // for example, a SettingsActivity passed to a kind-22 holder fails at the PlaceActivity
        // cast.
        switch (kind) {
            case 22:
                PlaceActivity placeActivity = (PlaceActivity) instance;
                // The map has one key, so only PoiDetailFragment is registered here; the second
                // ProviderSwitch4 argument is 0 here and 1 in the kind-23 branch.
                placeActivity.dispatchingAndroidInjector =
                        new TaggedWrapper(2, Collections.singletonMap(PoiDetailFragment.class, new ProviderSwitch4(this, 0)));
                placeActivity.viewModelFactory = (ViewModelProvider.Factory) component.viewModelFactoryProvider.get();
                placeActivity.syneraRepository = (SyneraRepository) component.syneraRepositoryProvider.get();
                break;
            case 23:
                SettingsActivity settingsActivity = (SettingsActivity) instance;
                settingsActivity.dispatchingAndroidInjector =
                        new TaggedWrapper(2, Collections.singletonMap(SearchSettingsFragment.class, new ProviderSwitch4(this, 1)));
                settingsActivity.viewModelFactory = (ViewModelProvider.Factory) component.viewModelFactoryProvider.get();
                break;
            default:
                ((NewsListFragment) instance).viewModelFactory = (ViewModelProvider.Factory) component.viewModelFactoryProvider.get();
                break;
        }
    }
}
