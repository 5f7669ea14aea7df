/*
 * Shows the user's current amount, how much is left until the withdrawal threshold, and a progress
 * bar, and offers a rewarded-ad button. onActivityCreated reads curMoney and fillMoney from the
 * arguments before any view is filled, because every text and the progress bar are built from
 * those fields. The confirm button starts a dialog ad. Its status callback goes through
 * access$handleTaskEvent to handleTaskEvent, which logs the show, reports an error, or closes the
 * dialog with result -2. The progress animation is cancelled in onStop, and the view cache is
 * cleared in onDestroyView.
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

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import androidx.fragment.app.FragmentManager;

import androidx.lifecycle.LifecycleOwner;

import common.util.DimensionUtils;

import app.feature.ad.core.manager.event.data.AdStatus;
import app.module.common.core.R;
import app.ad.AdManager;
import app.module.common.core.base.BaseBindingDialog;
import app.ui.databinding.dialog.MoneyTaskDialogBinding2;
import app.data.EventTracker;
import app.animation.util.RewardController;
import app.animation.util.SnackbarUtils;
import app.animation.util.SpanUtils;
import app.animation.util.VideoHint;
import app.ui.anim.ZoomAnimKt;
import app.lifecycle.ConfigManager;
import app.platform.base.core.common.util.ScreenUtils;

/**
 * 弹窗：当前金额与提现进度
 */
@Route(path = "/libcommon/cornucopia/fm/video/dialog")
public final class MoneyTaskDialog extends BaseBindingDialog<MoneyTaskDialogBinding2> {
    /**
     * May be null; clearViewCache checks for null before clearing it.
     */
    public HashMap viewCache;
    /**
     * Both amounts stay 0.0f when no arguments bundle is supplied, and Bundle.getFloat also
     * returns 0.0f for a missing key.
     */
    public float curMoney;
    public float fillMoney;

    // 供广告回调类调用
    public static final void access$handleTaskEvent(MoneyTaskDialog dialog, AdStatus adEvent) {
        dialog.handleTaskEvent(adEvent);
    }

    @Override
    public int getDialogWidth() {
        // The screen width minus 74 dp, converted to pixels by dp2px.
        return ScreenUtils.INSTANCE.getScreenWidth() - DimensionUtils.dp2px(ConfigManager.Companion.getInstance(), 74);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: setupViews reads the fields that readArguments sets.
        readArguments();
        setupViews();
        setupOptional();
    }

    public final void readArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.curMoney = arguments.getFloat("key_cur_money");
            this.fillMoney = arguments.getFloat("key_fill_money");
        }
    }

    public final void setupViews() {
        EventTracker.instance.trackVideoAdPopShow();
        showTaskContent(this.curMoney);
        showRemainingTip(this.curMoney, this.fillMoney);
        setupButton();
        getBinding().closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                EventTracker.instance.trackVideoAdPopButtonCloseClick();
                MoneyTaskDialog.this.dismiss();
            }
        });
        AppCompatButton appCompatButton = getBinding().confirmButton;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        ZoomAnimKt.addZoomAnim$default(appCompatButton, viewLifecycleOwner, 0.0f, 0.0f, 0L, 14, null);
        // The bar's maximum is fillMoney truncated to int, so 19.99 gives 19.
        getBinding().progressLayout.setMMoney(this.curMoney);
        getBinding().progressLayout.setMMax((int) this.fillMoney);
    }

    public final void setupOptional() {
    }

    public final void showTaskContent(float f) {
        // Two decimals in the default locale, e.g. 12.5 gives "12.50", or "12,50" where a comma is
        // the decimal separator; the same string is passed as both the text and its highlighted
        // keyword.
        String plainText = String.format(Locale.getDefault(), "%.2f", Arrays.copyOf(new Object[]{Float.valueOf(f)}, 1));
        TextView textView = getBinding().contentText;
        textView.setText(SpanUtils.INSTANCE.highlightKeyword(plainText + "", plainText, 63, Color.parseColor("#FF3B30"), false));
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the progress animation so it does not keep running after the dialog stops.
        getBinding().progressLayout.cancelAnimation();
    }

    public final void setupButton() {
        Button button = getBinding().confirmButton;
        button.setText(VideoHint.INSTANCE.applyVideoHint(""));
        getBinding().confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                EventTracker.instance.trackVideoAdPopButtonGetClick();
                AdManager adManager = AdManager.INSTANCE;
                // The ad is hosted by this dialog's child fragment manager.
                FragmentManager childFragmentManager = MoneyTaskDialog.this.getChildFragmentManager();
                final class MoneyTaskDialogDoubleCallback extends Lambda implements Function1 {

                    public MoneyTaskDialogDoubleCallback() {
                        super(1);
                    }

                    @Override
                    public Object invoke(Object o) {
                        onResult((AdStatus) o);
                        return Unit.INSTANCE;
                    }

                    /**
                     * Each status the ad reports through this callback is forwarded to
                     * handleTaskEvent.
                     */
                    public final void onResult(AdStatus adEvent) {
                        MoneyTaskDialog.access$handleTaskEvent(MoneyTaskDialog.this, adEvent);
                    }
                }
                adManager.showDialogAd("double_mfzs", childFragmentManager, new MoneyTaskDialogDoubleCallback());
            }
        });
    }

    public final void handleTaskEvent(AdStatus adEvent) {
        // A null status throws NullPointerException here. SHOW_SUCCESS keeps the dialog open, only
        // CLOSE dismisses it, and any other status is ignored.
        switch (adEvent) {
            case SHOW_SUCCESS:
                EventTracker.instance.trackVideoAdShow();
                RewardController.INSTANCE.withCurrentEntry(MoneyTaskDialogTaskAction.INSTANCE);
                break;
            case CLOSE:
                // -2 is the same result code RedPacketDialog sets when it closes;
                // dismissAllowingStateLoss does not fail if this callback arrives after the
                // fragment state has been saved.
                setResult(-2);
                dismissAllowingStateLoss();
                break;
            case ERROR: {
                SnackbarUtils snackbarUtils = SnackbarUtils.INSTANCE;
                String string = getString(R.string.get_award_err);
                // The snackbar is anchored to the close button, and the dialog stays open with its
                // buttons still active.
                SnackbarUtils.showSnackbar$default(snackbarUtils, string, getBinding().closeButton, false, 4, null);
                break;
            }
            default:
                break;
        }
    }

    public final void showRemainingTip(float f, float f2) {
        // The remaining amount never goes negative: with fill 20 and current 12.5 it is 7.5, and
        // with current 25 it is 0.
        float fRemain = f2 >= f ? f2 - f : 0.0f;
        String plainText = String.format(Locale.getDefault(), "%.2f", Arrays.copyOf(new Object[]{Float.valueOf(fRemain)}, 1));
        // The threshold is shown as a truncated int, e.g. 20.9 gives "20"; both numbers are
        // highlighted in the tip.
        String str = String.valueOf((int) f2);
        String tip = "" + plainText + "" + str + "";
        TextView textView = getBinding().tipText;
        textView.setText(SpanUtils.INSTANCE.highlightKeywordsPlain(tip, new String[]{plainText, str}, Color.parseColor("#FF3B30")));
    }

    @Override
    public Drawable getDialogBackground() {
        // Transparent window background (colour 0).
        return new ColorDrawable(0);
    }

    @Override
    public MoneyTaskDialogBinding2 inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        MoneyTaskDialogBinding2 binding = MoneyTaskDialogBinding2.inflate(layoutInflater, viewGroup, false);
        return binding;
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

}
