package com.mc.cpyr.module_lottery.mvvm.view.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

/**
 * The lottery's remaining free draws ("剩余次数：N") beside the auto-draw switch.
 */
public class ResidueDegreeView extends LinearLayout {
    public final TextView numView;
    public final SwitchCompat autoSwitch;

    public ResidueDegreeView(Context context) {
        // A null attrs means only the code-set defaults below apply.
        this(context, null);
    }

    public ResidueDegreeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        numView = new TextView(context);
        addView(numView);
        autoSwitch = new SwitchCompat(context);
        autoSwitch.setText("自动抽奖");
        addView(autoSwitch);
        // The count starts at 0 so the text shows before the first update.
        setAutoNum(0);
    }

    public final void setAutoNum(int num) {
        numView.setText("剩余次数：" + num);
    }

    /** A null flag shows the switch off. */
    public final void setAutoLottery(Boolean auto) {
        // Boolean.TRUE.equals treats null as false instead of unboxing it and throwing.
        autoSwitch.setChecked(Boolean.TRUE.equals(auto));
    }

    public final void setSwitchListener(CompoundButton.OnCheckedChangeListener listener) {
        // This replaces any earlier listener. setAutoLottery's setChecked also fires it whenever
        // the state actually changes.
        autoSwitch.setOnCheckedChangeListener(listener);
    }
}
