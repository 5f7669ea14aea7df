package app.imaging.request;

import android.content.Context;
import android.view.View;

public final class Images {
  /**
   * The cast succeeds only if the singleton behind the static call was set up to create
   * ImageRequests managers; otherwise it throws ClassCastException.
   */
  public static ImageRequests forView(View view) {
    return (ImageRequests) oo0oOOoO.oooo0oo.oOOoo0o.oOOOo0o0.oO0Ooooo(view);
  }

  /**
   * Same cast rule as forView applies to the manager returned for a Context.
   */
  public static ImageRequests forContext(Context context) {
    return (ImageRequests) oo0oOOoO.oooo0oo.oOOoo0o.oOOOo0o0.o0oo00oo(context);
  }
}
