package com.kwad.sdk.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/** Part of the Kuaishou SDK stand-in: the placeholder ad view, a solid block with a label. */
final class PlaceholderAd {
    private PlaceholderAd() {
    }

    static View view(Context context, String label) {
        TextView view = new TextView(context);
        view.setText(label);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0xE8, 0x63, 0x2B));
        view.setMinHeight(200);
        return view;
    }

    /** A full-screen placeholder "video" that closes on a tap, then runs onDismiss. */
    static Dialog showFullScreen(Activity activity, String label, Runnable onDismiss) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        View view = view(activity, label);
        view.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(view);
        dialog.setOnDismissListener(d -> onDismiss.run());
        dialog.show();
        return dialog;
    }
}
