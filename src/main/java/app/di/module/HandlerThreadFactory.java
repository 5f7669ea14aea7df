/*
 * Provider that returns the HandlerThread obtained from WorkerThread through the module, with no
 * work of its own besides the null check.
 */
package app.di.module;

import android.os.HandlerThread;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HandlerThreadFactory implements Provider<HandlerThread> {
  public final AppModule module;

  public HandlerThreadFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public HandlerThread get() {
    return provideHandlerThread(module);
  }

  public static HandlerThreadFactory create(AppModule module) {
    return new HandlerThreadFactory(module);
  }

  public static HandlerThread provideHandlerThread(AppModule instance) {
    // A null thread throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideHandlerThread(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
