package app.di;

import javax.inject.Provider;

import app.event.MultiRoleHelper;

/**
 * Hands SearchActivity's injector a new builder for its stop search page (kind 8).
 */
public final class SwitchProvider implements Provider<Object> {
    public final int kind;
    public final MultiRoleHelper component;

    public SwitchProvider(int kind, MultiRoleHelper component) {
        this.kind = kind;
        this.component = component;
    }

    @Override
    public Object get() {
        return new DefaultBuilder((AppComponent) component.fourth);
    }
}
