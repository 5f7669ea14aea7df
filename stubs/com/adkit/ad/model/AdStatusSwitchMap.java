package com.adkit.ad.model;

/** Stand-in for the Vigame ad kit's open-result values (outside code): 0 is success. */
public enum AdStatusSwitchMap {
    SUCCESS,
    FAIL;

    public static AdStatusSwitchMap of(int result) {
        return result == 0 ? SUCCESS : FAIL;
    }
}
