package app.di;

import javax.inject.Provider;

import app.event.MultiRoleHelper;

/**
 * Hands SearchActivity's injector a new builder for one of its fragments (0 the map, 1 the route
 * list, 2 the place history).
 */
public final class SearchProvider implements Provider<Object> {
    public final MultiRoleHelper component;
    public final int kind;

    public SearchProvider(MultiRoleHelper component, int kind) {
        this.component = component;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return new DefaultBuilder((AppComponent) component.fourth);
    }
}
