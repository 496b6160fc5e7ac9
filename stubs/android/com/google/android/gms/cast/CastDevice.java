// Stand-in for the Google Cast SDK (play-services-cast), which no registry here serves.
package com.google.android.gms.cast;

/** A receiver device: only its name, as the sender shows it. */
public final class CastDevice {
    private final String deviceId;
    private final String friendlyName;

    public CastDevice(String deviceId, String friendlyName) {
        this.deviceId = deviceId;
        this.friendlyName = friendlyName;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getFriendlyName() {
        return friendlyName;
    }
}
