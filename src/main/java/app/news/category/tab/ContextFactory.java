/*
 * Supplies an Android Context by asking the held SourceContext on each get() call, and fails fast
 * when that source yields null instead of passing it on.
 */
package app.news.category.tab;

import android.content.Context;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContextFactory implements Provider<Context> {
  public final SourceContext source;

  public ContextFactory(SourceContext source) {
    this.source = source;
  }

  public static Context provideContext(SourceContext instance) {
    // Throws NullPointerException with this message when getContext() returns null.
    return Preconditions.checkNotNull(instance.getContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ContextFactory of(SourceContext source) {
    return new ContextFactory(source);
  }

  @Override
  public Context get() {
    return provideContext(source);
  }
}
