package com.mc.cpyr.module_phrase;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import com.mc.cpyr.module_phrase.databinding.PhraseFragmentPhraseBinding;

/** Mapper for the idiom module's layout: the game fragment's. */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.phrase_fragment_phrase) {
            // Data binding writes this tag on the layout's root. A view of this layout without the
            // tag is rejected, not bound.
            if ("layout/phrase_fragment_phrase_0".equals(view.getTag())) {
                return new PhraseFragmentPhraseBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for phrase_fragment_phrase is invalid. Received: " + view.getTag());
        }
        // null for any other layout, so other mappers in the chain can answer.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // This layout has a single root, so the multi-view form binds nothing.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return "layout/phrase_fragment_phrase_0".equals(tag) ? R.layout.phrase_fragment_phrase : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0, "_all", is known here; the layout declares no binding variables.
        return localId == 0 ? "_all" : null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // Chains the base adapters mapper so the layouts it knows are found too.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
