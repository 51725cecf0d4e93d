/*
 * Builder for an EventFragment injector whose result depends only on the index: 0 and 1 give
 * InjectorHolder(21), and every other value, negative ones included, gives InjectorHolder(22).
 * setTarget must run first, since create throws IllegalStateException while object is null. The
 * stored fragment is only checked for null and is not otherwise used.
 */
package app.di;

import app.event.EventFragment;
import injector.ProviderBase;
import dagger.MembersInjector;
import holder.InjectorHolder;
import O.FloatRangeCalculator;

public final class FragmentBuilder extends ProviderBase {
    public final int index;
    public EventFragment object;

    public FragmentBuilder(int i) {
        super();
        this.index = i;
    }

    @Override
    public final MembersInjector create() {
        MembersInjector eventInjector;
        int i = this.index;
        // The nested tests keep one branch per index, but the branch for 2 matches the fallback,
        // and the branch for 1 matches the one for 0.
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (this.object == null) {
                        throw new IllegalStateException(FloatRangeCalculator.withClassName(EventFragment.class, new StringBuilder(), " must be set"));
                    }
                    eventInjector = new InjectorHolder(22);
                    return eventInjector;
                } else if (this.object != null) {
                    eventInjector = new InjectorHolder(22);
                    return eventInjector;
                } else {
                    throw new IllegalStateException(FloatRangeCalculator.withClassName(EventFragment.class, new StringBuilder(), " must be set"));
                }
            } else if (this.object != null) {
                eventInjector = new InjectorHolder(21);
                return eventInjector;
            } else {
                throw new IllegalStateException(FloatRangeCalculator.withClassName(EventFragment.class, new StringBuilder(), " must be set"));
            }
        } else if (this.object != null) {
            eventInjector = new InjectorHolder(21);
            return eventInjector;
        } else {
            throw new IllegalStateException(FloatRangeCalculator.withClassName(EventFragment.class, new StringBuilder(), " must be set"));
        }
    }

    @Override
    public final void setTarget(Object obj) {
        int i = this.index;
        EventFragment object;
        // All four branches do the same thing: cast to EventFragment, reject null through
        // getClass, then store. A wrong type or a null leaves object unchanged.
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    object = (EventFragment) obj;
                    object.getClass();
                    this.object = object;
                    return;
                }
                object = (EventFragment) obj;
                object.getClass();
                this.object = object;
                return;
            }
            object = (EventFragment) obj;
            object.getClass();
            this.object = object;
            return;
        }
        object = (EventFragment) obj;
        object.getClass();
        this.object = object;
    }
}
