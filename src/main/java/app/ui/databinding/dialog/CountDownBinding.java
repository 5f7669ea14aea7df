/*
 * Declares an abstract ViewDataBinding base for a layout with image views, text views, a
 * CountDownCloseView and a root ConstraintLayout, and exposes that root as a public final field.
 */
package app.ui.databinding.dialog;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.mc.cpyr.lib_common.widgets.CountDownCloseView;

public abstract class CountDownBinding extends ViewDataBinding {

	/**
	 * Assigned once in the constructor from the rootLayout argument.
	 */
	public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

	public CountDownBinding (Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView close, androidx.appcompat.widget.AppCompatTextView btnText, androidx.appcompat.widget.AppCompatImageView countIncrease, androidx.appcompat.widget.AppCompatTextView doubleText, androidx.appcompat.widget.AppCompatTextView ggText, androidx.appcompat.widget.AppCompatTextView hyText, CountDownCloseView phoneCloseView, androidx.constraintlayout.widget.ConstraintLayout rootLayout) {
		super(_bindingComponent, _root, _localFieldCount);
		this.rootLayout = rootLayout;
	}

}
