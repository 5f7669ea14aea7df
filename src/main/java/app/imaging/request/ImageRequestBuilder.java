package app.imaging.request;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.Priority;

/**
 * Builder whose overrides only narrow the return type of each chainable call, so chains keep
 * ImageRequestBuilder and its TranscodeType. The casts rely on ImageRequests creating every
 * builder through this class; a setter added to the base builder without an override here returns
 * the base type mid-chain.
 */
public class ImageRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
  public ImageRequestBuilder(com.bumptech.glide.Glide glide,
                      RequestManager requestManager,
                      Class<TranscodeType> transcodeClass,
                      Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  @Override
  public ImageRequestBuilder<TranscodeType> clone() {
    // Object.clone keeps the runtime class, so the copy is still an ImageRequestBuilder.
    return (ImageRequestBuilder<TranscodeType>) super.clone();
  }

  @Override
  public ImageRequestBuilder<TranscodeType> error(Drawable drawable) {
    return (ImageRequestBuilder<TranscodeType>) super.error(drawable);
  }

  @Override
  public ImageRequestBuilder<TranscodeType> placeholder(Drawable drawable) {
    return (ImageRequestBuilder<TranscodeType>) super.placeholder(drawable);
  }

  @Override
  public ImageRequestBuilder<TranscodeType> skipMemoryCache(boolean skip) {
    return (ImageRequestBuilder<TranscodeType>) super.skipMemoryCache(skip);
  }

  @Override
  public ImageRequestBuilder<TranscodeType> load(String string) {
    return (ImageRequestBuilder<TranscodeType>) super.load(string);
  }

  @Override
  public ImageRequestBuilder<TranscodeType> transition(TransitionOptions<?, ? super TranscodeType> transitionOptions) {
    return (ImageRequestBuilder<TranscodeType>) super.transition(transitionOptions);
  }

  @Override
  public ImageRequestBuilder<TranscodeType> load(Bitmap bitmap) {
    return (ImageRequestBuilder<TranscodeType>) super.load(bitmap);
  }

  @Override
  public ImageRequestBuilder<TranscodeType> error(int errorId) {
    return (ImageRequestBuilder<TranscodeType>) super.error(errorId);
  }

  @Override
  public ImageRequestBuilder<TranscodeType> lock() {
    // Returns this rather than casting the superclass result, so the call acts on and returns this
    // instance.
    super.lock();
    return this;
  }

  @Override
  public ImageRequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy transitionOptions) {
    return (ImageRequestBuilder<TranscodeType>) super.diskCacheStrategy(transitionOptions);
  }

  @Override
  public ImageRequestBuilder<TranscodeType> transform(
      Transformation<Bitmap> transformation) {
    return (ImageRequestBuilder<TranscodeType>) super.transform(transformation);
  }

  @Override
  public ImageRequestBuilder<TranscodeType> signature(Key signature) {
    return (ImageRequestBuilder<TranscodeType>) super.signature(signature);
  }

  @Override
  public ImageRequestBuilder<TranscodeType> placeholder(int placeHolderId) {
    return (ImageRequestBuilder<TranscodeType>) super.placeholder(placeHolderId);
  }

  @Override
  public ImageRequestBuilder<TranscodeType> disallowHardwareConfig() {
    return (ImageRequestBuilder<TranscodeType>) super.disallowHardwareConfig();
  }

  @Override
  public ImageRequestBuilder<TranscodeType> downsample(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy strategy) {
    return (ImageRequestBuilder<TranscodeType>) super.downsample(strategy);
  }

  @Override
  public ImageRequestBuilder<TranscodeType> override(int width, int height) {
    return (ImageRequestBuilder<TranscodeType>) super.override(width, height);
  }

  @Override
  public ImageRequestBuilder<TranscodeType> sizeMultiplier(float sizeMultiplier) {
    return (ImageRequestBuilder<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
  }

  @Override
  public ImageRequestBuilder<TranscodeType> thumbnail(float sizeMultiplier) {
    return (ImageRequestBuilder<TranscodeType>) super.thumbnail(sizeMultiplier);
  }

  @Override
  public ImageRequestBuilder<TranscodeType> apply(com.bumptech.glide.request.BaseRequestOptions<?> requestOptions) {
    return (ImageRequestBuilder<TranscodeType>) super.apply(requestOptions);
  }

  @Override
  public ImageRequestBuilder<TranscodeType> fitCenter() {
    return (ImageRequestBuilder<TranscodeType>) super.fitCenter();
  }

  @Override
  public ImageRequestBuilder<TranscodeType> dontAnimate() {
    return (ImageRequestBuilder<TranscodeType>) super.dontAnimate();
  }

  @Override
  public ImageRequestBuilder<TranscodeType> load(final Integer resourceId) {
    return (ImageRequestBuilder<TranscodeType>) super.load(resourceId);
  }

  @Override
  public ImageRequestBuilder<TranscodeType> centerInside() {
    return (ImageRequestBuilder<TranscodeType>) super.centerInside();
  }

  @Override
  public ImageRequestBuilder<TranscodeType> listener(com.bumptech.glide.request.RequestListener<TranscodeType> thumbnailRequest) {
    return (ImageRequestBuilder<TranscodeType>) super.listener(thumbnailRequest);
  }

  @Override
  public ImageRequestBuilder<TranscodeType> decode(Class<?> clazz) {
    return (ImageRequestBuilder<TranscodeType>) super.decode(clazz);
  }

  @Override
  public ImageRequestBuilder<TranscodeType> centerCrop() {
    return (ImageRequestBuilder<TranscodeType>) super.centerCrop();
  }

  @Override
  public ImageRequestBuilder<TranscodeType> priority(Priority transitionOptions) {
    return (ImageRequestBuilder<TranscodeType>) super.priority(transitionOptions);
  }

  @Override
  public ImageRequestBuilder<TranscodeType> onlyRetrieveFromCache(boolean isCacheable) {
    return (ImageRequestBuilder<TranscodeType>) super.onlyRetrieveFromCache(isCacheable);
  }

  @Override
  public <Y> ImageRequestBuilder<TranscodeType> set(
      Option<Y> option, Y value) {
    return (ImageRequestBuilder<TranscodeType>) super.set(option, value);
  }

  @Override
  public ImageRequestBuilder<TranscodeType> load(Object model) {
    return (ImageRequestBuilder<TranscodeType>) super.load(model);
  }

  @Override
  public ImageRequestBuilder<TranscodeType> circleCrop() {
    return (ImageRequestBuilder<TranscodeType>) super.circleCrop();
  }

  @Override
  public ImageRequestBuilder<TranscodeType> dontTransform() {
    return (ImageRequestBuilder<TranscodeType>) super.dontTransform();
  }
}
