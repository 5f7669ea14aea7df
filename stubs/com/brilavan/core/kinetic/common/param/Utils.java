package com.brilavan.core.kinetic.common.param;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;

import java.util.UUID;

/**
 * Stand-in for the Vigame (brilavan) native core's parameter class. App id, key and channel come
 * from the manifest meta-data "APP_ID", "APP_KEY", "CHANNEL" that app.runtime.SdkManager reads, the
 * other vendor-assigned values from meta-data of the same name ("prjid", "lsn", ...), empty when
 * absent; device values come from Android.
 * The buy channels are read from the "brilavan" MMKV store where SdkManager.setBuyChannel keeps them.
 * Hardware ids (IMEI, IMSI, OAID) are not available to apps here and are empty.
 */
public final class Utils {
    private static Context context;

    private Utils() {}

    public static void setContext(Context c) {
        // While the Application is being attached it has no application context yet.
        context = c.getApplicationContext() != null ? c.getApplicationContext() : c;
    }

    private static String meta(String name) {
        if (context == null) return "";
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle data = info.metaData;
            Object value = data == null ? null : data.get(name);
            return value == null ? "" : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    private static String stored(String key) {
        if (context == null) return "";
        try {
            return com.tencent.mmkv.MMKV.mmkvWithID("brilavan", 2).decodeString(key, "");
        } catch (IllegalStateException notStartedYet) {
            return "";
        }
    }

    public static String get_appid() { return meta("APP_ID"); }

    public static String get_prjid() { return meta("prjid"); }

    public static String get_appkey() { return meta("APP_KEY"); }

    public static String get_lsn() { return meta("lsn"); }

    public static String get_c_lsn() { return meta("c_lsn"); }

    public static String getChannel() { return meta("CHANNEL"); }

    public static String getSubChannel() { return meta("subchannel"); }

    public static String get_mmid() { return meta("mmid"); }

    public static String getBuyChannel() { return stored("buy_channel_key"); }

    public static String getBuyChannel2() { return stored("buy_channel_key_2"); }

    public static String get_imei() { return ""; }

    public static String get_fixImei() { return ""; }

    public static String get_imsi() { return ""; }

    public static String get_oaid() { return ""; }

    public static String get_package_name() { return context == null ? "" : context.getPackageName(); }

    public static String get_appname() {
        return context == null ? "" : String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    public static String get_app_ver() {
        if (context == null) return "";
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String get_androidid() {
        return context == null ? "" : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** A random id made on first use and kept. */
    public static String get_uuid() {
        if (context == null) return "";
        SharedPreferences prefs = context.getSharedPreferences("brilavan", Context.MODE_PRIVATE);
        String id = prefs.getString("uuid", "");
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("uuid", id).apply();
        }
        return id;
    }

    /** 0 without a connected network, 1 on Wi-Fi, 2 on any other network. */
    public static int get_net_state() {
        if (context == null) return 0;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) return 0;
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 2;
    }

    public static int getIsHarmonyOs() { return 0; }

    public static long getElapsedRealtime() { return SystemClock.elapsedRealtime(); }
}
