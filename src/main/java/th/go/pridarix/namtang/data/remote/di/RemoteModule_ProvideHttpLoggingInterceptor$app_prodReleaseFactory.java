/*
 * Supplies the HttpLoggingInterceptor by asking RemoteModule for it. get() passes the stored
 * module to provideInstance, which hands off to the proxy method; the proxy makes the module call
 * and then rejects a null result.
 */
package th.go.pridarix.namtang.data.remote.di;

import dagger.internal.Factory;

import okhttp3.logging.HttpLoggingInterceptor;

import dagger.internal.Preconditions;

public final class RemoteModule_ProvideHttpLoggingInterceptor$app_prodReleaseFactory implements Factory<HttpLoggingInterceptor> {
  /**
   * Holds the module whose provides method builds the interceptor. The constructor and create()
   * store it unchanged, and every get() reuses it.
   */
  private final RemoteModule module;

  public RemoteModule_ProvideHttpLoggingInterceptor$app_prodReleaseFactory(RemoteModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    return provideInstance(module);
  }

  public static RemoteModule_ProvideHttpLoggingInterceptor$app_prodReleaseFactory create(
      RemoteModule module) {
    return new RemoteModule_ProvideHttpLoggingInterceptor$app_prodReleaseFactory(module);
  }

  public static HttpLoggingInterceptor provideInstance(RemoteModule module) {
    return proxyProvideHttpLoggingInterceptor$app_prodRelease(module);
  }

  public static HttpLoggingInterceptor proxyProvideHttpLoggingInterceptor$app_prodRelease(
      RemoteModule instance) {
    HttpLoggingInterceptor interceptor = instance.provideHttpLoggingInterceptor$app_prodRelease();
    // checkNotNull throws NullPointerException with this message when the module returns null, so
    // a consumer never receives a missing interceptor.
    Preconditions.checkNotNull(interceptor, "Cannot return null from a non-@Nullable @Provides method");
    return interceptor;
  }
}
