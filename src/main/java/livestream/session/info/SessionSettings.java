package livestream.session.info;

/** The device, user and stream values a long connection is opened with. */
public class SessionSettings {
    /**
     * Fields are public and mutable, and the getters return them as stored, with no copy or
     * default.
     */
    public String settingsLabel;
    /**
     * Unset coordinates read as 0.0.
     */
    public double latitude;
    public double longitude;
    public String sdkVersion;
    public String deviceModel;
    public String streamId;
    public String userId;
    public String appVersion;
    public String deviceId;
    public String liveRoomId;
    /**
     * Unset ints read as 0, unset strings as null.
     */
    public int osType;
    public int networkType;
    public int platformType;

    public String getSettingsLabel() {
        return settingsLabel;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getStreamId() {
        return streamId;
    }

    public String getUserId() {
        return userId;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getLiveRoomId() {
        return liveRoomId;
    }

    public int getOsType() {
        return osType;
    }

    public int getNetworkType() {
        return networkType;
    }

    public int getPlatformType() {
        return platformType;
    }
}
