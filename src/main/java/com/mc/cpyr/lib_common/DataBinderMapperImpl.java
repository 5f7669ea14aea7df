package com.mc.cpyr.lib_common;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import app.camera.dispatch.changebg.ChangeBgLayoutIds;
import app.camera.feature.common.databinding.ChangeBgTabContentBinding;

/** Mapper of the common module: its one binding layout is the network error panel. */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final String TAG = "layout/change_bg_layout_network_error_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Other layout ids are not this module's; null lets the lookup go on elsewhere.
        if (layoutId != ChangeBgLayoutIds.change_bg_layout_network_error) {
            return null;
        }
        // Only the root tag this layout carries is accepted. A matching id with any other tag
        // throws instead of binding views that don't fit.
        if (TAG.equals(view.getTag())) {
            return new ChangeBgTabContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for change_bg_layout_network_error is invalid. Received: " + view.getTag());
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // This is the reverse lookup. Only the exact tag string maps to the layout; any other tag,
        // null included, gives 0.
        return TAG.equals(tag) ? ChangeBgLayoutIds.change_bg_layout_network_error : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // This pulls in the base adapters mapper so its binding adapters are found as well.
        return java.util.Collections.singletonList(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    }
}
