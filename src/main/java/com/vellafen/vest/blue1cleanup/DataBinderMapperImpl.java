/*
 * Maps five layout resource ids to their binding classes for the data binding library. A layout id
 * is first turned into a small local code through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag
 * must then equal the one expected string for that code before the matching binding is built.
 * getLayoutId goes the other way, from a tag string to a layout resource id, through
 * InnerLayoutIdLookup. collectDependencies returns one mapper for each of seven other modules.
 */
package com.vellafen.vest.blue1cleanup;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can stand
   * for "not one of these layouts".
   */
  private static final int LAYOUT_CLEANUPFRAGMENTHOME = 1;

  private static final int LAYOUT_CLEANUPFRAGMENTHOMEHEADER = 2;

  private static final int LAYOUT_CLEANUPITEMMENUHOME = 3;

  private static final int LAYOUT_CLEANUPITEMMENURECOMMEND = 4;

  private static final int LAYOUT_CLEANUPITEMMENUTITLE = 5;

  /**
   * Keys are layout resource ids and values are the local codes above. The table is filled once in
   * the static block below and read by both getDataBinder methods.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.clean.ui.home.CleanupLayoutIds.cleanup_fragment_home, LAYOUT_CLEANUPFRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.clean.ui.home.CleanupLayoutIds.cleanup_fragment_home_header, LAYOUT_CLEANUPFRAGMENTHOMEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.clean.ui.home.CleanupLayoutIds.cleanup_item_menu_home, LAYOUT_CLEANUPITEMMENUHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.clean.ui.home.CleanupLayoutIds.cleanup_item_menu_recommend, LAYOUT_CLEANUPITEMMENURECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.clean.ui.home.CleanupLayoutIds.cleanup_item_menu_title, LAYOUT_CLEANUPITEMMENUTITLE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that is not in the table yields 0, so the check below fails and the method
    // returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag names the layout variant the view was inflated from. Without it no binding can be
      // picked, so the method throws rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CLEANUPFRAGMENTHOME: {
          // Only the variant with suffix _0 is accepted. Any other tag, for example
          // layout/cleanup_fragment_home_1, falls through to the exception below.
          if("layout/cleanup_fragment_home_0".equals(tag)) {
            return new app.databinding.HomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for cleanup_fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_CLEANUPFRAGMENTHOMEHEADER: {
          if("layout/cleanup_fragment_home_header_0".equals(tag)) {
            return new app.databinding.ScanningBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for cleanup_fragment_home_header is invalid. Received: " + tag);
        }
        case  LAYOUT_CLEANUPITEMMENUHOME: {
          if("layout/cleanup_item_menu_home_0".equals(tag)) {
            return new app.databinding.CleanupItemMenuHomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for cleanup_item_menu_home is invalid. Received: " + tag);
        }
        case  LAYOUT_CLEANUPITEMMENURECOMMEND: {
          if("layout/cleanup_item_menu_recommend_0".equals(tag)) {
            return new app.databinding.CleanupItemMenuRecommendBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for cleanup_item_menu_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_CLEANUPITEMMENUTITLE: {
          if("layout/cleanup_item_menu_title_0".equals(tag)) {
            return new app.databinding.CleanupItemMenuTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for cleanup_item_menu_title is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gets 0, the same answer as an unknown tag, and is never looked up in the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes the stored resource id. A tag missing from sKeys gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, which would otherwise throw.
    if(views == null) {
      return null;
    }
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 has a name here, the one that stands for all bound properties. Every other id
    // gives null.
    return localId == 0 ? "_all" : null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Only the modules this app holds; the libraries with no layouts of their own here are left out.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.dn.vi.ext.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.wxsdk.DataBinderMapperImpl());
    result.add(new com.vellafen.module.cleanup.DataBinderMapperImpl());
    result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
    return result;
  }

  /**
   * Reverse table from tag string to layout resource id, read by getLayoutId. Its keys are the
   * same five strings that getDataBinder checks tags against.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      // Each entry pairs a tag with the same resource id that INTERNAL_LAYOUT_ID_LOOKUP maps to a
      // local code. The two tables must therefore be changed together when a layout is added or
      // removed.
      sKeys.put("layout/cleanup_fragment_home_0", app.clean.ui.home.CleanupLayoutIds.cleanup_fragment_home);
      sKeys.put("layout/cleanup_fragment_home_header_0", app.clean.ui.home.CleanupLayoutIds.cleanup_fragment_home_header);
      sKeys.put("layout/cleanup_item_menu_home_0", app.clean.ui.home.CleanupLayoutIds.cleanup_item_menu_home);
      sKeys.put("layout/cleanup_item_menu_recommend_0", app.clean.ui.home.CleanupLayoutIds.cleanup_item_menu_recommend);
      sKeys.put("layout/cleanup_item_menu_title_0", app.clean.ui.home.CleanupLayoutIds.cleanup_item_menu_title);
    }
  }
}
