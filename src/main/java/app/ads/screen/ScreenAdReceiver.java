package app.ads.screen;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import app.client.core.common.KeyEventListener;
import app.ads.base.api.render.RenderManagers;
import app.action.dispatch.ActionManager;
import app.ads.base.module.dialog.DialogManager;
import app.ads.base.module.widget.PillViewGroup;
import app.common.awake.magic.AwakeParams;
import app.text.strings.StringDecoder;
import app.tasks.StartupTasks;

/**
 * Registers the lock-screen receiver once and starts the related managers; it is the only path
 * that triggers that startup sequence.
 */
public final class ScreenAdReceiver implements KeyEventListener {
    public final Context context;
    public final Lazy managerLazy;
    public final AtomicBoolean registered;

    public ScreenAdReceiver(Context app) {
        Intrinsics.checkNotNullParameter(app, "app");
        this.context = app;
        // The receiver instance is created on first getManager call, so constructing this class
        // registers nothing.
        this.managerLazy = LazyKt.lazy(ManagerInitializer.INSTANCE);
        this.registered = new AtomicBoolean(false);
    }

    // If the screen is already off, hand the receiver a synthetic SCREEN_OFF broadcast.
    public final void dispatchScreenOff() {
        // A missing or non-PowerManager service leaves powerManager null, and no synthetic
        // broadcast is sent.
        Object systemService = this.context.getSystemService("power");
        if (!(systemService instanceof PowerManager)) {
            systemService = null;
        }
        PowerManager powerManager = (PowerManager) systemService;
        if (powerManager == null || powerManager.isScreenOn()) {
            return;
        }
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SCREEN_OFF");
        getManager().onReceive(this.context, intent);
    }

    @Override
    public void register() {
        // compareAndSet makes repeated or concurrent calls run the body only once. Later calls do
        // nothing, even if registration failed.
        if (this.registered.compareAndSet(false, true)) {
            IntentFilter intentFilter = new IntentFilter();
            StringDecoder decoder = StringDecoder.INSTANCE;
            intentFilter.addAction(decoder.decodeString113());
            intentFilter.addAction(decoder.decodeString183());
            intentFilter.addAction(decoder.decodeString214());
            intentFilter.addAction(decoder.decodeString196());
            // A failed registration is swallowed, and the steps below still run, so startup
            // continues without broadcasts.
            try {
                Context context = this.context;
                context.registerReceiver(getManager(), intentFilter);
            } catch (Exception unused) {
            }
            // Runs after registration, so a screen that was already off gets the same handling a
            // real SCREEN_OFF broadcast would trigger.
            dispatchScreenOff();
            RenderManagers.ManagerFactory.initialize();
            ActionManager.Companion.init(this.context);
            PillViewGroup.INSTANCE.start(this.context);
            DialogManager.Companion.getInstance().init(this.context);
            AwakeParams.params.apply();
            StartupTasks.getInstance().run();
        }
    }

    /**
     * Every call returns the same lazily created receiver, so registration and the synthetic
     * dispatch reach one object.
     */
    public final LockScreenReceiver getManager() {
        return (LockScreenReceiver) this.managerLazy.getValue();
    }
}
