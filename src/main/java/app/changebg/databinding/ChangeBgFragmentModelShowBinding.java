/*
 * Holds view references for the change-background model display fragment layout: three image
 * buttons, an action button, a ViewPager2 and a title TextView. inflate resolves
 * change_bg_fragment_model_show through ChangeBgLayoutIds and casts the binding that
 * inflateInternal returns. The constructor stores each kept reference once, so callers read the
 * fields straight after inflation.
 */
package app.changebg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import androidx.databinding.DataBindingUtil;
import app.camera.dispatch.changebg.ChangeBgLayoutIds;

/**
 * CHANGE BACKGROUND 模块 - Fragment 绑定类
 * 
 * 提供了 View 和数据之间的绑定关系。
 */
public abstract class ChangeBgFragmentModelShowBinding extends ViewDataBinding {

    /**
     * Final public references, assigned only in the constructor and read directly by callers.
     */
    public final AppCompatImageButton firstImageButton;
    public final AppCompatImageButton secondImageButton;
    public final AppCompatImageButton thirdImageButton;
    public final AppCompatButton actionButton;
    public final ViewPager2 viewPager;
    public final TextView titleText;

    @NonNull
    public static ChangeBgFragmentModelShowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component so the caller does not need one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ChangeBgFragmentModelShowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, Object component) {
        // root may be null when attachToRoot is false; a binding of another type registered for
        // this layout id makes the cast throw ClassCastException.
        return (ChangeBgFragmentModelShowBinding) inflateInternal(
            inflater,
            ChangeBgLayoutIds.change_bg_fragment_model_show,
            root,
            attachToRoot,
            component
        );
    }

    /**
     * Argument order must match what the concrete binding passes; references are stored without
     * null checks, after the superclass receives component, root and localFieldCount.
     */
    public ChangeBgFragmentModelShowBinding(Object component,
            @NonNull View root,
            int localFieldCount,
            AppCompatImageButton firstImageButton,
            AppCompatImageButton secondImageButton,
            AppCompatImageButton thirdImageButton,
            AppCompatButton actionButton,
            ConstraintLayout layout,
            ViewPager2 viewPager,
            TextView titleText,
            TextView otherText) {
        super(component, root, localFieldCount);
        this.firstImageButton = firstImageButton;
        this.secondImageButton = secondImageButton;
        this.thirdImageButton = thirdImageButton;
        this.actionButton = actionButton;
        this.viewPager = viewPager;
        this.titleText = titleText;
    }
}
