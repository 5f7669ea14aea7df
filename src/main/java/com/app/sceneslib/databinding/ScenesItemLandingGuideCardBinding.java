/*
 * Holds the card's three views, each found once by id. There are no binding variables or observed
 * fields, so every binding hook is a no-op.
 */
package com.app.sceneslib.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.sceneslib.R;

/** The generated binding of layout scenes_item_landing_guide_card (name, button, warnings): views only. */
public class ScenesItemLandingGuideCardBinding extends ViewDataBinding {
    public final TextView itemNameTv;
    public final Button itemBtn;
    public final RecyclerView itemWarningRecycler;

    public ScenesItemLandingGuideCardBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 is the count of observable fields this binding watches; it watches none.
        super(bindingComponent, root, 0);
        itemNameTv = root.findViewById(R.id.item_name_tv);
        itemBtn = root.findViewById(R.id.item_btn);
        itemWarningRecycler = root.findViewById(R.id.item_warning_recycler);
        // Tags the root with this binding, so DataBindingUtil.getBinding on the root finds it
        // later.
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returning false tells the caller that no variable with that id exists here.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
