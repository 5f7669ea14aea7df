/*
 * Shows a dialog with two amounts read from its arguments. The title shows the current money and
 * the tip shows the amount that can be withdrawn, both formatted by MoneyRule's current rule, and
 * the progress layout is filled with the same two values. Each button sets a result code and
 * closes the dialog. The progress animation is cancelled when the dialog stops.
 */
package com.mc.cpyr.lib_common.dialog.vest;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Route;

import app.lifecycle.ConfigManager;
import app.module.common.core.base.BaseBindingDialog;
import app.module.common.core.money.format.MoneyRule;
import app.platform.base.core.common.util.ScreenUtils;
import app.ui.databinding.dialog.WithdrawCashDialogBinding;
import common.util.DimensionUtils;

import com.jiwandroidpiz.chuctsalloy.vdg.R;

/**
 * 弹窗：提现进度. Opened from the header's withdraw button with the current money
 * (key_cur_money) and the amount that can be withdrawn (key_fill_money). Close gives -2, the
 * withdraw button -1.
 */
@Route(path = "/cornucopia/fmt/withdraw")
public final class WithdrawCashDialog extends BaseBindingDialog<WithdrawCashDialogBinding> {
    /**
     * Both amounts stay 0 when the dialog has no arguments, and a missing key also reads as 0,
     * since Bundle.getFloat returns 0 for an absent key.
     */
    public float curMoney;
    public float fillMoney;

    @Override
    public int getDialogWidth() {
        // Leaves 74dp of the screen width unused; e.g. on a 1080px screen at density 3, 74dp is
        // 222px, so the dialog is 858px wide.
        return ScreenUtils.INSTANCE.getScreenWidth() - DimensionUtils.dpToPx(ConfigManager.Companion.getInstance(), 74);
    }

    @Override
    public Drawable getDialogBackground() {
        // A fully transparent color, so only the layout's own drawing shows around the content.
        return new ColorDrawable(0);
    }

    @Override
    public WithdrawCashDialogBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return WithdrawCashDialogBinding.inflate(layoutInflater, viewGroup, false);
    }

    @Override
    public void onViewCreated(android.view.View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            curMoney = arguments.getFloat("key_cur_money");
            fillMoney = arguments.getFloat("key_fill_money");
        }
        WithdrawCashDialogBinding binding = getBinding();
        binding.titleText.setText(getString(R.string.rewards_withdraw_content, MoneyRule.INSTANCE.getRule().format(curMoney)));
        binding.tipText.setText(getString(R.string.rewards_withdraw_tip, MoneyRule.INSTANCE.getRule().format(fillMoney)));
        binding.progressLayout.setMMoney(curMoney);
        // The max is the withdrawable amount cut to a whole number, while the current money keeps
        // its fraction: 9.99 gives a max of 9.
        binding.progressLayout.setMMax((int) fillMoney);
        binding.closeButton.setOnClickListener(v -> {
            setResult(-2);
            // dismissAllowingStateLoss closes the dialog even after its state has been saved,
            // where a plain dismiss would throw.
            dismissAllowingStateLoss();
        });
        binding.withdrawButton.setOnClickListener(v -> {
            setResult(-1);
            dismissAllowingStateLoss();
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancelling on stop keeps the progress animation from running while the dialog is off
        // screen.
        getBinding().progressLayout.cancelAnimation();
    }
}
