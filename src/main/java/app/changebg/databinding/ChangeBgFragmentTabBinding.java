/*
 * Binds the change-background tab fragment layout, whose only referenced view is a RecyclerView.
 * inflate resolves change_bg_fragment_tab through ChangeBgLayoutIds and casts what inflateInternal
 * returns, and the constructor stores the list reference once.
 */
package app.changebg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingUtil;
import app.camera.dispatch.changebg.ChangeBgLayoutIds;

/**
 * CHANGE BACKGROUND 模块 - Fragment 绑定类
 * 
 * 提供了 View 和数据之间的绑定关系。
 */
public abstract class ChangeBgFragmentTabBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    @NonNull
    public static ChangeBgFragmentTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The three-argument form supplies DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ChangeBgFragmentTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot false, root only provides layout parameters; the cast throws
        // ClassCastException if the binding for this layout id is of another type.
        return (ChangeBgFragmentTabBinding) inflateInternal(
            inflater,
            ChangeBgLayoutIds.change_bg_fragment_tab,
            root,
            attachToRoot,
            component
        );
    }

    /**
     * localFieldCount goes to ViewDataBinding to size its observed-field table before the list
     * reference is stored.
     */
    public ChangeBgFragmentTabBinding(Object component,
            @NonNull View root,
            int localFieldCount,
            @NonNull RecyclerView recyclerView) {
        super(component, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
