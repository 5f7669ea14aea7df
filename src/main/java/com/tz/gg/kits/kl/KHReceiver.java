package com.tz.gg.kits.kl;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Closes pages on request: a local broadcast of ACTION with a page code in EXTRA_CODE reaches each
 * registered receiver. A CodeCallback hears the codes of its own page (or a broadcast without a
 * code); a Callback hears every code.
 */
public class KHReceiver extends BroadcastReceiver implements DefaultLifecycleObserver {
    public static final String ACTION = "com.tz.gg.kits.kl.KH";
    public static final String EXTRA_CODE = "code";

    private final String code;
    private final CodeCallback codeCallback;
    private final Callback callback;
    private Context context;

    public KHReceiver(String code, CodeCallback codeCallback) {
        this.code = code;
        this.codeCallback = codeCallback;
        this.callback = null;
    }

    public KHReceiver(Callback callback) {
        this.code = null;
        this.codeCallback = null;
        this.callback = callback;
    }

    /** Listens while the activity lives. */
    public void bindLifecycle(ComponentActivity activity) {
        // Same as register; the lifecycle observer added there unregisters on destroy.
        register(activity);
    }

    public void register(Activity activity) {
        // The application context outlives the activity, so it is still valid when onDestroy
        // unregisters.
        context = activity.getApplicationContext();
        LocalBroadcastManager.getInstance(context).registerReceiver(this, new IntentFilter(ACTION));
        if (activity instanceof LifecycleOwner) {
            ((LifecycleOwner) activity).getLifecycle().addObserver(this);
        }
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing code reaches Callback as an empty string and CodeCallback as its own code, so
        // a code-less broadcast reaches every page.
        String received = intent.getStringExtra(EXTRA_CODE);
        if (callback != null) {
            callback.onTrigger(received == null ? "" : received);
        }
        // With a null own code, only code-less broadcasts match.
        if (codeCallback != null && (received == null || received.equals(code))) {
            codeCallback.onCode(received == null ? code : received);
        }
    }

    public interface Callback {
        void onTrigger(String code);
    }

    public interface CodeCallback {
        void onCode(String code);
    }
}
