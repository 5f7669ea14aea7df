/*
 * Provider for the main-thread Handler; each direct get() creates a new Handler through the
 * module.
 */
package app.di.module;

import android.os.Handler;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HandlerFactory implements Provider<Handler> {
  public final AppModule module;

  public HandlerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Handler get() {
    return provideHandler(module);
  }

  public static HandlerFactory create(AppModule module) {
    return new HandlerFactory(module);
  }

  public static Handler provideHandler(AppModule instance) {
    // Null results throw NullPointerException instead of reaching the caller.
    return Preconditions.checkNotNull(instance.provideHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
