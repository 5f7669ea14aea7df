/*
 * Supplies defaults for TemplateView so that a subclass needs only the root view, inflate and a
 * title view. Every other slot is null unless a subclass overrides it.
 */
package ad.template;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseTemplateView implements TemplateView {
    /**
     * Collects the title, description, action, media image and media container in that order and
     * skips null slots. It always appends the root view last, so a template with only a title
     * yields [title, root].
     */
    @Override
    public List<View> getClickableViews() {
        ArrayList<View> views = new ArrayList<>();
        TextView titleView = getTitleView();
        if (titleView != null) {
            views.add(titleView);
        }
        TextView descView = getDescView();
        if (descView != null) {
            views.add(descView);
        }
        TextView actionView = getActionView();
        if (actionView != null) {
            views.add(actionView);
        }
        ImageView mediaImage = getMediaImage();
        if (mediaImage != null) {
            views.add(mediaImage);
        }
        ViewGroup mediaContainer = getMediaContainer();
        if (mediaContainer != null) {
            views.add(mediaContainer);
        }
        views.add(getRootView());
        return views;
    }

    /**
     * Null means TemplateRenderer attaches no click listener of its own.
     */
    @Override
    public View getClickView() {
        return null;
    }

    @Override
    public ViewGroup getMediaContainer() {
        return null;
    }

    @Override
    public ImageView getIconView() {
        return null;
    }

    @Override
    public TextView getDescView() {
        return null;
    }

    @Override
    public ImageView getMediaImage() {
        return null;
    }

    @Override
    public TextView getActionView() {
        return null;
    }

    @Override
    public abstract TextView getTitleView();

}
