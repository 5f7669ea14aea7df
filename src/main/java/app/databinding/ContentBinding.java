/*
 * Holds direct references to the views of the scan content layout. Code can reach the button, the
 * scan layout with its description, and the scanning layout with its size, unit, item and
 * description texts without looking them up. The constructor passes the binding component, the
 * root and the count of observed fields to ViewDataBinding, then keeps the views. ScanningBinding
 * supplies them from its mapped view array, in this parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ContentBinding extends ViewDataBinding {
    public final Button contentSmartBtn;
    public final ConstraintLayout rootLayout;
    public final TextView scanDescTv;
    public final ConstraintLayout scanLayout;
    public final TextView scanningDescTv;
    public final ConstraintLayout scanningLayout;
    public final TextView scanningSizeTv;
    public final TextView scanningThingTv;
    public final TextView scanningUnitTv;
    public ContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView contentIv, Button contentSmartBtn, ConstraintLayout rootLayout
        , TextView scanDescTv, ImageView scanIv, ConstraintLayout scanLayout
        , TextView scanningDescTv, ConstraintLayout scanningLayout
        , TextView scanningSizeTv, TextView scanningThingTv, TextView scanningUnitTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentSmartBtn = contentSmartBtn;
        this.rootLayout = rootLayout;
        this.scanDescTv = scanDescTv;
        this.scanLayout = scanLayout;
        this.scanningDescTv = scanningDescTv;
        this.scanningLayout = scanningLayout;
        this.scanningSizeTv = scanningSizeTv;
        this.scanningThingTv = scanningThingTv;
        this.scanningUnitTv = scanningUnitTv;
    }
}
