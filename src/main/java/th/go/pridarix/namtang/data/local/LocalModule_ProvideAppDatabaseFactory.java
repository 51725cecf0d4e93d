package th.go.pridarix.namtang.data.local;

import D4.b_2;

import Y4.a_2;

import android.app.Application;

/**
 * Builds the AppDatabase from the module on every get call; nothing here caches the result.
 */
public final class LocalModule_ProvideAppDatabaseFactory implements b_2 {
    private final a_2 applicationProvider;
    private final LocalModule module;

    public LocalModule_ProvideAppDatabaseFactory(LocalModule module, a_2 provider) {
        this.module = module;
        this.applicationProvider = provider;
    }

    public static LocalModule_ProvideAppDatabaseFactory create(LocalModule module, a_2 provider) {
        return new LocalModule_ProvideAppDatabaseFactory(module, provider);
    }

    public static AppDatabase proxyProvideAppDatabase(LocalModule module, Application application) {
        AppDatabase appDatabaseProvideAppDatabase = module.provideAppDatabase(application);
        // A null from provideAppDatabase is rejected with this message instead of being returned.
        f2.a_2.o(appDatabaseProvideAppDatabase, "Cannot return null from a non-@Nullable @Provides method");
        return appDatabaseProvideAppDatabase;
    }

    @Override
    public AppDatabase get() {
        return provideInstance(this.module, this.applicationProvider);
    }

    public static AppDatabase provideInstance(LocalModule module, a_2 provider) {
        // The provider's value is cast to Application, and any other type throws
        // ClassCastException.
        return proxyProvideAppDatabase(module, (Application) provider.get());
    }
}
