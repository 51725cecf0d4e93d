package app.di;

import javax.inject.Provider;

import app.event.MultiRoleHelper;

/**
 * Hands TripInfoActivity's injector a new builder for one of its fragments: 0 the trip pager, 1
 * its stop list, 2 its summary, 3 the line search.
 */
public final class TripInfoProvider implements Provider<Object> {
    public final MultiRoleHelper component;
    public final int kind;

    public TripInfoProvider(MultiRoleHelper component, int kind) {
        this.component = component;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return new ActivityBuilder(2, component);
            case 1:
                return new InjectorSwitchFactory(component, 1);
            case 2:
                return new InjectorSwitchFactory(component, 0);
            default:
                return new DefaultBuilder((AppComponent) component.fourth);
        }
    }
}
