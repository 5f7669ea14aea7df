/*
 * Adapts AppModule.getAppStatus to the Provider interface, so AppComponent can wrap it for
 * caching.
 */
package app.di.module;

import app.lifecycle.AppStatus;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppStatusFactory implements Provider<AppStatus> {
  public final AppModule module;

  public AppStatusFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AppStatus get() {
    return provideAppStatus(module);
  }

  public static AppStatusFactory create(AppModule module) {
    return new AppStatusFactory(module);
  }

  public static AppStatus provideAppStatus(AppModule instance) {
    // A null AppStatus from the module throws NullPointerException with this message instead of
    // being handed on.
    return Preconditions.checkNotNull(instance.getAppStatus(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
