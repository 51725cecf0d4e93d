/*
 * Sets viewModelFactory on a TripMapFragment2 for kind 0, or on an ImagePickerFragment for any
 * other kind. The value is read from viewModelFactoryProvider on owner.appComponent, cast to
 * AppComponent. LifecycleSwitchFactory's default branch builds it with kind 1, the
 * ImagePickerFragment case.
 */
package app.di;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProvider.Factory;
import component.ComponentBase;
import dagger.MembersInjector;
import app.event.ImagePickerFragment;
import app.guide.callbacks.TripMapFragment2;

public final class ServiceMembersInjector2 implements MembersInjector {
    // Selects which fragment type injectMembers() fills.
    public final int kind;
    /**
     * appComponent must be an AppComponent or the cast in injectMembers() throws
     * ClassCastException.
     */
    public final ComponentBase owner;

    public ServiceMembersInjector2(ComponentBase componentBase, int i) {
        this.kind = i;
        this.owner = componentBase;
    }

    @Override // injector.MembersInjector
    public final void injectMembers(Object obj) {
        switch (this.kind) {
            case 0:
                ((TripMapFragment2) obj).viewModelFactory = (ViewModelProvider.Factory) ((AppComponent) this.owner.appComponent).viewModelFactoryProvider.get();
                break;
            // Every non-zero kind casts to ImagePickerFragment; another object type throws
            // ClassCastException.
            default:
                ((ImagePickerFragment) obj).viewModelFactory = (ViewModelProvider.Factory) ((AppComponent) this.owner.appComponent).viewModelFactoryProvider.get();
                break;
        }
    }
}
