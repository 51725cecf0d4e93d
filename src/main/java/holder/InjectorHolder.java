package holder;

import dagger.MembersInjector;

/**
 * The members injector of a screen whose fields are all set by the screen itself: it sets nothing.
 * The kind only tells such screens apart.
 */
public final class InjectorHolder implements MembersInjector<Object> {
    public final int kind;

    public InjectorHolder(int kind) {
        this.kind = kind;
    }

    @Override
    public void injectMembers(Object instance) {
    }
}
