/*
 * A Dagger factory that supplies AppDatabase through LocalModule.provideAppDatabase. get takes the
 * Application from the stored provider and passes it with the module to that method, and a null
 * result is rejected. The static methods follow the same path without a factory instance.
 */
package th.go.pridarix.namtang.data.local;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import android.app.Application;

public final class LocalModule_ProvideAppDatabaseFactory implements Factory<AppDatabase> {
    /**
     * The provider is raw, so provideInstance casts its result to Application; any other type
     * throws ClassCastException.
     */
    private final Provider applicationProvider;
    private final LocalModule module;

    public LocalModule_ProvideAppDatabaseFactory(LocalModule module, Provider provider) {
        this.module = module;
        this.applicationProvider = provider;
    }

    public static LocalModule_ProvideAppDatabaseFactory create(LocalModule module, Provider provider) {
        return new LocalModule_ProvideAppDatabaseFactory(module, provider);
    }

    public static AppDatabase proxyProvideAppDatabase(LocalModule module, Application application) {
        AppDatabase appDatabaseProvideAppDatabase = module.provideAppDatabase(application);
        // If the module returns null, this throws, with the message given, instead of passing null
        // to the caller.
        Preconditions.checkNotNull(appDatabaseProvideAppDatabase, "Cannot return null from a non-@Nullable @Provides method");
        return appDatabaseProvideAppDatabase;
    }

    @Override
    public AppDatabase get() {
        // Every get calls the module method again; this factory keeps no instance between calls.
        return provideInstance(this.module, this.applicationProvider);
    }

    public static AppDatabase provideInstance(LocalModule module, Provider provider) {
        return proxyProvideAppDatabase(module, (Application) provider.get());
    }
}
