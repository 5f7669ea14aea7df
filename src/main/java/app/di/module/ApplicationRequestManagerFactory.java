/*
 * Provider for ImageRequests that needs two inputs: the module, and the Application taken from
 * another provider at the moment get() is called.
 */
package app.di.module;

import android.app.Application;
import app.imaging.request.ImageRequests;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApplicationRequestManagerFactory implements Provider<ImageRequests> {
  public final AppModule module;

  public final Provider<Application> applicationProvider;

  public ApplicationRequestManagerFactory(
      AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ImageRequests get() {
    // The Application is fetched on each get(); when the given provider caches, as the one
    // AppComponent passes does, the same Application is reused every time.
    return provideRequestManager(module, applicationProvider.get());
  }

  public static ApplicationRequestManagerFactory create(
      AppModule module, Provider<Application> applicationProvider) {
    return new ApplicationRequestManagerFactory(module, applicationProvider);
  }

  public static ImageRequests provideRequestManager(AppModule instance, Application app) {
    return Preconditions.checkNotNull(instance.provideAppManager(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
