/*
 * Shows a red-packet reward: the awarded amount, an animated running total, the withdrawal
 * threshold text and a progress bar. onActivityCreated reads redPacketAmount, curMoney and
 * fillMoney from the arguments first, and setupViews then fills every view from them. The total is
 * animated by an AnimatorFactory value animator whose LiveData events rewrite amountText through
 * access$getBinding. The close button and the action button end the dialog the same way, with
 * result -2 and dismissAllowingStateLoss.
 */
package com.mc.cpyr.lib_common.dialog.vest;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import common.util.DimensionUtils;

import app.module.common.core.base.BaseBindingDialog;
import app.ui.databinding.dialog.RedPacketDialogBinding;
import app.module.common.core.money.format.MoneyRule;
import app.animation.util.SpanUtils;
import app.animation.mode.AnimationEvent;
import app.animation.mode.AnimationType;
import app.animation.mode.AnimatorFactory;
import app.animation.mode.BaseAnimator2;
import app.ui.anim.ZoomAnimKt;
import app.lifecycle.ConfigManager;
import app.platform.base.core.common.util.ScreenUtils;

/**
 * 弹窗：领取红包
 */
@Route(path = "/libcommon/cornucopia/fm/red_packet_award/dialog")
public final class RedPacketDialog extends BaseBindingDialog<RedPacketDialogBinding> {
    /**
     * May be null; clearViewCache clears it only when it is set.
     */
    public HashMap viewCache;
    public float curMoney;
    /**
     * Whole units here, read with getInt, unlike the float in MoneyTaskDialog; if a float is
     * stored under this key, Bundle returns 0.
     */
    public int fillMoney;
    public float redPacketAmount;

    // 供动画回调类访问 binding
    public static final RedPacketDialogBinding access$getBinding(RedPacketDialog dialog) {
        return dialog.getBinding();
    }

    @Override
    public int getDialogWidth() {
        // Screen width minus 74 dp in pixels, the same width rule as MoneyTaskDialog.
        return ScreenUtils.INSTANCE.getScreenWidth() - DimensionUtils.dp2px(ConfigManager.Companion.getInstance(), 74);
    }

    @Override
    public Drawable getDialogBackground() {
        return new ColorDrawable(0);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        readArguments();
        setupViews();
        setupOptional();
    }

    public final void readArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing key gives 0, and showRewardText then clears contentText.
            this.redPacketAmount = arguments.getFloat("key_red_packet");
            this.curMoney = arguments.getFloat("key_cur_money");
            this.fillMoney = arguments.getInt("key_fill_money");
        }
    }

    public final void setupViews() {
        showRewardText(this.redPacketAmount);
        animateTotal(this.curMoney);
        showFillTip(this.fillMoney);
        setupButton();
        getBinding().closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                RedPacketDialog.this.setResult(-2);
                RedPacketDialog.this.dismissAllowingStateLoss();
            }
        });
        AppCompatButton button = getBinding().actionButton;
        // Uses the dialog itself as lifecycle owner, so the zoom animation follows the fragment's
        // lifecycle rather than its view's.
        ZoomAnimKt.addZoomAnim$default(button, this, 0.0f, 0.0f, 0L, 14, null);
        getBinding().progressLayout.setMMoney(this.curMoney);
        // fillMoney is already an int, so no truncation happens here.
        getBinding().progressLayout.setMMax(this.fillMoney);
    }

    public final void setupOptional() {
    }

    public final void animateTotal(float f) {
        AnimatorFactory animatorFactory = new AnimatorFactory();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // Receives the animator's event LiveData and subscribes to it for as long as the view
        // exists.
        final class RedPacketDialogTotalObserver extends Lambda implements Function1 {

            public RedPacketDialogTotalObserver() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                onTotalChanged((MutableLiveData<AnimationEvent>) o);
                return Unit.INSTANCE;
            }

            public final void onTotalChanged(MutableLiveData<AnimationEvent> eventFlow) {
                // Observing with the view lifecycle owner stops updates once the view is
                // destroyed, so the binding is not touched afterwards.
                eventFlow.observe(RedPacketDialog.this.getViewLifecycleOwner(), new Observer<AnimationEvent>() {
                    @Override
                    public final void onChanged(AnimationEvent animationEvent) {
                        // Events without a value are skipped, leaving the last text shown.
                        if (animationEvent.hasValue()) {
                            TextView textView = RedPacketDialog.access$getBinding(RedPacketDialog.this).amountText;
                            // The text is the value plus an empty suffix, and the value itself is
                            // the highlighted keyword.
                            textView.setText(SpanUtils.INSTANCE.highlightKeyword(animationEvent.getValue() + "", animationEvent.getValue(), 53, Color.parseColor("#FF3B30"), false));
                        }
                    }
                });
            }

        }
        BaseAnimator2 baseAnimatorCreateAnimator = animatorFactory.createAnimator(viewLifecycleOwner, AnimationType.VALUE, new RedPacketDialogTotalObserver());
        AppCompatTextView textViewDialogRedPacketTotalTv = getBinding().amountText;
        // animate receives amountText, 1000L, 66.01F and the current total f; the displayed number
        // changes only through the observer above.
        baseAnimatorCreateAnimator.animate(textViewDialogRedPacketTotalTv, 1000L, 66.01F, f);
    }

    public final void showRewardText(float f) {
        // Exact float comparison: only 0.0f (or -0.0f) blanks the text, while 0.001f is still
        // formatted by the current MoneyRule.
        if (f == 0.0f) {
            TextView textView = getBinding().contentText;
            textView.setText("");
        } else {
            String strFormat = MoneyRule.INSTANCE.getRule().format(f);
            TextView textView2 = getBinding().contentText;
            // The formatted amount is highlighted at size 15 inside its own text.
            textView2.setText(SpanUtils.INSTANCE.highlightKeywordWithSize("" + strFormat, strFormat, 15, Color.parseColor("#FF3B30")));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels the progress animation when the dialog stops.
        getBinding().progressLayout.cancelAnimation();
    }

    @Override
    public RedPacketDialogBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        RedPacketDialogBinding redPacketDialogBindingInflate = RedPacketDialogBinding.inflate(layoutInflater, viewGroup, false);
        return redPacketDialogBindingInflate;
    }

    public final void showFillTip(int i) {
        // For example, i = 20 gives "20元可全额提现".
        String str = "" + i + "元可全额提现";
        TextView subtitleText = getBinding().subtitleText;
        subtitleText.setText(str);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears any cached views once the view is gone.
        clearViewCache();
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public final void setupButton() {
        Button button = getBinding().actionButton;
        button.setText("");
        // Clicking does the same as the close button: it sets result -2 and dismisses with
        // dismissAllowingStateLoss.
        getBinding().actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                RedPacketDialog.this.setResult(-2);
                RedPacketDialog.this.dismissAllowingStateLoss();
            }
        });
    }

}
