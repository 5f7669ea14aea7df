package app.sdk.api.core.config;

/** A config view the SDK hands out through AppSdk; its callers use no members of it. */
public interface AdStatusSwitchMap {
}
