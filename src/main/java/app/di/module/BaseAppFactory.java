/*
 * Provider that hands back the AppInitializer stored in the module, unchanged.
 */
package app.di.module;

import app.lifecycle.AppInitializer;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BaseAppFactory implements Provider<AppInitializer> {
  public final AppModule module;

  public BaseAppFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AppInitializer get() {
    return provideBaseApp(module);
  }

  public static BaseAppFactory create(AppModule module) {
    return new BaseAppFactory(module);
  }

  public static AppInitializer provideBaseApp(AppModule instance) {
    // Throws NullPointerException if the module holds no AppInitializer, though the module's
    // constructor already rejects null.
    return Preconditions.checkNotNull(instance.getBaseApp(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
