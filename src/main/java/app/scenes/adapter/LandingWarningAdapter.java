/*
 * Menu-list adapter that shows each String item as plain text in one TextView row, inflated from
 * the landing warning layout.
 */
package app.scenes.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.app.core.ui.base.BaseMenuAdapter;
import com.app.main.R;
import com.app.main.databinding.ItemLandingWarningBinding;

public final class LandingWarningAdapter extends BaseMenuAdapter<String> {

    /**
     * Inner class, so each holder keeps a reference to its adapter; BaseMenuHolder supplies the
     * typed binding through getBinding.
     */
    public final class WarningViewHolder extends BaseMenuHolder<String, ItemLandingWarningBinding> {
        public WarningViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
        }

        @Override
        public void bindItem(String str) {
            Intrinsics.checkNotNullParameter(str, "");
            TextView textView = getBinding().itemTv;
            Intrinsics.checkNotNullExpressionValue(textView, "mBinding.itemTv");
            // The string is set as given, so an empty string leaves the row blank but still
            // visible.
            textView.setText(str);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView attaches each holder's view itself.
        View inflate = layoutInflater.inflate(R.layout.scenes_item_landing_warning, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layou\u2026g_warning, parent, false)");
        return new WarningViewHolder(inflate);
    }
}
