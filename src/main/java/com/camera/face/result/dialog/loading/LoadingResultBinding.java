package com.camera.face.result.dialog.loading;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.R;

/** Binding of camera_dialog_loading_result: the progress text. */
public class LoadingResultBinding extends ViewDataBinding {
    /**
     * Null if the inflated layout has no loading_text view; it is looked up once, here.
     */
    public final TextView loadingText;

    public LoadingResultBinding(View root) {
        // No binding component and no observable fields (0), so nothing is ever re-bound.
        super(null, root, 0);
        loadingText = root.findViewById(R.id.loading_text);
    }

    public static LoadingResultBinding inflate(LayoutInflater inflater, ViewGroup container) {
        // Not attached to the container: the caller adds the returned root itself.
        return new LoadingResultBinding(inflater.inflate(R.layout.camera_dialog_loading_result, container, false));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No layout variables exist, so every id is rejected and nothing is ever pending.
     */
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
