package app.imaging.request;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import oo0oOOoO.oooo0oo.oOOoo0o.o000Oo0O_2;
import oo0oOOoO.oooo0oo.oOOoo0o.o0O00000_2;
import oo0oOOoO.oooo0oo.oOOoo0o.oO0oOO0O.oO0OOo0O_2;
import oo0oOOoO.oooo0oo.oOOoo0o.oO0oOO0O.oOO0o0O0_2;
import oo0oOOoO.oooo0oo.oOOoo0o.oO0oOO0O.oo0Oo0.oo0oOOoO_2;
import oo0oOOoO.oooo0oo.oOOoo0o.oO0oOO0O.oooo0oo_2;
import oo0oOOoO.oooo0oo.oOOoo0o.oOOOO00_2;
import oo0oOOoO.oooo0oo.oOOoo0o.oooOOOoO_2;

/**
 * Builder whose overrides only narrow the return type of each chainable call, so chains keep
 * ImageRequestBuilder and its TranscodeType. The casts rely on ImageRequests creating every
 * builder through this class; a setter added to the base builder without an override here returns
 * the base type mid-chain.
 */
public class ImageRequestBuilder<TranscodeType> extends o000Oo0O_2<TranscodeType> implements Cloneable {
  public ImageRequestBuilder(oo0oOOoO.oooo0oo.oOOoo0o.oOOOo0o0 glide,
                      oOOOO00_2 requestManager,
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
  public ImageRequestBuilder<TranscodeType> oO0oooOo(Drawable drawable) {
    return (ImageRequestBuilder<TranscodeType>) super.oO0oooOo(drawable);
  }

  @Override
  public ImageRequestBuilder<TranscodeType> oo0ooO0o(Drawable drawable) {
    return (ImageRequestBuilder<TranscodeType>) super.oo0ooO0o(drawable);
  }

  @Override
  public ImageRequestBuilder<TranscodeType> oooO0Ooo(boolean skip) {
    return (ImageRequestBuilder<TranscodeType>) super.oooO0Ooo(skip);
  }

  @Override
  public ImageRequestBuilder<TranscodeType> o00o0(String string) {
    return (ImageRequestBuilder<TranscodeType>) super.o00o0(string);
  }

  @Override
  public ImageRequestBuilder<TranscodeType> oO0O0000(o0O00000_2<?, ? super TranscodeType> transitionOptions) {
    return (ImageRequestBuilder<TranscodeType>) super.oO0O0000(transitionOptions);
  }

  @Override
  public ImageRequestBuilder<TranscodeType> ooOo0ooO(Bitmap bitmap) {
    return (ImageRequestBuilder<TranscodeType>) super.ooOo0ooO(bitmap);
  }

  @Override
  public ImageRequestBuilder<TranscodeType> oo0ooOO(int errorId) {
    return (ImageRequestBuilder<TranscodeType>) super.oo0ooOO(errorId);
  }

  @Override
  public ImageRequestBuilder<TranscodeType> oo0oo0oo() {
    // Returns this rather than casting the superclass result, so the call acts on and returns this
    // instance.
    super.oo0oo0oo();
    return this;
  }

  @Override
  public ImageRequestBuilder<TranscodeType> oooo0oo(oo0oOOoO_2 transitionOptions) {
    return (ImageRequestBuilder<TranscodeType>) super.oooo0oo(transitionOptions);
  }

  @Override
  public ImageRequestBuilder<TranscodeType> oooo0oo0(
      oOO0o0O0_2<Bitmap> transformation) {
    return (ImageRequestBuilder<TranscodeType>) super.oooo0oo0(transformation);
  }

  @Override
  public ImageRequestBuilder<TranscodeType> oOO0O0o(oooo0oo_2 signature) {
    return (ImageRequestBuilder<TranscodeType>) super.oOO0O0o(signature);
  }

  @Override
  public ImageRequestBuilder<TranscodeType> oo0oOOoO(int placeHolderId) {
    return (ImageRequestBuilder<TranscodeType>) super.oo0oOOoO(placeHolderId);
  }

  @Override
  public ImageRequestBuilder<TranscodeType> oOO0O0O0() {
    return (ImageRequestBuilder<TranscodeType>) super.oOO0O0O0();
  }

  @Override
  public ImageRequestBuilder<TranscodeType> oO0OOo0O(oo0oOOoO.oooo0oo.oOOoo0o.oO0oOO0O.o0oo00oo.oOO0OO0.o0O00000_2 strategy) {
    return (ImageRequestBuilder<TranscodeType>) super.oO0OOo0O(strategy);
  }

  @Override
  public ImageRequestBuilder<TranscodeType> oOO00oOo(int width, int height) {
    return (ImageRequestBuilder<TranscodeType>) super.oOO00oOo(width, height);
  }

  @Override
  public ImageRequestBuilder<TranscodeType> OOo(float sizeMultiplier) {
    return (ImageRequestBuilder<TranscodeType>) super.OOo(sizeMultiplier);
  }

  @Override
  public ImageRequestBuilder<TranscodeType> o000o00O(float sizeMultiplier) {
    return (ImageRequestBuilder<TranscodeType>) super.o000o00O(sizeMultiplier);
  }

  @Override
  public ImageRequestBuilder<TranscodeType> oOOoo0o(oo0oOOoO.oooo0oo.oOOoo0o.o00OOO.oOOoo0o<?> requestOptions) {
    return (ImageRequestBuilder<TranscodeType>) super.oOOoo0o(requestOptions);
  }

  @Override
  public ImageRequestBuilder<TranscodeType> oOOOo0o0() {
    return (ImageRequestBuilder<TranscodeType>) super.oOOOo0o0();
  }

  @Override
  public ImageRequestBuilder<TranscodeType> oooOOOoO() {
    return (ImageRequestBuilder<TranscodeType>) super.oooOOOoO();
  }

  @Override
  public ImageRequestBuilder<TranscodeType> oo0Ooo0o(final Integer resourceId) {
    return (ImageRequestBuilder<TranscodeType>) super.oo0Ooo0o(resourceId);
  }

  @Override
  public ImageRequestBuilder<TranscodeType> o0o0O0O0() {
    return (ImageRequestBuilder<TranscodeType>) super.o0o0O0O0();
  }

  @Override
  public ImageRequestBuilder<TranscodeType> o0o0OO(oo0oOOoO.oooo0oo.oOOoo0o.o00OOO.o0oOo0_2<TranscodeType> thumbnailRequest) {
    return (ImageRequestBuilder<TranscodeType>) super.o0o0OO(thumbnailRequest);
  }

  @Override
  public ImageRequestBuilder<TranscodeType> oOo0000(Class<?> clazz) {
    return (ImageRequestBuilder<TranscodeType>) super.oOo0000(clazz);
  }

  @Override
  public ImageRequestBuilder<TranscodeType> o000Oo0O() {
    return (ImageRequestBuilder<TranscodeType>) super.o000Oo0O();
  }

  @Override
  public ImageRequestBuilder<TranscodeType> oooOO0O(oooOOOoO_2 transitionOptions) {
    return (ImageRequestBuilder<TranscodeType>) super.oooOO0O(transitionOptions);
  }

  @Override
  public ImageRequestBuilder<TranscodeType> o0oo0ooo(boolean isCacheable) {
    return (ImageRequestBuilder<TranscodeType>) super.o0oo0ooo(isCacheable);
  }

  @Override
  public <Y> ImageRequestBuilder<TranscodeType> oooO00OO(
      oO0OOo0O_2<Y> option, Y value) {
    return (ImageRequestBuilder<TranscodeType>) super.oooO00OO(option, value);
  }

  @Override
  public ImageRequestBuilder<TranscodeType> oo000o(Object model) {
    return (ImageRequestBuilder<TranscodeType>) super.oo000o(model);
  }

  @Override
  public ImageRequestBuilder<TranscodeType> oOO0OO0() {
    return (ImageRequestBuilder<TranscodeType>) super.oOO0OO0();
  }

  @Override
  public ImageRequestBuilder<TranscodeType> OoooOoo() {
    return (ImageRequestBuilder<TranscodeType>) super.OoooOoo();
  }
}
