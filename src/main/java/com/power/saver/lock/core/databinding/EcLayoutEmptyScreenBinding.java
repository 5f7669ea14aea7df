package com.power.saver.lock.core.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import com.jiwandroidpiz.chuctsalloy.vdg.R;
import app.textsize.clock.TimeTickUpdater;

/** Binding of ec__layout_empty_screen, the lock-screen card: its variable is the clock's view model. */
public class EcLayoutEmptyScreenBinding extends ViewDataBinding {
    /**
     * Views are looked up by id once; a layout lacking one leaves its field null.
     */
    public final LottieAnimationView batteryProgress;
    public final TextView batteryPercent;
    public final FrameLayout adContainer;
    public final ImageView setting;
    public final View flipView;
    public final TextView time;
    public final TextView date;
    private TimeTickUpdater viewModel;
    /**
     * Starts dirty so the first pending-bindings check rebinds even before a view model is set.
     */
    private boolean dirty = true;

    public EcLayoutEmptyScreenBinding(DataBindingComponent component, View root) {
        // No observed local fields, so there is nothing for onFieldChange to track.
        super(component, root, 0);
        batteryProgress = root.findViewById(R.id.battery_progress);
        batteryPercent = root.findViewById(R.id.battery_percent);
        adContainer = root.findViewById(R.id.ad_container);
        setting = root.findViewById(R.id.setting);
        flipView = root.findViewById(R.id.flip_view);
        time = root.findViewById(R.id.time);
        date = root.findViewById(R.id.date);
        setRootTag(root);
    }

    public void setViewModel(TimeTickUpdater viewModel) {
        this.viewModel = viewModel;
        // Refreshed before invalidateAll so the scheduled rebind reads current texts; a null view
        // model throws here.
        viewModel.refreshTime();
        invalidateAll();
    }

    public TimeTickUpdater getViewModel() {
        return viewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // The variable is set only through setViewModel; by variable id this binding accepts
        // nothing.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    protected void executeBindings() {
        // Cleared first; with no view model the views keep their current text.
        dirty = false;
        if (viewModel != null) {
            time.setText(viewModel.getTimeText().getValue());
            date.setText(viewModel.getDateText().getValue());
        }
    }
}
