package app.ads;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import com.jiwandroidpiz.chuctsalloy.vdg.R;
import com.power.saver.lock.core.databinding.EcLayoutEmptyScreenBinding;

import app.ads.layout.NewsCompatBinding;

/** Mapper for the ad agent's data-binding layouts: the lock-screen card and the news compat block. */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Any other layout id returns null, so the merged mapper goes on to the next module's
        // mapper.
        if (layoutId == R.layout.ec__layout_empty_screen) {
            return new EcLayoutEmptyScreenBinding(component, view);
        }
        if (layoutId == R.layout.tt_n__news_compat) {
            return new NewsCompatBinding(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout here binds several root views, so this always returns null.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Only the news compat layout is found by tag; any other tag gives 0, meaning not found.
        return "layout/tt_n__news_compat_0".equals(tag) ? R.layout.tt_n__news_compat : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // BR id 0 is named _all; every other id is unknown here.
        return localId == 0 ? "_all" : null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The base adapters mapper is this module's single dependency.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
