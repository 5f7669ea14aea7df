/*
 * Declares the view references of the change-background image editing screen: a back button, a
 * title, a background image, a StickerView layer, three LinearLayout rows and three included
 * sub-layout bindings. It has no inflate helpers; ChangeBgEditImageBindingImpl builds it from a
 * mapped view array and passes each reference to this constructor.
 */
package app.changebg.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.mc.cpyr.molule_change_background.sticker.StickerView;

/**
 * CHANGE BACKGROUND 模块 - 图片编辑界面 - 绑定类
 * 
 * 提供了 View 和数据之间的绑定关系。
 */
public abstract class ChangeBgEditImageBinding extends ViewDataBinding {

    public final AppCompatImageButton btnBack;
    /**
     * Bindings of included layouts rather than plain views; the Impl subclass registers them as
     * contained bindings so invalidation, lifecycle owners and rebinds propagate to them.
     */
    public final IAdActivity includePart1;
    public final TextButtonsBinding includePart2;
    public final ChangeBgEditImagePart3Binding includePart3;
    public final AppCompatImageView imageBg;
    public final StickerView imageSticker;
    public final LinearLayout llTop;
    public final LinearLayout llBottom;
    public final LinearLayout llMiddle;
    public final TextView title;

    /**
     * Argument order must match the casts in ChangeBgEditImageBindingImpl, which picks each view
     * from its bindings array by slot, for example btnBack from slot 7 and title from slot 8.
     */
    public ChangeBgEditImageBinding(Object component,
            @NonNull View root,
            int localFieldCount,
            AppCompatImageButton btnBack,
            IAdActivity includePart1,
            TextButtonsBinding includePart2,
            ChangeBgEditImagePart3Binding includePart3,
            AppCompatImageView imageBg,
            StickerView imageSticker,
            LinearLayout llTop,
            LinearLayout llBottom,
            LinearLayout llMiddle,
            LinearLayout llStick,
            TextView title) {
        super(component, root, localFieldCount);
        this.btnBack = btnBack;
        this.includePart1 = includePart1;
        this.includePart2 = includePart2;
        this.includePart3 = includePart3;
        this.imageBg = imageBg;
        this.imageSticker = imageSticker;
        this.llTop = llTop;
        this.llBottom = llBottom;
        this.llMiddle = llMiddle;
        this.title = title;
    }
}
