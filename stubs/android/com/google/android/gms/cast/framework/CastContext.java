// Stand-in for the Google Cast SDK (play-services-cast-framework), which no registry here serves.
package com.google.android.gms.cast.framework;

import android.content.Context;

import androidx.mediarouter.media.MediaRouteSelector;

/**
 * One context per process. There is no Cast device on this machine, so the state is
 * NO_DEVICES_AVAILABLE until a session is started through the session manager.
 */
public final class CastContext {
    private static CastContext instance;

    private final Context context;
    private final SessionManager sessionManager = new SessionManager();
    private final MediaRouteSelector mergedSelector = MediaRouteSelector.EMPTY;

    private CastContext(Context context) {
        this.context = context;
    }

    public static synchronized CastContext getSharedInstance(Context context) {
        if (instance == null) {
            instance = new CastContext(context.getApplicationContext());
        }
        return instance;
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }

    public int getCastState() {
        return sessionManager.getCurrentCastSession() != null ? CastState.CONNECTED : CastState.NO_DEVICES_AVAILABLE;
    }

    public MediaRouteSelector getMergedSelector() {
        return mergedSelector;
    }
}
