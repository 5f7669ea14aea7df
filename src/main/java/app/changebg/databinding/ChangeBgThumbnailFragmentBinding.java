/*
 * Binds the change-background thumbnail fragment layout, exposing its RecyclerView and a title
 * TextView. inflate resolves change_bg_thumbnail_fragment through ChangeBgLayoutIds and casts the
 * binding that inflateInternal returns. The constructor stores both references once, so callers
 * use them right after inflation.
 */
package app.changebg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
public abstract class ChangeBgThumbnailFragmentBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final TextView titleText;

    @NonNull
    public static ChangeBgThumbnailFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, so adapters registered there apply
        // to this layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ChangeBgThumbnailFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, Object component) {
        // root may be null when attachToRoot is false; the cast fails with ClassCastException if
        // the binding mapped to this layout id does not extend this class.
        return (ChangeBgThumbnailFragmentBinding) inflateInternal(
            inflater,
            ChangeBgLayoutIds.change_bg_thumbnail_fragment,
            root,
            attachToRoot,
            component
        );
    }

    /**
     * The superclass receives component, root and localFieldCount first; the two views are then
     * stored without null checks.
     */
    public ChangeBgThumbnailFragmentBinding(Object component,
            @NonNull View root,
            int localFieldCount,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView titleText) {
        super(component, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }
}
