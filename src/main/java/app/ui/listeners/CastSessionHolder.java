package app.ui.listeners;

import android.content.Context;

import androidx.media3.cast.CastPlayer;

import com.google.android.gms.cast.framework.CastContext;

/**
 * The app's Cast context and the one CastPlayer the video player hands its card to while a Cast
 * session runs. Made once per process.
 */
public final class CastSessionHolder {
    private static CastSessionHolder instance;

    public final CastContext castContext;
    public CastPlayer player;

    private CastSessionHolder(Context context) {
        castContext = CastContext.getSharedInstance(context.getApplicationContext());
        player = new CastPlayer(castContext);
    }

    public static synchronized CastSessionHolder getInstance(Context context) {
        if (instance == null || instance.player.isReleased()) {
            instance = new CastSessionHolder(context);
        }
        return instance;
    }
}
