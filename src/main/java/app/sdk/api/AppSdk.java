/*
 * Declares the contract an SDK implementation gives the app: lifecycle and activity hooks,
 * identity strings for the app, build, device and user, and access to event tracking, feature
 * flags, a string provider and a module registry. It also carries the integer settings from
 * SdkCodes. Channel data is delivered to a ChannelCallback as a ChannelInfo through
 * requestChannelInfo, or read directly with getChannelInfo, and OnChangeListener reports a change
 * as a pair of ints.
 */
package app.sdk.api;

import android.app.Activity;
import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public interface AppSdk extends SdkCodes {

    /** Debug builds log the online params and keep the cached online config for a shorter time. */
    boolean debug = false;

    /** How long a cached online config is used before it is fetched again, in milliseconds. */
    final class RefreshInterval {
        /**
         * One hour: 60 × 60 × 1000 = 3,600,000 ms.
         */
        public static final long olCacheTimeout = 60 * 60 * 1000L;
        /**
         * One minute: 60 × 1000 = 60,000 ms.
         */
        public static final long debugOlCacheTimeout = 60 * 1000L;
    }

    public abstract void init(Context context);

    public abstract void attachActivity(Activity activity);

    public abstract app.sdk.api.core.config.AdStatusSwitchMap getTabBinding();

    public abstract app.sdk.api.core.config.AbstractAdRender getTabItemBase();

    public abstract StringProvider getStringProvider();

    public abstract app.sdk.api.core.config.AbstractAdRender findModule(String name);

    public abstract String getAppVersion();

    public abstract String getSessionId();

    public abstract String getAppId();

    public abstract String getBuildType();

    public abstract String getChannel();

    public abstract String getAppName();

    public abstract String getProductName();

    public abstract String getPackageName();

    public abstract String getDeviceId();

    public abstract String getRegion();

    public abstract app.sdk.api.core.config.Registry getRegistry();

    public abstract EventTracker getEventTracker();

    public abstract FlagChecker getFlagChecker();

    public abstract String getSdkKey();

    public abstract void refreshConfig();

    public abstract void clearState();

    public abstract void prepare();

    public abstract void release();

    public abstract String getUserName();

    public abstract String getAccountId();

    public abstract void setOnChangeListener(OnChangeListener listener);

    public abstract void requestChannelInfo(ChannelCallback callback);

    public abstract ChannelInfo getChannelInfo();

    public abstract void onActivityStopped(Activity activity);

    public abstract void onActivityPaused(Activity activity);

    public static final class ChannelInfo {
        /**
         * Both channels start empty, so isComplete stays false until each one holds a non-empty
         * value.
         */
        public String channel1 = "";
        public String channel2 = "";

        public final String getChannel1() {
            return this.channel1;
        }

        public final void setChannel1(String string) {
            // A null argument throws here, so both fields stay non-null and length() in isComplete
            // cannot fail.
            Intrinsics.checkNotNullParameter(string, "<set-?>");
            this.channel1 = string;
        }

        public final String getChannel2() {
            return this.channel2;
        }

        public final void setChannel2(String string) {
            Intrinsics.checkNotNullParameter(string, "<set-?>");
            this.channel2 = string;
        }

        /**
         * Returns true only when both strings are non-empty. For example, channel1 "a" with
         * channel2 "" reaches the inner return false, and an empty channel1 skips the second check
         * entirely.
         */
        public final boolean isComplete() {
            block2:
            {
                block3:
                {
                    if (this.channel1.length() <= 0) break block2;
                    if (this.channel2.length() <= 0) break block3;
                    return true;
                }
                return false;
            }
            return false;
        }

        public String toString() {
            // Produces text such as (chan1='a', chan2='b').
            String string = this.channel1;
            String string2 = this.channel2;
            return "(chan1='" + string + "', chan2='" + string2 + "')";
        }
    }

    public static interface ChannelCallback {
        public void onChannelInfo(ChannelInfo info);
    }

    public static interface OnChangeListener {
        public void onChanged(int first, int second);
    }
}
