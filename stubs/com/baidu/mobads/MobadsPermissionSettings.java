// Stand-in for the Baidu Mobads SDK (not served by Maven Central): the permission switches the
// feed loader sets; it only keeps them.
package com.baidu.mobads;

public final class MobadsPermissionSettings {
    private static boolean readDeviceId;
    private static boolean appList;

    private MobadsPermissionSettings() {
    }

    public static void setPermissionReadDeviceID(boolean allowed) {
        readDeviceId = allowed;
    }

    public static void setPermissionAppList(boolean allowed) {
        appList = allowed;
    }
}
