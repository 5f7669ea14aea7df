/*
 * Fetches settings through ApiService and applies them to the shared SettingConfig only when they
 * are newer than what it holds. A requesting flag keeps a second call from starting while one is
 * in flight, and both the success and error callbacks clear it.
 */
package com.bytedance.sdk.dp.proguard.settings;

import com.bytedance.sdk.dp.proguard.model.SettingData;
import com.bytedance.sdk.dp.proguard.net.ApiCallback;
import com.bytedance.sdk.dp.proguard.net.ApiService;
import com.bytedance.sdk.dp.proguard.response.SettingResponse;
import com.bytedance.sdk.dp.proguard.util.Logger;

public class SettingPresenter {

    private SettingConfig config;

    private boolean requesting = false;

    public SettingPresenter(SettingConfig config) {
        this.config = config;
    }

    public void requestSettings() {
        if (requesting) {
            return;
        }
        // Set before the call, so a refresh during the request returns early instead of sending
        // another.
        requesting = true;
        ApiService.getInstance().requestSettings(new ApiCallback<SettingResponse>() {
            @Override
            public void onSuccess(SettingResponse dpSettingResponse) {
                requesting = false;
                if (dpSettingResponse == null) {
                    Logger.d("SettingPresenter", "setting req error1");
                    return;
                }
                SettingData settings = dpSettingResponse.getSettings();
                if (settings == null) {
                    Logger.d("SettingPresenter", "setting req error2");
                    return;
                }
                // The comparison is strict: with a stored time of 100, a server time of 100 is
                // skipped and 101 is applied.
                if (settings.getUpdateTime() <= config.getUpdateTime()) {
                    Logger.d("SettingPresenter", "setting unchanged no need to update");
                    return;
                }
                Logger.d("SettingPresenter", "setting change then update");
                // save=true with the raw JSON, so the data is also written back to the store for
                // the next load.
                config.applyConfig(true, dpSettingResponse.getRawData(), settings);
            }

            @Override
            public void onError(int code, String message, SettingResponse dpSettingResponse) {
                Logger.d("SettingPresenter", "setting error: " + code
                        + ", " + message);
                requesting = false;
            }
        });
    }

}
