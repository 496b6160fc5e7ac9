/*
 * Holds process-wide state for the app: a static handle to itself, the database, a connectivity
 * manager, three ExoPlayers and a MediaSession built on the stream player. initialize releases any
 * existing players and builds fresh ones. The stream and preview players read through
 * PlayerHelper's data source factory, while the background player uses the default factory and the
 * download audio attributes. createPlayer runs initialize and picks one player by type code, and
 * releasePlayers frees the stream and preview players and the session. onCreate fills
 * AppConstants, sets up the AppConfig and CardLayoutHelper singletons and the player notification
 * channel, and clearMediaCache removes downloads, their database rows and the media cache folder.
 */
package io.zenderen.zenderen.common;

import androidx.media3.common.AudioAttributes;

import config.CardLayoutHelper;
import config.PlayerHelper;

import androidx.media3.datasource.DataSource;

import io.zenderen.zenderen.database.AlbumDao;
import io.zenderen.zenderen.database.TrackDao;

import androidx.core.app.NotificationManagerCompat;

import config.AppConfig;
import config.AppConstants;
import config.PreferenceStore;

import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.session.CommandButton;
import androidx.media3.session.MediaSession;

import com.google.common.collect.ImmutableList;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.TypedValue;

import androidx.lifecycle.MutableLiveData;
import androidx.media3.exoplayer.ExoPlayer;

import util.AppUtils;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.database.AppDatabase;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Timer;

public class AppController extends Application {
    
    /**
     * Set at the start of onCreate, so it is null before the Application is created.
     */
    public static AppController instance;
    
    /**
     * Assigned in onCreate; clearMediaCache reads it, so that method only works after onCreate has
     * run.
     */
    public AppDatabase database;
    public static ConnectivityManager connectivityManager;
    
    /**
     * Used by the stream and preview players; every setAudioAttributes call passes false for
     * handleAudioFocus, so the players do not manage audio focus themselves.
     */
    public final AudioAttributes streamParams = new AudioAttributes.Builder().setContentType(2).setFlags(0).setUsage(1).setAllowedCapturePolicy(1).setSpatializationBehavior(0).build();
    /**
     * Used only by the background player.
     */
    public final AudioAttributes downloadParams = new AudioAttributes.Builder().setContentType(3).setFlags(0).setUsage(1).setAllowedCapturePolicy(3).setSpatializationBehavior(0).build();
    
    public Timer timer;
    public boolean ready = false;
    public int pendingCount = 0;
    
    /**
     * These three are null until initialize runs and are set back to null when released, so
     * getPlayer can return null.
     */
    public ExoPlayer streamPlayer;
    public ExoPlayer previewPlayer;
    public ExoPlayer backgroundPlayer;
    
    /**
     * Wraps streamPlayer and is rebuilt only while null; releasePlayers clears it together with
     * that player.
     */
    public MediaSession session;
    /**
     * Filled lazily by initConfig.
     */
    public NotificationConfig config;
    /** The dot on the player's "more" button: something new is to be shown there. */
    public boolean showBadge;
    
    /**
     * Maps a type code to a player; for example getPlayer(10002) returns previewPlayer, and an
     * unknown code such as 0 returns null.
     */
    public final ExoPlayer getPlayer(final int type) {
        switch (type) {
            case 10001:
                return streamPlayer;
                
            case 10002:
                return previewPlayer;
                
            case 10003:
                return backgroundPlayer;
                
            default:
                return null;
        }
    }
    
    /**
     * Stream and preview are released first, so the null checks below always pass and each call
     * builds new players; callers that kept an old reference now hold a released player.
     */
    public final void initialize() {
	    if (streamPlayer != null || previewPlayer != null) {
		    releasePlayers();
	    }
	
	    // The background player is not covered by releasePlayers, so it is stopped and released
	    // here on its own.
	    if (backgroundPlayer != null) {
		    backgroundPlayer.stop();
		    backgroundPlayer.release();
		    backgroundPlayer = null;
	    }
		
	    if (streamPlayer == null) {
		    ExoPlayer.Builder builder = new ExoPlayer.Builder(getApplicationContext());
		    DefaultMediaSourceFactory sourceFactory = new DefaultMediaSourceFactory(getApplicationContext());
		    // Only the stream and preview players get PlayerHelper's data source factory; the
		    // background player below keeps the default one.
		    DataSource.Factory dataSourceFactory = PlayerHelper.createDataSourceFactory(getApplicationContext());
		    sourceFactory.setDataSourceFactory(dataSourceFactory);
		    builder.setMediaSourceFactory(sourceFactory);
		    streamPlayer = builder.build();
        	streamPlayer.setAudioAttributes(streamParams, false);
		    if (!streamPlayer.isReleased()) {
			    // Makes the player pause when audio output becomes noisy, such as when headphones
			    // are unplugged.
			    streamPlayer.setHandleAudioBecomingNoisy(true);
		    }
        	// Prepares with an empty playlist, so media can be set later without another prepare
        	// call; the background player is not prepared here.
        	streamPlayer.prepare();
	    }
		    
	    if (previewPlayer == null) {
		    ExoPlayer.Builder builder = new ExoPlayer.Builder(getApplicationContext());
		    DefaultMediaSourceFactory sourceFactory = new DefaultMediaSourceFactory(getApplicationContext());
		    DataSource.Factory dataSourceFactory = PlayerHelper.createDataSourceFactory(getApplicationContext());
		    sourceFactory.setDataSourceFactory(dataSourceFactory);
		    builder.setMediaSourceFactory(sourceFactory);
		    previewPlayer = builder.build();
		    previewPlayer.setAudioAttributes(streamParams, false);
		    if (!previewPlayer.isReleased()) {
			    previewPlayer.setHandleAudioBecomingNoisy(true);
		    }
	    	previewPlayer.prepare();
	    }
		    
	    if (backgroundPlayer == null) {
		    ExoPlayer.Builder builder = new ExoPlayer.Builder(getApplicationContext());
		    builder.setMediaSourceFactory(new DefaultMediaSourceFactory(getApplicationContext()));
		    backgroundPlayer = builder.build();
		    backgroundPlayer.setAudioAttributes(downloadParams, false);
		    if (!backgroundPlayer.isReleased()) {
			    backgroundPlayer.setHandleAudioBecomingNoisy(true);
		    }
	    }
	    
	    // releasePlayers has already cleared the session, so a new one is built on the newly
	    // created stream player.
	    if (session == null && streamPlayer != null) {
		    Context ctx = this.getApplicationContext();
		    ExoPlayer player = streamPlayer;
		    // An empty callback keeps MediaSession's default handling of controller commands.
		    MediaSession.Callback cb = new MediaSession.Callback() {};
		    Bundle args = new Bundle();
		    Bundle flags = new Bundle();
		    ctx.getClass();
		    player.getClass();
		    List<CommandButton> empty = ImmutableList.of();
		    
		    session = new MediaSession.Builder(ctx, player).setCallback(cb).setCustomLayout(empty).setExtras(args).setSessionExtras(flags).build();
        }
    }
    
    /**
     * The video player releases the current players before it builds its own (see createPlayer).
     */
    public final void releasePlayer() {
        // Delegates to releasePlayers, which leaves the background player running.
        releasePlayers();
    }

    /**
     * Builds the players again (as initialize) and returns the one of the type code (10001
     * stream, 10002 preview, 10003 background).
     */
    public final ExoPlayer createPlayer(int type) {
        // Rebuilds all three players, the background one included; for example createPlayer(10001)
        // returns the new stream player.
        initialize();
        return getPlayer(type);
    }

    /**
     * Each player is stopped before release, and the field is set to null so that initialize
     * builds it again.
     */
    public final void releasePlayers() {
        if (streamPlayer != null) {
        	streamPlayer.stop();
        	streamPlayer.release();
        	streamPlayer = null;
        }
		
        if (previewPlayer != null) {
        	previewPlayer.stop();
        	previewPlayer.release();
        	previewPlayer = null;
        }
	    
	    if (session != null) {
		    try {
			    session.release();
		    } catch (Exception ignored) { }
		    session = null;
	    }
    }
    
    /**
     * Runs only once, and later calls return early; MyDownload calls it before reading the
     * download icon from config.
     */
    public final void initConfig() {
        if (config != null) return;
        
        NotificationConfig notificationConfig = new NotificationConfig(getApplicationContext());
		notificationConfig.channelNameId = R.string.channel_name_download;
        notificationConfig.channelDescriptionId = R.string.channel_description_download;
		notificationConfig.downloadIconId = R.drawable.download_icon;
		notificationConfig.pauseIconId = R.drawable.pause_icon;
        notificationConfig.playIconId = R.drawable.play_icon;
        notificationConfig.cancelIconId = R.drawable.cancel_icon;
		notificationConfig.doneIconId = R.drawable.download_done_icon;
		
        config = notificationConfig;
    }
    
    /**
     * Does nothing unless the "media" folder exists in the cache directory.
     */
    public final void clearMediaCache() {
        initConfig();
        File cacheDir = new File(getCacheDir(), "media");
        
        if (cacheDir.exists() && cacheDir.isDirectory()) {
            // PlayerHelper's cache is released before the downloads, rows and folder are removed,
            // and again after the folder is deleted.
            PlayerHelper.releaseCache();
			
            Intent intent = new Intent(this, MyDownload.class);
			intent
					.setAction("androidx.media3.exoplayer.downloadService.action.REMOVE_ALL_DOWNLOADS").putExtra("foreground", false);
			startService(intent);
			
            AlbumDao media = database.albumDao();
			// The downloaded albums are cleared first, then their tracks.
			media.clearAlbums();
	
	        TrackDao items = database.trackDao();
	        items.clearTracks();
			
            // Deletes the folder and everything inside it.
            com.google.gson.internal.sql.AppUtils.deleteRecursively(cacheDir);
            PlayerHelper.releaseCache();
        }
    }
    
    @Override
    public final void onCreate() {
        super.onCreate();
        // Set before anything else so that code reached later in onCreate can use
        // AppController.instance.
        instance = this;
        connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        database = AppDatabase.getInstance(this);
        AppConstants.baseUrl = this.getResources().getString(R.string.zenderen_media3_compat_version);
        AppConstants.secondaryUrl = this.getResources().getString(R.string.recapstory_media3_support);
        // The resource value is used as a prefix, so it has to end with a slash for the path to
        // join correctly.
        AppConstants.apiUrl = this.getResources().getString(R.string.api_board_server) + "api/external/v1/";
		this.getResources().getString(R.string.zenderen_media3_ko_v2);
		String koreanBase = AppConstants.baseUrl;
		this.getResources().getString(R.string.zenderen_media3_us_v2);
		String usaBase = AppConstants.baseUrl;
		this.getResources().getString(R.string.zenderen_media3_jp_v2);
		String japanBase = AppConstants.baseUrl;
        com.google.gson.internal.sql.AppUtils.getCountryCode(this);
        
        // The tag is lowercased and cut to five characters; for example "en_US" becomes "en_us", a
        // tag such as "zh_CN_#Hans" becomes "zh_cn", and a bare "en" stays "en".
        String localeTag = Locale.getDefault().toString().toLowerCase();
        // Java reports Indonesian with the old language code "in", so it is rewritten to "id_id"
        // here.
        if (localeTag.equals("in_id")) { localeTag = "id_id"; }
        localeTag = (localeTag.length() >= 5) ? localeTag.substring(0, 5) : localeTag;
        AppConstants.language = localeTag;
        
        TelephonyManager telephonyManager = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            if (telephonyManager.getNetworkOperatorName() != null)
                AppConstants.carrier = telephonyManager.getNetworkOperatorName();
            
            // The operator code must have at least five digits and the country ISO code must be
            // non-empty; for example operator "123456" with country "xx" gives "123_45_XX", and
            // the sixth digit is dropped.
            if (telephonyManager.getNetworkCountryIso() != null && telephonyManager.getNetworkOperator() != null && !telephonyManager.getNetworkCountryIso().equals("") && !telephonyManager.getNetworkOperator().equals("") && telephonyManager.getNetworkOperator().length() >= 5)
                AppConstants.mcc = telephonyManager.getNetworkOperator().substring(0, 3) + "_" + telephonyManager.getNetworkOperator().substring(3, 5) + "_" + telephonyManager.getNetworkCountryIso().toUpperCase(Locale.ROOT);
        }
        
        Context appContext = getApplicationContext();
        boolean online = AppConfig.isOnline;
        // The AppConfig singleton is created under its class lock and published only after the
        // preferences are ready.
        synchronized (AppConfig.class) {
            if (appContext == null) {
                throw new NullPointerException("Provided application context is null");
            }
            AppConfig current = AppConfig.instance;
            if (current == null) {
                AppConfig created = new AppConfig();
                if (current != null) {
                    throw new RuntimeException("Use getInstance() method to get the single instance of this class.");
                }
                // PreferenceStore has to be initialized before the preferences are read on the
                // next lines.
                PreferenceStore.init(appContext);
                MutableLiveData memberNo = AppConfig.memberNo;
                PreferenceStore.getInstance().getClass();
                // postValue delivers the stored member number, or 0 when none is saved, to
                // observers on the main thread later, not at once.
                memberNo.postValue(PreferenceStore.preferences.getInt("member_no", 0));
                AppConfig.instance = created;
            }
        }
        
        Context helperContext = getApplicationContext();
        // Same pattern as AppConfig above; PreferenceStore.init is called again for this helper.
        synchronized (CardLayoutHelper.class) {
            if (helperContext == null) {
                throw new NullPointerException("Provided application context is null");
            }
            CardLayoutHelper current = CardLayoutHelper.instance;
            if (current == null) {
                CardLayoutHelper created = new CardLayoutHelper();
                if (current != null) {
                    throw new RuntimeException("Use getInstance() method to get the single instance of this class.");
                }
                PreferenceStore.init(helperContext);
                CardLayoutHelper.instance = created;
            }
        }
        
        AppConstants.deviceId = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        AppConfig.getInstance().getClass();
        // The app always starts in offline mode.
        AppConfig.isOnline = false;
        AppConfig appConfig = AppConfig.getInstance();
        String language = AppConstants.language;
        appConfig.getClass();
        // Uses the locale tag built above, so it must run after AppConstants.language is set.
        AppConfig.setLanguage(language);
        
        // Notification
		NotificationManagerCompat nm = NotificationManagerCompat.from(this.getApplicationContext());
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= Build.VERSION_CODES.O) {
            // player mode notification ch
            NotificationChannel noti_channel = sdk >= 26 ? nm.getNotificationChannel("ZENDEREN_NOTIFICATION") : null;
            if (noti_channel == null) {
                // Low importance; the channel name is passed through AppUtils.replaceServiceName
                // before use.
                noti_channel = new NotificationChannel("ZENDEREN_NOTIFICATION", AppUtils.replaceServiceName(this, getResources().getString(R.string.noti_channel_player)), NotificationManager.IMPORTANCE_LOW);
                noti_channel.setVibrationPattern(new long[]{100, 200, 100, 200});
                if (sdk >= 26) {
                    nm.createNotificationChannel(noti_channel);
                }
            }
        }
		
        this.getApplicationContext();
        ArrayList<Object> newList1 = new ArrayList<>();
        ArrayList<Object> newList2 = new ArrayList<>();
        ArrayList<Object> newList3 = new ArrayList<>();
        Notification customNotification = new Notification();
        customNotification.when = System.currentTimeMillis();
        customNotification.audioStreamType = -1;
        ArrayList<Object> mediaList = new ArrayList<>();
    }
    
    @Override
    public final void onTerminate() {
        super.onTerminate();
        // Releases PlayerHelper's cache when the Application terminates.
        PlayerHelper.releaseCache();
    }
    
}
