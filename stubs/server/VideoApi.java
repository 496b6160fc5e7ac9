// Stand-in for the app's REST server, video area: video cards (detail, chapters, subtitles), the Cast stream, the PC auth code and the video files.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

import static server.Reply.obj;

/**
 * getCardDetail (when no other area serves it), getVideoChapter, getCardSubtitle,
 * getChromecastUrl, getPlayerAuthCode and the files under media/video/. The card calls need a live
 * session and a card of an album the member may play (owned, and released unless the member may
 * see unreleased albums); the video data of a card comes from seed-video.json.
 */
public final class VideoApi {
    /** How long a PC auth code can be entered on the PC, in seconds. */
    static final int AUTH_CODE_SECONDS = 180;
    private static final SecureRandom RANDOM = new SecureRandom();

    private VideoApi() {
    }

    static void register(Router r) {
        if (!r.has("GET", "content/card/detail")) {
            r.get("content/card/detail", VideoApi::cardDetail);
        }
        r.get("content/card/video_chapter", VideoApi::videoChapter);
        r.get("content/card/subtitle", VideoApi::subtitle);
        r.get("content/card/chromecast_url", VideoApi::chromecastUrl);
        r.get("player/authCode", VideoApi::authCode);
        r.prefix("GET", "media/video", VideoApi::videoFile);
    }

    /** A PC auth code: the member, the card and where the phone was, until it expires. */
    static final class AuthCode {
        int memberNo;
        int cardNo;
        String playtime;
        String language;
        LocalDateTime expires;
    }

    /** The video data of the cards, the inquiry files, the codes handed out and the files served. */
    static final class Area {
        final Map<Integer, JsonObject> videos = new LinkedHashMap<>();
        final List<String> attachments = new ArrayList<>();
        final Map<String, AuthCode> authCodes = new LinkedHashMap<>();
        final List<String> served = new ArrayList<>();
    }

    private static final Map<Store, Area> AREAS = new WeakHashMap<>();

    static synchronized Area area(Store s) {
        Area a = AREAS.get(s);
        if (a == null) {
            a = new Area();
            JsonObject seed = readSeed();
            if (seed.has("videos")) {
                for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("videos").entrySet()) {
                    a.videos.put(Integer.parseInt(e.getKey()), e.getValue().getAsJsonObject());
                }
            }
            if (seed.has("attachments")) {
                for (JsonElement e : seed.getAsJsonArray("attachments")) {
                    a.attachments.add(e.getAsString());
                }
            }
            AREAS.put(s, a);
        }
        return a;
    }

    private static JsonObject readSeed() {
        return Store.readFile("seed-video.json");
    }

    private static JsonObject seedVideos;

    /** Whether the card keeps its watch history (its video's history_yn; "N" without one), as card lists give it. */
    static synchronized String history(int cardNo) {
        if (seedVideos == null) {
            JsonObject seed = readSeed();
            seedVideos = seed.has("videos") ? seed.getAsJsonObject("videos") : new JsonObject();
        }
        String key = String.valueOf(cardNo);
        return seedVideos.has(key) ? Store.str(seedVideos.getAsJsonObject(key), "history_yn", "N") : "N";
    }

    /** The play time the last PC code was issued for, "HH:MM:SS" (for tests); null before any. */
    public static synchronized String lastCodePlaytime(Store s) {
        AuthCode last = null;
        for (AuthCode c : area(s).authCodes.values()) {
            last = c;
        }
        return last == null ? null : last.playtime;
    }

    /** The files the stand-in has handed out under media/video/, in order (for tests). */
    public static List<String> served(Store s) {
        return area(s).served;
    }

    /**
     * The album and card of a card the member may play, or a failure reply: "05" session expired,
     * "02" no such card, "03" album not owned, "04" album not released yet.
     */
    private static Object playable(Store s, Request q, int albumNo, int cardNo) {
        Store.Member m = s.memberByKey(q.get("private"));
        if (m == null) {
            return Reply.expired();
        }
        JsonObject album = albumNo != 0 ? s.albums.get(albumNo) : albumOfCard(s, cardNo);
        JsonObject card = cardOf(album, cardNo);
        if (card == null) {
            return Reply.fail("02", "The card does not exist.");
        }
        int owner = album.get("album_no").getAsInt();
        if (!m.albums.contains(owner)) {
            return Reply.fail("03", "The album is not registered to this member.");
        }
        LocalDateTime release = LocalDateTime.parse(Store.str(album, "service_release_date", "2000-01-01 00:00:00"), Store.DATE_TIME);
        if (!s.clock.instant().isAfter(release.atZone(Store.SEOUL).toInstant()) && !m.viewUnreleased) {
            return Reply.fail("04", "The album is not released yet.");
        }
        return new Object[] {m, album, card};
    }

    private static JsonObject albumOfCard(Store s, int cardNo) {
        for (JsonObject album : s.albums.values()) {
            if (cardOf(album, cardNo) != null) {
                return album;
            }
        }
        return null;
    }

    private static JsonObject cardOf(JsonObject album, int cardNo) {
        if (album == null || !album.has("cards")) {
            return null;
        }
        for (JsonElement c : album.getAsJsonArray("cards")) {
            if (c.getAsJsonObject().get("card_no").getAsInt() == cardNo) {
                return c.getAsJsonObject();
            }
        }
        return null;
    }

    private static String mediaUrl(String file) {
        return "http://localhost:" + StubServer.DEFAULT_PORT + "/media/video/" + file;
    }

    /**
     * getCardDetail (private, album_no, card_no): data.card with the card as the album lists it
     * (card_no, album_no, type, card_title, artist_name, front, mediafile_length ...), and for a
     * video card its file (video_url, mediafile), thumbnail_url, orientation, width, height,
     * history_yn, pip_yn, pc_yn, default_lang, subtitle_langs [{code, name}], subtitle_yn,
     * album_title and release_date.
     */
    static Reply cardDetail(Request q, Store s) {
        Object found = playable(s, q, q.number("album_no", 0), q.number("card_no", 0));
        if (found instanceof Reply) {
            return (Reply) found;
        }
        JsonObject album = (JsonObject) ((Object[]) found)[1];
        JsonObject card = ((JsonObject) ((Object[]) found)[2]).deepCopy();
        int cardNo = card.get("card_no").getAsInt();
        card.addProperty("album_no", album.get("album_no").getAsInt());
        card.addProperty("artist_name", Store.str(album, "artist_name", ""));
        card.addProperty("album_title", Store.str(album, "album_title", ""));
        card.addProperty("release_date", Store.str(album, "release_date", ""));
        if (!card.has("front") && album.has("front")) {
            card.add("front", album.get("front"));
        }
        JsonObject video = area(s).videos.get(cardNo);
        if (video != null) {
            String url = mediaUrl(Store.str(video, "file", cardNo + ".mp4"));
            card.addProperty("video_url", url);
            card.addProperty("mediafile", url);
            card.addProperty("thumbnail_url", mediaUrl(cardNo + ".jpg"));
            for (String key : new String[] {"orientation", "history_yn", "pip_yn", "pc_yn", "default_lang"}) {
                if (video.has(key)) {
                    card.add(key, video.get(key));
                }
            }
            card.addProperty("width", video.has("width") ? video.get("width").getAsInt() : 0);
            card.addProperty("height", video.has("height") ? video.get("height").getAsInt() : 0);
            JsonArray langs = video.has("subtitle_langs") ? video.getAsJsonArray("subtitle_langs") : new JsonArray();
            card.add("subtitle_langs", langs);
            card.addProperty("subtitle_yn", langs.size() > 0 ? "Y" : "N");
        }
        return Reply.ok(obj("card", card));
    }

    /** getVideoChapter (private, album_no, card_no, video_chapter_lang): data.chapter, in video order. */
    static Reply videoChapter(Request q, Store s) {
        Object found = playable(s, q, q.number("album_no", 0), q.number("card_no", 0));
        if (found instanceof Reply) {
            return (Reply) found;
        }
        JsonObject video = area(s).videos.get(q.number("card_no", 0));
        JsonArray chapters = video != null && video.has("chapters") ? video.getAsJsonArray("chapters") : new JsonArray();
        return Reply.ok(obj("card_no", q.number("card_no", 0), "video_chapter_lang", q.text("video_chapter_lang"), "chapter", chapters));
    }

    /**
     * getCardSubtitle (private, album_no, card_no, subtitle_lang): data.subtitle, the cues in that
     * language; a language the card has no subtitles in gives "02".
     */
    static Reply subtitle(Request q, Store s) {
        Object found = playable(s, q, q.number("album_no", 0), q.number("card_no", 0));
        if (found instanceof Reply) {
            return (Reply) found;
        }
        String language = q.text("subtitle_lang").toLowerCase(Locale.ROOT);
        JsonObject video = area(s).videos.get(q.number("card_no", 0));
        JsonObject byLanguage = video != null && video.has("subtitles") ? video.getAsJsonObject("subtitles") : new JsonObject();
        if (!byLanguage.has(language)) {
            return Reply.fail("02", "The card has no subtitles in " + language + ".");
        }
        return Reply.ok(obj("card_no", q.number("card_no", 0), "subtitle_lang", language, "subtitle", byLanguage.get(language)));
    }

    /** getChromecastUrl (card_no): data.url, the stream a Cast receiver plays for a video card. */
    static Reply chromecastUrl(Request q, Store s) {
        int cardNo = q.number("card_no", 0);
        JsonObject video = area(s).videos.get(cardNo);
        if (video == null) {
            return Reply.fail("02", "The card is not a video.");
        }
        return Reply.ok(obj("card_no", cardNo, "url", mediaUrl(Store.str(video, "file", cardNo + ".mp4"))));
    }

    /**
     * getPlayerAuthCode (private, card_no, current_playtime "HH:MM:SS", current_lang): a six-digit
     * code for watching the card on a PC from where the phone is, valid for AUTH_CODE_SECONDS
     * (data.authCode, data.expiration_time in seconds). Only cards that allow the PC (pc_yn "Y");
     * "01" for a play time that is not HH:MM:SS.
     */
    static Reply authCode(Request q, Store s) {
        int cardNo = q.number("card_no", 0);
        Object found = playable(s, q, 0, cardNo);
        if (found instanceof Reply) {
            return (Reply) found;
        }
        Store.Member m = (Store.Member) ((Object[]) found)[0];
        JsonObject video = area(s).videos.get(cardNo);
        if (video == null || !"Y".equals(Store.str(video, "pc_yn", "N"))) {
            return Reply.fail("06", "This card cannot be watched on a PC.");
        }
        String playtime = q.text("current_playtime");
        if (!playtime.matches("\\d{2}:\\d{2}:\\d{2}")) {
            return Reply.fail("01", "current_playtime must be HH:MM:SS.");
        }
        Area a = area(s);
        LocalDateTime now = LocalDateTime.now(s.clock);
        a.authCodes.values().removeIf(c -> c.expires.isBefore(now));
        String code;
        do {
            code = String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1_000_000));
        } while (a.authCodes.containsKey(code));
        AuthCode issued = new AuthCode();
        issued.memberNo = m.no;
        issued.cardNo = cardNo;
        issued.playtime = playtime;
        issued.language = q.text("current_lang");
        issued.expires = now.plusSeconds(AUTH_CODE_SECONDS);
        a.authCodes.put(code, issued);
        return Reply.ok(obj("authCode", code, "expiration_time", AUTH_CODE_SECONDS, "card_no", cardNo));
    }

    /**
     * A video file under media/video/ (a card's video or an inquiry attachment): an MP4 file
     * header and the media data box, as much as the stand-in keeps of a video.
     */
    static Reply videoFile(Request q, Store s) {
        String name = q.path.substring("media/video/".length());
        Area a = area(s);
        boolean known = a.attachments.contains(name);
        for (JsonObject video : a.videos.values()) {
            known |= name.equals(Store.str(video, "file", ""));
        }
        if (!known) {
            return Reply.error(404, "No file media/video/" + name);
        }
        a.served.add(name);
        return Reply.bytes("video/mp4", mp4Header(name));
    }

    private static byte[] mp4Header(String name) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] brand = "isom".getBytes(StandardCharsets.US_ASCII);
        writeBox(out, "ftyp", concat(brand, new byte[] {0, 0, 2, 0}, brand, "mp41".getBytes(StandardCharsets.US_ASCII)));
        writeBox(out, "mdat", name.getBytes(StandardCharsets.UTF_8));
        return out.toByteArray();
    }

    private static void writeBox(ByteArrayOutputStream out, String type, byte[] payload) {
        int size = payload.length + 8;
        out.write(size >>> 24);
        out.write(size >>> 16);
        out.write(size >>> 8);
        out.write(size);
        out.write(type.getBytes(StandardCharsets.US_ASCII), 0, 4);
        out.write(payload, 0, payload.length);
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] p : parts) {
            out.write(p, 0, p.length);
        }
        return out.toByteArray();
    }
}
