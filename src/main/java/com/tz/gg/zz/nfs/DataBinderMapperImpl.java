/*
 * Maps seventeen data-binding layouts to the binding classes that wrap their root views.
 * getDataBinder turns a layout resource id into a local number from 1 to 17 through LAYOUT_IDS. It
 * then checks the root view's tag against the expected "layout/<name>_0" string before building
 * the binding. getLayoutId goes the other way, from tag to resource id, through LayoutTags. Ids
 * this class does not know give null or 0, leaving them to the mappers listed by
 * collectDependencies. The two tables and the switch must stay in step: the number stored per
 * layout picks the case, and each case's tag must equal that layout's key in LAYOUT_TAGS.
 */
package com.tz.gg.zz.nfs;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.module.common.ui.screen.LayoutIds;
import app.module.common.ui.screen.databinding.AdStatusSwitchMap;
import app.module.common.ui.screen.databinding.CsLayoutCardScreenBinding;
import app.module.common.ui.screen.databinding.EventFlow;
import app.module.common.ui.screen.databinding.IAdActivity;
import app.module.common.ui.screen.databinding.IAdLoad;
import app.module.common.ui.screen.databinding.MagicCameraViewModel;
import app.module.common.ui.screen.databinding.ResultKt;
import app.module.common.ui.screen.databinding.LscBatChaKlContainerBinding;
import app.module.common.ui.screen.databinding.NewsFragmentScenesBinding;
import app.module.common.ui.screen.databinding.NewsFragmentScenesAnimBinding;
import app.module.common.ui.screen.databinding.NfAdTmplImageTextBinding;
import app.module.common.ui.screen.databinding.NfAdTmplMediaPBinding;
import app.module.common.ui.screen.databinding.NfAdTmplMediaVBinding;
import app.module.common.ui.screen.databinding.NfLayoutTabNewsFeedListBinding;
import app.module.common.ui.screen.databinding.UlLayoutUnlockAdVideoBinding;
import app.module.common.ui.screen.databinding.UlLayoutUnlockRedPackPlusBinding;
import app.module.common.ui.screen.databinding.UlLayoutUnlockTemp1Binding;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Keys are layout resource ids and values are the case numbers 1 to 17. SparseIntArray.get
     * returns 0 for a missing key, so 0 is never used as a case number.
     */
    public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(17);

    static {
        // The number given to each layout is what ties it to its switch case. Reordering these
        // lines or renumbering without changing the cases would build the wrong binding class.
        LAYOUT_IDS.put(LayoutIds.cs__layout_ad_cards, 1);
        LAYOUT_IDS.put(LayoutIds.cs__layout_card_screen, 2);
        LAYOUT_IDS.put(LayoutIds.ec__layout_empty_screen, 3);
        LAYOUT_IDS.put(LayoutIds.es_content_ad_view, 4);
        LAYOUT_IDS.put(LayoutIds.lsc__layout_bat_cha_kl_container, 5);
        LAYOUT_IDS.put(LayoutIds.lsc__layout_dialog_lockscreen_container, 6);
        LAYOUT_IDS.put(LayoutIds.news_fragment_scenes, 7);
        LAYOUT_IDS.put(LayoutIds.news_fragment_scenes_anim, 8);
        LAYOUT_IDS.put(LayoutIds.news_fragment_scenes_result, 9);
        LAYOUT_IDS.put(LayoutIds.nf__ad_tmpl_image_text, 10);
        LAYOUT_IDS.put(LayoutIds.nf__ad_tmpl_media_p, 11);
        LAYOUT_IDS.put(LayoutIds.nf__ad_tmpl_media_v, 12);
        LAYOUT_IDS.put(LayoutIds.nf__inc_news_feed_list, 13);
        LAYOUT_IDS.put(LayoutIds.nf__layout_tab_news_feed_list, 14);
        LAYOUT_IDS.put(LayoutIds.ul__layout_unlock_ad_video, 15);
        LAYOUT_IDS.put(LayoutIds.ul__layout_unlock_red_pack_plus, 16);
        LAYOUT_IDS.put(LayoutIds.ul__layout_unlock_temp1, 17);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, LayoutIds.cs__layout_ad_cards yields 1 and selects case 1. An id not
        // registered above yields 0 and falls through to the final null.
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A listed layout whose root view has no tag fails with RuntimeException instead of
            // returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                // The class built for each layout is fixed by its case alone. Here the layout
                // cs__layout_ad_cards is bound by AdStatusSwitchMap, so the pairings cannot be
                // read from the names.
                case 1: {
                    // Only this exact tag string is accepted; any other tag value throws
                    // IllegalArgumentException naming the layout and the tag received.
                    if ("layout/cs__layout_ad_cards_0".equals(tag)) {
                        return new AdStatusSwitchMap(component, view);
                    }
                    throw new IllegalArgumentException("The tag for cs__layout_ad_cards is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout/cs__layout_card_screen_0".equals(tag)) {
                        return new CsLayoutCardScreenBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for cs__layout_card_screen is invalid. Received: " + tag);
                }
                case 3: {
                    if ("layout/ec__layout_empty_screen_0".equals(tag)) {
                        return new IAdLoad(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ec__layout_empty_screen is invalid. Received: " + tag);
                }
                case 4: {
                    if ("layout/es_content_ad_view_0".equals(tag)) {
                        return new MagicCameraViewModel(component, view);
                    }
                    throw new IllegalArgumentException("The tag for es_content_ad_view is invalid. Received: " + tag);
                }
                case 5: {
                    if ("layout/lsc__layout_bat_cha_kl_container_0".equals(tag)) {
                        return new LscBatChaKlContainerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lsc__layout_bat_cha_kl_container is invalid. Received: " + tag);
                }
                case 6: {
                    if ("layout/lsc__layout_dialog_lockscreen_container_0".equals(tag)) {
                        return new ResultKt(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lsc__layout_dialog_lockscreen_container is invalid. Received: " + tag);
                }
                case 7: {
                    if ("layout/news_fragment_scenes_0".equals(tag)) {
                        return new NewsFragmentScenesBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for news_fragment_scenes is invalid. Received: " + tag);
                }
                case 8: {
                    if ("layout/news_fragment_scenes_anim_0".equals(tag)) {
                        return new NewsFragmentScenesAnimBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for news_fragment_scenes_anim is invalid. Received: " + tag);
                }
                case 9: {
                    if ("layout/news_fragment_scenes_result_0".equals(tag)) {
                        return new IAdActivity(component, view);
                    }
                    throw new IllegalArgumentException("The tag for news_fragment_scenes_result is invalid. Received: " + tag);
                }
                case 10: {
                    if ("layout/nf__ad_tmpl_image_text_0".equals(tag)) {
                        return new NfAdTmplImageTextBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for nf__ad_tmpl_image_text is invalid. Received: " + tag);
                }
                case 11: {
                    if ("layout/nf__ad_tmpl_media_p_0".equals(tag)) {
                        return new NfAdTmplMediaPBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for nf__ad_tmpl_media_p is invalid. Received: " + tag);
                }
                case 12: {
                    if ("layout/nf__ad_tmpl_media_v_0".equals(tag)) {
                        return new NfAdTmplMediaVBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for nf__ad_tmpl_media_v is invalid. Received: " + tag);
                }
                case 13: {
                    if ("layout/nf__inc_news_feed_list_0".equals(tag)) {
                        return new EventFlow(component, view);
                    }
                    throw new IllegalArgumentException("The tag for nf__inc_news_feed_list is invalid. Received: " + tag);
                }
                case 14: {
                    if ("layout/nf__layout_tab_news_feed_list_0".equals(tag)) {
                        return new NfLayoutTabNewsFeedListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for nf__layout_tab_news_feed_list is invalid. Received: " + tag);
                }
                case 15: {
                    if ("layout/ul__layout_unlock_ad_video_0".equals(tag)) {
                        return new UlLayoutUnlockAdVideoBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ul__layout_unlock_ad_video is invalid. Received: " + tag);
                }
                case 16: {
                    if ("layout/ul__layout_unlock_red_pack_plus_0".equals(tag)) {
                        return new UlLayoutUnlockRedPackPlusBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ul__layout_unlock_red_pack_plus is invalid. Received: " + tag);
                }
                case 17: {
                    if ("layout/ul__layout_unlock_temp1_0".equals(tag)) {
                        return new UlLayoutUnlockTemp1Binding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ul__layout_unlock_temp1 is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for ids missing from LAYOUT_IDS, since every stored value from 1 to 17 has
        // a case that either returns or throws.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0, the same result as a tag that is not in the table.
        if (tag == null) {
            return 0;
        }
        // A known tag unboxes to its resource id, so "layout/cs__layout_ad_cards_0" gives
        // LayoutIds.cs__layout_ad_cards; an unknown tag gives 0.
        Integer tmpVal = LayoutTags.LAYOUT_TAGS.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is inspected, and a missing tag throws for a listed
            // layout. Whenever the check passes, or the id is not listed, the method returns null.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The initial capacity of 11 equals the number of mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
        // Mappers for the other packages' layouts, kept in this order. A layout id this class
        // answers with null is left for one of these to resolve.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
        result.add(new com.dn.vi.ext.DataBinderMapperImpl());
        result.add(new com.vellafen.admodule.DataBinderMapperImpl());
        result.add(new com.vellafen.api.DataBinderMapperImpl());
        result.add(new com.vellafen.openlib.DataBinderMapperImpl());
        result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
        result.add(new com.tz.gg.kits.DataBinderMapperImpl());
        result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
        result.add(new com.vig.ads.embed.DataBinderMapperImpl());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // No names are known here; null lets the other mappers resolve the id.
        return null;
    }

    /**
     * Reverse lookup used by getLayoutId: the keys are the tag strings expected on root views, and
     * the values are layout resource ids. It holds the same seventeen layouts as LAYOUT_IDS.
     */
    public static class LayoutTags {
        public static final HashMap<String, Integer> LAYOUT_TAGS = new HashMap<String, Integer>(17);

        static {
            // Each key must be exactly the string compared in the matching switch case. Otherwise
            // getLayoutId accepts a tag that getDataBinder then rejects, or the reverse.
            LAYOUT_TAGS.put("layout/cs__layout_ad_cards_0", LayoutIds.cs__layout_ad_cards);
            LAYOUT_TAGS.put("layout/cs__layout_card_screen_0", LayoutIds.cs__layout_card_screen);
            LAYOUT_TAGS.put("layout/ec__layout_empty_screen_0", LayoutIds.ec__layout_empty_screen);
            LAYOUT_TAGS.put("layout/es_content_ad_view_0", LayoutIds.es_content_ad_view);
            LAYOUT_TAGS.put("layout/lsc__layout_bat_cha_kl_container_0", LayoutIds.lsc__layout_bat_cha_kl_container);
            LAYOUT_TAGS.put("layout/lsc__layout_dialog_lockscreen_container_0", LayoutIds.lsc__layout_dialog_lockscreen_container);
            LAYOUT_TAGS.put("layout/news_fragment_scenes_0", LayoutIds.news_fragment_scenes);
            LAYOUT_TAGS.put("layout/news_fragment_scenes_anim_0", LayoutIds.news_fragment_scenes_anim);
            LAYOUT_TAGS.put("layout/news_fragment_scenes_result_0", LayoutIds.news_fragment_scenes_result);
            LAYOUT_TAGS.put("layout/nf__ad_tmpl_image_text_0", LayoutIds.nf__ad_tmpl_image_text);
            LAYOUT_TAGS.put("layout/nf__ad_tmpl_media_p_0", LayoutIds.nf__ad_tmpl_media_p);
            LAYOUT_TAGS.put("layout/nf__ad_tmpl_media_v_0", LayoutIds.nf__ad_tmpl_media_v);
            LAYOUT_TAGS.put("layout/nf__inc_news_feed_list_0", LayoutIds.nf__inc_news_feed_list);
            LAYOUT_TAGS.put("layout/nf__layout_tab_news_feed_list_0", LayoutIds.nf__layout_tab_news_feed_list);
            LAYOUT_TAGS.put("layout/ul__layout_unlock_ad_video_0", LayoutIds.ul__layout_unlock_ad_video);
            LAYOUT_TAGS.put("layout/ul__layout_unlock_red_pack_plus_0", LayoutIds.ul__layout_unlock_red_pack_plus);
            // Adding a layout means adding an entry here, a new number in LAYOUT_IDS and a
            // matching switch case.
            LAYOUT_TAGS.put("layout/ul__layout_unlock_temp1_0", LayoutIds.ul__layout_unlock_temp1);
        }
    }
}
