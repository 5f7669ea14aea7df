package com.main.home;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jiwandroidpiz.chuctsalloy.vdg.R;
import com.main.home.databinding.ActivityMainBinding;

import app.ui.databinding.ItemTabBinding;
import app.ui.databinding.MainBinding;

/** What the data-binding compiler generates for the main screen's layouts. */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Maps a layout id to its binding; an unlisted layout gives null.
        if (layoutId == R.layout.activity_main) return new ActivityMainBinding(component, view);
        if (layoutId == R.layout.item_tab) return new ItemTabBinding(component, view);
        if (layoutId == R.layout.main) return new MainBinding(component, view);
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Layouts with several roots are not mapped: null for every id.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
