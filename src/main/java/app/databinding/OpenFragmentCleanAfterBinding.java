/*
 * Inflates the clean-result layout and keeps its root frame, ad frame and close icon. reportPage
 * writes a page name onto the root's content description.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.jiwandroidpiz.chuctsalloy.vdg.R;

/** The view binding of layout open_fragment_clean_after: the result page, its ad frame and close icon. */
public final class OpenFragmentCleanAfterBinding implements ViewBinding {
    public final FrameLayout rootLayout;
    public final FrameLayout cleanAfterAdLayout;
    public final ImageView cleanAfterCloseIv;

    private OpenFragmentCleanAfterBinding(View root) {
        // The cast needs the layout's root to be a FrameLayout; anything else throws
        // ClassCastException here.
        rootLayout = (FrameLayout) root;
        cleanAfterAdLayout = root.findViewById(R.id.clean_after_ad_layout);
        cleanAfterCloseIv = root.findViewById(R.id.clean_after_close_iv);
    }

    public static OpenFragmentCleanAfterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is attached by hand after inflating, so parent must be non-null when
        // attachToParent is true. The child views are null if the layout lacks their ids.
        View root = inflater.inflate(R.layout.open_fragment_clean_after, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new OpenFragmentCleanAfterBinding(root);
    }

    /** Names the page on its root, for accessibility and the page report. */
    public void reportPage(String pageName) {
        rootLayout.setContentDescription(pageName);
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
