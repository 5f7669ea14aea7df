package app.ads.screen.state;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import app.ads.base.module.ui.databinding.EsContentAdViewBinding;
import ad.template.BaseTemplateView;

/**
 * Template view backed by a view binding. inflate must run before any getter, or each getter
 * throws.
 */
public final class AdViewHolder extends BaseTemplateView {
    public EsContentAdViewBinding binding;

    @Override
    public View getRootView() {
        EsContentAdViewBinding binding = this.binding;
        if (binding == null) {
            // Reports an uninitialised binding and throws, so execution never reaches the throw
            // null below.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void inflate(Context context, ViewGroup parent) {
        // Both arguments are checked for null before inflating.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Passing false keeps the inflated root out of parent, so the template's user has to
        // attach getRootView itself.
        EsContentAdViewBinding inflate = EsContentAdViewBinding.inflate(LayoutInflater.from(context), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "EsContentAdViewBinding.i\u2026(context), parent, false)");
        // Each call replaces the binding, and later getters return views from the newest inflation
        // only.
        this.binding = inflate;
    }

    /**
     * The getters below use the same null check and throw if inflate has not run.
     */
    @Override
    public ViewGroup getMediaContainer() {
        EsContentAdViewBinding binding = this.binding;
        if (binding != null) {
            return binding.mediaContainer;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public ImageView getIconView() {
        EsContentAdViewBinding binding = this.binding;
        if (binding != null) {
            return binding.iconImage;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public TextView getDescView() {
        EsContentAdViewBinding binding = this.binding;
        if (binding != null) {
            return binding.descView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public ImageView getMediaImage() {
        EsContentAdViewBinding binding = this.binding;
        if (binding != null) {
            return binding.mediaImage;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public TextView getActionView() {
        EsContentAdViewBinding binding = this.binding;
        if (binding != null) {
            return binding.actionView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public TextView getTitleView() {
        EsContentAdViewBinding binding = this.binding;
        if (binding != null) {
            return binding.titleView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
