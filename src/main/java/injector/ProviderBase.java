package injector;

import dagger.MembersInjector;

/**
 * Builds the members injector for one object: setTarget receives the object to inject, create
 * returns the injector that fills its fields.
 */
public abstract class ProviderBase {
    public abstract void setTarget(Object target);

    public abstract MembersInjector create();
}
