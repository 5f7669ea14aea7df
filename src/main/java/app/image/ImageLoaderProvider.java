/*
 * Loads an image into an ImageView through Glide, in three fixed styles: center crop, circle crop,
 * and center crop with optional rounded corners. Each public show method builds a Function2 that
 * writes the caller's size, placeholder and error options onto a Glide RequestBuilder. It then
 * hands that callback to loadInto, which creates the builder from the view's context, runs the
 * callback, turns off animation and starts the load. The class is exposed as an ARouter provider
 * that implements ImageLoader.
 */
package app.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.image.manager.ImageLoader;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * Registered with ARouter under this path, so it can be looked up through the router by that path.
 */
@Route(path = "/image_biz/api")
public final class ImageLoaderProvider implements ImageLoader, IProvider {

    /**
     * Returns true as soon as the request is started, before Glide has loaded anything, so the
     * result says nothing about whether the load succeeds.
     */
    @Override
    public boolean show(ImageView imageView,
                        Object content,
                        int width,
                        int height,
                        int placeholder,
                        int error) {
        Function2 loader = new Function2() {
            @Override
            public Object invoke(Object receiver, Object value) {
                apply((RequestBuilder<Drawable>) receiver, (RequestBuilder<Drawable>) value);
                return Unit.INSTANCE;
            }

            // The return values of the builder calls are dropped, so every option reaches the
            // request only through the same builder object. Size is overridden only when both
            // sides are positive: 200 by 0 leaves Glide to size from the view. A resource id of 0
            // means none, so no placeholder or error drawable is set.
            public void apply(RequestBuilder<Drawable> builder, RequestBuilder<Drawable> it) {
                if (width > 0 && height > 0) {
                    builder.override(width, height);
                }
                if (placeholder != 0) {
                    builder.placeholder(placeholder);
                }
                if (error != 0) {
                    builder.error(error);
                }
                builder.centerCrop();
            }
        };
        loadInto(imageView, content, loader);
        return true;
    }

    @Override
    public boolean showWithFallback(ImageView imageView,
                                    Object content,
                                    int width,
                                    int height,
                                    int placeholder,
                                    int error) {
        Function2 loader = new Function2() {
            @Override
            public Object invoke(Object receiver, Object value) {
                apply((RequestBuilder<Drawable>) receiver, (RequestBuilder<Drawable>) value);
                return Unit.INSTANCE;
            }

            public void apply(RequestBuilder<Drawable> builder, RequestBuilder<Drawable> it) {
                if (width > 0 && height > 0) {
                    builder.override(width, height);
                }
                if (placeholder != 0) {
                    builder.placeholder(placeholder);
                }
                if (error != 0) {
                    builder.error(error);
                }
                // Same options as show, but the image is cropped to a circle instead.
                builder.circleCrop();
            }
        };
        loadInto(imageView, content, loader);
        return true;
    }

    @Override
    public boolean showScaled(ImageView imageView,
                              Object content,
                              int width,
                              int height,
                              int placeholder,
                              int error,
                              int transform) {
        Function2 loader = new Function2() {
            @Override
            public Object invoke(Object receiver, Object value) {
                apply((RequestBuilder<Drawable>) receiver, (RequestBuilder<Drawable>) value);
                return Unit.INSTANCE;
            }

            public void apply(RequestBuilder<Drawable> builder, RequestBuilder<Drawable> it) {
                if (width > 0 && height > 0) {
                    builder.override(width, height);
                }
                if (placeholder != 0) {
                    builder.placeholder(placeholder);
                }
                if (error != 0) {
                    builder.error(error);
                }
                // The transform value is the corner radius, applied after the other options; 0 (the
                // callers' default) rounds nothing, as RoundedCorners refuses it.
                builder.optionalCenterCrop();
                // A later transform replaces the optional center crop, so both crops are requested
                // together here: with 16 the image is center cropped and then given 16-pixel
                // corners.
                if (transform > 0) {
                    builder.transform(new CenterCrop(), new RoundedCorners(transform));
                }
            }
        };
        loadInto(imageView, content, loader);
        return true;
    }

    public void loadInto(ImageView imageView, Object content, Function2<? super RequestBuilder<Drawable>, ? super RequestBuilder<Drawable>, Unit> loader) {

        Context context = imageView.getContext();
        // Glide.with is bound to the view's context, so the request follows that context's
        // lifecycle.
        RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(content);

        // loader 是一个赋值的动作，即将具体的加载配置赋予给 requestBuilder。
        loader.invoke(requestBuilder, requestBuilder);

        // Options have to be set before into, because into starts the request with whatever the
        // builder holds at that moment.
        requestBuilder.dontAnimate();

        // 执行加载动作
        requestBuilder.into(imageView);
    }

    /**
     * ARouter's setup hook for providers; nothing here needs preparing.
     */
    @Override
    public void init(Context context) {

    }
}
