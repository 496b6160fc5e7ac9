// Stand-in for the app's REST server: one incoming call, with its query, form and JSON body read.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Query parameters and application/x-www-form-urlencoded fields are merged into one map (a form
 * field wins over a query parameter of the same name). An application/json body is kept in json.
 * Retrofit leaves out a @Field or @Query whose value is null, so a missing key reads as null.
 */
public final class Request {
    public final String method;
    public final String path;
    public final Map<String, String> params = new LinkedHashMap<>();
    public final String contentType;
    public final String body;
    public final JsonElement json;
    public final String remoteIp;

    public Request(String method, String path, String rawQuery, String contentType, byte[] body, String remoteIp) {
        this.method = method.toUpperCase(Locale.ROOT);
        this.path = path;
        this.contentType = contentType == null ? "" : contentType.toLowerCase(Locale.ROOT);
        this.body = body == null ? "" : new String(body, StandardCharsets.UTF_8);
        this.remoteIp = remoteIp;
        parseForm(rawQuery, params);
        JsonElement parsed = null;
        if (this.contentType.startsWith("application/x-www-form-urlencoded")) {
            parseForm(this.body, params);
        } else if (this.contentType.startsWith("application/json") && !this.body.isBlank()) {
            parsed = new JsonParser().parse(this.body);
        }
        this.json = parsed;
    }

    static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            into.put(key, value);
        }
    }

    static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** The raw value, or null when the caller did not send the key. */
    public String get(String key) {
        String v = params.get(key);
        if (v == null && json != null && json.isJsonObject()) {
            JsonElement e = ((JsonObject) json).get(key);
            if (e != null && e.isJsonPrimitive()) {
                v = e.getAsString();
            }
        }
        return v;
    }

    /** The value trimmed, "" when absent. */
    public String text(String key) {
        String v = get(key);
        return v == null ? "" : v.trim();
    }

    public int number(String key, int fallback) {
        String v = text(key);
        if (v.isEmpty()) {
            return fallback;
        }
        try {
            return (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public boolean has(String key) {
        return !text(key).isEmpty();
    }

    @Override
    public String toString() {
        Map<String, String> shown = new LinkedHashMap<>(params);
        shown.replaceAll((k, v) -> k.contains("password") ? "***" : v);
        return method + " " + path + " " + shown + (json != null ? " " + json : "");
    }
}
