package app.imaging.request;

import oo0oOOoO.oooo0oo.oOOoo0o.o00OOO.oO0oooOo.oo0oOOoO_2;

/**
 * Holds one shared, immutable-by-use transition factory built when the class loads.
 */
public final class CrossFadeTransitions {
  /**
   * Drawable transition factory with cross-fading enabled.
   */
  public static final oo0oOOoO_2 crossFade;

  static {
    // The builder is used once here and dropped, so every caller shares the same factory instance.
    oo0oOOoO_2.oOOoo0o builder = new oo0oOOoO_2.oOOoo0o();
    builder.o00o000O(true);
    crossFade = builder.oOOoo0o();
  }

  public static oo0oOOoO_2 getCrossFade() {
    return crossFade;
  }
}
