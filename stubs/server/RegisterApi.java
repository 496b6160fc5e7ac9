// Stand-in for the app's REST server: registering albums by serial, demo cards and short links, the QR guide, scan-failure logs and ticket scans.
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
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import static server.Reply.obj;

/**
 * The register screen (AlbumRegisterActivity) asks album_chk about a serial, then registers it.
 * album_chk codes: 00 the serial is free (info.available Y), 02 another member holds it, 03 this
 * member holds it (info.owner true), 01 unknown serial or short link (no info: the screen shows
 * "card does not exist"). Registering: 00 done, 01 unknown, 02 held by another member, 03 held by
 * this member already. The albums' agency ("app") is THEBLACKLABEL, this app, unless the album
 * names another one (the screen then offers that agency's app).
 */
final class RegisterApi {
    static final String THIS_AGENCY = "THEBLACKLABEL";

    private RegisterApi() {
    }

    static void register(Router r) {
        r.get("content/album/album_chk", RegisterApi::albumCheck);
        r.post("content/album", RegisterApi::registerSerial);
        r.post("content/album/demo", RegisterApi::registerDemo);
        r.get("customer/board/qr_guide", RegisterApi::qrGuide);
        r.post("member/log/scan_failed", RegisterApi::scanFailed);
        r.post("ticket/scan", RegisterApi::ticketScan);
    }

    /** What this area adds to a store: loaded once per store from seed-register.json. */
    static final class Area {
        final Map<Integer, String> forms = new LinkedHashMap<>();
        final Map<String, String> shortLinks = new LinkedHashMap<>();
        final Map<String, JsonObject> tickets = new LinkedHashMap<>();
        final Map<String, Integer> ticketEntries = new LinkedHashMap<>();
        final List<JsonObject> scanFailedLogs = new ArrayList<>();
    }

    private static final Map<Store, Area> AREAS = new WeakHashMap<>();

    static synchronized Area area(Store s) {
        Area a = AREAS.get(s);
        if (a == null) {
            a = new Area();
            load(s, a, readSeed());
            AREAS.put(s, a);
        }
        return a;
    }

    private static JsonObject readSeed() {
        return Store.readFile("seed-register.json");
    }

    private static void load(Store s, Area a, JsonObject seed) {
        if (seed.has("album_forms")) {
            for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("album_forms").entrySet()) {
                a.forms.put(Integer.parseInt(e.getKey()), e.getValue().getAsString());
            }
        }
        if (seed.has("albums")) {
            for (JsonElement e : seed.getAsJsonArray("albums")) {
                JsonObject album = e.getAsJsonObject();
                s.albums.putIfAbsent(album.get("album_no").getAsInt(), album);
            }
        }
        if (seed.has("serials")) {
            for (JsonElement e : seed.getAsJsonArray("serials")) {
                JsonObject o = e.getAsJsonObject();
                Store.Serial sn = new Store.Serial();
                sn.serialnumber = o.get("serialnumber").getAsString();
                sn.serialnumberNo = o.get("serialnumber_no").getAsInt();
                sn.albumNo = o.get("album_no").getAsInt();
                sn.memberNo = o.has("member_no") ? o.get("member_no").getAsInt() : 0;
                s.serials.putIfAbsent(sn.serialnumber, sn);
            }
        }
        if (seed.has("short_links")) {
            for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("short_links").entrySet()) {
                a.shortLinks.put(e.getKey(), e.getValue().getAsString());
            }
        }
        if (seed.has("tickets")) {
            for (JsonElement e : seed.getAsJsonArray("tickets")) {
                JsonObject t = e.getAsJsonObject();
                a.tickets.put(t.get("serialnumber").getAsString(), t);
            }
        }
    }

    static Store.Serial serialByNo(Store s, int albumNo, int serialNo) {
        for (Store.Serial sn : s.serials.values()) {
            if (sn.albumNo == albumNo && sn.serialnumberNo == serialNo) {
                return sn;
            }
        }
        return null;
    }

    /** The card list entries of an album (ContentViewModel.parseCard keys). */
    static JsonArray cards(JsonObject album) {
        JsonArray list = new JsonArray();
        JsonArray cards = album.has("cards") ? album.getAsJsonArray("cards") : new JsonArray();
        for (JsonElement e : cards) {
            list.add(card(album, e.getAsJsonObject()));
        }
        return list;
    }

    static JsonObject card(JsonObject album, JsonObject c) {
        JsonObject front = album.has("front") ? album.getAsJsonObject("front") : new JsonObject();
        String origin = Store.str(front, "origin", "");
        return obj(
                "card_no", c.get("card_no").getAsInt(),
                "album_no", album.get("album_no").getAsInt(),
                "card_title", Store.str(c, "card_title", ""),
                "artist_name", Store.str(album, "artist_name", ""),
                "type", Store.str(c, "type", "AUDIO"),
                "type_text", Store.str(c, "type", "AUDIO"),
                "track_no", c.has("track_no") ? c.get("track_no").getAsInt() : 0,
                "mediafile_length", c.has("mediafile_length") ? c.get("mediafile_length").getAsInt() : 0,
                "front", obj("origin", origin, "thumbnail", origin),
                "album_title", Store.str(album, "album_title", ""));
    }

    /** The "info" object the register screen reads (AlbumRegisterActivity.handleAlbumInfo). */
    static JsonObject albumInfo(Store s, Area a, JsonObject album, Store.Serial serial, Store.Member m) {
        int albumNo = album.get("album_no").getAsInt();
        int audioCount = 0;
        long audioSize = 0;
        JsonArray cards = album.has("cards") ? album.getAsJsonArray("cards") : new JsonArray();
        for (JsonElement e : cards) {
            JsonObject c = e.getAsJsonObject();
            if ("AUDIO".equals(Store.str(c, "type", ""))) {
                audioCount++;
                // About 320 kbit/s: 40,000 bytes a second.
                audioSize += 40_000L * (c.has("mediafile_length") ? c.get("mediafile_length").getAsInt() : 0);
            }
        }
        boolean owner = m != null && m.albums.contains(albumNo);
        boolean released = s.clock.instant().isAfter(java.time.LocalDateTime.parse(
                Store.str(album, "service_release_date", "2000-01-01 00:00:00"), Store.DATE_TIME).atZone(Store.SEOUL).toInstant());
        String form = Store.str(album, "form", a.forms.getOrDefault(albumNo, "nemocard"));
        JsonObject info = obj(
                "album_no", albumNo,
                "album_title", Store.str(album, "album_title", ""),
                "artist_name", Store.str(album, "artist_name", ""),
                "sale_type", Store.str(album, "sale_type", "P"),
                "demo_album_type", Store.str(album, "demo_album_type", "PREVIEW"),
                "lyrics_only", Store.str(album, "lyrics_only", "N"),
                "kind", Store.str(album, "kind", "M4A"),
                "album_type", form,
                "app", Store.str(album, "app", THIS_AGENCY),
                "account_link", Store.str(album, "account_link", ""),
                "short_url", shortLinkOf(a, serial),
                "total_audio_size", audioSize,
                "only_music_count", audioCount,
                "owner", owner,
                "access_album", owner && (released || (m != null && m.viewUnreleased)) ? "Y" : "N",
                "download_required", Store.str(album, "download_required", "N"),
                "service_release_date", Store.str(album, "service_release_date", ""),
                "available", serial != null && (serial.memberNo == 0 || owner) ? "Y" : "N",
                "front", album.has("front") ? album.get("front") : obj("origin", ""));
        if (serial != null) {
            info.addProperty("serialnumber", serial.serialnumber);
            info.addProperty("serialnumber_no", serial.serialnumberNo);
        }
        return info;
    }

    private static String shortLinkOf(Area a, Store.Serial serial) {
        if (serial != null) {
            for (Map.Entry<String, String> e : a.shortLinks.entrySet()) {
                if (e.getValue().equals(serial.serialnumber)) {
                    return e.getKey();
                }
            }
        }
        return "";
    }

    /** getAlbumCheckBySerial / getAlbumCheckByNo / getAlbumCheckByShortUrl. */
    static Reply albumCheck(Request q, Store s) {
        Store.Member m = s.memberByKey(q.get("private"));
        if (m == null) {
            return Reply.expired();
        }
        Area a = area(s);
        Store.Serial serial;
        if (q.has("serialnumber")) {
            serial = s.serials.get(q.text("serialnumber"));
        } else if (q.has("short_url")) {
            String target = a.shortLinks.get(q.text("short_url"));
            serial = target == null ? null : s.serials.get(target);
        } else {
            serial = serialByNo(s, q.number("album_no", 0), q.number("serialnumber_no", 0));
        }
        JsonObject album = serial == null ? null : s.albums.get(serial.albumNo);
        if (album == null) {
            return Reply.fail("01", "This serial number does not exist.");
        }
        JsonObject info = albumInfo(s, a, album, serial, m);
        if (serial.memberNo == m.no) {
            return Reply.fail("03", "This album is already registered.", obj("info", info));
        }
        if (serial.memberNo != 0) {
            return Reply.fail("02", "This serial number is registered to another member.", obj("info", info));
        }
        return Reply.ok(obj("info", info));
    }

    private static Reply take(Store s, Store.Member m, Store.Serial serial) {
        if (serial == null || !s.albums.containsKey(serial.albumNo)) {
            return Reply.fail("01", "This serial number does not exist.");
        }
        if (serial.memberNo == m.no) {
            return Reply.fail("03", "This album is already registered.", obj("album_no", serial.albumNo));
        }
        if (serial.memberNo != 0) {
            return Reply.fail("02", "This serial number is registered to another member.");
        }
        serial.memberNo = m.no;
        m.albums.add(serial.albumNo);
        return Reply.ok(obj("album_no", serial.albumNo, "serialnumber_no", serial.serialnumberNo, "reg_date", s.now()));
    }

    /** postAlbum: the serial becomes the member's, and its album joins the member's albums. */
    static Reply registerSerial(Request q, Store s) {
        Store.Member m = s.memberByKey(q.get("private"));
        if (m == null) {
            return Reply.expired();
        }
        area(s);
        return take(s, m, s.serials.get(q.text("serialnumber")));
    }

    /** postAlbumDemo: a demo card (sale type F) by album and serial number. */
    static Reply registerDemo(Request q, Store s) {
        Store.Member m = s.memberByKey(q.get("private"));
        if (m == null) {
            return Reply.expired();
        }
        area(s);
        Store.Serial serial = serialByNo(s, q.number("album_no", 0), q.number("serialnumber_no", 0));
        if (serial != null && !"F".equals(Store.str(s.albums.get(serial.albumNo), "sale_type", "P"))) {
            return Reply.fail("01", "This is not a demo card.");
        }
        return take(s, m, serial);
    }

    /** getQrGuide: the guide for codes of other services. */
    static Reply qrGuide(Request q, Store s) {
        return Reply.ok(obj("title", "How to scan", "text",
                "Scan the QR code printed on the back of your album card, or type its 16-character serial number.",
                "url", "http://localhost:18089/guide/qr"));
    }

    /** postScanFailedLog: kept with the member (if any) and device model. */
    static Reply scanFailed(Request q, Store s) {
        Store.Member m = s.memberByKey(q.get("private"));
        JsonObject log = obj("member_no", m == null ? 0 : m.no, "device_model", q.text("device_model"),
                "os", q.text("os"), "version", q.text("version"), "date", s.now());
        area(s).scanFailedLogs.add(log);
        return Reply.ok(obj("log_count", area(s).scanFailedLogs.size()));
    }

    /** postTicketScan: 00 first entrance, 02 entered before (with the first time), 01 unknown code. */
    static Reply ticketScan(Request q, Store s) {
        Area a = area(s);
        String code = q.text("serialnumber");
        JsonObject ticket = a.tickets.get(code);
        if (ticket == null) {
            return Reply.fail("01", "This ticket does not exist.");
        }
        JsonObject data = ticket.deepCopy();
        int entries = a.ticketEntries.merge(code, 1, Integer::sum);
        if (entries > 1) {
            data.addProperty("entry_count", entries);
            return Reply.fail("02", "This ticket has already been used.", data);
        }
        data.addProperty("entry_date", s.now());
        return Reply.ok(data);
    }
}
