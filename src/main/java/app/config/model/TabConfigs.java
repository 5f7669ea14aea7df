/*
 * Gson model holding up to four tab settings, each a TabCfg of five strings; a tab absent from the
 * JSON leaves its getter returning null.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class TabConfigs {
    @SerializedName("tab1")
    private TabCfg tabOne;
    @SerializedName("tab2")
    private TabCfg tabTwo;
    @SerializedName("tab3")
    private TabCfg tabThree;
    @SerializedName("tab4")
    private TabCfg tabFour;

    public final TabCfg getTabTwo() { return tabTwo; }
    public final TabCfg getTabFour() { return tabFour; }
    public final TabCfg getTabThree() { return tabThree; }
    public final TabCfg getTabOne() { return tabOne; }

    /**
     * Equality and hashing use type, sdkType, appId and code but not promoteId, so two tabs
     * differing only in promoteId are equal, while toString shows all five.
     */
    public static final class TabCfg {
        @SerializedName("type")
        private String type = "";

        @SerializedName("sdkType")
        private String sdkType = "";

        @SerializedName("promoteld")
        private String promoteId = "";

        @SerializedName("sdkAppid")
        private String appId = "";

        @SerializedName("sdkCode")
        private String code = "";

        public final String getCode() { return code; }
        public final String getType() { return type; }
        public final String getSdkType() { return sdkType; }
        public final String getPromoteId() { return promoteId; }
        public final String getAppId() { return appId; }

        @Override
        public String toString() {
            return "TabCfg(type='" + type + "', sdkType='" + sdkType + "', appId='" + appId + "', code='" + code + "', prom='" + promoteId + "')";
        }

        @Override
        public boolean equals(Object other) {
            return (other instanceof TabCfg)
                && Intrinsics.areEqual(type, ((TabCfg) other).type)
                && Intrinsics.areEqual(sdkType, ((TabCfg) other).sdkType)
                && Intrinsics.areEqual(appId, ((TabCfg) other).appId)
                && Intrinsics.areEqual(code, ((TabCfg) other).code);
        }

        @Override
        public int hashCode() {
            // Calls hashCode on each field directly, so it requires all four to be non-null; the
            // empty-string defaults meet this unless the JSON sets a field to null. With all four
            // empty the result is 0.
            return ((type.hashCode() * 31 + sdkType.hashCode()) * 31 + appId.hashCode()) * 31 + code.hashCode();
        }
    }
}
