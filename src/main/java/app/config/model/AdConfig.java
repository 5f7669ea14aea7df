/*
 * Holds string switches read from JSON and turns each into a boolean through its isXxx method,
 * with raw strings readable for tool, wpFlag and asChannel. Three public fields use JsonKey and
 * the rest SerializedName; Gson applies a field naming strategy only to fields without
 * SerializedName, so only the JsonKey fields can be renamed that way. Switches differ on a missing
 * value: some treat null as on, others as off.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class AdConfig {
    /**
     * Public and marked with JsonKey rather than SerializedName, so its JSON name comes from the
     * Gson instance's naming strategy, or the field name by default.
     */
    @JsonKey("n1")
    public String wpFlag;
    @JsonKey("o1")
    public String asChannel;
    @JsonKey("p1")
    public String opbChannel;
    @SerializedName("tool")
    private String tool;
    @SerializedName("phone")
    private String phone;
    @SerializedName("ggl")
    private String google;
    @SerializedName("ccy")
    private String ccyChannel;
    @SerializedName("lottery")
    private String lottery;
    @SerializedName("csy")
    private String csyChannel;
    @SerializedName("yx")
    private String yxChannel;
    @SerializedName("wd")
    private String withdraw;
    @SerializedName("r_enable")
    private String rEnable;
    @SerializedName("r_enable2")
    private String rEnable2;
    @SerializedName("r_report")
    private String rReport;

    /**
     * Reads rEnable2, not rEnable: null counts as enabled, "1" is enabled, and any other string,
     * including empty, is disabled.
     */
    public final boolean isREnabled() {
        String value = this.rEnable2;
        return value == null || Intrinsics.areEqual(value, "1");
    }

    public final String getWpFlag() {
        return this.wpFlag;
    }

    /**
     * Null or empty counts as enabled; otherwise only "1" enables, so "0" or "2" disable it.
     */
    public final boolean isYxEnabled() {
        String value = this.yxChannel;
        return !(value == null || value.length() == 0) ? Intrinsics.areEqual(value, "1") : true;
    }

    /**
     * Strict check: only exactly "1" enables; null, empty and any other value disable.
     */
    public final boolean isPhoneEnabled() {
        return Intrinsics.areEqual(this.phone, "1");
    }

    /**
     * Same rule as isREnabled but on rEnable: null or "1" is true, anything else false.
     */
    public final boolean isREnabledFlag() {
        String value = this.rEnable;
        return value == null || Intrinsics.areEqual(value, "1");
    }

    /**
     * Empty is mapped to null before comparing, which still fails against "1", so the result
     * matches a plain check for "1": null and empty both disable.
     */
    public final boolean isCsyEnabled() {
        String value = this.csyChannel;
        return Intrinsics.areEqual(!(value == null || value.length() == 0) ? value : null, "1");
    }

    /**
     * Same rule as isCsyEnabled, applied to rReport.
     */
    public final boolean isReportEnabled() {
        String value = this.rReport;
        return Intrinsics.areEqual(!(value == null || value.length() == 0) ? value : null, "1");
    }

    public final String getAsChannel() {
        return this.asChannel;
    }

    public final String getTool() {
        return this.tool;
    }

    public final boolean isGglEnabled() {
        return Intrinsics.areEqual(this.google, "1");
    }

    public final boolean isCcyEnabled() {
        return Intrinsics.areEqual(this.ccyChannel, "1");
    }

    public final boolean isOpbEnabled() {
        return Intrinsics.areEqual(this.opbChannel, "1");
    }

    public final boolean isLotteryEnabled() {
        return Intrinsics.areEqual(this.lottery, "1");
    }

    /**
     * Leaves out withdraw, rEnable, rEnable2 and rReport, so two configs can print alike yet be
     * unequal.
     */
    @Override
    public String toString() {
        return "tl:" + this.tool + ", wp:" + this.wpFlag + ", as:" + this.asChannel + ", ph:" + this.phone + ", lot:" + this.lottery + " ggl:" + this.google + ", ccy:" + this.ccyChannel + ", yx:" + this.yxChannel + ", opb:" + this.opbChannel + ", csy:" + this.csyChannel;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AdConfig)) {
            return false;
        }
        AdConfig adConfig = (AdConfig) other;
        // Compares all fourteen fields with null-safe equality, the same set hashCode folds in.
        return Intrinsics.areEqual(this.tool, adConfig.tool) && Intrinsics.areEqual(this.wpFlag, adConfig.wpFlag) && Intrinsics.areEqual(this.asChannel, adConfig.asChannel) && Intrinsics.areEqual(this.phone, adConfig.phone) && Intrinsics.areEqual(this.google, adConfig.google) && Intrinsics.areEqual(this.ccyChannel, adConfig.ccyChannel) && Intrinsics.areEqual(this.withdraw, adConfig.withdraw) && Intrinsics.areEqual(this.lottery, adConfig.lottery) && Intrinsics.areEqual(this.yxChannel, adConfig.yxChannel) && Intrinsics.areEqual(this.opbChannel, adConfig.opbChannel) && Intrinsics.areEqual(this.csyChannel, adConfig.csyChannel) && Intrinsics.areEqual(this.rEnable, adConfig.rEnable) && Intrinsics.areEqual(this.rEnable2, adConfig.rEnable2) && Intrinsics.areEqual(this.rReport, adConfig.rReport);
    }

    /**
     * Folds each field's hash, 0 for null, in a fixed order with the multiply-by-31 step; with
     * every field null the result is 0, and int overflow simply wraps.
     */
    @Override
    public int hashCode() {
        String tool = this.tool;
        int hash = (tool != null ? tool.hashCode() : 0) * 31;
        String wpFlag = this.wpFlag;
        int hash2 = (((hash + (wpFlag != null ? wpFlag.hashCode() : 0)) * 31) + (this.asChannel != null ? this.asChannel.hashCode() : 0)) * 31;
        String phone = this.phone;
        int hash3 = (hash2 + (phone != null ? phone.hashCode() : 0)) * 31;
        String google = this.google;
        int hash4 = (hash3 + (google != null ? google.hashCode() : 0)) * 31;
        String ccyChannel = this.ccyChannel;
        int hash5 = (hash4 + (ccyChannel != null ? ccyChannel.hashCode() : 0)) * 31;
        String withdraw = this.withdraw;
        int hash6 = (hash5 + (withdraw != null ? withdraw.hashCode() : 0)) * 31;
        String lottery = this.lottery;
        int hash7 = (((((hash6 + (lottery != null ? lottery.hashCode() : 0)) * 31) + (this.yxChannel != null ? this.yxChannel.hashCode() : 0)) * 31) + (this.opbChannel != null ? this.opbChannel.hashCode() : 0)) * 31;
        String csyChannel = this.csyChannel;
        int hash8 = (hash7 + (csyChannel != null ? csyChannel.hashCode() : 0)) * 31;
        String rEnable = this.rEnable;
        int hash9 = (hash8 + (rEnable != null ? rEnable.hashCode() : 0)) * 31;
        String rEnable2 = this.rEnable2;
        int hash10 = (hash9 + (rEnable2 != null ? rEnable2.hashCode() : 0)) * 31;
        String rReport = this.rReport;
        return hash10 + (rReport != null ? rReport.hashCode() : 0);
    }
}
