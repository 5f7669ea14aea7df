package app.clean.base;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.clean.base.databinding.OpenIncludeHeaderBinding;

/** Mapper of the cleanup base module: the included title bar open_include_header. */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == BaseLayoutIds.open_include_header) {
            // The tag on the inflated root names the layout and its variant; any other tag means
            // the view did not come from this layout.
            if ("layout/open_include_header_0".equals(view.getTag())) {
                return new OpenIncludeHeaderBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for open_include_header is invalid. Received: " + view.getTag());
        }
        // Null lets other modules' mappers try layouts this one does not know.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // 0 for any tag other than this layout's.
        return "layout/open_include_header_0".equals(tag) ? BaseLayoutIds.open_include_header : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
