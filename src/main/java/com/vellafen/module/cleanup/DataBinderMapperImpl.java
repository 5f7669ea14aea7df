/*
 * Maps the cleanup module's six data-binding layouts to their generated binding classes.
 * LAYOUT_IDS turns a layout resource id into a local index from 1 to 6, and getDataBinder uses
 * that index to check the root view's tag and build the matching binding.
 * LayoutIds.LAYOUT_ID_BY_TAG does the reverse lookup, from tag to resource id, for getLayoutId.
 * Both tables must list the same six layouts, with tags of the form "layout/<name>_0". Bindings
 * for other modules are found through the mappers returned by collectDependencies.
 */
package com.vellafen.module.cleanup;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.core.cleanup.module.R;
import app.core.cleanup.module.databinding.CleanupFragmentJunkDetailBinding;
import app.core.cleanup.module.databinding.CleanupFragmentPointBinding;
import app.core.cleanup.module.databinding.CleanupItemPointBinding;
import app.core.cleanup.module.databinding.CleanupFragmentPointToolBinding;
import app.core.cleanup.module.databinding.CleanupItemJunkDetailParentBinding;
import app.core.cleanup.module.databinding.CleanupItemJunkDetailChildBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps resource id to local index; indexes start at 1 because SparseIntArray.get returns 0 for
     * a missing key.
     */
    public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(6);

    static {
        LAYOUT_IDS.put(R.layout.cleanup_fragment_junk_detail, 1);
        LAYOUT_IDS.put(R.layout.cleanup_fragment_point, 2);
        LAYOUT_IDS.put(R.layout.cleanup_fragment_point_tool, 3);
        LAYOUT_IDS.put(R.layout.cleanup_item_junk_detail_child, 4);
        LAYOUT_IDS.put(R.layout.cleanup_item_junk_detail_parent, 5);
        LAYOUT_IDS.put(R.layout.cleanup_item_point, 6);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Example: R.layout.cleanup_item_point gives 6, while a layout from another module gives 0
        // and falls through to return null.
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // The tag says which layout the view came from; without it no binding can be chosen,
            // so this throws instead of returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only the tag for its own layout. For example, index 6 with tag
            // "layout/cleanup_item_point_0" builds a CleanupItemPointBinding, and any other tag
            // throws IllegalArgumentException naming the layout and the tag received.
            switch (localizedLayoutId) {
                case 1:
                    if ("layout/cleanup_fragment_junk_detail_0".equals(tag)) {
                        return new CleanupFragmentJunkDetailBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for cleanup_fragment_junk_detail is invalid. Received: " + tag);
                case 2:
                    if ("layout/cleanup_fragment_point_0".equals(tag)) {
                        return new CleanupFragmentPointBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for cleanup_fragment_point is invalid. Received: " + tag);
                case 3:
                    if ("layout/cleanup_fragment_point_tool_0".equals(tag)) {
                        return new CleanupFragmentPointToolBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for cleanup_fragment_point_tool is invalid. Received: " + tag);
                case 4:
                    if ("layout/cleanup_item_junk_detail_child_0".equals(tag)) {
                        return new CleanupItemJunkDetailChildBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for cleanup_item_junk_detail_child is invalid. Received: " + tag);
                case 5:
                    if ("layout/cleanup_item_junk_detail_parent_0".equals(tag)) {
                        return new CleanupItemJunkDetailParentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for cleanup_item_junk_detail_parent is invalid. Received: " + tag);
                case 6:
                    if ("layout/cleanup_item_point_0".equals(tag)) {
                        return new CleanupItemPointBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for cleanup_item_point is invalid. Received: " + tag);
                // Cannot be reached while LAYOUT_IDS holds only indexes 1 to 6.
                default:
                    return null;
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Null and unknown tags both give 0, the value that means no layout.
        if (tag == null) {
            return 0;
        }
        Integer ret = DataBinderMapperImpl.LayoutIds.LAYOUT_ID_BY_TAG.get(tag);
        return ret == null ? 0 : ret;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Returns null for an empty array or for a layout this module does not map, the same as
        // for a single unknown view.
        if (views == null || views.length == 0 || LAYOUT_IDS.get(layoutId) <= 0) {
            return null;
        }
        // Only the first view's tag is checked; none of the six layouts is bound from several root
        // views here, so a tagged array still yields null.
        Object tag = views[0].getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 is named, as "_all"; every other id yields null.
        return localId == 0 ? "_all" : null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Only the modules this app holds; the libraries with no layouts of their own here are left
        // out.
        List<DataBinderMapper> result = new ArrayList<>(6);
        // Each entry is a mapper for another module, consulted for layouts that are absent from
        // the tables here.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
        result.add(new com.dn.vi.ext.DataBinderMapperImpl());
        result.add(new com.mc.cpyr.wxsdk.DataBinderMapperImpl());
        result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
        return result;
    }

    public static class LayoutIds {

        /**
         * Maps tag to resource id; it must hold the same six layouts as LAYOUT_IDS for getLayoutId
         * and getDataBinder to agree.
         */
        public static final HashMap<String, Integer> LAYOUT_ID_BY_TAG = new HashMap<>(6);

        static {
            LAYOUT_ID_BY_TAG.put("layout/cleanup_fragment_junk_detail_0", R.layout.cleanup_fragment_junk_detail);
            LAYOUT_ID_BY_TAG.put("layout/cleanup_fragment_point_0", R.layout.cleanup_fragment_point);
            LAYOUT_ID_BY_TAG.put("layout/cleanup_fragment_point_tool_0", R.layout.cleanup_fragment_point_tool);
            LAYOUT_ID_BY_TAG.put("layout/cleanup_item_junk_detail_child_0", R.layout.cleanup_item_junk_detail_child);
            LAYOUT_ID_BY_TAG.put("layout/cleanup_item_junk_detail_parent_0", R.layout.cleanup_item_junk_detail_parent);
            LAYOUT_ID_BY_TAG.put("layout/cleanup_item_point_0", R.layout.cleanup_item_point);
        }
    }
}
