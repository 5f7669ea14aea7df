/*
 * Maps the data-binding layouts of the change-background module to their binding classes. Two
 * static tables drive it: layoutIds turns a layout resource id into a case index from 1 to 10, and
 * LayoutTagMap turns a root view's tag string back into a layout id. getDataBinder looks up the
 * index and then checks that the view's tag is the one expected for that layout before it builds
 * the binding. getLayoutId does the reverse lookup from a tag. collectDependencies lists the
 * mappers of other modules so that bindings outside this module can also be resolved.
 */
package com.mc.cpyr.molule_change_background;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;

import app.camera.dispatch.changebg.ChangeBgLayoutIds;

import app.changebg.databinding.RecycleTextBinding;
import app.changebg.databinding.ShareDialogBinding;
import app.changebg.databinding.ThumbnailTabBinding;
import app.changebg.databinding.PictureDialogBinding;
import app.changebg.databinding.FolderPhotoBinding;
import app.changebg.databinding.RecycleViewBinding;
import app.changebg.databinding.ImagePagerBinding;
import app.changebg.databinding.TabPagerBinding;
import app.changebg.databinding.ChangeBgEditImagePart3BindingImpl;
import app.changebg.databinding.ChangeBgEditImageBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The capacity of 10 matches the ten layouts registered below. The values must stay in step
     * with the case labels in getDataBinder.
     */
    public final static SparseIntArray layoutIds = new SparseIntArray(10);

    // layout resource id -> index used by the switch in getDataBinder
    static {
        layoutIds.put(ChangeBgLayoutIds.change_bg_activity_edit, 1);
        layoutIds.put(ChangeBgLayoutIds.change_bg_activity_main, 2);
        layoutIds.put(ChangeBgLayoutIds.change_bg_dialog_share, 3);
        layoutIds.put(ChangeBgLayoutIds.change_bg_fragment_gallery, 4);
        layoutIds.put(ChangeBgLayoutIds.change_bg_fragment_model_show, 5);
        layoutIds.put(ChangeBgLayoutIds.change_bg_fragment_tab, 6);
        layoutIds.put(ChangeBgLayoutIds.change_bg_layout_edit_image_part1, 7);
        layoutIds.put(ChangeBgLayoutIds.change_bg_layout_edit_image_part2, 8);
        layoutIds.put(ChangeBgLayoutIds.change_bg_layout_edit_image_part3, 9);
        layoutIds.put(ChangeBgLayoutIds.change_bg_thumbnail_fragment, 10);
    }

    /**
     * Reverse table from a root-view tag string to a layout resource id, used by getLayoutId. Its
     * keys are the same strings getDataBinder compares tags against, so the two must be edited
     * together.
     */
    public static class LayoutTagMap {
        public final static HashMap<String, Integer> tagToLayoutId = new HashMap(10);

        static {
            tagToLayoutId.put(
                    "layout/change_bg_activity_edit_0",
                    ChangeBgLayoutIds.change_bg_activity_edit
            );
            tagToLayoutId.put(
                    "layout/change_bg_activity_main_0",
                    ChangeBgLayoutIds.change_bg_activity_main
            );
            tagToLayoutId.put(
                    "layout/change_bg_dialog_share_0",
                    ChangeBgLayoutIds.change_bg_dialog_share
            );
            tagToLayoutId.put(
                    "layout/change_bg_fragment_gallery_0",
                    ChangeBgLayoutIds.change_bg_fragment_gallery
            );
            tagToLayoutId.put(
                    "layout/change_bg_fragment_model_show_0",
                    ChangeBgLayoutIds.change_bg_fragment_model_show
            );
            tagToLayoutId.put(
                    "layout/change_bg_fragment_tab_0",
                    ChangeBgLayoutIds.change_bg_fragment_tab
            );
            tagToLayoutId.put(
                    "layout/change_bg_layout_edit_image_part1_0",
                    ChangeBgLayoutIds.change_bg_layout_edit_image_part1
            );
            tagToLayoutId.put(
                    "layout/change_bg_layout_edit_image_part2_0",
                    ChangeBgLayoutIds.change_bg_layout_edit_image_part2
            );
            tagToLayoutId.put(
                    "layout/change_bg_layout_edit_image_part3_0",
                    ChangeBgLayoutIds.change_bg_layout_edit_image_part3
            );
            tagToLayoutId.put(
                    "layout/change_bg_thumbnail_fragment_0",
                    ChangeBgLayoutIds.change_bg_thumbnail_fragment
            );
        }
    }

    /**
     * Builds the binding for a single root view through two lookups in a row: the layout id
     * selects a case, and then the view's tag must equal that case's expected string. For example,
     * the id change_bg_fragment_tab maps to 6, and a view tagged "layout/change_bg_fragment_tab_0"
     * yields a RecycleViewBinding.
     */
    @Override
    public ViewDataBinding getDataBinder(
            DataBindingComponent component,
            View view,
            int layoutId
    ) {

        // SparseIntArray.get returns 0 for an absent key, so any layout id not registered above
        // reads as 0.
        int localizedLayoutId = layoutIds.get(layoutId);
        // Index 0 means the layout is not one of this module's. Skipping the block leads to the
        // null return, which tells the caller that this mapper has no binding for it.
        if (localizedLayoutId > 0) {
            // For a registered layout, a view without a tag is an error rather than a miss, so the
            // method throws instead of returning null.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only its exact tag. For layout 1, a view tagged
            // "layout/change_bg_activity_edit_1" fails the equals check and throws
            // IllegalArgumentException, with the received tag in the message.
            switch (localizedLayoutId) {
                case 1: {
                    if ("layout/change_bg_activity_edit_0".equals(tag)) {
                        return new ChangeBgEditImageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for change_bg_activity_edit is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout/change_bg_activity_main_0".equals(tag)) {
                        return new TabPagerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for change_bg_activity_main is invalid. Received: " + tag);
                }
                case 3: {
                    if ("layout/change_bg_dialog_share_0".equals(tag)) {
                        return new ShareDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for change_bg_dialog_share is invalid. Received: " + tag);
                }
                case 4: {
                    if ("layout/change_bg_fragment_gallery_0".equals(tag)) {
                        return new FolderPhotoBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for change_bg_fragment_gallery is invalid. Received: " + tag);
                }
                case 5: {
                    if ("layout/change_bg_fragment_model_show_0".equals(tag)) {
                        return new ImagePagerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for change_bg_fragment_model_show is invalid. Received: " + tag);
                }
                case 6: {
                    if ("layout/change_bg_fragment_tab_0".equals(tag)) {
                        return new RecycleViewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for change_bg_fragment_tab is invalid. Received: " + tag);
                }
                case 7: {
                    if ("layout/change_bg_layout_edit_image_part1_0".equals(tag)) {
                        return new ThumbnailTabBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for change_bg_layout_edit_image_part1 is invalid. Received: " + tag);
                }
                case 8: {
                    if ("layout/change_bg_layout_edit_image_part2_0".equals(tag)) {
                        return new PictureDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for change_bg_layout_edit_image_part2 is invalid. Received: " + tag);
                }
                case 9: {
                    if ("layout/change_bg_layout_edit_image_part3_0".equals(tag)) {
                        return new ChangeBgEditImagePart3BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for change_bg_layout_edit_image_part3 is invalid. Received: " + tag);
                }
                case 10: {
                    if ("layout/change_bg_thumbnail_fragment_0".equals(tag)) {
                        return new RecycleTextBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for change_bg_thumbnail_fragment is invalid. Received: " + tag);
                }
            }
        }
        // This is reached only for layout ids missing from layoutIds, because every index from 1
        // to 10 either returns or throws above.
        return null;
    }

    /**
     * Returns the layout id for a root-view tag. Both a null tag and a tag not in the table give
     * 0, the same no-match value that layoutIds gives.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // The null check comes before unboxing because HashMap.get returns null for a missing key,
        // and unboxing null would throw NullPointerException.
        Integer tmpVal = LayoutTagMap.tagToLayoutId.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Overload for a binding that spans several root views. A null or empty array returns null at
     * once. Otherwise, for a registered layout, only views[0] is checked for a tag, and the method
     * then returns null whatever that tag is.
     */
    @Override
    public ViewDataBinding getDataBinder(
            DataBindingComponent component,
            View[] views,
            int layoutId
    ) {

        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only BR id 0 has a name here, "_all"; every other id returns null.
        return localId == 0 ? "_all" : null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A new list is built on each call. The capacity of 18 equals the number of dependency
        // mappers added below, so the list never has to grow.
        ArrayList<DataBinderMapper> result = new ArrayList(18);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
        result.add(new com.dn.vi.ext.DataBinderMapperImpl());
        result.add(new com.mc.cpyr.lib_camera.DataBinderMapperImpl());
        result.add(new com.mc.cpyr.lib_common.DataBinderMapperImpl());
        result.add(new com.mc.cpyr.lib_opensource.DataBinderMapperImpl());
        result.add(new com.mc.cpyr.txapi.DataBinderMapperImpl());
        result.add(new com.mc.cpyr.wxsdk.DataBinderMapperImpl());
        result.add(new com.vellafen.admodule.DataBinderMapperImpl());
        result.add(new com.vellafen.api.DataBinderMapperImpl());
        result.add(new com.vellafen.openlib.DataBinderMapperImpl());
        result.add(new com.vellafen.platformlib.DataBinderMapperImpl());
        result.add(new com.tz.dln.h5play.DataBinderMapperImpl());
        result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
        result.add(new com.tz.gg.kits.DataBinderMapperImpl());
        result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
        return result;
    }
}
