// Stand-in for the app's REST server: one JSON answer in the shape the app's ApiResponse reads.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

/**
 * An answer: {"result":"success","code":..,"message":..,"data":{..}}. The app reads "result" and
 * "code" together (util/AppUtils.isResponseCode00 / isResponseCode05), so every answer the app
 * should act on carries result "success", also the refusals ("02", "04", "05" ...). data is always
 * an object, never null, because several callers drop a reply whose data is null.
 */
public final class Reply {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    public final int status;
    public final String result;
    public final String code;
    public final String message;
    public final JsonElement data;
    /** A file's bytes (media, images) sent as they are instead of the JSON envelope; null for API answers. */
    public final byte[] raw;
    public final String contentType;

    private Reply(int status, String result, String code, String message, JsonElement data) {
        this.status = status;
        this.result = result;
        this.code = code;
        this.message = message;
        this.data = data == null ? new JsonObject() : data;
        this.raw = null;
        this.contentType = "application/json; charset=utf-8";
    }

    private Reply(String contentType, byte[] raw) {
        this.status = 200;
        this.result = "success";
        this.code = "00";
        this.message = "";
        this.data = JsonNull.INSTANCE;
        this.raw = raw;
        this.contentType = contentType;
    }

    public static Reply bytes(String contentType, byte[] body) {
        return new Reply(contentType, body);
    }

    public static Reply ok(JsonElement data) {
        return new Reply(200, "success", "00", "", data);
    }

    public static Reply ok(String message, JsonElement data) {
        return new Reply(200, "success", "00", message, data);
    }

    public static Reply fail(String code, String message) {
        return new Reply(200, "success", code, message, null);
    }

    public static Reply fail(String code, String message, JsonElement data) {
        return new Reply(200, "success", code, message, data);
    }

    /** The session's private key is unknown (never issued, logged out, or taken over by another device). */
    public static Reply expired() {
        return new Reply(200, "success", "05", "Your session has expired. Please log in again.", null);
    }

    /** Not an app-level answer: unknown path or a broken request. */
    public static Reply error(int status, String message) {
        return new Reply(status, "fail", String.valueOf(status), message, JsonNull.INSTANCE);
    }

    public String toJson() {
        JsonObject o = new JsonObject();
        o.addProperty("result", result);
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("data", data);
        return GSON.toJson(o);
    }

    /** Builds an object from key/value pairs: obj("no", 1, "email", "a@b.c", "info", otherObject). */
    public static JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            o.add((String) keyValues[i], toJsonTree(keyValues[i + 1]));
        }
        return o;
    }

    static JsonElement toJsonTree(Object value) {
        if (value == null) {
            return JsonNull.INSTANCE;
        }
        if (value instanceof JsonElement) {
            return (JsonElement) value;
        }
        return GSON.toJsonTree(value);
    }
}
