package app.imaging.request;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import oo0oOOoO.oooo0oo.oOOoo0o.o00OOO.oOo0000_2;
import oo0oOOoO.oooo0oo.oOOoo0o.o0oo00oo.o0oo00oo_2;
import oo0oOOoO.oooo0oo.oOOoo0o.oOOOO00_2;

/**
 * Request manager that makes every builder it creates an ImageRequestBuilder, so the casts in the
 * overrides below hold.
 */
public class ImageRequests extends oOOOO00_2 {
  public ImageRequests(oo0oOOoO.oooo0oo.oOOoo0o.oOOOo0o0 glide,
                       oo0oOOoO.oooo0oo.oOOoo0o.o0oo00oo.oOOOO00_2 lifecycle,
                       o0oo00oo_2 requestManagerTreeNode,
                       Context context) {
    super(glide, lifecycle, requestManagerTreeNode, context);
  }

  @Override
  public ImageRequestBuilder<Drawable> oooo0oo() {
    // Casts are valid only because o00o000O below builds every builder as ImageRequestBuilder.
    return (ImageRequestBuilder<Drawable>) super.oooo0oo();
  }

  @Override
  public void o0oo00oo(oOo0000_2 requestOptions) {
    // Options already of the app type are passed through unchanged, with no copy made.
    if (requestOptions instanceof BitmapRequestOptions) {
      super.o0oo00oo(requestOptions);
    } else {
      // Wrap other options in the app's own options type
      super.o0oo00oo(new BitmapRequestOptions().oOOoo0o(requestOptions));
    }
  }

  @Override
  public <ResourceType> ImageRequestBuilder<ResourceType> o00o000O(
      final Class<ResourceType> resourceClass) {
    // Every typed builder this manager hands out comes from here; if this returned the base
    // builder type, the casts in the other overrides would throw ClassCastException.
    return new ImageRequestBuilder<>(oOo0000, this, resourceClass, oooo0oo);
  }

  @Override
  public ImageRequestBuilder<Drawable> o000Oo0O(final Bitmap bitmap) {
    return (ImageRequestBuilder<Drawable>) super.o000Oo0O(bitmap);
  }

  @Override
  public ImageRequestBuilder<Drawable> oOOOO00(final Integer resourceId) {
    return (ImageRequestBuilder<Drawable>) super.oOOOO00(resourceId);
  }

  @Override
  public ImageRequestBuilder<Drawable> oO0oOOoo(final Object model) {
    return (ImageRequestBuilder<Drawable>) super.oO0oOOoo(model);
  }

  @Override
  public ImageRequestBuilder<Bitmap> oOOOo0o0() {
    return (ImageRequestBuilder<Bitmap>) super.oOOOo0o0();
  }

  @Override
  public ImageRequestBuilder<Drawable> o0O00000(final String string) {
    return (ImageRequestBuilder<Drawable>) super.o0O00000(string);
  }
}
