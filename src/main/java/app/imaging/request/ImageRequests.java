package app.imaging.request;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.RequestManager;

/**
 * Request manager that makes every builder it creates an ImageRequestBuilder, so the casts in the
 * overrides below hold.
 */
public class ImageRequests extends RequestManager {
  public ImageRequests(com.bumptech.glide.Glide glide,
                       com.bumptech.glide.manager.Lifecycle lifecycle,
                       RequestManagerTreeNode requestManagerTreeNode,
                       Context context) {
    super(glide, lifecycle, requestManagerTreeNode, context);
  }

  @Override
  public ImageRequestBuilder<Drawable> asDrawable() {
    // Casts are valid only because as() below builds every builder as ImageRequestBuilder.
    return (ImageRequestBuilder<Drawable>) super.asDrawable();
  }

  @Override
  public void setRequestOptions(RequestOptions requestOptions) {
    // Options already of the app type are passed through unchanged, with no copy made.
    if (requestOptions instanceof BitmapRequestOptions) {
      super.setRequestOptions(requestOptions);
    } else {
      // Wrap other options in the app's own options type
      super.setRequestOptions(new BitmapRequestOptions().apply(requestOptions));
    }
  }

  @Override
  public <ResourceType> ImageRequestBuilder<ResourceType> as(
      final Class<ResourceType> resourceClass) {
    // Every typed builder this manager hands out comes from here; if this returned the base
    // builder type, the casts in the other overrides would throw ClassCastException.
    return new ImageRequestBuilder<>(glide, this, resourceClass, context);
  }

  @Override
  public ImageRequestBuilder<Drawable> load(final Bitmap bitmap) {
    return (ImageRequestBuilder<Drawable>) super.load(bitmap);
  }

  @Override
  public ImageRequestBuilder<Drawable> load(final Integer resourceId) {
    return (ImageRequestBuilder<Drawable>) super.load(resourceId);
  }

  @Override
  public ImageRequestBuilder<Drawable> load(final Object model) {
    return (ImageRequestBuilder<Drawable>) super.load(model);
  }

  @Override
  public ImageRequestBuilder<Bitmap> asBitmap() {
    return (ImageRequestBuilder<Bitmap>) super.asBitmap();
  }

  @Override
  public ImageRequestBuilder<Drawable> load(final String string) {
    return (ImageRequestBuilder<Drawable>) super.load(string);
  }
}
