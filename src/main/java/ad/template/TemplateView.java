/*
 * Contract for an ad layout: inflate builds the views, and the getters then return its slots,
 * which TemplateRenderer fills; any slot may be null.
 */
package ad.template;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public interface TemplateView {
    View getClickView();

    List<View> getClickableViews();

    ImageView getIconView();

    View getRootView();

    ViewGroup getMediaContainer();

    ImageView getMediaImage();

    TextView getActionView();

    TextView getDescView();

    TextView getTitleView();

    void inflate(Context context, ViewGroup viewGroup);

}
