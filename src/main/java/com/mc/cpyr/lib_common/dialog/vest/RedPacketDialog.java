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

import o0O00000.o00OOO;
import o0O00000.ooooOO0O.oOO0OO0.o000Oo0O_2;
import o0O00000.ooooOO0O.oOOOo0o0.oOOOO00_2;

import oO0OOo0O.oo0Oo0.O000O0O0_2;
import oO0OOo0O.oo0Oo0.o0oO0O0O;
import oO0OOo0O.oo0Oo0.ooOO000o;

import toolkit.android.util.DimensionUtils;

import app.module.common.core.base.MagicFragmentMainBinding;
import app.ui.databinding.dialog.RedPacketDialogBinding;
import app.module.common.core.money.format.MoneyRule;
import app.animation.util.SpanUtils;
import app.module.common.core.util.anim.AnimationEvent;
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
public final class RedPacketDialog extends MagicFragmentMainBinding<RedPacketDialogBinding> {
    public HashMap viewCache;
    public float curMoney;
    public int fillMoney;
    public float redPacketAmount;

    // 供动画回调类访问 binding
    public static final RedPacketDialogBinding access$getBinding(RedPacketDialog dialog) {
        return dialog.getBinding();
    }

    @Override
    public int getDialogWidth() {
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
        ((RedPacketDialogBinding) getBinding()).closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                RedPacketDialog.this.setResult(-2);
                RedPacketDialog.this.dismissAllowingStateLoss();
            }
        });
        AppCompatButton button = ((RedPacketDialogBinding) getBinding()).actionButton;
        ZoomAnimKt.addZoomAnim$default(button, this, 0.0f, 0.0f, 0L, 14, null);
        ((RedPacketDialogBinding) getBinding()).progressLayout.setMMoney(this.curMoney);
        ((RedPacketDialogBinding) getBinding()).progressLayout.setMMax(this.fillMoney);
    }

    public final void setupOptional() {
    }

    public final void animateTotal(float f) {
        AnimatorFactory animatorFactory = new AnimatorFactory();
        O000O0O0_2 viewLifecycleOwner = getViewLifecycleOwner();
        final class RedPacketDialogTotalObserver extends o000Oo0O_2 implements oOOOO00_2 {

            public RedPacketDialogTotalObserver() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                onTotalChanged((o0oO0O0O) o);
                return o00OOO.oOOoo0o;
            }

            public final void onTotalChanged(o0oO0O0O<AnimationEvent> eventFlow) {
                eventFlow.oooOOOoO(RedPacketDialog.this.getViewLifecycleOwner(), new ooOO000o<AnimationEvent>() {
                    @Override
                    public final void oOO0OO0(AnimationEvent animationEvent) {
                        if (animationEvent.isStarted()) {
                            TextView textView = RedPacketDialog.access$getBinding(RedPacketDialog.this).amountText;
                            textView.setText(SpanUtils.INSTANCE.highlightKeyword(animationEvent.getName() + "", animationEvent.getName(), 53, Color.parseColor(""), false));
                        }
                    }
                });
            }

        }
        BaseAnimator2 baseAnimatorCreateAnimator = animatorFactory.createAnimator(viewLifecycleOwner, AnimationType.VALUE, new RedPacketDialogTotalObserver());
        AppCompatTextView textViewDialogRedPacketTotalTv = ((RedPacketDialogBinding) getBinding()).amountText;
        baseAnimatorCreateAnimator.animateFloat(textViewDialogRedPacketTotalTv, 1000L, 66.01F, f);
    }

    public final void showRewardText(float f) {
        if (f == 0.0f) {
            TextView textView = ((RedPacketDialogBinding) getBinding()).contentText;
            textView.setText("");
        } else {
            String strFormat = MoneyRule.INSTANCE.getRule().format(f);
            TextView textView2 = ((RedPacketDialogBinding) getBinding()).contentText;
            textView2.setText(SpanUtils.INSTANCE.highlightKeywordWithSize("" + strFormat, strFormat, 15, Color.parseColor("")));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        ((RedPacketDialogBinding) getBinding()).progressLayout.stopAnimation();
    }

    @Override
    public RedPacketDialogBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        RedPacketDialogBinding redPacketDialogBindingInflate = RedPacketDialogBinding.inflate(layoutInflater, viewGroup, false);
        return redPacketDialogBindingInflate;
    }

    public final void showFillTip(int i) {
        String str = "" + i + "元可全额提现";
        TextView subtitleText = ((RedPacketDialogBinding) getBinding()).subtitleText;
        subtitleText.setText(str);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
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
        Button button = ((RedPacketDialogBinding) getBinding()).actionButton;
        button.setText("");
        ((RedPacketDialogBinding) getBinding()).actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                RedPacketDialog.this.setResult(-2);
                RedPacketDialog.this.dismissAllowingStateLoss();
            }
        });
    }

}
