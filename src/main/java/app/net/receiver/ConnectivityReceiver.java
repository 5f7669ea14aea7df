/*
 * Broadcast receiver with an empty onReceive, so any broadcast delivered to it is accepted and
 * ignored.
 */
package app.net.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ConnectivityReceiver extends BroadcastReceiver {

    public ConnectivityReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // noop
    }

}
