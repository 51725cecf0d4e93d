/*
 * A Dagger factory that supplies TempDatabase through LocalModule.provideTempDatabase. get takes
 * the Application from the stored provider and passes it with the module to that method, and a
 * null result is rejected. The static create, provideInstance and proxy methods let other code
 * follow the same path.
 */
package th.go.pridarix.namtang.data.local;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import android.app.Application;

public final class LocalModule_ProvideTempDatabaseFactory implements Factory<TempDatabase> {
    /**
     * The provider is raw, so provideInstance casts its result to Application; any other type
     * throws ClassCastException at that cast.
     */
    private final Provider applicationProvider;
    private final LocalModule module;

    public LocalModule_ProvideTempDatabaseFactory(LocalModule module, Provider provider) {
        this.module = module;
        this.applicationProvider = provider;
    }

    public static LocalModule_ProvideTempDatabaseFactory create(LocalModule module, Provider provider) {
        return new LocalModule_ProvideTempDatabaseFactory(module, provider);
    }

    public static TempDatabase proxyProvideTempDatabase(LocalModule module, Application application) {
        TempDatabase tempDatabaseProvideTempDatabase = module.provideTempDatabase(application);
        // If the module returns null, this throws, with the message given, instead of handing null
        // to whatever injects the database.
        Preconditions.checkNotNull(tempDatabaseProvideTempDatabase, "Cannot return null from a non-@Nullable @Provides method");
        return tempDatabaseProvideTempDatabase;
    }

    @Override
    public TempDatabase get() {
        // Every get calls the module method again; this factory itself caches nothing between
        // calls.
        return provideInstance(this.module, this.applicationProvider);
    }

    public static TempDatabase provideInstance(LocalModule module, Provider provider) {
        return proxyProvideTempDatabase(module, (Application) provider.get());
    }
}
