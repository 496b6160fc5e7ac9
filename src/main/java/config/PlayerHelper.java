package config;

import android.content.Context;

import androidx.media3.database.DatabaseProvider;
import androidx.media3.database.StandaloneDatabaseProvider;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.cache.Cache;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor;
import androidx.media3.datasource.cache.NoOpCacheEvictor;
import androidx.media3.datasource.cache.SimpleCache;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.offline.DownloadRequest;
import androidx.media3.exoplayer.offline.DownloadService;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.common.Player;
import androidx.media3.ui.PlayerNotificationManager;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.MediaSource;
import io.zenderen.zenderen.models.OrderDetail;
import java.io.IOException;
import java.util.ArrayList;

import android.app.Activity;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.Executors;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.common.AppController;
import io.zenderen.zenderen.common.MusicService;
import io.zenderen.zenderen.common.MyDownload;
import util.AppUtils;
import viewmodels.TranslationViewModel;

/**
 * Holds the media caches of the players and the download manager, and the helpers that drive the
 * two audio players of AppController: the vocal player ("exoPlayer", AppController.streamPlayer)
 * and the instrumental player ("instPlayer", AppController.previewPlayer) hold the same queue and
 * run in step; only the audible one has volume, the other follows its item and position.
 * Streaming goes through a cache
 * in the app's cache folder ("media"), which releaseCache closes and AppController.clearMediaCache
 * deletes; downloaded albums live in a separate cache in the files folder ("media") that the
 * download manager fills.
 */
public final class PlayerHelper {

    private static DatabaseProvider databaseProvider;
    private static Cache streamCache;
    private static Cache downloadCache;
    private static DownloadManager downloadManager;

    private PlayerHelper() {}

    public static synchronized DatabaseProvider getDatabaseProvider(Context context) {
        if (databaseProvider == null) {
            databaseProvider = new StandaloneDatabaseProvider(context.getApplicationContext());
        }
        return databaseProvider;
    }

    public static synchronized Cache getStreamCache(Context context) {
        if (streamCache == null) {
            File dir = new File(context.getApplicationContext().getCacheDir(), "media");
            streamCache = new SimpleCache(dir, new LeastRecentlyUsedCacheEvictor(512L * 1024 * 1024), getDatabaseProvider(context));
        }
        return streamCache;
    }

    public static synchronized Cache getDownloadCache(Context context) {
        if (downloadCache == null) {
            File dir = new File(context.getApplicationContext().getFilesDir(), "media");
            downloadCache = new SimpleCache(dir, new NoOpCacheEvictor(), getDatabaseProvider(context));
        }
        return downloadCache;
    }

    /**
     * HTTP requests carry the stored CloudFront cookies, which the media server asks for.
     */
    public static DataSource.Factory createHttpDataSourceFactory() {
        return new DefaultHttpDataSource.Factory().setDefaultRequestProperties(AppUtils.buildCloudFrontCookies());
    }

    /**
     * The players read through the stream cache; a cache error falls back to the network.
     */
    public static DataSource.Factory createDataSourceFactory(Context context) {
        Context appContext = context.getApplicationContext();
        return new CacheDataSource.Factory()
                .setCache(getStreamCache(appContext))
                .setUpstreamDataSourceFactory(new DefaultDataSource.Factory(appContext, createHttpDataSourceFactory()))
                .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
    }

    public static synchronized DownloadManager getDownloadManager(Context context) {
        if (downloadManager == null) {
            Context appContext = context.getApplicationContext();
            downloadManager = new DownloadManager(appContext, getDatabaseProvider(appContext), getDownloadCache(appContext),
                    createHttpDataSourceFactory(), Executors.newFixedThreadPool(6));
        }
        return downloadManager;
    }

    /**
     * Closes the stream cache; the next player built opens it again.
     */
    public static synchronized void releaseCache() {
        if (streamCache != null) {
            streamCache.release();
            streamCache = null;
        }
    }

    /** Name of the audible player, "exoPlayer" or "instPlayer". */
    public static String audiblePlayer = "exoPlayer";
    /** Whether the instrumental player runs along with the vocal one for the current item. */
    public static boolean mixAudio = true;
    public static String nowPlayingTitle = "";
    public static String nowPlayingArtist = "";
    private static PlayerNotificationManager notificationManager;
    /** The application the notification manager was made for (its receiver is registered there). */
    private static Context notificationContext;

    public static ExoPlayer playerByName(AppController controller, String name) {
        return "instPlayer".equals(name) ? controller.previewPlayer : controller.streamPlayer;
    }

    public static ExoPlayer audiblePlayer(AppController controller) {
        return playerByName(controller, audiblePlayer);
    }

    public static ExoPlayer silentPlayer(AppController controller) {
        return playerByName(controller, "instPlayer".equals(audiblePlayer) ? "exoPlayer" : "instPlayer");
    }

    /**
     * Next item; at the end of the queue it goes round to the first item.
     */
    public static void skipToNext(Player player) {
        if (player == null || player.getMediaItemCount() == 0) {
            return;
        }
        if (player.hasNextMediaItem()) {
            player.seekToNextMediaItem();
        } else {
            player.seekTo(player.getCurrentTimeline().getFirstWindowIndex(player.getShuffleModeEnabled()), 0L);
        }
    }

    /**
     * Past the first three seconds the item starts over; otherwise the previous item plays, and on
     * the first item the queue goes round to its last item.
     */
    public static void skipToPrevious(Player player, List queue) {
        if (player == null || player.getMediaItemCount() == 0) {
            return;
        }
        if (player.getCurrentPosition() > 3000L) {
            player.seekTo(0L);
        } else if (player.hasPreviousMediaItem()) {
            player.seekToPreviousMediaItem();
        } else {
            int size = queue != null && !queue.isEmpty() ? Math.min(queue.size(), player.getMediaItemCount()) : player.getMediaItemCount();
            player.seekTo(player.getShuffleModeEnabled() ? player.getCurrentTimeline().getLastWindowIndex(true) : size - 1, 0L);
        }
    }

    public static void mute(Player player) {
        if (player != null) {
            player.setVolume(0.0F);
        }
    }

    /**
     * Makes the named player the audible one; mixAudio tells whether the other keeps running
     * (silent) along with it.
     */
    public static void setAudiblePlayer(AppController controller, String name, boolean mix) {
        audiblePlayer = name;
        mixAudio = mix;
        ExoPlayer player = playerByName(controller, name);
        if (player != null) {
            player.setVolume(1.0F);
        }
    }

    /**
     * Gives the audible player its volume and keeps the other one silent.
     */
    public static void applyVolumes(AppController controller) {
        ExoPlayer audible = audiblePlayer(controller);
        if (audible != null) {
            audible.setVolume(1.0F);
        }
        mute(silentPlayer(controller));
    }

    public static boolean isAudible(AppController controller, boolean vocalPlayer) {
        return vocalPlayer == !"instPlayer".equals(audiblePlayer) && audiblePlayer(controller) != null;
    }

    /**
     * Plays the audible player, and the silent one in step with it when the two are mixed.
     */
    public static void play(AppController controller, boolean mix) {
        mixAudio = mix;
        ExoPlayer audible = audiblePlayer(controller);
        if (audible == null) {
            return;
        }
        if (mix) {
            resync(controller);
            ExoPlayer other = silentPlayer(controller);
            if (other != null) {
                other.setPlayWhenReady(true);
            }
        }
        audible.setPlayWhenReady(true);
    }

    public static void pauseAll(AppController controller) {
        if (controller.streamPlayer != null) {
            controller.streamPlayer.setPlayWhenReady(false);
        }
        if (controller.previewPlayer != null) {
            controller.previewPlayer.setPlayWhenReady(false);
        }
    }

    /**
     * Moves the silent player to the audible one's item and position (when they are mixed) and
     * gives it the same play state.
     */
    public static void resync(AppController controller) {
        ExoPlayer audible = audiblePlayer(controller);
        ExoPlayer other = silentPlayer(controller);
        if (audible == null || other == null || audible == other) {
            return;
        }
        int index = audible.getCurrentMediaItemIndex();
        if (mixAudio && index < other.getMediaItemCount()) {
            other.seekTo(index, audible.getCurrentPosition());
            other.setPlayWhenReady(audible.getPlayWhenReady());
        } else {
            other.setPlayWhenReady(false);
        }
        applyVolumes(controller);
    }

    /**
     * Player screens take the media volume keys; when nothing is to be played any more (the profile
     * is cleared) both players pause.
     */
    public static void attachPlayerScreen(AppCompatActivity activity, AppController controller, TranslationViewModel viewModel) {
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        MutableLiveData profile = TranslationViewModel.getProfileLiveData();
        profile.observe(activity, value -> {
            if (value == null) {
                pauseAll(controller);
            }
        });
    }

    /**
     * The playback notification of the service; built once and reused. Posting it keeps the service
     * in the foreground, removing it lets the service leave the foreground.
     */
    public static PlayerNotificationManager createNotificationManager(Context context, PlayerNotificationManager current, MusicService service) {
        if (current != null) {
            return current;
        }
        Context appContext = context.getApplicationContext();
        if (notificationManager != null && notificationContext == appContext) {
            return notificationManager;
        }
        notificationContext = appContext;
        PlayerNotificationManager.MediaDescriptionAdapter description = new PlayerNotificationManager.MediaDescriptionAdapter() {
            @Override
            public CharSequence getCurrentContentTitle(Player player) {
                return nowPlayingTitle;
            }

            @Override
            public PendingIntent createCurrentContentIntent(Player player) {
                return service != null ? service.buildNotification().contentIntent : null;
            }

            @Override
            public CharSequence getCurrentContentText(Player player) {
                return nowPlayingArtist;
            }

            @Override
            public Bitmap getCurrentLargeIcon(Player player, PlayerNotificationManager.BitmapCallback callback) {
                return service != null ? service.artwork : null;
            }
        };
        PlayerNotificationManager.NotificationListener listener = new PlayerNotificationManager.NotificationListener() {
            @Override
            public void onNotificationPosted(int notificationId, Notification notification, boolean ongoing) {
                if (service != null && ongoing && !service.foreground) {
                    service.startForeground(notificationId, notification);
                    service.foreground = true;
                }
            }

            @Override
            public void onNotificationCancelled(int notificationId, boolean dismissedByUser) {
                if (service != null && service.foreground) {
                    service.stopForeground(true);
                    service.foreground = false;
                }
            }
        };
        notificationManager = new PlayerNotificationManager.Builder(appContext, MusicService.SERVICE_ID, "ZENDEREN_NOTIFICATION")
                .setMediaDescriptionAdapter(description)
                .setNotificationListener(listener)
                .setSmallIconResourceId(R.mipmap.ic_notification)
                .build();
        notificationManager.setUseStopAction(false);
        return notificationManager;
    }

    /**
     * Title and artist shown for the named player's item in the notification.
     */
    public static void setNowPlaying(AppController controller, String name, String title, String artist) {
        nowPlayingTitle = title != null ? title : "";
        nowPlayingArtist = artist != null ? artist : "";
        if (notificationManager != null) {
            notificationManager.invalidate();
        }
    }

    /**
     * Queues a download in MyDownload. The request id is "<card>_main_<file>" or "<card>_inst_<file>";
     * the title, album title and image travel in the request data ("title\nalbum\nimage").
     */
    public static void startDownload(Context context, String title, String imageUrl, String albumTitle, String requestId, String url, boolean foreground) {
        String data = (title != null ? title : "") + "\n" + (albumTitle != null ? albumTitle : "") + "\n" + (imageUrl != null ? imageUrl : "");
        DownloadRequest request = new DownloadRequest.Builder(requestId, Uri.parse(url))
                .setData(data.getBytes(StandardCharsets.UTF_8))
                .build();
        DownloadService.sendAddDownload(context, MyDownload.class, request, foreground);
    }

    /**
     * The card number a download request id starts with ("12_main_..." gives "12").
     */
    public static String requestCardNo(String requestId) {
        return requestId.split("_")[0];
    }

    /**
     * Media sources of voice cards (their one file each): a card whose file is downloaded plays from
     * the download, the others stream through the given data source factory.
     */
    public static ArrayList buildVoiceSources(DownloadManager downloadManager, DataSource.Factory dataSourceFactory, ArrayList cards) {
        ArrayList<MediaSource> sources = new ArrayList<>();
        DefaultMediaSourceFactory factory = new DefaultMediaSourceFactory(dataSourceFactory);
        for (Object o : cards) {
            OrderDetail card = (OrderDetail) o;
            String url = card.fileUrl != null ? card.fileUrl : "";
            String key = card.id + "_main_" + com.google.gson.internal.sql.AppUtils.stripQuery(url);
            MediaMetadata metadata = new MediaMetadata.Builder().setTitle(card.typeText).setArtist(card.artistName).build();
            MediaItem item = null;
            try {
                Download download = downloadManager != null ? downloadManager.getDownloadIndex().getDownload(key) : null;
                if (download != null && download.state == Download.STATE_COMPLETED) {
                    item = download.request.toMediaItem().buildUpon().setMediaMetadata(metadata).build();
                }
            } catch (IOException e) {
                item = null;
            }
            if (item == null) {
                item = new MediaItem.Builder().setMediaId(key).setUri(url).setMediaMetadata(metadata).build();
            }
            sources.add(factory.createMediaSource(item));
        }
        return sources;
    }
}
