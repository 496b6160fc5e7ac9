// Stand-in for the app's REST server: the member's own albums (playlists) and their tracks, and card lookups for adding tracks.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import static server.Reply.obj;

/**
 * A my album holds cards of albums the member has registered. Shapes as
 * viewmodels/ListViewModel.parseMyAlbums / parseMyAlbumTracks and ContentViewModel.parseCard read
 * them. Codes besides 00/05: 01 the input breaks a rule (an empty name, a card the member does not
 * have), 03 no such my album or track of this member.
 */
public final class MyAlbumApi {
    static final int NAME_MAX = 30;
    static final String[] COLORS = {"#5B6CFF", "#FF7A59", "#27B48C", "#B05BFF", "#F2B705"};

    private MyAlbumApi() {
    }

    static void register(Router r) {
        r.get("member/myAlbum", MyAlbumApi::list);
        r.post("member/myAlbum", MyAlbumApi::create);
        r.put("member/myAlbum", MyAlbumApi::update);
        r.delete("member/myAlbum", MyAlbumApi::delete);
        r.put("member/myAlbum/image", MyAlbumApi::resetImage);
        r.get("member/myAlbumTrack", MyAlbumApi::tracks);
        r.post("member/myAlbumTrack", MyAlbumApi::addTracks);
        r.put("member/myAlbumTrack", MyAlbumApi::reorder);
        r.delete("member/myAlbumTrack", MyAlbumApi::deleteTracks);
        r.get("content/card/latest", MyAlbumApi::latestCards);
        r.get("member/bookmark/list", MyAlbumApi::bookmarks);
    }

    /** A my album of this member with these cards, as postMyAlbum and postMyAlbumTrack make it; its number. */
    public static synchronized int addMyAlbum(Store s, Store.Member m, String name, int... cardNos) {
        Area a = area(s);
        MyAlbum album = new MyAlbum();
        album.no = a.nextAlbumNo++;
        album.memberNo = m.no;
        album.name = name;
        album.color = COLORS[(album.no - 1) % COLORS.length];
        album.regDate = s.now();
        for (int cardNo : cardNos) {
            Track t = new Track();
            t.no = a.nextTrackNo++;
            t.cardNo = cardNo;
            t.albumNo = cardOf(s, m, cardNo).get("album_no").getAsInt();
            t.addDate = s.now();
            album.tracks.add(t);
        }
        a.albums.put(album.no, album);
        return album.no;
    }

    /** The names of this member's my albums, newest first. */
    public static synchronized List<String> names(Store s, Store.Member m) {
        List<String> out = new ArrayList<>();
        for (MyAlbum album : area(s).albums.values()) {
            if (album.memberNo == m.no) {
                out.add(0, album.name);
            }
        }
        return out;
    }

    /** The card numbers of a my album of this member, in its order; null when there is no such album. */
    public static synchronized List<Integer> cards(Store s, Store.Member m, int myAlbumNo) {
        MyAlbum album = owned(area(s), m, myAlbumNo);
        if (album == null) {
            return null;
        }
        List<Integer> out = new ArrayList<>();
        for (Track t : album.tracks) {
            out.add(t.cardNo);
        }
        return out;
    }

    static final class MyAlbum {
        int no;
        int memberNo;
        String name = "";
        String memo = "";
        String image = "";
        String color = "";
        String regDate = "";
        final List<Track> tracks = new ArrayList<>();
    }

    static final class Track {
        int no;
        int cardNo;
        int albumNo;
        String addDate = "";
    }

    static final class Area {
        final Map<Integer, MyAlbum> albums = new LinkedHashMap<>();
        int nextAlbumNo = 1;
        int nextTrackNo = 1;
    }

    private static final Map<Store, Area> AREAS = new WeakHashMap<>();

    static synchronized Area area(Store s) {
        RegisterApi.area(s);
        return AREAS.computeIfAbsent(s, k -> new Area());
    }

    static MyAlbum owned(Area a, Store.Member m, int myAlbumNo) {
        MyAlbum album = a.albums.get(myAlbumNo);
        return album != null && album.memberNo == m.no ? album : null;
    }

    /** The card (as in the album's card list) if the member has registered its album, else null. */
    static JsonObject cardOf(Store s, Store.Member m, int cardNo) {
        for (Integer albumNo : m.albums) {
            JsonObject album = s.albums.get(albumNo);
            if (album == null || !album.has("cards")) {
                continue;
            }
            for (var e : album.getAsJsonArray("cards")) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("card_no").getAsInt() == cardNo) {
                    // The card as the album's own card list gives it (media file, play type, texts).
                    return AlbumApi.card(album, c);
                }
            }
        }
        return null;
    }

    static JsonObject info(Store s, MyAlbum album) {
        String defaultImage = "";
        for (Track t : album.tracks) {
            JsonObject source = s.albums.get(t.albumNo);
            if (source != null && source.has("front")) {
                defaultImage = Store.str(source.getAsJsonObject("front"), "origin", "");
                break;
            }
        }
        return obj("no", album.no, "my_album_no", album.no, "name", album.name, "memo", album.memo,
                "image", album.image, "default_image", defaultImage, "background_color", album.color,
                "track_count", album.tracks.size(), "reg_date", album.regDate);
    }

    static int[] numbers(String list) {
        String[] parts = list == null ? new String[0] : list.split(",");
        List<Integer> out = new ArrayList<>();
        for (String p : parts) {
            try {
                if (!p.trim().isEmpty()) {
                    out.add(Integer.parseInt(p.trim()));
                }
            } catch (NumberFormatException ignored) {
                // not a number: skipped
            }
        }
        return out.stream().mapToInt(Integer::intValue).toArray();
    }

    /** getMyAlbum: a page of the member's my albums; sort NAME, OLDEST, or newest first. */
    static Reply list(Request q, Store s) {
        Store.Member m = s.memberByKey(q.get("private"));
        if (m == null) {
            return Reply.expired();
        }
        List<MyAlbum> mine = new ArrayList<>();
        for (MyAlbum album : area(s).albums.values()) {
            if (album.memberNo == m.no) {
                mine.add(album);
            }
        }
        String sort = q.text("sort").toUpperCase(java.util.Locale.ROOT);
        if (sort.equals("NAME")) {
            mine.sort(Comparator.comparing((MyAlbum x) -> x.name.toLowerCase(java.util.Locale.ROOT)));
        } else if (!sort.equals("OLDEST")) {
            mine.sort(Comparator.comparingInt((MyAlbum x) -> x.no).reversed());
        }
        int start = Math.max(0, q.number("pos_start", 0));
        int count = q.number("count", 30);
        JsonArray list = new JsonArray();
        for (int i = start; i < mine.size() && i < start + count; i++) {
            list.add(info(s, mine.get(i)));
        }
        return Reply.ok(obj("list", list, "total_count", mine.size(), "is_more", start + count < mine.size()));
    }

    /** postMyAlbum: a new, empty my album; the name is required. */
    static Reply create(Request q, Store s) {
        Store.Member m = s.memberByKey(q.get("private"));
        if (m == null) {
            return Reply.expired();
        }
        String name = q.text("name");
        if (name.isEmpty() || name.length() > NAME_MAX) {
            return Reply.fail("01", "Please enter a name of 1 to " + NAME_MAX + " characters.");
        }
        Area a = area(s);
        MyAlbum album = new MyAlbum();
        album.no = a.nextAlbumNo++;
        album.memberNo = m.no;
        album.name = name;
        album.memo = q.text("memo");
        album.color = COLORS[(album.no - 1) % COLORS.length];
        album.regDate = s.now();
        a.albums.put(album.no, album);
        // ActionObserver kind 6 reads the new album's fields (no, name, memo, default_image, background_color) at the top.
        return Reply.ok(info(s, album));
    }

    /** updateMyAlbum: new name and memo (the form twin; the multipart saveMyAlbum also sends them). */
    static Reply update(Request q, Store s) {
        Store.Member m = s.memberByKey(q.get("private"));
        if (m == null) {
            return Reply.expired();
        }
        MyAlbum album = owned(area(s), m, q.number("my_album_no", 0));
        if (album == null) {
            return Reply.fail("03", "This my album does not exist.");
        }
        String name = q.text("name");
        if (name.isEmpty() || name.length() > NAME_MAX) {
            return Reply.fail("01", "Please enter a name of 1 to " + NAME_MAX + " characters.");
        }
        album.name = name;
        album.memo = q.text("memo");
        if (q.has("image")) {
            album.image = q.text("image");
        }
        return Reply.ok(obj("info", info(s, album), "image", album.image));
    }

    static Reply delete(Request q, Store s) {
        Store.Member m = s.memberByKey(q.get("private"));
        if (m == null) {
            return Reply.expired();
        }
        Area a = area(s);
        MyAlbum album = owned(a, m, q.number("my_album_no", 0));
        if (album == null) {
            return Reply.fail("03", "This my album does not exist.");
        }
        a.albums.remove(album.no);
        return Reply.ok(obj("my_album_no", album.no));
    }

    /** putMyAlbumImage: back to the default cover (the first track's album cover). */
    static Reply resetImage(Request q, Store s) {
        Store.Member m = s.memberByKey(q.get("private"));
        if (m == null) {
            return Reply.expired();
        }
        MyAlbum album = owned(area(s), m, q.number("my_album_no", 0));
        if (album == null) {
            return Reply.fail("03", "This my album does not exist.");
        }
        album.image = "";
        return Reply.ok(obj("info", info(s, album), "image", ""));
    }

    /** getMyAlbumTracks: the album under info, its tracks under list; sort t (title), d (added), a (artist) or c (own order); order_by asc/desc. */
    static Reply tracks(Request q, Store s) {
        Store.Member m = s.memberByKey(q.get("private"));
        if (m == null) {
            return Reply.expired();
        }
        MyAlbum album = owned(area(s), m, q.number("my_album_no", 0));
        if (album == null) {
            return Reply.fail("03", "This my album does not exist.");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (Track t : album.tracks) {
            JsonObject card = cardOf(s, m, t.cardNo);
            if (card == null) {
                continue;
            }
            card.addProperty("my_album_track_no", t.no);
            card.addProperty("add_date", t.addDate);
            // The instrumental file, as the album's audio files give it (getAlbumAudioInfo).
            card.addProperty("inst_mediafile", AlbumApi.instFile(t.albumNo, t.cardNo));
            rows.add(card);
        }
        String sort = q.text("sort");
        if (sort.equals("t")) {
            rows.sort(Comparator.comparing((JsonObject o) -> o.get("card_title").getAsString().toLowerCase(java.util.Locale.ROOT)));
        } else if (sort.equals("d")) {
            rows.sort(Comparator.comparingInt((JsonObject o) -> o.get("my_album_track_no").getAsInt()));
        } else if (sort.equals("a")) {
            rows.sort(Comparator.comparing((JsonObject o) -> o.get("artist_name").getAsString().toLowerCase(java.util.Locale.ROOT)));
        }
        if (q.text("order_by").equalsIgnoreCase("desc")) {
            java.util.Collections.reverse(rows);
        }
        int start = Math.max(0, q.number("pos_start", 0));
        int count = Math.max(1, q.number("count", 30));
        JsonArray list = new JsonArray();
        for (int i = start; i < rows.size() && i < start + count; i++) {
            list.add(rows.get(i));
        }
        return Reply.ok(obj("info", info(s, album), "list", list, "total_count", rows.size(), "is_more", start + count < rows.size()));
    }

    /** postMyAlbumTrack: cards (comma-separated card_no_list) appended in that order. */
    static Reply addTracks(Request q, Store s) {
        Store.Member m = s.memberByKey(q.get("private"));
        if (m == null) {
            return Reply.expired();
        }
        Area a = area(s);
        MyAlbum album = owned(a, m, q.number("my_album_no", 0));
        if (album == null) {
            return Reply.fail("03", "This my album does not exist.");
        }
        int[] cardNos = numbers(q.get("card_no_list"));
        if (cardNos.length == 0) {
            return Reply.fail("01", "Please choose the tracks to add.");
        }
        for (int cardNo : cardNos) {
            if (cardOf(s, m, cardNo) == null) {
                return Reply.fail("01", "Only tracks of your albums can be added.");
            }
        }
        for (int cardNo : cardNos) {
            Track t = new Track();
            t.no = a.nextTrackNo++;
            t.cardNo = cardNo;
            t.albumNo = cardOf(s, m, cardNo).get("album_no").getAsInt();
            t.addDate = s.now();
            album.tracks.add(t);
        }
        return Reply.ok(obj("info", info(s, album), "added_count", cardNos.length));
    }

    static MyAlbum albumOfTrack(Area a, Store.Member m, int trackNo) {
        for (MyAlbum album : a.albums.values()) {
            if (album.memberNo != m.no) {
                continue;
            }
            for (Track t : album.tracks) {
                if (t.no == trackNo) {
                    return album;
                }
            }
        }
        return null;
    }

    /** putMyAlbumTracks: the album's tracks in the order of my_album_track_no_list (tracks not named keep their place after them). */
    static Reply reorder(Request q, Store s) {
        Store.Member m = s.memberByKey(q.get("private"));
        if (m == null) {
            return Reply.expired();
        }
        int[] order = numbers(q.get("my_album_track_no_list"));
        if (order.length == 0) {
            return Reply.fail("01", "There is no track order.");
        }
        MyAlbum album = albumOfTrack(area(s), m, order[0]);
        if (album == null) {
            return Reply.fail("03", "This track does not exist.");
        }
        List<Track> sorted = new ArrayList<>();
        for (int no : order) {
            for (Track t : album.tracks) {
                if (t.no == no && !sorted.contains(t)) {
                    sorted.add(t);
                }
            }
        }
        for (Track t : album.tracks) {
            if (!sorted.contains(t)) {
                sorted.add(t);
            }
        }
        album.tracks.clear();
        album.tracks.addAll(sorted);
        return Reply.ok(obj("info", info(s, album)));
    }

    /** deleteMyAlbumTracks: the named tracks leave their my albums. */
    static Reply deleteTracks(Request q, Store s) {
        Store.Member m = s.memberByKey(q.get("private"));
        if (m == null) {
            return Reply.expired();
        }
        int[] nos = numbers(q.get("my_album_track_no_list"));
        Area a = area(s);
        int removed = 0;
        for (int no : nos) {
            MyAlbum album = albumOfTrack(a, m, no);
            if (album != null && album.tracks.removeIf(t -> t.no == no)) {
                removed++;
            }
        }
        if (removed == 0) {
            return Reply.fail("03", "This track does not exist.");
        }
        return Reply.ok(obj("deleted_count", removed));
    }

    /** getLatestCards: the cards of a comma-separated card list that the member has, in that order. */
    static Reply latestCards(Request q, Store s) {
        Store.Member m = s.memberByKey(q.get("private"));
        if (m == null) {
            return Reply.expired();
        }
        JsonArray list = new JsonArray();
        for (int cardNo : numbers(q.get("cards"))) {
            JsonObject card = cardOf(s, m, cardNo);
            if (card != null) {
                list.add(card);
            }
        }
        return Reply.ok(obj("list", list));
    }

    /**
     * getBookmarkList: the former library's bookmarks of a member not migrated yet, the cards of
     * the albums waiting to move (type AUDIO, or DVD for a video card); 30 a page, page from 1.
     */
    static Reply bookmarks(Request q, Store s) {
        Store.Member m = s.memberByKey(q.get("private"));
        if (m == null) {
            return Reply.expired();
        }
        List<JsonObject> rows = new ArrayList<>();
        if (!m.migrated) {
            for (Integer albumNo : m.pendingMigrationAlbums) {
                JsonObject album = s.albums.get(albumNo);
                if (album == null || !album.has("cards")) {
                    continue;
                }
                for (var e : album.getAsJsonArray("cards")) {
                    JsonObject c = e.getAsJsonObject();
                    boolean video = "VIDEO".equals(Store.str(c, "type", "AUDIO"));
                    rows.add(obj("card_no", c.get("card_no").getAsInt(), "type", video ? "DVD" : "AUDIO",
                            "media_type", Store.str(c, "media_type", video ? "MP4" : "MP3")));
                }
            }
        }
        int page = Math.max(1, q.number("page", 1));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * 30; i < rows.size() && i < page * 30; i++) {
            list.add(rows.get(i));
        }
        return Reply.ok(obj("list", list, "total_count", rows.size(), "is_more", page * 30 < rows.size()));
    }
}
