package com.app.main.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.main.R;

/** The generated binding of layout scenes_item_wifi_device (a Wi-Fi device row): views only, no variables. */
public class ItemWifiDeviceBinding extends ViewDataBinding {
    public final android.widget.TextView nameTv;

    public ItemWifiDeviceBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 means no observed fields, which is why every override below does nothing or
        // returns false.
        super(bindingComponent, root, 0);
        // nameTv is null if the layout has no view with id name_tv.
        nameTv = root.findViewById(R.id.name_tv);
        // Lets DataBindingUtil find this binding again from the root view.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
