package app.imaging.request;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.Priority;

/**
 * Options type that overrides every chainable setter of the base options class so that chained
 * calls keep the BitmapRequestOptions type. Each override only casts the superclass result, so a
 * setter added to the base class without an override here returns the base type and ends the typed
 * chain. The cast holds only while the base setters return the same instance or a clone of it.
 */
public final class BitmapRequestOptions extends RequestOptions implements Cloneable {
    @Override
    @SafeVarargs
    public final BitmapRequestOptions transform(final Transformation<Bitmap>... bitmapTransformations) {
        // @SafeVarargs is legal only because the method is final; dropping final turns it into a
        // compile error.
        return (BitmapRequestOptions) super.transform(bitmapTransformations);
    }

    @Override
    public BitmapRequestOptions priority(final Priority transitionOptions) {
        return (BitmapRequestOptions) super.priority(transitionOptions);
    }

    @Override
    public BitmapRequestOptions optionalCenterCrop() {
        return (BitmapRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public BitmapRequestOptions override(int width, int height) {
        return (BitmapRequestOptions) super.override(width, height);
    }

    @Override
    public BitmapRequestOptions apply(com.bumptech.glide.request.BaseRequestOptions<?> target) {
        return (BitmapRequestOptions) super.apply(target);
    }

    @Override
    public BitmapRequestOptions placeholder(Drawable drawable) {
        return (BitmapRequestOptions) super.placeholder(drawable);
    }

    @Override
    public BitmapRequestOptions downsample(DownsampleStrategy strategy) {
        return (BitmapRequestOptions) super.downsample(strategy);
    }

    @Override
    public BitmapRequestOptions placeholder(int placeHolderId) {
        return (BitmapRequestOptions) super.placeholder(placeHolderId);
    }

    @Override
    public <Y> BitmapRequestOptions set(Option<Y> option, Y value) {
        return (BitmapRequestOptions) super.set(option, value);
    }

    @Override
    public BitmapRequestOptions sizeMultiplier(float sizeMultiplier) {
        return (BitmapRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public BitmapRequestOptions error(int errorId) {
        return (BitmapRequestOptions) super.error(errorId);
    }

    @Override
    public BitmapRequestOptions onlyRetrieveFromCache(boolean isCacheable) {
        return (BitmapRequestOptions) super.onlyRetrieveFromCache(isCacheable);
    }

    @Override
    public BitmapRequestOptions lock() {
        // This override returns this rather than casting, so the call acts on and returns the same
        // instance and does not go through a cast of the superclass result.
        super.lock();
        return this;
    }

    @Override
    public BitmapRequestOptions signature(Key signature) {
        return (BitmapRequestOptions) super.signature(signature);
    }

    @Override
    public BitmapRequestOptions skipMemoryCache(boolean skip) {
        return (BitmapRequestOptions) super.skipMemoryCache(skip);
    }

    @Override
    public BitmapRequestOptions dontTransform() {
        return (BitmapRequestOptions) super.dontTransform();
    }

    @Override
    public BitmapRequestOptions error(Drawable drawable) {
        return (BitmapRequestOptions) super.error(drawable);
    }

    @Override
    public BitmapRequestOptions centerInside() {
        return (BitmapRequestOptions) super.centerInside();
    }

    @Override
    public BitmapRequestOptions diskCacheStrategy(DiskCacheStrategy transitionOptions) {
        return (BitmapRequestOptions) super.diskCacheStrategy(transitionOptions);
    }

    @Override
    public BitmapRequestOptions disallowHardwareConfig() {
        return (BitmapRequestOptions) super.disallowHardwareConfig();
    }

    @Override
    public BitmapRequestOptions decode(Class<?> clazz) {
        return (BitmapRequestOptions) super.decode(clazz);
    }

    @Override
    public BitmapRequestOptions transform(Transformation<Bitmap> transformation) {
        return (BitmapRequestOptions) super.transform(transformation);
    }

    /**
     * Goes through Object.clone, so the copy keeps this runtime class and the cast holds; the
     * Cloneable marker is what lets it run.
     */
    @Override
    public BitmapRequestOptions clone() {
        return (BitmapRequestOptions) super.clone();
    }
}
