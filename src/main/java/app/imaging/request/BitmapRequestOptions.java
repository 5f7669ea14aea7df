package app.imaging.request;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import oo0oOOoO.oooo0oo.oOOoo0o.o00OOO.oOo0000_2;
import oo0oOOoO.oooo0oo.oOOoo0o.oO0oOO0O.o0oo00oo.oOO0OO0.o0O00000_2;
import oo0oOOoO.oooo0oo.oOOoo0o.oO0oOO0O.oO0OOo0O_2;
import oo0oOOoO.oooo0oo.oOOoo0o.oO0oOO0O.oOO0o0O0_2;
import oo0oOOoO.oooo0oo.oOOoo0o.oO0oOO0O.oo0Oo0.oo0oOOoO_2;
import oo0oOOoO.oooo0oo.oOOoo0o.oO0oOO0O.oooo0oo_2;
import oo0oOOoO.oooo0oo.oOOoo0o.oooOOOoO_2;

/**
 * Options type that overrides every chainable setter of the base options class so that chained
 * calls keep the BitmapRequestOptions type. Each override only casts the superclass result, so a
 * setter added to the base class without an override here returns the base type and ends the typed
 * chain. The cast holds only while the base setters return the same instance or a clone of it.
 */
public final class BitmapRequestOptions extends oOo0000_2 implements Cloneable {
    @Override
    @SafeVarargs
    public final BitmapRequestOptions oOOoO0Oo(final oOO0o0O0_2<Bitmap>... bitmapTransformations) {
        // @SafeVarargs is legal only because the method is final; dropping final turns it into a
        // compile error.
        return (BitmapRequestOptions) super.oOOoO0Oo(bitmapTransformations);
    }

    @Override
    public BitmapRequestOptions oooOO0O(final oooOOOoO_2 transitionOptions) {
        return (BitmapRequestOptions) super.oooOO0O(transitionOptions);
    }

    @Override
    public BitmapRequestOptions o00o000O() {
        return (BitmapRequestOptions) super.o00o000O();
    }

    @Override
    public BitmapRequestOptions oOO00oOo(int width, int height) {
        return (BitmapRequestOptions) super.oOO00oOo(width, height);
    }

    @Override
    public BitmapRequestOptions oOOoo0o(oo0oOOoO.oooo0oo.oOOoo0o.o00OOO.oOOoo0o<?> target) {
        return (BitmapRequestOptions) super.oOOoo0o(target);
    }

    @Override
    public BitmapRequestOptions oo0ooO0o(Drawable drawable) {
        return (BitmapRequestOptions) super.oo0ooO0o(drawable);
    }

    @Override
    public BitmapRequestOptions oO0OOo0O(o0O00000_2 strategy) {
        return (BitmapRequestOptions) super.oO0OOo0O(strategy);
    }

    @Override
    public BitmapRequestOptions oo0oOOoO(int placeHolderId) {
        return (BitmapRequestOptions) super.oo0oOOoO(placeHolderId);
    }

    @Override
    public <Y> BitmapRequestOptions oooO00OO(oO0OOo0O_2<Y> option, Y value) {
        return (BitmapRequestOptions) super.oooO00OO(option, value);
    }

    @Override
    public BitmapRequestOptions OOo(float sizeMultiplier) {
        return (BitmapRequestOptions) super.OOo(sizeMultiplier);
    }

    @Override
    public BitmapRequestOptions oo0ooOO(int errorId) {
        return (BitmapRequestOptions) super.oo0ooOO(errorId);
    }

    @Override
    public BitmapRequestOptions o0oo0ooo(boolean isCacheable) {
        return (BitmapRequestOptions) super.o0oo0ooo(isCacheable);
    }

    @Override
    public BitmapRequestOptions oo0oo0oo() {
        // This override returns this rather than casting, so the call acts on and returns the same
        // instance and does not go through a cast of the superclass result.
        super.oo0oo0oo();
        return this;
    }

    @Override
    public BitmapRequestOptions oOO0O0o(oooo0oo_2 signature) {
        return (BitmapRequestOptions) super.oOO0O0o(signature);
    }

    @Override
    public BitmapRequestOptions oooO0Ooo(boolean skip) {
        return (BitmapRequestOptions) super.oooO0Ooo(skip);
    }

    @Override
    public BitmapRequestOptions OoooOoo() {
        return (BitmapRequestOptions) super.OoooOoo();
    }

    @Override
    public BitmapRequestOptions oO0oooOo(Drawable drawable) {
        return (BitmapRequestOptions) super.oO0oooOo(drawable);
    }

    @Override
    public BitmapRequestOptions o0o0O0O0() {
        return (BitmapRequestOptions) super.o0o0O0O0();
    }

    @Override
    public BitmapRequestOptions oooo0oo(oo0oOOoO_2 transitionOptions) {
        return (BitmapRequestOptions) super.oooo0oo(transitionOptions);
    }

    @Override
    public BitmapRequestOptions oOO0O0O0() {
        return (BitmapRequestOptions) super.oOO0O0O0();
    }

    @Override
    public BitmapRequestOptions oOo0000(Class<?> clazz) {
        return (BitmapRequestOptions) super.oOo0000(clazz);
    }

    @Override
    public BitmapRequestOptions oooo0oo0(oOO0o0O0_2<Bitmap> transformation) {
        return (BitmapRequestOptions) super.oooo0oo0(transformation);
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
