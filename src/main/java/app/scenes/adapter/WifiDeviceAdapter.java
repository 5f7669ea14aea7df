/*
 * Menu-list adapter that lists WifiDevice items, showing only each device's name in one TextView
 * per row of the wifi device layout.
 */
package app.scenes.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import com.app.main.R;
import com.app.main.model.WifiDevice;
import com.app.main.databinding.ItemWifiDeviceBinding;
import com.app.core.ui.base.BaseMenuAdapter;

public final class WifiDeviceAdapter extends BaseMenuAdapter<WifiDevice> {

    public final class WifiDeviceViewHolder extends BaseMenuHolder<WifiDevice, ItemWifiDeviceBinding> {
        public WifiDeviceViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
        }

        @Override
        public void bindItem(WifiDevice t) {
            // Non-null check on the device; the name from getName is shown as is, with no
            // formatting or fallback.
            Intrinsics.checkNotNullParameter(t, "");
            TextView textView = getBinding().nameTv;
            Intrinsics.checkNotNullExpressionValue(textView, "mBinding.nameTv");
            textView.setText(t.getName());
        }
    }

    @Override
    public WifiDeviceViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false so RecyclerView itself adds the row to the parent.
        View inflate = layoutInflater.inflate(R.layout.scenes_item_wifi_device, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layou\u2026fi_device, parent, false)");
        return new WifiDeviceViewHolder(inflate);
    }
}
