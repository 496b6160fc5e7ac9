/*
 * Bound playback service that gives every client the same MusicBinder. In onCreate it builds its
 * own ExoPlayer and posts progressUpdater to a main-thread handler. A start command with the
 * START_PLAYBACK_SERVICE action promotes the service to the foreground once, with an ongoing
 * notification that opens the main screen. onDestroy stops the progress task, disposes the
 * observer and releases the player built in onCreate, not whatever player currently holds.
 */
package io.zenderen.zenderen.common;

import app.listener.TaskRunnable;
import app.listener.ActionObserver;

import androidx.core.app.NotificationCompat;

import config.AppConfig;
import core.MusicBinder;

import androidx.media3.exoplayer.ExoPlayer;

import app.ui.listeners.AnalyticsHelper;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.activity.MainActivity;

public class MusicService extends Service {
    
    /**
     * onBind returns this same binder to every client.
     */
    public final MusicBinder binder = new MusicBinder(this);
    /**
     * Set only after startForeground succeeds, so a failed attempt is tried again on the next
     * start command.
     */
    public boolean foreground = false;
    public ExoPlayer player;
    /** The player built in onCreate; the progress task soon puts the app's stream player in its place. */
    private ExoPlayer builtPlayer;
    
    public String currentTitle;
    public Bitmap artwork;
    
    /**
     * Bound to the main looper, so progressUpdater runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public int retries = 0;
    public int errors = 0;
	/**
	 * Disposed in onDestroy if it has been set.
	 */
	public ActionObserver disposable;
    
    public static final int DEFAULT_FLAGS;

    /** Id of the playback notification that keeps the service in the foreground. */
    public static final int SERVICE_ID = 1;
    
    static {
        DEFAULT_FLAGS = 0;
    }
    
    /**
     * Posted in onCreate and removed in onDestroy.
     */
    public final TaskRunnable progressUpdater = new TaskRunnable(2, this);
    
    public final AnalyticsHelper stateListener = new AnalyticsHelper(4, this);
	
    public final Notification buildNotification() {
	    AppConfig.getInstance().getClass();
	    /* Not built: io.zenderen.zenderen.activity.OfflineAlbumListActivity is left out of the build (audio, over budget). Offline the notification opens the main screen meanwhile.
	    Class<?> mainActivity = AppConfig.isOnline ? MainActivity.class : OfflineAlbumListActivity.class;
	    */
	    Class<?> mainActivity = MainActivity.class;
        Intent intent = new Intent(this, mainActivity);
        // CLEAR_TOP brings an existing MainActivity to the front and finishes any activities above
        // it instead of stacking a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        
        PendingIntent contentIntent;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            // From Android 12, a PendingIntent must declare its mutability; UPDATE_CURRENT
            // replaces the extras of an existing matching intent.
            contentIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            contentIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        
	    // This channel id differs from the "ZENDEREN_NOTIFICATION" channel that AppController
	    // creates.
	    NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "CHANNEL_NOTIFICATION_PLAYER");
        builder.setSmallIcon(2131755011);
        builder.setContentTitle(getString(R.string.app_name));
        builder.setContentText(getString(R.string.channel_description_download));
        builder.setContentIntent(contentIntent);
        // Ongoing, so the user cannot swipe it away; only the first posting alerts.
        builder.setOnlyAlertOnce(true);
        builder.setOngoing(true);
	    return builder.build();
    }
    
    @Override
    public final IBinder onBind(Intent intent) {
        return binder;
    }
    
    @Override
    public final void onCreate() {
        super.onCreate();
        player = new ExoPlayer.Builder(this).build();
        builtPlayer = player;
        // The first run happens on a later turn of the main loop, not inside onCreate.
        handler.post(progressUpdater);
    }
    
    @Override
    public final void onDestroy() {
        handler.removeCallbacks(progressUpdater);
        if (disposable != null) disposable.dispose();
        // Releases the player saved in onCreate even after player has been pointed elsewhere.
        builtPlayer.release();
        
        super.onDestroy();
    }
    
    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String action = intent.getAction();
            if ("io.zenderen.zenderen.action.START_PLAYBACK_SERVICE".equals(action)) {
                if (!foreground) {
                    try {
                        // Uses the literal 1, which is the same as SERVICE_ID.
                        startForeground(1, buildNotification());
                        foreground = true;
                    } catch (Exception e) {
                        Log.w("TAG_ZENDEREN", "ensureForegroundService: " + e.getMessage());
                    }
                }
                return START_STICKY;
            }
        } else {
            return START_NOT_STICKY;
        }
        return super.onStartCommand(intent, flags, startId);
    }
    
}
