/*
 * Returns a new builder on each get call, chosen by index: 0 gives a DefaultBuilder over the
 * AppComponent, 1 to 4 give InfoActivityBuilder, 5 to 8 give FragmentBuilder 0 to 3, and any other
 * value gives FragmentBuilder(4).
 */
package app.di;

import javax.inject.Provider;

public final class SubcomponentProvider implements Provider {
    public final int index;
    /**
     * Read only by case 0, where it must be an AppComponent. Other indexes ignore it, so
     * ActivityBuilder can pass a SearchStopBuilder with index 9.
     */
    public final Object component;

    public SubcomponentProvider(int i, Object obj) {
        this.index = i;
        this.component = obj;
    }

    @Override
    public final Object get() {
        switch (this.index) {
            case 0:
                return new DefaultBuilder((AppComponent) this.component);
            case 1:
                // The mapping does not follow InfoActivityBuilder's order: 1 gives About, 2
                // OpenData, 3 Privacy and 4 Help.
                return new InfoActivityBuilder(0);
            case 2:
                return new InfoActivityBuilder(2);
            case 3:
                return new InfoActivityBuilder(3);
            case 4:
                return new InfoActivityBuilder(1);
            case 5:
                return new FragmentBuilder(0);
            case 6:
                return new FragmentBuilder(1);
            case 7:
                return new FragmentBuilder(2);
            case 8:
                return new FragmentBuilder(3);
            default:
                return new FragmentBuilder(4);
        }
    }
}
