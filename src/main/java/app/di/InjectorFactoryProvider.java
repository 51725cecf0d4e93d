/*
 * Maps its own index to an ActivityBuilder index and passes the app component as presenter, so
 * each get call returns a new builder with no target set yet.
 */
package app.di;

import javax.inject.Provider;

// Hands out a fresh ActivityBuilder; the index picks the builder's target kind.
public final class InjectorFactoryProvider implements Provider {
    public final AppComponent component;
    public final int index;

    public InjectorFactoryProvider(AppComponent appComponent, int i) {
        this.index = i;
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        // Only ActivityBuilder indexes whose create casts presenter to AppComponent appear here.
        // Indexes 2, 6, 8 and 14, which expect other presenter types, are never produced. Example:
        // index 8 yields ActivityBuilder(16), which falls to its TripInfoActivity default.
        switch (this.index) {
            case 0:
                return new ActivityBuilder(1, this.component);
            case 1:
                return new ActivityBuilder(13, this.component);
            case 2:
                return new ActivityBuilder(5, this.component);
            case 3:
                return new ActivityBuilder(10, this.component);
            case 4:
                return new ActivityBuilder(15, this.component);
            case 5:
                return new ActivityBuilder(3, this.component);
            case 6:
                return new ActivityBuilder(4, this.component);
            case 7:
                return new ActivityBuilder(0, this.component);
            case 8:
                return new ActivityBuilder(16, this.component);
            case 9:
                return new ActivityBuilder(9, this.component);
            case 10:
                return new ActivityBuilder(7, this.component);
            case 11:
                return new ActivityBuilder(11, this.component);
            // Any index above 11 or below 0 gives ActivityBuilder(12), the SearchStopActivity
            // case.
            default:
                return new ActivityBuilder(12, this.component);
        }
    }
}
