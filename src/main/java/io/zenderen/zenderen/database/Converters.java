/*
 * Room uses these static converters to store ArrayList and HashMap fields as JSON text and to read
 * them back. All four share one Gson instance, and a null value stays null in both directions.
 */
package io.zenderen.zenderen.database;

import androidx.room.TypeConverter;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Stores the list and map fields of the stored models as JSON text.
 */
public final class Converters {
    private static final Gson GSON = new Gson();

    @TypeConverter
    public static String fromList(ArrayList list) {
        return list == null ? null : GSON.toJson(list);
    }

    @TypeConverter
    public static ArrayList toList(String json) {
        // Gson is given the raw ArrayList class, so elements come back as Gson's default types
        // (for example, JSON objects become maps and numbers become doubles) rather than as the
        // model classes that were saved.
        return json == null ? null : GSON.fromJson(json, ArrayList.class);
    }

    @TypeConverter
    public static String fromMap(HashMap map) {
        return map == null ? null : GSON.toJson(map);
    }

    @TypeConverter
    public static HashMap toMap(String json) {
        return json == null ? null : GSON.fromJson(json, HashMap.class);
    }
}
