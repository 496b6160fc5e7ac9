// Stand-in for the app's REST server: album content — the member's album list, album detail, cards, downloads, gallery, hidden albums.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import static server.Reply.obj;

/**
 * The album screens' endpoints, answering from the albums and members of the Store plus the album
 * extras of stubs/server/seed-album.json (banners, product form, shop page, gallery, card texts).
 * Media files (GET media/ALBUM/CARD.m4a, the instrumentals ...-inst.m4a, covers and images) are small
 * placeholders made here. A member sees only the albums registered to them; hidden albums leave the member's
 * purchased list until shown again.
 */
public final class AlbumApi {
    static final String MEDIA = "http://localhost:18089/media/";
    static final int PAGE_SIZE = 20;
    private static JsonObject extras;
    /** Hidden albums per member, per store (a test may start several stores). */
    private static final Map<Store, Map<Integer, Set<Integer>>> HIDDEN = new WeakHashMap<>();
    /** Download logs (high resolution, gallery) recorded, per store, for tests to look at. */
    static final Map<Store, List<JsonObject>> SENT = new WeakHashMap<>();
    /** The card each member played last per album, per store: {card_no, progress_pct}. */
    private static final Map<Store, Map<String, JsonObject>> PLAYED = new WeakHashMap<>();

    private AlbumApi() {
    }

    static void register(Router r) {
        r.get("content/album/list", AlbumApi::albumList);
        r.get("content/album/banner", AlbumApi::albumBanner);
        r.get("content/album/detail", AlbumApi::albumDetail);
        r.get("content/album/audio_info", AlbumApi::audioInfo);
        r.get("content/album/hidden", AlbumApi::hiddenAlbums);
        r.get("content/card/list", AlbumApi::cardList);
        r.get("content/card/banner", AlbumApi::cardBanner);
        r.get("content/card/detail", AlbumApi::cardDetail);
        r.get("content/card/download_mail", AlbumApi::downloadMail);
        r.get("content/gallery/list", AlbumApi::galleryList);
        r.get("member/member/album", AlbumApi::memberAlbums);
        r.put("member/member/album_display", AlbumApi::albumDisplay);
        r.post("member/log/highres_download", AlbumApi::downloadLog);
        r.post("member/log/gallery_download", AlbumApi::downloadLog);
        // Placeholder files of the seeded albums (audio, covers, card images, gallery) and banners.
        for (JsonElement e : seedAlbums()) {
            r.prefix("GET", "media/" + e.getAsJsonObject().get("album_no").getAsInt(), AlbumApi::media);
        }
        r.prefix("GET", "media/banner", AlbumApi::media);
        r.prefix("GET", "page/card", AlbumApi::cardPage);
    }

    /** A card's web page (page/card/N, the url of the seed's cards): its title, album and artist as HTML; 404 for an unknown card. */
    static Reply cardPage(Request q, Store s) {
        String no = q.path.substring(q.path.lastIndexOf('/') + 1);
        for (JsonElement e : seedAlbums()) {
            for (JsonElement c : array(e.getAsJsonObject(), "cards")) {
                if (String.valueOf(c.getAsJsonObject().get("card_no").getAsInt()).equals(no)) {
                    JsonObject album = e.getAsJsonObject();
                    String html = "<html><body><h1>" + MyPageApi.escape(Store.str(c.getAsJsonObject(), "card_title", "")) + "</h1><p>"
                            + MyPageApi.escape(Store.str(album, "album_title", "")) + "</p><p>"
                            + MyPageApi.escape(Store.str(album, "artist_name", "")) + "</p></body></html>";
                    return Reply.bytes("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                }
            }
        }
        return Reply.error(404, "No card page " + no);
    }

    // ---- album list --------------------------------------------------------------------------

    /**
     * getAlbumList(private, page, sort): the member's registered albums that are not hidden, sorted
     * by sort (ALPHABET: title; REGISTER: last registered first; RELEASE: newest release first),
     * PAGE_SIZE a page. data {list, page, has_next, total}. A guest (no key: the home screen asks
     * before anyone logs in) has nothing registered: an empty page. An unknown key is an ended session.
     */
    static Reply albumList(Request q, Store s) {
        if (q.text("private").isEmpty()) {
            return page(s, null, new ArrayList<>(), q.number("page", 1));
        }
        Store.Member m = s.memberByKey(q.get("private"));
        if (m == null) {
            return Reply.expired();
        }
        List<Integer> albums = new ArrayList<>(m.albums);
        albums.removeAll(hidden(s, m));
        String sort = q.text("sort");
        if (sort.equals("REGISTER")) {
            java.util.Collections.reverse(albums);
        } else if (sort.equals("RELEASE")) {
            albums.sort(Comparator.comparing((Integer a) -> Store.str(album(s, a), "release_date", "")).reversed());
        } else {
            albums.sort(Comparator.comparing((Integer a) -> Store.str(album(s, a), "album_title", "").toLowerCase()));
        }
        return page(s, m, albums, q.number("page", 1));
    }

    static Reply page(Store s, Store.Member m, List<Integer> albums, int page) {
        int from = Math.max(0, (page - 1) * PAGE_SIZE);
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(albums.size(), from + PAGE_SIZE); i++) {
            list.add(albumRow(s, m, albums.get(i)));
        }
        return Reply.ok(obj("list", list, "page", page, "has_next", from + PAGE_SIZE < albums.size(), "total", albums.size()));
    }

    static JsonObject albumRow(Store s, Store.Member m, int albumNo) {
        JsonObject a = album(s, albumNo);
        JsonObject row = obj("album_no", albumNo, "album_type", extra(albumNo, "album_type", Store.str(a, "album_type", "nemocard")),
                "type_text", Store.str(a, "type_text", ""), "album_title", Store.str(a, "album_title", ""),
                "artist_name", Store.str(a, "artist_name", ""), "front", a.has("front") ? a.get("front") : new JsonObject(),
                "release_date", Store.str(a, "release_date", ""), "service_release_date", Store.str(a, "service_release_date", ""),
                "sale_type", Store.str(a, "sale_type", "P"), "content_type", extra(albumNo, "content_type", ""),
                "download_required", Store.str(a, "download_required", "N"));
        for (Store.Serial sn : s.serials.values()) {
            if (sn.albumNo == albumNo && sn.memberNo == m.no) {
                row.addProperty("serialnumber", sn.serialnumber);
            }
        }
        return row;
    }

    /**
     * getAlbumBanner(private): data {list: [{banner_no, in_app_depth, text, type, front, external_url}]},
     * the banners everyone sees, a guest (no key) too; an unknown key is an ended session.
     */
    static Reply albumBanner(Request q, Store s) {
        if (!q.text("private").isEmpty() && s.memberByKey(q.get("private")) == null) {
            return Reply.expired();
        }
        return Reply.ok(obj("list", extras().has("album_banners") ? extras().get("album_banners") : new JsonArray()));
    }

    // ---- one album ---------------------------------------------------------------------------

    /**
     * getAlbumDetail(private, album_no): data {album: {...}} for an album registered to the member;
     * code 02 for an album the member does not have.
     */
    static Reply albumDetail(Request q, Store s) {
        Store.Member m = s.memberByKey(q.get("private"));
        if (m == null) {
            return Reply.expired();
        }
        int albumNo = q.number("album_no", 0);
        if (!m.albums.contains(albumNo) || album(s, albumNo) == null) {
            return Reply.fail("02", "This album is not registered to you.");
        }
        JsonObject a = album(s, albumNo).deepCopy();
        a.remove("cards");
        a.addProperty("album_type", extra(albumNo, "album_type", Store.str(a, "album_type", "nemocard")));
        a.addProperty("nemozshop_url", extra(albumNo, "nemozshop_url", ""));
        a.addProperty("content_type", extra(albumNo, "content_type", ""));
        a.addProperty("audio_format", extra(albumNo, "audio_format", ""));
        return Reply.ok(obj("album", a));
    }

    /**
     * getCardList(private, album_no): data {list, play_status}. The list starts with the album's cover
     * card, then its cards in track order (type VIDEO is sent as DVD, the app's name for video cards).
     */
    static Reply cardList(Request q, Store s) {
        Store.Member m = s.memberByKey(q.get("private"));
        if (m == null) {
            return Reply.expired();
        }
        int albumNo = q.number("album_no", 0);
        JsonObject a = album(s, albumNo);
        if (a == null || !m.albums.contains(albumNo)) {
            return Reply.fail("02", "This album is not registered to you.");
        }
        JsonArray list = new JsonArray();
        list.add(cover(a));
        for (JsonElement c : array(a, "cards")) {
            list.add(card(a, c.getAsJsonObject()));
        }
        JsonArray gallery = gallery(albumNo);
        if (gallery.size() > 0) {
            // The album's gallery comes last as one card: its pictures and their count.
            list.add(obj("card_no", 0, "album_no", albumNo, "type", "GALLERY", "type_text", "Gallery", "card_title", "",
                    "list", gallery, "total", gallery.size()));
        }
        JsonObject data = obj("list", list);
        JsonObject played = PLAYED.computeIfAbsent(s, k -> new java.util.HashMap<>()).get(m.no + "/" + albumNo);
        if (played != null) {
            data.add("play_status", played);
        }
        return Reply.ok(data);
    }

    /**
     * For tests: this member last played this card of the album, up to progressPct percent (the
     * card list's play_status; the swiper offers the PC code for it, which VideoApi issues).
     */
    public static void played(Store s, int memberNo, int albumNo, int cardNo, int progressPct) {
        PLAYED.computeIfAbsent(s, k -> new java.util.HashMap<>()).put(memberNo + "/" + albumNo, obj("card_no", cardNo, "progress_pct", progressPct));
    }

    static JsonObject card(JsonObject album, JsonObject seedCard) {
        int albumNo = album.get("album_no").getAsInt();
        int cardNo = seedCard.get("card_no").getAsInt();
        String type = Store.str(seedCard, "type", "AUDIO");
        JsonObject texts = extras().has("card_texts") && extras().getAsJsonObject("card_texts").has(String.valueOf(cardNo))
                ? extras().getAsJsonObject("card_texts").getAsJsonObject(String.valueOf(cardNo)) : new JsonObject();
        String image = MEDIA + albumNo + "/" + cardNo + ".jpg";
        JsonObject card = obj("card_no", cardNo, "album_no", albumNo, "type", type.equals("VIDEO") ? "DVD" : type,
                "type_text", type.equals("VIDEO") ? "Video" : "Audio", "card_title", Store.str(seedCard, "card_title", ""),
                "artist_name", Store.str(album, "artist_name", ""), "card_intro", Store.str(texts, "card_intro", ""),
                "card_text", Store.str(texts, "card_text", ""), "play_type", type.equals("VIDEO") ? "VIDEO" : "AUDIO",
                "front", obj("origin", image, "thumbnail", image), "back", obj("origin", MEDIA + albumNo + "/" + cardNo + "-back.jpg"),
                "status", "", "url", Store.str(seedCard, "url", ""), "mediafile", MEDIA + albumNo + "/" + cardNo + ".m4a",
                "mediafile_length", seedCard.has("mediafile_length") ? seedCard.get("mediafile_length").getAsInt() : 0,
                "lyric", texts.has("lyric") ? texts.get("lyric") : new JsonObject(), "subtitle_yn", "N",
                "history_yn", VideoApi.history(cardNo),
                "track_no", seedCard.has("track_no") ? seedCard.get("track_no").getAsInt() : 0);
        return card;
    }

    /**
     * A card as its detail gives it: the list form plus what the enlarged card shows, the full
     * size front and back images to save (front.highres, back.highres) and the card text in each
     * language it has (lyric_text {language: text}, from the seed's card_texts), and its
     * instrumental file (inst_mediafile, "" when it has none).
     */
    static JsonObject cardView(JsonObject album, JsonObject seedCard) {
        JsonObject card = withView(card(album, seedCard), album.get("album_no").getAsInt(), seedCard.get("card_no").getAsInt());
        // The player takes the card's instrumental (MR) file from its detail.
        card.addProperty("inst_mediafile", instFile(album.get("album_no").getAsInt(), seedCard.get("card_no").getAsInt()));
        return card;
    }

    /** The album's cover as the first card of its list: card_no album_no * 10, the album's front and back. */
    static JsonObject cover(JsonObject a) {
        int albumNo = a.get("album_no").getAsInt();
        return obj("card_no", albumNo * 10, "album_no", albumNo, "type", "COVER", "type_text", Store.str(a, "type_text", ""),
                "card_title", Store.str(a, "album_title", ""), "artist_name", Store.str(a, "artist_name", ""),
                "front", obj("origin", frontOf(a), "thumbnail", frontOf(a)), "back", a.has("back") ? a.get("back").deepCopy() : new JsonObject());
    }

    /** The detail of the cover card: its texts (card_texts under its card_no) and full-size images. */
    static JsonObject coverView(JsonObject a) {
        int albumNo = a.get("album_no").getAsInt();
        JsonObject card = cover(a);
        JsonObject texts = extras().has("card_texts") && extras().getAsJsonObject("card_texts").has(String.valueOf(albumNo * 10))
                ? extras().getAsJsonObject("card_texts").getAsJsonObject(String.valueOf(albumNo * 10)) : new JsonObject();
        card.addProperty("card_intro", Store.str(texts, "card_intro", ""));
        card.addProperty("card_text", Store.str(texts, "card_text", ""));
        card.add("lyric", texts.has("lyric") ? texts.get("lyric") : new JsonObject());
        return withView(card, albumNo, albumNo * 10);
    }

    static JsonObject withView(JsonObject card, int albumNo, int cardNo) {
        card.getAsJsonObject("front").addProperty("highres", MEDIA + albumNo + "/" + cardNo + "-highres.png");
        card.getAsJsonObject("back").addProperty("highres", MEDIA + albumNo + "/" + cardNo + "-back-highres.png");
        JsonObject texts = extras().has("card_texts") && extras().getAsJsonObject("card_texts").has(String.valueOf(cardNo))
                ? extras().getAsJsonObject("card_texts").getAsJsonObject(String.valueOf(cardNo)) : new JsonObject();
        card.add("lyric_text", texts.has("lyric_text") ? texts.get("lyric_text") : new JsonObject());
        return card;
    }

    /**
     * getAlbumAudioInfo(private, album_no): data {list: [{card_no, mediafile, mediafile_size,
     * inst_mediafile, inst_mediafile_size}]} for the album's audio cards.
     */
    static Reply audioInfo(Request q, Store s) {
        Store.Member m = s.memberByKey(q.get("private"));
        if (m == null) {
            return Reply.expired();
        }
        int albumNo = q.number("album_no", 0);
        JsonObject a = album(s, albumNo);
        if (a == null || !m.albums.contains(albumNo)) {
            return Reply.fail("02", "This album is not registered to you.");
        }
        JsonArray list = new JsonArray();
        for (JsonElement c : array(a, "cards")) {
            JsonObject card = c.getAsJsonObject();
            if (!"AUDIO".equals(Store.str(card, "type", ""))) {
                continue;
            }
            int cardNo = card.get("card_no").getAsInt();
            boolean inst = !instFile(albumNo, cardNo).isEmpty();
            list.add(obj("card_no", cardNo, "mediafile", MEDIA + albumNo + "/" + cardNo + ".m4a",
                    "mediafile_size", placeholder(albumNo, cardNo, "main").length,
                    "inst_mediafile", instFile(albumNo, cardNo),
                    "inst_mediafile_size", inst ? placeholder(albumNo, cardNo, "inst").length : 0));
        }
        return Reply.ok(obj("list", list));
    }

    /** The card's instrumental file (the seed's instrumentals), "" when it has none. */
    static String instFile(int albumNo, int cardNo) {
        boolean inst = extras().has("instrumentals") && extras().getAsJsonObject("instrumentals").has(String.valueOf(cardNo));
        return inst ? MEDIA + albumNo + "/" + cardNo + "-inst.m4a" : "";
    }

    /** getCardBanner(private, album_no): the album's banners shown among its cards. */
    static Reply cardBanner(Request q, Store s) {
        if (s.memberByKey(q.get("private")) == null) {
            return Reply.expired();
        }
        JsonObject banners = extras().has("card_banners") ? extras().getAsJsonObject("card_banners") : new JsonObject();
        String albumNo = String.valueOf(q.number("album_no", 0));
        return Reply.ok(obj("list", banners.has(albumNo) ? banners.get(albumNo) : new JsonArray()));
    }

    /** getCardDetail(private, album_no, card_no): data {card}. */
    static Reply cardDetail(Request q, Store s) {
        Store.Member m = s.memberByKey(q.get("private"));
        if (m == null) {
            return Reply.expired();
        }
        int albumNo = q.number("album_no", 0);
        int cardNo = q.number("card_no", 0);
        JsonObject a = album(s, albumNo);
        if (a == null || !m.albums.contains(albumNo)) {
            return Reply.fail("02", "This album is not registered to you.");
        }
        if (cardNo == albumNo * 10) {
            return Reply.ok(obj("card", coverView(a)));
        }
        for (JsonElement c : array(a, "cards")) {
            if (c.getAsJsonObject().get("card_no").getAsInt() == cardNo) {
                if ("VIDEO".equals(Store.str(c.getAsJsonObject(), "type", ""))) {
                    // This route shadows VideoApi's: a video card's detail carries its video file.
                    return VideoApi.cardDetail(q, s);
                }
                return Reply.ok(obj("card", cardView(a, c.getAsJsonObject())));
            }
        }
        return Reply.fail("02", "No such card.");
    }

    /**
     * getGalleryList(private, album_no, is_mood_player): data {list: [{gallery_no, title,
     * description, front {origin, thumbnail}, file_download_permit}]}.
     */
    static Reply galleryList(Request q, Store s) {
        Store.Member m = s.memberByKey(q.get("private"));
        if (m == null) {
            return Reply.expired();
        }
        int albumNo = q.number("album_no", 0);
        return Reply.ok(obj("list", m.albums.contains(albumNo) ? gallery(albumNo) : new JsonArray()));
    }

    /** The album's gallery pictures (seed galleries) with their files: front {origin, thumbnail}. */
    static JsonArray gallery(int albumNo) {
        JsonArray list = new JsonArray();
        JsonObject galleries = extras().has("galleries") ? extras().getAsJsonObject("galleries") : new JsonObject();
        for (JsonElement g : array(galleries, String.valueOf(albumNo))) {
            JsonObject item = g.getAsJsonObject().deepCopy();
            String url = MEDIA + albumNo + "/gallery-" + item.get("gallery_no").getAsInt() + ".jpg";
            item.add("front", obj("origin", url, "thumbnail", url));
            list.add(item);
        }
        return list;
    }

    /**
     * getCardDownloadMail(private, album_no, card_no): mails the member a link to download the
     * album's (or that card's) files; the mail goes to the Store's outbox.
     */
    static Reply downloadMail(Request q, Store s) {
        Store.Member m = s.memberByKey(q.get("private"));
        if (m == null) {
            return Reply.expired();
        }
        int albumNo = q.number("album_no", 0);
        if (!m.albums.contains(albumNo)) {
            return Reply.fail("02", "This album is not registered to you.");
        }
        String key = Store.newKey(16);
        s.send(m.email, "DOWNLOAD_LINK", key, MEDIA + "download/" + albumNo + "?card_no=" + q.number("card_no", 0) + "&key=" + key);
        return Reply.ok(obj("email", m.email));
    }

    /**
     * postHighresDownloadLog / postGalleryDownloadLog: the download is recorded for the member. A
     * gallery picture must be one of the member's albums' and its download permitted.
     */
    static Reply downloadLog(Request q, Store s) {
        Store.Member m = s.memberByKey(q.get("private"));
        if (m == null) {
            return Reply.expired();
        }
        if (q.path.endsWith("gallery_download")) {
            JsonObject picture = null;
            for (int albumNo : m.albums) {
                for (JsonElement g : gallery(albumNo)) {
                    if (g.getAsJsonObject().get("gallery_no").getAsInt() == q.number("gallery_no", 0)) {
                        picture = g.getAsJsonObject();
                    }
                }
            }
            if (picture == null) {
                return Reply.fail("02", "No such picture in your albums.");
            }
            if (!"Y".equalsIgnoreCase(Store.str(picture, "file_download_permit", "Y"))) {
                return Reply.fail("03", "This picture may not be downloaded.");
            }
        }
        sent(s).add(obj("kind", q.path, "member_no", m.no, "fields", Reply.toJsonTree(q.params)));
        return Reply.ok(new JsonObject());
    }

    // ---- my albums: purchased and hidden -----------------------------------------------------

    /** getMemberAlbums(private, page): the member's albums that are not hidden, in registration order. */
    static Reply memberAlbums(Request q, Store s) {
        Store.Member m = s.memberByKey(q.get("private"));
        if (m == null) {
            return Reply.expired();
        }
        List<Integer> albums = new ArrayList<>(m.albums);
        albums.removeAll(hidden(s, m));
        return page(s, m, albums, q.number("page", 1));
    }

    /** getHiddenAlbums(private, page): the albums the member has hidden. */
    static Reply hiddenAlbums(Request q, Store s) {
        Store.Member m = s.memberByKey(q.get("private"));
        if (m == null) {
            return Reply.expired();
        }
        List<Integer> albums = new ArrayList<>(hidden(s, m));
        albums.retainAll(m.albums);
        return page(s, m, albums, q.number("page", 1));
    }

    /** setAlbumDisplay(..., private, album_no, display Y|N): hides (N) or shows again (Y) one of the member's albums. */
    static Reply albumDisplay(Request q, Store s) {
        Store.Member m = s.memberByKey(q.get("private"));
        if (m == null) {
            return Reply.expired();
        }
        int albumNo = q.number("album_no", 0);
        if (!m.albums.contains(albumNo)) {
            return Reply.fail("02", "This album is not registered to you.");
        }
        if ("N".equalsIgnoreCase(q.text("display"))) {
            hidden(s, m).add(albumNo);
        } else {
            hidden(s, m).remove(albumNo);
        }
        return Reply.ok(obj("album_no", albumNo, "display", q.text("display").toUpperCase()));
    }

    // ---- media -------------------------------------------------------------------------------

    /**
     * A placeholder file: an audio path (ALBUM/CARD.m4a, ALBUM/CARD-inst.m4a) answers bytes that
     * depend on the card, 2 KB long (image paths are the router's plain picture, see Images).
     */
    static Reply media(Request q, Store s) {
        String path = q.path;
        String[] parts = path.split("/");
        String file = parts[parts.length - 1];
        try {
            int albumNo = Integer.parseInt(parts[1]);
            int cardNo = Integer.parseInt(file.replaceAll("[^0-9].*$", ""));
            return Reply.bytes("audio/mp4", placeholder(albumNo, cardNo, file.contains("-inst") ? "inst" : "main"));
        } catch (NumberFormatException e) {
            return Reply.error(404, "No file " + path);
        }
    }

    static byte[] placeholder(int albumNo, int cardNo, String part) {
        byte[] bytes = new byte[2048];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) ('a' + (albumNo + cardNo + i + part.length()) % 26);
        }
        return bytes;
    }

    // ---- helpers -----------------------------------------------------------------------------

    static Set<Integer> hidden(Store s, Store.Member m) {
        return HIDDEN.computeIfAbsent(s, k -> new java.util.HashMap<>()).computeIfAbsent(m.no, k -> new LinkedHashSet<>());
    }

    /** The logs the app has sent (download and play logs): kind (the path), member_no, fields. */
    public static List<JsonObject> sentLogs(Store s) {
        return sent(s);
    }

    static List<JsonObject> sent(Store s) {
        return SENT.computeIfAbsent(s, k -> new ArrayList<>());
    }

    static JsonObject album(Store s, int albumNo) {
        return s.albums.get(albumNo);
    }

    static String frontOf(JsonObject album) {
        return album.has("front") ? Store.str(album.getAsJsonObject("front"), "origin", "") : "";
    }

    static String extra(int albumNo, String key, String fallback) {
        JsonObject all = extras().has("album_extra") ? extras().getAsJsonObject("album_extra") : new JsonObject();
        JsonObject one = all.has(String.valueOf(albumNo)) ? all.getAsJsonObject(String.valueOf(albumNo)) : new JsonObject();
        return Store.str(one, key, fallback);
    }

    static Iterable<JsonElement> array(JsonObject o, String key) {
        return o.has(key) ? o.getAsJsonArray(key) : new JsonArray();
    }

    static synchronized JsonObject extras() {
        if (extras == null) {
            extras = read("seed-album.json");
        }
        return extras;
    }

    /** The albums of the default seed and of the register seed (the demo and partner albums), for the media routes. */
    static Iterable<JsonElement> seedAlbums() {
        JsonArray albums = new JsonArray();
        for (String seed : new String[] {"seed.json", "seed-register.json"}) {
            for (JsonElement e : array(read(seed), "albums")) {
                albums.add(e);
            }
        }
        return albums;
    }

    /** A file of stubs/server, from the working directory (the project root) or the class path. */
    static JsonObject read(String name) {
        return Store.readFile(name);
    }
}
