/*
 * Declares the view references of the third part of the image editing screen: two
 * AppCompatButtons, btnGoOnEdit and btnSharePicture, and a FrameLayout named changeBgEditAd.
 * ChangeBgEditImagePart3BindingImpl fills them from its mapped view array.
 */
package app.changebg.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

/**
 * CHANGE BACKGROUND 模块 - 图片编辑部分3 - 绑定类
 * 
 * 提供了 View 和数据之间的绑定关系。
 */
public abstract class ChangeBgEditImagePart3Binding extends ViewDataBinding {

    public final AppCompatButton btnGoOnEdit;
    public final AppCompatButton btnSharePicture;
    public final FrameLayout changeBgEditAd;

    /**
     * Argument order must match the Impl casts: btnGoOnEdit from slot 2, btnSharePicture from slot
     * 3 and changeBgEditAd from slot 4.
     */
    public ChangeBgEditImagePart3Binding(Object component,
            @NonNull View root,
            int localFieldCount,
            AppCompatButton btnGoOnEdit,
            AppCompatButton btnSharePicture,
            FrameLayout changeBgEditAd,
            TextView tvShareTip) {
        super(component, root, localFieldCount);
        this.btnGoOnEdit = btnGoOnEdit;
        this.btnSharePicture = btnSharePicture;
        this.changeBgEditAd = changeBgEditAd;
    }
}
