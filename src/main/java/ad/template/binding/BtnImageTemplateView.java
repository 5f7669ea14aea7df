/*
 * Card template backed by the AdTmplCardBtnImageBinding layout. It exposes the title, button, icon
 * and media frame as the slots TemplateRenderer fills, while the description and media image stay
 * null from the base class. inflate must run before any getter, because each getter dereferences
 * binding and throws a NullPointerException while it is unset. Each inflate replaces binding, so
 * the getters then refer to the newest card.
 */
package ad.template.binding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import support.ui.util.DimensionUtils;

import app.common.base.lib.android.view.shape.drawable.CornerDrawableFactory;
import ad.template.BaseTemplateView;
import app.ads.ui.databinding.AdTmplCardBtnImageBinding;

public final class BtnImageTemplateView extends BaseTemplateView {
    public AdTmplCardBtnImageBinding binding;

    @Override
    public View getRootView() {
        AdTmplCardBtnImageBinding cardBtnImageBinding = this.binding;
        return cardBtnImageBinding.getRoot();
    }

    @Override
    public ViewGroup getMediaContainer() {
        AdTmplCardBtnImageBinding cardBtnImageBinding = this.binding;
        FrameLayout frameLayout = cardBtnImageBinding.media;
        return frameLayout;
    }

    @Override
    public void inflate(Context context, ViewGroup parent) {
        AdTmplCardBtnImageBinding inflate = AdTmplCardBtnImageBinding.inflate(LayoutInflater.from(context), parent, false);
        this.binding = inflate;
        // Inflated without attaching to parent, because TemplateRenderer adds the root itself. The
        // card then gets a corner drawable built from a 7 dp value as its background.
        inflate.getRoot().setBackgroundDrawable(CornerDrawableFactory.create(-1, DimensionUtils.dp(context, 7)));
    }

    /**
     * Replaces the base list and reports only the button, title and media frame. The icon and root
     * card are therefore not passed to the impression handler.
     */
    @Override
    public List<View> getClickableViews() {
        AdTmplCardBtnImageBinding cardBtnImageBinding = this.binding;
        Button button = cardBtnImageBinding.btn;
        AdTmplCardBtnImageBinding cardBtnImageBinding2 = this.binding;
        TextView textView = cardBtnImageBinding2.title;
        AdTmplCardBtnImageBinding cardBtnImageBinding3 = this.binding;
        FrameLayout frameLayout = cardBtnImageBinding3.media;
        return Arrays.<View>asList(button, textView, frameLayout);
    }

    @Override
    public ImageView getIconView() {
        AdTmplCardBtnImageBinding cardBtnImageBinding = this.binding;
        return cardBtnImageBinding.icon;
    }

    @Override
    public TextView getActionView() {
        AdTmplCardBtnImageBinding cardBtnImageBinding = this.binding;
        return cardBtnImageBinding.btn;
    }

    @Override
    public TextView getTitleView() {
        AdTmplCardBtnImageBinding cardBtnImageBinding = this.binding;
        return cardBtnImageBinding.title;
    }

}
