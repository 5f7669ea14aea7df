/*
 * Exposes integer settings: a timeout in milliseconds, a retry count, a platform id and a version
 * code.
 */
package app.sdk.api;

public interface SdkCodes {
    public int getTimeoutMs();

    public int getRetryCount();

    public int getPlatformId();

    public int getVersionCode();
}
