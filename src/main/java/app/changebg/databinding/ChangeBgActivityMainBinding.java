/*
 * Holds typed references to the views of the change-background main screen layout and inflates
 * that layout through the data binding library. The include is exposed as its own
 * ChangeBgTabContentBinding, next to a LinearLayout, a TabLayout and a ViewPager2. Both inflate
 * overloads resolve the layout id from ChangeBgLayoutIds and cast what
 * ViewDataBinding.inflateInternal returns to this abstract type. The constructor assigns each
 * reference once, and callers read the final fields directly after inflation.
 */
package app.changebg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.camera.feature.common.databinding.ChangeBgTabContentBinding;
import androidx.databinding.DataBindingUtil;
import app.camera.dispatch.changebg.ChangeBgLayoutIds;

/**
 * CHANGEBACKGROUND Activity 绑定类
 * 继承自 ViewDataBinding，用于加载 change_bg_activity_main.xml 布局
 */
public abstract class ChangeBgActivityMainBinding extends ViewDataBinding {

    // include 布局的绑定类
    public final ChangeBgTabContentBinding includeToolbar;
    
    public final LinearLayout llContainer;
    
    // TabLayout 和 ViewPager2
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    /**
     * localFieldCount goes to ViewDataBinding, which sizes its table of observed fields from it;
     * the view arguments are stored as given, with no null checks.
     */
    public ChangeBgActivityMainBinding(Object component,
            @NonNull View root,
            int localFieldCount,
            ChangeBgTabContentBinding includeToolbar,
            LinearLayout llContainer,
            TabLayout tabLayout,
            ViewPager2 viewPager) {
        super(component, root, localFieldCount);
        this.includeToolbar = includeToolbar;
        this.llContainer = llContainer;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ChangeBgActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The three-argument form takes DataBindingUtil's default component, so any binding
        // adapters registered there apply to this layout too.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ChangeBgActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot true the inflated tree is added to root; with false, root only
        // supplies layout parameters, as with LayoutInflater. If the binding registered for this
        // layout id does not extend this class, the cast throws ClassCastException.
        return (ChangeBgActivityMainBinding) inflateInternal(
            inflater,
            ChangeBgLayoutIds.change_bg_activity_main,
            root,
            attachToRoot,
            component
        );
    }
}
