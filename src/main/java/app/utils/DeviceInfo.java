/*
 * Collects device facts: a phone or pad label, telephony identifiers, screen size, the Android ID
 * and the wlan0 MAC address. The telephony readers return empty results on API levels above 28 or
 * when READ_PHONE_STATE is not granted. They also swallow exceptions, so callers get an empty or
 * partial value instead of a throw.
 */
package app.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.core.content.ContextCompat;

public final class DeviceInfo {

    /**
     * Depends only on TabletCheck.isTablet: true gives "pad", anything else gives "phone".
     */
    public static String getDeviceType(Context context) {
        return TabletCheck.isTablet(context) ? "pad" : "phone";
    }

    @SuppressLint("HardwareIds")
    public static ArrayList<String> getImeiList(Context context) {
        ArrayList<String> imeiList = new ArrayList<>();
        if (Build.VERSION.SDK_INT <= 28) {
            // 0 is PackageManager.PERMISSION_GRANTED, so any other result returns the empty list.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != 0) {
                return imeiList;
            }
            try {
                // "phone" is the value of Context.TELEPHONY_SERVICE.
                TelephonyManager manager = (TelephonyManager) context.getSystemService("phone");
                if (Build.VERSION.SDK_INT < 26) {
                    if (manager.getDeviceId() != null) {
                        imeiList.add(manager.getDeviceId());
                    }
                } else {
                    // On API 26 to 28 exactly two entries are added, for slots 0 and 1, using the
                    // MEID when a slot has no IMEI, so an entry may be null. Below 26 at most one
                    // device ID is added.
                    for (int i = 0; i < 2; i++) {
                        String imei = manager.getImei(i) != null ? manager.getImei(i) : manager.getMeid(i);
                        imeiList.add(imei);
                    }
                }
            } catch (Exception e) {
                // An exception keeps whatever was collected before it.
                return imeiList;
            }
        }
        return imeiList;
    }

    @SuppressLint("HardwareIds")
    public static String getImei(Context context) {
        String imei = "";
        if (Build.VERSION.SDK_INT > 28) {
            return imei;
        }
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != 0) {
            return imei;
        }
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService("phone");
            // The device ID read here is then replaced by the version branch below. On API 26 and
            // later the result becomes getMeid() whenever getImei() is null, and that may itself
            // be null.
            if (manager.getDeviceId() != null) {
                imei = manager.getDeviceId();
            }
            if (Build.VERSION.SDK_INT < 26) {
                if (manager.getDeviceId() != null) {
                    imei = manager.getDeviceId();
                }
            } else if (manager.getImei() != null) {
                imei = manager.getImei();
            } else {
                imei = manager.getMeid();
            }
        } catch (Exception e) {
        }
        return imei;
    }

    /**
     * 获取屏幕宽 高
     */
    public static ScreenSize getScreenSize(Context context) {
        // Stays 0 by 0 for a non-Activity context that has no WindowManager.
        ScreenSize screenSize = new ScreenSize(0, 0);
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            Rect rect = new Rect();
            Window window = activity.getWindow();
            // For an Activity the size is the window's visible display frame, which can be smaller
            // than the display; other contexts use the default display's metrics.
            window.getDecorView().getWindowVisibleDisplayFrame(rect);
            screenSize = new ScreenSize(rect.width(), rect.height());
        } else {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (windowManager != null) {
                Display display = windowManager.getDefaultDisplay();
                DisplayMetrics displayMetrics = new DisplayMetrics();
                display.getMetrics(displayMetrics);
                screenSize = new ScreenSize(displayMetrics.widthPixels, displayMetrics.heightPixels);
            }
        }
        return screenSize;
    }

    /**
     * 获取Android标识
     *
     * @param context 上下文对象
     * @return Android标识
     */
    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * 获取IMSI码
     *
     * @param context 上下文对象
     * @return IMSI码
     */
    @SuppressLint("HardwareIds")
    public static String getImsi(Context context) {
        String imsi = "";
        if (Build.VERSION.SDK_INT <= 28) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != 0) {
                return imsi;
            }
            try {
                TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (manager.getSubscriberId() != null) {
                    imsi = manager.getSubscriberId();
                }
            } catch (Exception e) {
                // The error is printed and the empty string is returned.
                System.out.println(e.toString());
            }
        }
        return imsi;
    }

    public static String getMacAddress(Context context) {
        // Returned when no interface is named wlan0 or an exception is thrown; a wlan0 with no
        // hardware address returns the empty string instead.
        String mac = "02:00:00:00:00:00";
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface networkInterface : interfaces) {
                if (networkInterface.getName().equalsIgnoreCase("wlan0")) {
                    byte[] macAddr = networkInterface.getHardwareAddress();
                    if (macAddr == null) {
                        return "";
                    }
                    StringBuilder buf = new StringBuilder();
                    for (byte b : macAddr) {
                        // Each byte becomes two uppercase hex digits plus a colon, negative bytes
                        // included, so {0x1A, 0xB2} builds "1A:B2:" and the trailing colon is
                        // removed below. An empty address makes charAt(-1) throw, and the catch
                        // turns that into the default value.
                        buf.append(String.format("%02X:", b));
                    }
                    if (buf.charAt(buf.length() - 1) == ':') {
                        buf.deleteCharAt(buf.length() - 1);
                    }
                    return buf.toString();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mac;
    }
}
