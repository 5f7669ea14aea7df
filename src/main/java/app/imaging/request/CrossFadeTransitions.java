/*
 * Builds one cross-fade drawable transition factory when the class loads, and shares it through a
 * public field and a getter.
 */
package app.imaging.request;

import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

public final class CrossFadeTransitions {
  /**
   * Drawable transition factory with cross-fading enabled.
   */
  public static final DrawableCrossFadeFactory crossFade;

  static {
    DrawableCrossFadeFactory.Builder builder = new DrawableCrossFadeFactory.Builder();
    // The builder leaves cross-fading off unless it is enabled here.
    builder.setCrossFadeEnabled(true);
    crossFade = builder.build();
  }

  public static DrawableCrossFadeFactory getCrossFade() {
    return crossFade;
  }
}
