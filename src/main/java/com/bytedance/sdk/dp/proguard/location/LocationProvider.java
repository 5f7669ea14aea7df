/*
 * Base for location providers. Subclasses must supply the priority, name, context, permissions and
 * availability. Description, version and address default to null, and the support and permission
 * flags default to false.
 */
package com.bytedance.sdk.dp.proguard.location;

import android.content.Context;
import android.location.Address;

import com.bytedance.sdk.adtnc.storage.DefaultStorageHandler;

public abstract class LocationProvider {

    public StorageHandler storage = new DefaultStorageHandler();

    public abstract int getPriority();


    public abstract String getProviderName();


    public String getDescription() {
        return null;
    }


    public String getVersion() {
        return null;
    }


    public abstract Context getContext();


    public Address resolveAddress(Context context) {
        return null;
    }


    public abstract String[] getPermissions();


    public boolean isSupported() {
        return false;
    }


    public boolean requiresPermission() {
        return false;
    }


    public abstract boolean isAvailable();


    /**
     * return active storage, null if not supported
     */
    public final StorageHandler getActiveStorage() {
        // isSupported defaults to false, so a subclass must override it to get the storage handler
        // back instead of null.
        return isSupported() ? storage : null;
    }

}
