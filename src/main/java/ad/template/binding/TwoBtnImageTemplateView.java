/*
 * Two-button card template over the AdTmplTwoBtnImageBinding layout. The action text goes to
 * btnActionTip, not btn, and the title, description, icon and media frame are also exposed for
 * TemplateRenderer to fill. A separate clickArea view forwards its clicks to the listener given at
 * construction, apart from the ad's own click listener. inflate must run before any getter, since
 * each getter dereferences binding.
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
import app.ads.ui.databinding.AdTmplTwoBtnImageBinding;

public final class TwoBtnImageTemplateView extends BaseTemplateView {
    public AdTmplTwoBtnImageBinding binding;
    /**
     * Read on each click, so a null listener turns clickArea clicks into no-ops.
     */
    public View.OnClickListener clickListener;

    public TwoBtnImageTemplateView(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public View getRootView() {
        AdTmplTwoBtnImageBinding twoBtnImageBinding = this.binding;
        return twoBtnImageBinding.getRoot();
    }

    @Override
    public ViewGroup getMediaContainer() {
        AdTmplTwoBtnImageBinding twoBtnImageBinding = this.binding;
        FrameLayout frameLayout = twoBtnImageBinding.media;
        return frameLayout;
    }

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    @Override
    public void inflate(Context context, ViewGroup parent) {
        // Inflated without attaching to parent, because TemplateRenderer adds the root later. The
        // background is a corner drawable built from a 7 dp value.
        AdTmplTwoBtnImageBinding inflate = AdTmplTwoBtnImageBinding.inflate(LayoutInflater.from(context), parent, false);
        this.binding = inflate;
        inflate.getRoot().setBackgroundDrawable(CornerDrawableFactory.create(-1, DimensionUtils.dp(context, 7)));
        AdTmplTwoBtnImageBinding twoBtnImageBinding = this.binding;
        // The handler is bound to this inflate's clickArea, so each re-inflate installs it again.
        // It calls getClickListener on every click rather than keeping the field value from bind
        // time.
        twoBtnImageBinding.clickArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it2) {
                View.OnClickListener clickListener2 = TwoBtnImageTemplateView.this.getClickListener();
                if (clickListener2 != null) {
                    clickListener2.onClick(it2);
                }
            }
        });
    }

    @Override
    public List<View> getClickableViews() {
        AdTmplTwoBtnImageBinding twoBtnImageBinding = this.binding;
        Button button = twoBtnImageBinding.btn;
        AdTmplTwoBtnImageBinding twoBtnImageBinding2 = this.binding;
        TextView textView = twoBtnImageBinding2.btnActionTip;
        AdTmplTwoBtnImageBinding twoBtnImageBinding3 = this.binding;
        TextView textView2 = twoBtnImageBinding3.title;
        AdTmplTwoBtnImageBinding twoBtnImageBinding4 = this.binding;
        TextView textView3 = twoBtnImageBinding4.desc;
        AdTmplTwoBtnImageBinding twoBtnImageBinding5 = this.binding;
        FrameLayout frameLayout = twoBtnImageBinding5.media;
        return Arrays.<View>asList(button, textView, textView2, textView3, frameLayout);
    }

    @Override
    public ImageView getIconView() {
        AdTmplTwoBtnImageBinding twoBtnImageBinding = this.binding;
        return twoBtnImageBinding.icon;
    }

    @Override
    public TextView getDescView() {
        AdTmplTwoBtnImageBinding twoBtnImageBinding = this.binding;
        return twoBtnImageBinding.desc;
    }

    @Override
    public TextView getActionView() {
        AdTmplTwoBtnImageBinding twoBtnImageBinding = this.binding;
        return twoBtnImageBinding.btnActionTip;
    }

    @Override
    public TextView getTitleView() {
        AdTmplTwoBtnImageBinding twoBtnImageBinding = this.binding;
        return twoBtnImageBinding.title;
    }

}
