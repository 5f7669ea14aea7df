package app.sdk.core.common.dialog;

import android.app.Activity;
import android.app.AlertDialog;

/** Stand-in for the vigame core SDK's message dialog (outside code): a plain alert. */
public final class MessageDialog {
    private final Activity activity;

    private MessageDialog(Activity activity) {
        this.activity = activity;
    }

    public static MessageDialog with(Activity activity) {
        return new MessageDialog(activity);
    }

    public AlertDialog show(Builder builder) {
        AlertDialog.Builder alert = new AlertDialog.Builder(activity).setMessage(builder.message);
        if (builder.confirmEnabled) alert.setPositiveButton(android.R.string.ok, null);
        if (builder.cancelEnabled) alert.setNegativeButton(android.R.string.cancel, null);
        return alert.show();
    }

    public static final class Builder {
        final String message;
        boolean confirmEnabled;
        boolean cancelEnabled;

        public Builder(String message) {
            this.message = message;
        }

        public Builder setConfirmEnabled(boolean enabled) {
            confirmEnabled = enabled;
            return this;
        }

        public Builder setCancelEnabled(boolean enabled) {
            cancelEnabled = enabled;
            return this;
        }
    }
}
