package io.zenderen.zenderen.album;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/**
 * The device's media store ("media" authority), which Robolectric does not provide: inserts are
 * kept in order with the values given, and what the app writes to an entry is kept with it.
 */
public final class MediaStoreStandIn extends ContentProvider {
    /** One saved media entry: where it went, the values it was inserted with, its content. */
    public static final class Entry {
        public Uri uri;
        public ContentValues values;
        public final ByteArrayOutputStream content = new ByteArrayOutputStream();

        public byte[] bytes() {
            return content.toByteArray();
        }
    }

    public static final List<Entry> entries = new ArrayList<>();

    @Override
    public boolean onCreate() {
        entries.clear();
        return true;
    }

    @Override
    public Uri insert(Uri collection, ContentValues values) {
        Entry entry = new Entry();
        entry.uri = collection.buildUpon().appendPath(String.valueOf(entries.size() + 1)).build();
        entry.values = new ContentValues(values);
        // The app writes through the content resolver, which hands out this entry's stream.
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerOutputStream(entry.uri, entry.content);
        entries.add(entry);
        return entry.uri;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        throw new FileNotFoundException(uri.toString());
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
