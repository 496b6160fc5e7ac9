// Stand-in for the app's REST server, player area: a card's synced lyrics and the play log of a card.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;

import static server.Reply.obj;

/**
 * getCardLyric and postCardPlayLog. Both need a live session (private key) and a card of an album
 * the member owns; an album not yet released (service_release_date) is only open to members who may
 * see unreleased albums.
 */
final class PlayerApi {
    private PlayerApi() {
    }

    static void register(Router r) {
        r.get("content/card/lyric", PlayerApi::cardLyric);
        r.post("member/log/card_play", PlayerApi::cardPlayLog);
    }

    /** Lyrics by card no, then by lyric language: loaded once per store from seed-player.json. */
    static final class Area {
        final Map<Integer, JsonObject> lyrics = new LinkedHashMap<>();
    }

    private static final Map<Store, Area> AREAS = new WeakHashMap<>();

    static synchronized Area area(Store s) {
        Area a = AREAS.get(s);
        if (a == null) {
            a = new Area();
            JsonObject seed = readSeed();
            if (seed.has("lyrics")) {
                for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("lyrics").entrySet()) {
                    a.lyrics.put(Integer.parseInt(e.getKey()), e.getValue().getAsJsonObject());
                }
            }
            AREAS.put(s, a);
        }
        return a;
    }

    private static JsonObject readSeed() {
        return Store.readFile("seed-player.json");
    }

    /**
     * The card of an album the member may play, or a failure reply: "05" session expired, "02" no
     * such card in the album, "03" album not owned, "04" album not released yet.
     */
    private static Object playableCard(Store s, Store.Member m, int albumNo, int cardNo) {
        JsonObject album = s.albums.get(albumNo);
        JsonObject card = null;
        if (album != null && album.has("cards")) {
            for (JsonElement c : album.getAsJsonArray("cards")) {
                if (c.getAsJsonObject().get("card_no").getAsInt() == cardNo) {
                    card = c.getAsJsonObject();
                }
            }
        }
        if (card == null) {
            return Reply.fail("02", "The card does not exist.");
        }
        if (!m.albums.contains(albumNo)) {
            return Reply.fail("03", "The album is not registered to this member.");
        }
        LocalDateTime release = LocalDateTime.parse(Store.str(album, "service_release_date", "2000-01-01 00:00:00"), Store.DATE_TIME);
        boolean released = s.clock.instant().isAfter(release.atZone(Store.SEOUL).toInstant());
        if (!released && !m.viewUnreleased) {
            return Reply.fail("04", "The album is not released yet.");
        }
        return card;
    }

    /**
     * getCardLyric (private, album_no, card_no, lyric_lang): data.lyric = [{from, text}], the card's
     * lines in that language, or in its first language when it has none in that one (data.lyric_lang
     * tells which); data.languages = the languages the card has. A card without lyrics gives an empty
     * list.
     */
    static Reply cardLyric(Request q, Store s) {
        Store.Member m = s.memberByKey(q.get("private"));
        if (m == null) {
            return Reply.expired();
        }
        int albumNo = q.number("album_no", 0);
        int cardNo = q.number("card_no", 0);
        Object card = playableCard(s, m, albumNo, cardNo);
        if (card instanceof Reply) {
            return (Reply) card;
        }
        JsonObject byLanguage = area(s).lyrics.get(cardNo);
        JsonArray languages = new JsonArray();
        JsonArray lines = new JsonArray();
        String language = q.text("lyric_lang");
        if (byLanguage != null && !byLanguage.entrySet().isEmpty()) {
            for (String key : byLanguage.keySet()) {
                languages.add(key);
            }
            if (!byLanguage.has(language)) {
                language = byLanguage.keySet().iterator().next();
            }
            lines = byLanguage.getAsJsonArray(language);
        }
        return Reply.ok(obj("card_no", cardNo, "lyric_lang", language, "languages", languages, "lyric", lines));
    }

    /**
     * postCardPlayLog: one play of a card (play_time = seconds played, end_time = where it stopped,
     * in seconds) is stored for the member with the device's country and language and how it was
     * played.
     */
    static Reply cardPlayLog(Request q, Store s) {
        Store.Member m = s.memberByKey(q.get("private"));
        if (m == null) {
            return Reply.expired();
        }
        int albumNo = q.number("album_no", 0);
        int cardNo = q.number("card_no", 0);
        Object card = playableCard(s, m, albumNo, cardNo);
        if (card instanceof Reply) {
            return (Reply) card;
        }
        int playTime = q.number("play_time", -1);
        int endTime = q.number("end_time", -1);
        if (playTime < 0 || endTime < 0) {
            return Reply.fail("01", "play_time and end_time are required.");
        }
        JsonObject log = obj(
                "member_no", m.no,
                "album_no", albumNo,
                "card_no", cardNo,
                "play_type", q.text("play_type"),
                "play_quality", q.text("play_quality"),
                "play_lang", q.text("play_lang"),
                "play_time", playTime,
                "end_time", endTime,
                "device_national", q.text("device_national"),
                "device_lang", q.text("device_lang"),
                "reg_date", LocalDateTime.now(s.clock).format(Store.DATE_TIME));
        s.playLogs.add(log);
        return Reply.ok(obj("log_count", s.playLogs.size()));
    }
}
