/*
 * Builds a new CateTabSource around the String taken from the wrapped provider each time get() is
 * called.
 */
package app.news.category.tab;

import javax.inject.Provider;

public final class StringProviderFactory2 implements Provider<CateTabSource> {
  public final Provider<String> provider;

  public StringProviderFactory2(Provider<String> provider) {
    this.provider = provider;
  }

  public static CateTabSource wrap(String provider) {
    return new CateTabSource(provider);
  }

  public static StringProviderFactory2 ofProvider(Provider<String> provider) {
    return new StringProviderFactory2(provider);
  }

  @Override
  public CateTabSource get() {
    // The provider is asked again on every call, so separate results need not share one string.
    return wrap(provider.get());
  }
}
