package com.common.lib.app.base.image.loader.url;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.stream.BaseGlideUrlLoader;
import com.common.lib.app.base.image.loader.UrlModel;

import java.io.InputStream;

/**
 * Loads a UrlModel's stream through Glide's own URL loader (the registry's GlideUrl loader).
 */
public final class UrlLoaderFactory implements ModelLoaderFactory<UrlModel, InputStream> {

    @Override
    public ModelLoader<UrlModel, InputStream> build(MultiModelLoaderFactory multiFactory) {
        // Delegates to the registry's GlideUrl loader, so fetching and caching stay Glide's own;
        // this only supplies the string.
        return new BaseGlideUrlLoader<UrlModel>(multiFactory.build(GlideUrl.class, InputStream.class)) {
            @Override
            protected String getUrl(UrlModel model, int width, int height, Options options) {
                return model.getUrl();
            }

            @Override
            public boolean handles(UrlModel model) {
                // A null url is left to other loaders.
                return model.getUrl() != null;
            }
        };
    }

    /**
     * Holds nothing, so there is nothing to release.
     */
    @Override
    public void teardown() {
    }
}
