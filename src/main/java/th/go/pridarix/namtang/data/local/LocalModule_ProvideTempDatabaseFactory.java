package th.go.pridarix.namtang.data.local;

import D4.b_2;

import Y4.a_2;

import android.app.Application;

/**
 * Builds the TempDatabase from the module on every get call; nothing here caches the result.
 */
public final class LocalModule_ProvideTempDatabaseFactory implements b_2 {
    private final a_2 applicationProvider;
    private final LocalModule module;

    public LocalModule_ProvideTempDatabaseFactory(LocalModule module, a_2 provider) {
        this.module = module;
        this.applicationProvider = provider;
    }

    public static LocalModule_ProvideTempDatabaseFactory create(LocalModule module, a_2 provider) {
        return new LocalModule_ProvideTempDatabaseFactory(module, provider);
    }

    public static TempDatabase proxyProvideTempDatabase(LocalModule module, Application application) {
        TempDatabase tempDatabaseProvideTempDatabase = module.provideTempDatabase(application);
        // A null from provideTempDatabase is rejected with this message instead of being returned.
        f2.a_2.o(tempDatabaseProvideTempDatabase, "Cannot return null from a non-@Nullable @Provides method");
        return tempDatabaseProvideTempDatabase;
    }

    @Override
    public TempDatabase get() {
        return provideInstance(this.module, this.applicationProvider);
    }

    public static TempDatabase provideInstance(LocalModule module, a_2 provider) {
        // The provider's value is cast to Application, and any other type throws
        // ClassCastException.
        return proxyProvideTempDatabase(module, (Application) provider.get());
    }
}
