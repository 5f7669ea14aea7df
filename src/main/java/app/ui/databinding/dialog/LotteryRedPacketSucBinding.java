/*
 * Declares an abstract binding for a layout with title and content text views, a confirm button
 * and a MySelfGoldView. Callers obtain an instance through inflate, which inflates that layout
 * with the default binding component and casts the result to this type.
 */
package app.ui.databinding.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mc.cpyr.lib_common.widgets.MySelfGoldView;

import app.ui.lib.common.LayoutIds;

public abstract class LotteryRedPacketSucBinding extends ViewDataBinding {

	public final AppCompatTextView titleText;
	public final AppCompatButton confirmButton;
	public final AppCompatTextView contentText;
	public final MySelfGoldView goldView;
	
	/**
	 * Keeps four of the views as public final fields; the layout root and field count go to
	 * ViewDataBinding.
	 */
	public LotteryRedPacketSucBinding (Object _bindingComponent, View _root, int localFieldCount, androidx.appcompat.widget.AppCompatTextView titleText, androidx.appcompat.widget.AppCompatImageView icon, androidx.appcompat.widget.AppCompatButton confirmButton, androidx.appcompat.widget.AppCompatTextView contentText, androidx.appcompat.widget.AppCompatTextView goldDesc, com.mc.cpyr.lib_common.widgets.MySelfGoldView goldView) {
		super(_bindingComponent, _root, localFieldCount);
		this.titleText = titleText;
		this.confirmButton = confirmButton;
		this.contentText = contentText;
		this.goldView = goldView;
	}
	
	public static LotteryRedPacketSucBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		// Uses the app-wide default binding component, so callers need not supply one.
		return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	
	@Deprecated
	public static LotteryRedPacketSucBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
		return (LotteryRedPacketSucBinding) inflateInternal(inflater, LayoutIds.libcommon_fragment_lottery_red_packet_suc, root, attachToRoot, _bindingComponent);
	}
	
}
