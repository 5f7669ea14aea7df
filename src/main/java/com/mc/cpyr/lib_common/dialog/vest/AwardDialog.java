/*
 * Shows a transparent, nearly full-width reward dialog that displays the amount from its
 * arguments, formatted by the money rule. The image and text buttons share one listener, which
 * sets result -1 and closes. The countdown close view sets -2 and closes. The result code goes to
 * the base dialog's setResult.
 */
package com.mc.cpyr.lib_common.dialog.vest;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Route;

import app.lifecycle.ConfigManager;
import app.module.common.core.base.BaseBindingDialog;
import app.module.common.core.money.format.MoneyRule;
import app.platform.base.core.common.util.ScreenUtils;
import app.ui.databinding.dialog.AwardDialogBinding;
import common.util.DimensionUtils;

/**
 * 弹窗：奖励. Shows the current money (key_cur_money); the award button gives -1, the close view
 * -2.
 */
@Route(path = "/libcommon/cornucopia/fm/award")
public final class AwardDialog extends BaseBindingDialog<AwardDialogBinding> {

    @Override
    public int getDialogWidth() {
        // The screen width less 74 dp, with the dp turned to pixels for this display.
        return ScreenUtils.INSTANCE.getScreenWidth() - DimensionUtils.dpToPx(ConfigManager.Companion.getInstance(), 74);
    }

    @Override
    public Drawable getDialogBackground() {
        // Colour 0 is fully transparent, so only the layout's own drawing shows.
        return new ColorDrawable(0);
    }

    @Override
    public AwardDialogBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return AwardDialogBinding.inflate(layoutInflater, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        // With no arguments, or no value under the key, the amount is 0.
        float curMoney = arguments != null ? arguments.getFloat("key_cur_money") : 0f;
        AwardDialogBinding binding = getBinding();
        binding.amountText.setText(MoneyRule.INSTANCE.getRule().format(curMoney));
        View.OnClickListener award = v -> {
            setResult(-1);
            // Dismissing with state loss allowed keeps a tap that comes after the host saved its
            // state from throwing.
            dismissAllowingStateLoss();
        };
        binding.buttonImage.setOnClickListener(award);
        binding.buttonText.setOnClickListener(award);
        binding.countDownCloseView.setOnClickListener(v -> {
            setResult(-2);
            dismissAllowingStateLoss();
        });
    }
}
