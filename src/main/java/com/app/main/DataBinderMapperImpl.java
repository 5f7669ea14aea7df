package com.app.main;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.main.databinding.TaskFragmentBinding;

/** Mapper of the scenes module: the task page scenes_fragment_task. */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.scenes_fragment_task) {
            if ("layout/scenes_fragment_task_0".equals(view.getTag())) {
                return new TaskFragmentBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for scenes_fragment_task is invalid. Received: " + view.getTag());
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return "layout/scenes_fragment_task_0".equals(tag) ? R.layout.scenes_fragment_task : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
