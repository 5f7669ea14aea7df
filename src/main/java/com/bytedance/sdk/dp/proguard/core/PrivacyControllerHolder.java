/*
 * Process-wide static holder for the values that SdkInitHelper.applyConfig copies out of
 * DPSdkConfig, plus the privacy controller. getPrivacyController returns the configured
 * controller, or a shared default when none is set.
 */
package com.bytedance.sdk.dp.proguard.core;

import com.bytedance.sdk.dp.DPSdkConfig;
import com.bytedance.sdk.dp.IDPPrivacyController;

public final class PrivacyControllerHolder {

    public static IDPPrivacyController privacyController;

    public static boolean debugMode;
    public static String partner;
    public static String secureKey;
    public static String appId;
    public static boolean preloadDraw;
    public static DPSdkConfig.InitListener initListener;
    public static int imageCacheSize;
    public static String oldPartner;
    public static String oldUuid;


    public static IDPPrivacyController getPrivacyController() {
        // The null check runs on every call, so setting the field later switches all callers to
        // the configured controller.
        return privacyController == null ? DefaultPrivacyController.getInstance() : privacyController;
    }

    public static class DefaultPrivacyController extends IDPPrivacyController {

        private static DefaultPrivacyController instance;


        /**
         * Built on the first request and reused after that; it overrides nothing, so it behaves
         * like the base IDPPrivacyController.
         */
        public static DefaultPrivacyController getInstance() {
            if (instance == null) {
                instance = new DefaultPrivacyController();
            }
            return instance;
        }

        private DefaultPrivacyController() {

        }
    }

}
