package app.di;

import javax.inject.Provider;

import searchstop.SearchStopBuilder;

/**
 * Hands SearchStopActivity's injector a new builder for one of its search pages.
 */
public final class ClickListener implements Provider<Object> {
    public final SearchStopBuilder component;
    public final int kind;

    public ClickListener(SearchStopBuilder component, int kind) {
        this.component = component;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return new DefaultBuilder(component.component);
    }
}
