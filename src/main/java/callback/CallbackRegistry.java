/*
 * A Dagger members injector that sets a fragment's viewModelFactory from the app component, with
 * kind choosing the fragment type. Each constructor takes the component from a different screen
 * holder. On every injectMembers call it gets a fresh factory from the component's provider, then
 * casts the instance by kind.
 */
package callback;

import androidx.lifecycle.ViewModelProvider;

import app.di.AppComponent;
import app.event.MultiRoleHelper;
import app.guide.callbacks.TripMapFragment2;
import dagger.MembersInjector;
import news.detail.NewsDetailFragment;
import poi.detail.PoiDetailFragment;
import settings.SearchSettingsFragment;
import stop.StopHolder;
import transport.TransportRequest;

/**
 * The injector of a fragment that needs only the view-model factory: kind 5 TripMapFragment2 (in
 * a MultiRoleHelper screen), 6 NewsDetailFragment, 7 PoiDetailFragment and 9 SearchSettingsFragment.
 */
public final class CallbackRegistry implements MembersInjector<Object> {
    public final int kind;
    public final AppComponent component;

    public CallbackRegistry(int kind, MultiRoleHelper screen) {
        this.kind = kind;
        // This cast throws ClassCastException at construction if fourth is not an AppComponent.
        this.component = (AppComponent) screen.fourth;
    }

    public CallbackRegistry(int kind, TransportRequest screen) {
        this.kind = kind;
        this.component = screen.component;
    }

    public CallbackRegistry(int kind, StopHolder screen) {
        this.kind = kind;
        this.component = screen.component;
    }

    @Override
    public void injectMembers(Object instance) {
        ViewModelProvider.Factory factory = (ViewModelProvider.Factory) component.viewModelFactoryProvider.get();
        switch (kind) {
            case 5:
                ((TripMapFragment2) instance).viewModelFactory = factory;
                break;
            case 6:
                ((NewsDetailFragment) instance).viewModelFactory = factory;
                break;
            case 7:
                ((PoiDetailFragment) instance).viewModelFactory = factory;
                break;
            // Any kind other than 5, 6 or 7 lands here. An instance that is not a
            // SearchSettingsFragment then throws ClassCastException.
            default:
                ((SearchSettingsFragment) instance).viewModelFactory = factory;
                break;
        }
    }
}
