/*
 * Data-binding mapper for this module that registers no layouts: tagLayoutIds and sKeys start
 * empty, so getDataBinder yields null and getLayoutId yields 0. collectDependencies points the
 * framework only at the base adapters mapper.
 */
package com.dn.vi.app.cm;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  public static final SparseIntArray tagLayoutIds;

  public DataBinderMapperImpl() {
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mapperComponent, View root, int layoutId) {
    // An absent key reads as 0, so with the empty table no tag check happens.
    if (DataBinderMapperImpl.tagLayoutIds.get(layoutId) > 0) {
      Object objTag = root.getTag();
      if (objTag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mapperComponent, View[] views, int layoutId) {
    // Merges all early exits into one test: it throws only for a non-empty array whose layout is
    // in tagLayoutIds and whose first view has no tag; every other case returns null.
    if (views == null || views.length == 0 || DataBinderMapperImpl.tagLayoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {
      return null;
    }
    throw new RuntimeException("view must have a tag");
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The module declares no variables of its own; the base adapters mapper names "_all".
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added.
    List<DataBinderMapper> result = new ArrayList(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  static {
    tagLayoutIds = new SparseIntArray(0);
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap(0);
  }
}
