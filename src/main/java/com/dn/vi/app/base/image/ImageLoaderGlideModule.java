/*
 * Glide app module that registers two model loaders, UrlModel to InputStream and ImageModel to
 * Drawable, and forwards both registerComponents and applyOptions to an optional static
 * extraModule. The extra module only takes effect if assigned before Glide calls these methods,
 * and it runs after the built-in registrations.
 */
package com.dn.vi.app.base.image;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.io.InputStream;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.module.AppGlideModule;
import com.common.lib.app.base.image.loader.ImageModel;
import com.common.lib.app.base.image.loader.UrlModel;
import com.common.lib.app.base.image.loader.drawable.DrawableLoaderFactory;
import com.common.lib.app.base.image.loader.url.UrlLoaderFactory;

public final class ImageLoaderGlideModule extends AppGlideModule {

    // Optional module that is also given the options and components of this one
    public static AppGlideModule extraModule;

    public ImageLoaderGlideModule() {

    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // The drawable factory gets the application context rather than the caller's, which may be
        // an Activity.
        Context appContext = (Context) context.getApplicationContext();
        registry.append(UrlModel.class, InputStream.class, new UrlLoaderFactory());
        registry.append(ImageModel.class, Drawable.class, new DrawableLoaderFactory((Context) appContext));
        // Runs after the two appends, so loaders it appends for the same model and data types come
        // after these in the registry.
        if (null != extraModule) {
            extraModule.registerComponents(context, glide, registry);
        }
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        if (null != extraModule) {
            extraModule.applyOptions(context, builder);
        }
    }


}
