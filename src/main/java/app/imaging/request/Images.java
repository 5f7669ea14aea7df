/*
 * Looks up Glide's request manager for a view or context and casts it to ImageRequests, throwing
 * ClassCastException if Glide builds another type.
 */
package app.imaging.request;

import android.content.Context;
import android.view.View;

public final class Images {
  public static ImageRequests forView(View view) {
    return (ImageRequests) com.bumptech.glide.Glide.with(view);
  }

  public static ImageRequests forContext(Context context) {
    return (ImageRequests) com.bumptech.glide.Glide.with(context);
  }
}
