/*
 * Data binding base for the news compat layout, whose root LinearLayout is kept in root. The
 * static inflate methods build that layout through ViewDataBinding.inflateInternal. The
 * three-argument form uses the default DataBindingComponent, and the cast requires the binding
 * generated for that layout to extend this class.
 */
package app.ads.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ads.news.layout.compat.LayoutIds;

public abstract class NewsBaseBinding extends ViewDataBinding {
    public final LinearLayout root;

    public NewsBaseBinding(Object obj, View view, int localFieldCount, LinearLayout linearLayout) {
        super(obj, view, localFieldCount);
        this.root = linearLayout;
    }

    public static NewsBaseBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewsBaseBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        return (NewsBaseBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.tt_n__news_compat, viewGroup, attachToParent, obj);
    }
}
