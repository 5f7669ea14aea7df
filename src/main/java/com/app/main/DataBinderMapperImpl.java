/*
 * Turns a data-binding tag back into a layout id and builds the binding for it. The data binding
 * build writes a tag such as "layout/scenes_item_wifi_device_0" on each layout root. getLayoutId
 * maps that tag to R.layout.scenes_item_wifi_device, and getDataBinder builds
 * ItemWifiDeviceBinding when the requested id matches.
 */
package com.app.main;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.main.databinding.ItemHomeFooterBinding;
import com.app.main.databinding.ItemLandingWarningBinding;
import com.app.main.databinding.ItemWifiDeviceBinding;
import com.app.main.databinding.ItemWifiDeviceDetailBinding;
import com.app.main.databinding.TaskFragmentBinding;
import com.app.sceneslib.databinding.ScenesItemLandingGuideCardBinding;

/** Mapper of the scenes modules: the task page and the scene list rows. */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layout of this module is bound only when its root carries its tag.
        if (getLayoutId((String) view.getTag()) != layoutId) {
            return null;
        }
        if (layoutId == R.layout.scenes_fragment_task) return new TaskFragmentBinding(component, view);
        if (layoutId == R.layout.scenes_item_landing_guide_card) return new ScenesItemLandingGuideCardBinding(component, view);
        if (layoutId == R.layout.scenes_item_home_footer) return new ItemHomeFooterBinding(component, view);
        if (layoutId == R.layout.scenes_item_landing_warning) return new ItemLandingWarningBinding(component, view);
        if (layoutId == R.layout.scenes_item_wifi_device) return new ItemWifiDeviceBinding(component, view);
        return new ItemWifiDeviceDetailBinding(component, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A view with no tag, or with a tag from another module, gives 0, which no resource id
        // here equals.
        if (tag == null) return 0;
        switch (tag) {
            case "layout/scenes_fragment_task_0": return R.layout.scenes_fragment_task;
            case "layout/scenes_item_home_footer_0": return R.layout.scenes_item_home_footer;
            case "layout/scenes_item_landing_guide_card_0": return R.layout.scenes_item_landing_guide_card;
            case "layout/scenes_item_landing_warning_0": return R.layout.scenes_item_landing_warning;
            case "layout/scenes_item_wifi_device_0": return R.layout.scenes_item_wifi_device;
            case "layout/scenes_item_wifi_device_detail_0": return R.layout.scenes_item_wifi_device_detail;
            default: return 0;
        }
    }

    @Override
    public String convertBrIdToString(int localId) {
        // No binding variables are mapped, so there are no BR ids to name.
        return null;
    }
}
