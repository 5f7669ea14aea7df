package com.common.lib.app.base.image.loader.drawable;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.common.lib.app.base.image.loader.ImageModel;

/**
 * Loads the icon of the app an ImageModel names from the package manager.
 */
public final class DrawableLoaderFactory implements ModelLoaderFactory<ImageModel, Drawable> {
    /**
     * Asked for its package manager on every load.
     */
    private final Context context;

    public DrawableLoaderFactory(Context context) {
        this.context = context;
    }

    @Override
    public ModelLoader<ImageModel, Drawable> build(MultiModelLoaderFactory multiFactory) {
        return new ModelLoader<ImageModel, Drawable>() {
            @Override
            public LoadData<Drawable> buildLoadData(ImageModel model, int width, int height, Options options) {
                // Keyed by package name alone; the requested width and height don't enter the key.
                return new LoadData<>(new ObjectKey(model.getPackageName()), new IconFetcher(model));
            }

            @Override
            public boolean handles(ImageModel model) {
                // A null package name leaves the model to other loaders.
                return model.getPackageName() != null;
            }
        };
    }

    @Override
    public void teardown() {
    }

    private final class IconFetcher implements DataFetcher<Drawable> {
        private final ImageModel model;

        IconFetcher(ImageModel model) {
            this.model = model;
        }

        @Override
        public void loadData(Priority priority, DataCallback<? super Drawable> callback) {
            try {
                // A single blocking lookup, made on Glide's worker thread.
                callback.onDataReady(context.getPackageManager().getApplicationIcon(model.getPackageName()));
            } catch (PackageManager.NameNotFoundException e) {
                callback.onLoadFailed(e);
            }
        }

        /**
         * Nothing is held between calls, so cleanup and cancel have nothing to do.
         */
        @Override
        public void cleanup() {
        }

        @Override
        public void cancel() {
        }

        @Override
        public Class<Drawable> getDataClass() {
            return Drawable.class;
        }

        @Override
        public DataSource getDataSource() {
            // Reported to Glide as data already on the device.
            return DataSource.LOCAL;
        }
    }
}
