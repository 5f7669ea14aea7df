package app.camera.feature.common.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.camera.feature.changebg.ChangeBgIds;

/** Binding of change_bg_layout_network_error, the network error panel with its refresh button. */
public class ChangeBgTabContentBinding extends ViewDataBinding {
    public final AppCompatButton btnRefreshNetwork;

    public ChangeBgTabContentBinding(DataBindingComponent component, View root) {
        // 0 observed fields, so there is nothing to watch for changes.
        super(component, root, 0);
        btnRefreshNetwork = root.findViewById(ChangeBgIds.btn_refresh_network);
        // The layout tag has served to pick this binding; it is cleared from the root.
        root.setTag(null);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
