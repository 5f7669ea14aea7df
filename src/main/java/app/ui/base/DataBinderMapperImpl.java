package app.ui.base;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.base.databinding.AboutOptionBindingImpl;
import app.ui.base.databinding.CleanBindingImpl;
import app.ui.base.databinding.ContainerBindingImpl;
import app.ui.base.databinding.PermissionsBinding;
import app.ui.base.databinding.ScenesCurrentBindingImpl;
import app.ui.base.databinding.SplashConfigBindingImpl;
import app.ui.base.databinding.TitleContentBinding;
import app.ui.base.databinding.WelcomeBindingImpl;

/** What the data-binding compiler generates for the app.ui.base layouts. */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // No tag check is done here. The layout id alone picks the binding class.
        if (layoutId == Layouts.open_fragment_welcome) return new WelcomeBindingImpl(component, view);
        if (layoutId == Layouts.open_fragment_splash_config) return new SplashConfigBindingImpl(component, view);
        if (layoutId == Layouts.open_dialog_privacy) return new PermissionsBinding(component, view);
        if (layoutId == Layouts.open_fragment_clean) return new CleanBindingImpl(component, view);
        if (layoutId == Layouts.open_fragment_scenes_current) return new ScenesCurrentBindingImpl(component, view);
        if (layoutId == Layouts.open_item_about_opt2) return new AboutOptionBindingImpl(component, view);
        if (layoutId == Layouts.open_fragment_container) return new ContainerBindingImpl(component, view);
        if (layoutId == Layouts.open_fragment_summary) return new TitleContentBinding(component, view);
        // Null for other ids, so the framework goes on to the other mappers.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout here has several roots.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Lookup by tag is not supported.
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return id == BR.viewModel ? "viewModel" : id == BR.presenter ? "presenter" : id == BR._all ? "_all" : null;
    }
}
