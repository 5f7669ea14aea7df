package app.core.render;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

/**
 * An analytics channel: it is started once, is told of events, payments and the activities'
 * lifecycle, and reports them to its own service.
 */
public abstract class AbstractAdRender {
    /**
     * Called once before the other methods; the result reports the start.
     */
    public abstract boolean init(Context ctx);

    /**
     * The event forms differ only in payload: none, a key-value map, or one string.
     */
    public abstract void event(Context ctx, String keyEvent);

    public abstract void event(Context ctx, String keyEvent, HashMap<String, String> extras);

    public abstract void event(Context ctx, String keyEvent, String event);

    public abstract void trackEvent(Context ctx, String keyEvent, HashMap<String, String> extras);

    public abstract void pay(double totalPrice, double price, int qty);

    /**
     * This form adds the item name and a currency type code to the price and quantity.
     */
    public abstract void pay(double totalPrice, String item, int qty, double price, int currencyType);

    public abstract void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    public abstract void onCreate(Activity activity);

    public abstract void onResume(Activity activity);

    public abstract void onPause(Activity activity);

    public abstract void onDestroy(Activity activity);
}
