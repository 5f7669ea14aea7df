/*
 * Holds view references for the change-background gallery fragment layout: an image button, a
 * FrameLayout, an ImageView, a LinearLayout, a RelativeLayout, a RecyclerView and a TextView.
 * inflate resolves change_bg_fragment_gallery through ChangeBgLayoutIds and casts the binding that
 * inflateInternal returns. The constructor assigns each reference once.
 */
package app.changebg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingUtil;
import app.camera.dispatch.changebg.ChangeBgLayoutIds;

/**
 * CHANGE BACKGROUND 模块 - Fragment 绑定类
 * 
 * 提供了 View 和数据之间的绑定关系。
 */
public abstract class ChangeBgFragmentGalleryBinding extends ViewDataBinding {

    /**
     * Final public fields, so callers use them right after inflation without view lookups; none is
     * checked for null.
     */
    public final AppCompatImageButton imageButton;
    public final FrameLayout frameLayout;
    public final ImageView imageView;
    public final LinearLayout linearLayout;
    public final RecyclerView recyclerView;
    public final RelativeLayout relativeLayout;
    public final TextView textView;

    @NonNull
    public static ChangeBgFragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, so custom binding adapters registered there
        // apply here.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ChangeBgFragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot true the tree is added to root; with false, root only supplies layout
        // parameters. A registered binding for this layout id that does not extend this class
        // makes the cast throw ClassCastException.
        return (ChangeBgFragmentGalleryBinding) inflateInternal(
            inflater,
            ChangeBgLayoutIds.change_bg_fragment_gallery,
            root,
            attachToRoot,
            component
        );
    }

    /**
     * The arguments are stored in the order given, and localFieldCount goes to ViewDataBinding to
     * size its observed-field table.
     */
    public ChangeBgFragmentGalleryBinding(Object component,
            @NonNull View root,
            int localFieldCount,
            AppCompatImageButton imageButton,
            FrameLayout frameLayout,
            ImageView imageView,
            LinearLayout linearLayout,
            RecyclerView recyclerView,
            RelativeLayout relativeLayout,
            TextView textView) {
        super(component, root, localFieldCount);
        this.imageButton = imageButton;
        this.frameLayout = frameLayout;
        this.imageView = imageView;
        this.linearLayout = linearLayout;
        this.recyclerView = recyclerView;
        this.relativeLayout = relativeLayout;
        this.textView = textView;
    }
}
