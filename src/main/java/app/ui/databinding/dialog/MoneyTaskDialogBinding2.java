/*
 * Declares an abstract binding for a layout with a close button, confirm button, content and tip
 * text views and a CashProgressLayout. The static inflate methods inflate that layout and cast the
 * result to this type, and the constructor stores five of the views as public final fields for
 * callers to use.
 */
package app.ui.databinding.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mc.cpyr.lib_common.widgets.CashProgressLayout;

import app.ui.lib.common.LayoutIds;

public abstract class MoneyTaskDialogBinding2 extends ViewDataBinding {

	/**
	 * Fields are assigned once in the constructor and cannot be reassigned.
	 */
	public final AppCompatImageButton closeButton;
	public final AppCompatButton confirmButton;
	public final AppCompatTextView contentText;
	public final CashProgressLayout progressLayout;
	public final AppCompatTextView tipText;
	
	public static MoneyTaskDialogBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		// Passes DataBindingUtil's default component, the usual path for callers.
		return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	
	@Deprecated
	public static MoneyTaskDialogBinding2 inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
		// inflateInternal inflates the layout ID into root when attachToRoot is true; a
		// ClassCastException results if that layout's binding is of another type.
		return (MoneyTaskDialogBinding2) inflateInternal(inflater, LayoutIds.libcommon_dialog_money_task, root, attachToRoot, _bindingComponent);
	}

	/**
	 * The arguments arrive as already-typed views; this constructor only assigns them, after
	 * ViewDataBinding has taken the root and field count.
	 */
	public MoneyTaskDialogBinding2 (Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageButton closeButton, androidx.appcompat.widget.AppCompatTextView closeText, androidx.appcompat.widget.AppCompatButton confirmButton, androidx.appcompat.widget.AppCompatTextView contentText, com.mc.cpyr.lib_common.widgets.CashProgressLayout progressLayout, androidx.constraintlayout.widget.ConstraintLayout rootLayout, androidx.appcompat.widget.AppCompatTextView tipText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.closeButton = closeButton;
		this.confirmButton = confirmButton;
		this.contentText = contentText;
		this.progressLayout = progressLayout;
		this.tipText = tipText;
	}

}
