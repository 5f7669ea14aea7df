/*
 * Shows a footer row in a menu list. Each Integer item becomes one line of text made of the app
 * name, the number and the day character 天, passed through SpanHelper for colouring.
 */
package app.scenes.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.app.core.util.AppResources;
import com.app.core.util.SpanHelper;
import com.app.core.ui.base.BaseMenuAdapter;
import com.app.main.R;
import com.app.main.databinding.ItemHomeFooterBinding;

public final class HomeFooterAdapter extends BaseMenuAdapter<Integer> {

    public final class FooterViewHolder extends BaseMenuHolder<Integer, ItemHomeFooterBinding> {
        public FooterViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
        }

        @Override
        public void bindItem(Integer num) {
            // Kotlin null check on the bound item, so a null Integer throws before any text is
            // built.
            Intrinsics.checkNotNullParameter(num, "");
            String numberText = num.toString();
            Intrinsics.checkNotNullExpressionValue(numberText, "t.toString()");
            // The empty-string concatenation adds nothing, so for item 7 the text is the app name
            // followed by 7天.
            String str = AppResources.INSTANCE.getString(R.string.app_name) + "" + numberText + "天";
            TextView textView = getBinding().itemBusinessFooterTv;
            Intrinsics.checkNotNullExpressionValue(textView, "mBinding.itemBusinessFooterTv");
            // The highlight colour is the green #2E7D32, and the keyword array handed to
            // SpanHelper is empty.
            textView.setText(SpanHelper.INSTANCE.highlight(str, new String[]{}, Color.parseColor("#2E7D32")));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView adds the holder's view to the parent itself.
        View inflate = layoutInflater.inflate(R.layout.scenes_item_home_footer, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layou\u2026me_footer, parent, false)");
        return new FooterViewHolder(inflate);
    }
}
