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

import java.io.File;
import java.util.concurrent.Executors;

import util.AppUtils;

/**
 * Holds the media caches of the players and the download manager. Streaming goes through a cache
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
}
