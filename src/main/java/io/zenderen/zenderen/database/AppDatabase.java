package io.zenderen.zenderen.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import io.zenderen.zenderen.models.Channel;
import io.zenderen.zenderen.models.ContentItem;
import io.zenderen.zenderen.models.PlayLog;
import io.zenderen.zenderen.models.Product;
import io.zenderen.zenderen.models.RankKey;
import io.zenderen.zenderen.models.Ticket;

/**
 * The app's local database: downloaded albums and tracks, the play queue, play logs kept while
 * offline, the notification inbox, album download records and the latest-read markers of
 * inquiries and voice books.
 */
@Database(entities = {Channel.class, ContentItem.class, Product.class, PlayLog.class, Ticket.class,
        RankKey.class, InquiryLatest.class, VoiceBookLatest.class}, version = 1, exportSchema = false)
@TypeConverters(Converters.class)
public abstract class AppDatabase extends RoomDatabase {
    private static volatile AppDatabase instance;

    public abstract AlbumDao albumDao();

    public abstract TrackDao trackDao();

    public abstract LibraryDao libraryDao();

    public abstract PlayLogDao playLogDao();

    public abstract InquiryDao inquiryDao();

    public abstract PushSettingDao pushSettingDao();

    /**
     * One database per process. Screens read it synchronously on the main thread (splash, album
     * list binding, inbox, inquiries), so main-thread queries are allowed.
     */
    public static AppDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "app_database.db")
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }
}
