// Stand-in for the Google Cast SDK (play-services-cast-framework), which no registry here serves.
package com.google.android.gms.cast.framework;

import android.content.Intent;

import com.google.android.gms.cast.CastDevice;

/**
 * Holds the current session. startSession stands for the user picking a receiver in the route
 * dialog: the intent's "device_name" extra names the device.
 */
public final class SessionManager {
    private CastSession currentSession;

    public CastSession getCurrentCastSession() {
        return currentSession;
    }

    public void startSession(Intent intent) {
        String name = intent.getStringExtra("device_name");
        currentSession = new CastSession(new CastDevice(name, name));
    }

    public void endCurrentSession(boolean stopCasting) {
        if (currentSession != null && stopCasting) {
            currentSession.getRemoteMediaClient().stop();
        }
        currentSession = null;
    }
}
