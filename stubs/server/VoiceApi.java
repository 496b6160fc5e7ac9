// Stand-in for the app's REST server, voice card area: the voice home, voice books, artists, a card, its lyrics, collecting.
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
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import static server.Reply.obj;

/**
 * Voice cards (smart photo cards): getVoiceBookMain, getVoiceBookList, getArtistList, getArtistHome,
 * getVoiceCardList, getSmartPhotoCard, getSmartPhotoCardInfo, getSmartPhotoAlbumInfo,
 * getSmartPhotoCardLyric, getCollectionCheck and postVoiceBookCollect(+BySerial).
 *
 * A card is open for a member when the member has collected it and its opening day (special_date)
 * has come; the card lists send that as is_collect. A card cannot be collected, played or scanned
 * before its opening day ("04"). Collecting needs the serial printed on the card, except for the
 * sample cards of the voice home. A scanned serial lets the member play its card (or its album's).
 */
final class VoiceApi {
    private VoiceApi() {
    }

    static void register(Router r) {
        r.get("voiceBook/main", VoiceApi::main);
        r.get("voiceBook/list", VoiceApi::myVoiceBooks);
        r.get("voiceBook/artistList", VoiceApi::artistList);
        r.get("voiceBook/artistHome", VoiceApi::artistHome);
        r.get("voiceBook/voiceCardList", VoiceApi::voiceCardList);
        r.get("voiceBook/collection_check", VoiceApi::collectionCheck);
        r.post("voiceBook/collect", VoiceApi::collect);
        r.get("smartPhotoCard/card", VoiceApi::card);
        r.get("smartPhotoCard/info", VoiceApi::cardBySerial);
        r.get("smartPhotoCard/album_info", VoiceApi::albumBySerial);
        r.get("smartPhotoCard/lyric", VoiceApi::lyric);
        r.prefix("GET", "media/voice", VoiceApi::voiceFile);
    }

    /**
     * A card's voice file (media/voice/N.mp3, the address in its "dd"): bytes that depend on the card,
     * 2 KB long; 404 for a file no card names.
     */
    static Reply voiceFile(Request q, Store s) {
        String name = q.path.substring("media/voice/".length());
        for (JsonObject card : area(s).cards.values()) {
            if (card.has("dd")) {
                for (Map.Entry<String, JsonElement> e : card.getAsJsonObject("dd").entrySet()) {
                    if (e.getValue().getAsString().endsWith("/media/voice/" + name)) {
                        byte[] bytes = new byte[2048];
                        int cardNo = card.get("smart_photo_card_no").getAsInt();
                        for (int i = 0; i < bytes.length; i++) {
                            bytes[i] = (byte) ('a' + (cardNo + i) % 26);
                        }
                        return Reply.bytes("audio/mpeg", bytes);
                    }
                }
            }
        }
        return Reply.error(404, "No file media/voice/" + name);
    }

    /** The voice data of one store, loaded from seed-voice.json the first time the store is used. */
    static final class Area {
        final Map<Integer, JsonObject> artists = new LinkedHashMap<>();
        final Map<Integer, JsonObject> cards = new LinkedHashMap<>();
        final Map<Integer, JsonObject> lyrics = new LinkedHashMap<>();
        final List<JsonObject> banners = new ArrayList<>();
        final Map<Integer, JsonArray> goods = new LinkedHashMap<>();
        /** Serial printed on a physical card -> card no. */
        final Map<String, Integer> serials = new LinkedHashMap<>();
        /** member no -> the card nos the member has collected, in collecting order. */
        final Map<Integer, Set<Integer>> collected = new LinkedHashMap<>();
        /** member no -> the serials the member has registered. */
        final Map<Integer, Set<String>> registeredSerials = new LinkedHashMap<>();
        /** member no -> the card nos whose serial the member has scanned: the member holds them and may play them. */
        final Map<Integer, Set<Integer>> scanned = new LinkedHashMap<>();

        Set<Integer> collectedBy(int memberNo) {
            return collected.computeIfAbsent(memberNo, k -> new LinkedHashSet<>());
        }
    }

    private static final Map<Store, Area> AREAS = new WeakHashMap<>();

    static synchronized Area area(Store s) {
        Area a = AREAS.get(s);
        if (a == null) {
            a = new Area();
            JsonObject seed = readSeed();
            for (JsonElement e : seed.getAsJsonArray("artists")) {
                a.artists.put(e.getAsJsonObject().get("artist_no").getAsInt(), e.getAsJsonObject());
            }
            for (JsonElement e : seed.getAsJsonArray("cards")) {
                a.cards.put(e.getAsJsonObject().get("smart_photo_card_no").getAsInt(), e.getAsJsonObject());
            }
            for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("lyrics").entrySet()) {
                a.lyrics.put(Integer.parseInt(e.getKey()), e.getValue().getAsJsonObject());
            }
            for (JsonElement e : seed.getAsJsonArray("banners")) {
                a.banners.add(e.getAsJsonObject());
            }
            for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("goods").entrySet()) {
                a.goods.put(Integer.parseInt(e.getKey()), e.getValue().getAsJsonArray());
            }
            for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("serials").entrySet()) {
                a.serials.put(e.getKey(), e.getValue().getAsInt());
            }
            for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("collections").entrySet()) {
                Store.Member m = s.memberByEmail(e.getKey());
                if (m != null) {
                    for (JsonElement no : e.getValue().getAsJsonArray()) {
                        a.collectedBy(m.no).add(no.getAsInt());
                    }
                }
            }
            AREAS.put(s, a);
        }
        return a;
    }

    private static JsonObject readSeed() {
        return Store.readFile("seed-voice.json");
    }

    /** The card's opening day has come (a card without one is open from the start). */
    static boolean opened(Store s, JsonObject card) {
        String day = Store.str(card, "special_date", "");
        return day.isEmpty() || !LocalDate.now(s.clock).isBefore(LocalDate.parse(day));
    }

    static boolean isOpenFor(Store s, Area a, Store.Member m, JsonObject card) {
        return m != null && a.collectedBy(m.no).contains(card.get("smart_photo_card_no").getAsInt()) && opened(s, card);
    }

    /** A card as the app's card parsers read it, with the artist's names and whether it is open for the member. */
    static JsonObject cardJson(Store s, Area a, Store.Member m, JsonObject card) {
        JsonObject c = card.deepCopy();
        JsonObject artist = a.artists.get(card.get("artist_no").getAsInt());
        c.addProperty("album_artist_no", card.get("artist_no").getAsInt());
        c.addProperty("artist_name", Store.str(artist, "artist_name", ""));
        c.addProperty("group_name", Store.str(artist, "group_name", ""));
        c.addProperty("is_collect", isOpenFor(s, a, m, card));
        c.remove("sample");
        return c;
    }

    static List<JsonObject> cardsOf(Area a, int artistNo) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject card : a.cards.values()) {
            if (card.get("artist_no").getAsInt() == artistNo) {
                list.add(card);
            }
        }
        return list;
    }

    static int openCount(Store s, Area a, Store.Member m, int artistNo) {
        int n = 0;
        for (JsonObject card : cardsOf(a, artistNo)) {
            if (isOpenFor(s, a, m, card)) {
                n++;
            }
        }
        return n;
    }

    /** An artist with the member's counts: total cards and the open (collected) ones. */
    static JsonObject artistJson(Store s, Area a, Store.Member m, JsonObject artist) {
        int artistNo = artist.get("artist_no").getAsInt();
        return obj("artist_no", artistNo,
                "artist_name", Store.str(artist, "artist_name", ""),
                "group_name", Store.str(artist, "group_name", ""),
                "artist_image", Store.str(artist, "artist_image", ""),
                "total_count", cardsOf(a, artistNo).size(),
                "collection_count", openCount(s, a, m, artistNo));
    }

    static boolean isSample(JsonObject card) {
        return card.has("sample") && card.get("sample").getAsBoolean();
    }

    /**
     * getVoiceBookMain: bannerList, sampleList (the sample cards), myVoiceBookList (the artists of
     * whom the member has open cards, with the counts) and artistList (every artist with its sample
     * cards under samples).
     */
    static Reply main(Request q, Store s) {
        Store.Member m = s.memberByKey(q.get("private"));
        if (m == null) {
            return Reply.expired();
        }
        Area a = area(s);
        JsonArray banners = new JsonArray();
        a.banners.forEach(banners::add);
        JsonArray samples = new JsonArray();
        for (JsonObject card : a.cards.values()) {
            if (isSample(card)) {
                samples.add(cardJson(s, a, m, card));
            }
        }
        JsonArray myBooks = new JsonArray();
        JsonArray artists = new JsonArray();
        for (JsonObject artist : a.artists.values()) {
            JsonObject mine = artistJson(s, a, m, artist);
            if (mine.get("collection_count").getAsInt() > 0) {
                myBooks.add(mine);
            }
            JsonObject withSamples = artistJson(s, a, m, artist);
            JsonArray artistSamples = new JsonArray();
            for (JsonObject card : cardsOf(a, artist.get("artist_no").getAsInt())) {
                if (isSample(card)) {
                    artistSamples.add(cardJson(s, a, m, card));
                }
            }
            withSamples.add("samples", artistSamples);
            artists.add(withSamples);
        }
        return Reply.ok(obj("bannerList", banners, "sampleList", samples, "myVoiceBookList", myBooks, "artistList", artists));
    }

    /** getVoiceBookList: every artist's voice book of the member, its open cards under samples. */
    static Reply myVoiceBooks(Request q, Store s) {
        Store.Member m = s.memberByKey(q.get("private"));
        if (m == null) {
            return Reply.expired();
        }
        Area a = area(s);
        JsonArray list = new JsonArray();
        for (JsonObject artist : a.artists.values()) {
            JsonObject book = artistJson(s, a, m, artist);
            JsonArray open = new JsonArray();
            for (JsonObject card : cardsOf(a, artist.get("artist_no").getAsInt())) {
                if (isOpenFor(s, a, m, card)) {
                    open.add(cardJson(s, a, m, card));
                }
            }
            book.add("samples", open);
            list.add(book);
        }
        return Reply.ok(obj("list", list));
    }

    /** getArtistList: every artist with voice cards, its sample cards under samples. */
    static Reply artistList(Request q, Store s) {
        Store.Member m = s.memberByKey(q.get("private"));
        if (m == null) {
            return Reply.expired();
        }
        Area a = area(s);
        JsonArray list = new JsonArray();
        for (JsonObject artist : a.artists.values()) {
            JsonObject item = artistJson(s, a, m, artist);
            JsonArray samples = new JsonArray();
            for (JsonObject card : cardsOf(a, artist.get("artist_no").getAsInt())) {
                if (isSample(card)) {
                    samples.add(cardJson(s, a, m, card));
                }
            }
            item.add("samples", samples);
            list.add(item);
        }
        return Reply.ok(obj("list", list));
    }

    /** getArtistHome: header (with the banner picture), list = the artist's sample cards, goods. */
    static Reply artistHome(Request q, Store s) {
        Store.Member m = s.memberByKey(q.get("private"));
        if (m == null) {
            return Reply.expired();
        }
        Area a = area(s);
        JsonObject artist = a.artists.get(q.number("artist_no", 0));
        if (artist == null) {
            return Reply.fail("02", "The artist does not exist.");
        }
        JsonArray samples = new JsonArray();
        for (JsonObject card : cardsOf(a, artist.get("artist_no").getAsInt())) {
            if (isSample(card)) {
                samples.add(cardJson(s, a, m, card));
            }
        }
        JsonArray goods = a.goods.getOrDefault(artist.get("artist_no").getAsInt(), new JsonArray());
        return Reply.ok(obj("header", artist.deepCopy(), "list", samples, "goods", goods.deepCopy()));
    }

    /**
     * getVoiceCardList (private, artist_no, isCollect, sortBy): header = the artist with the
     * member's counts, list = its cards (only the open ones when isCollect is true), sortBy "number"
     * by the number on the card, otherwise ("recent") the newest first.
     */
    static Reply voiceCardList(Request q, Store s) {
        Store.Member m = s.memberByKey(q.get("private"));
        if (m == null) {
            return Reply.expired();
        }
        Area a = area(s);
        JsonObject artist = a.artists.get(q.number("artist_no", 0));
        if (artist == null) {
            return Reply.fail("02", "The artist does not exist.");
        }
        boolean onlyOpen = Boolean.parseBoolean(q.text("isCollect"));
        List<JsonObject> cards = cardsOf(a, artist.get("artist_no").getAsInt());
        Comparator<JsonObject> byNumber = Comparator.comparingInt(c -> c.get("artist_card_no").getAsInt());
        if (q.text("sortBy").equals("number")) {
            cards.sort(byNumber);
        } else {
            cards.sort(Comparator.comparing((JsonObject c) -> Store.str(c, "release_date", "")).thenComparing(byNumber).reversed());
        }
        JsonArray list = new JsonArray();
        for (JsonObject card : cards) {
            if (!onlyOpen || isOpenFor(s, a, m, card)) {
                list.add(cardJson(s, a, m, card));
            }
        }
        return Reply.ok(obj("header", artistJson(s, a, m, artist), "list", list));
    }

    /**
     * A card the member may play: a sample, one the member has collected, or one whose serial the
     * member has scanned, once its opening day has come.
     */
    private static Object playable(Store s, Area a, Store.Member m, JsonObject card) {
        if (card == null) {
            return Reply.fail("02", "The voice card does not exist.");
        }
        if (!opened(s, card)) {
            return Reply.fail("04", "This voice card opens on " + Store.str(card, "special_date", "") + ".");
        }
        int no = card.get("smart_photo_card_no").getAsInt();
        if (!isSample(card) && !a.collectedBy(m.no).contains(no) && !a.scanned.getOrDefault(m.no, Set.of()).contains(no)) {
            return Reply.fail("03", "This voice card is not in your voice book.");
        }
        return card;
    }

    /** getSmartPhotoCard (private, smart_photo_card_no, currentHour): data.card. */
    static Reply card(Request q, Store s) {
        Store.Member m = s.memberByKey(q.get("private"));
        if (m == null) {
            return Reply.expired();
        }
        Area a = area(s);
        Object card = playable(s, a, m, a.cards.get(q.number("smart_photo_card_no", 0)));
        if (card instanceof Reply) {
            return (Reply) card;
        }
        return Reply.ok(obj("card", cardJson(s, a, m, (JsonObject) card)));
    }

    /** getSmartPhotoCardInfo (private, serialnumber, currentHour): the card of a scanned serial, once open. */
    static Reply cardBySerial(Request q, Store s) {
        Store.Member m = s.memberByKey(q.get("private"));
        if (m == null) {
            return Reply.expired();
        }
        Area a = area(s);
        Integer cardNo = a.serials.get(q.text("serialnumber"));
        JsonObject card = cardNo == null ? null : a.cards.get(cardNo);
        if (card == null) {
            return Reply.fail("02", "The serial number is not a voice card.");
        }
        if (!opened(s, card)) {
            return Reply.fail("04", "This voice card opens on " + Store.str(card, "special_date", "") + ".");
        }
        a.scanned.computeIfAbsent(m.no, k -> new LinkedHashSet<>()).add(cardNo);
        return Reply.ok(obj("card", cardJson(s, a, m, card), "serialnumber", q.text("serialnumber")));
    }

    /** getSmartPhotoAlbumInfo (private, serialnumber, currentHour): the open cards of the scanned card's voice album. */
    static Reply albumBySerial(Request q, Store s) {
        Store.Member m = s.memberByKey(q.get("private"));
        if (m == null) {
            return Reply.expired();
        }
        Area a = area(s);
        Integer cardNo = a.serials.get(q.text("serialnumber"));
        JsonObject scanned = cardNo == null ? null : a.cards.get(cardNo);
        if (scanned == null) {
            return Reply.fail("02", "The serial number is not a voice album.");
        }
        int albumNo = scanned.get("smart_photo_album_no").getAsInt();
        JsonArray list = new JsonArray();
        for (JsonObject card : a.cards.values()) {
            if (card.get("smart_photo_album_no").getAsInt() == albumNo && opened(s, card)) {
                a.scanned.computeIfAbsent(m.no, k -> new LinkedHashSet<>()).add(card.get("smart_photo_card_no").getAsInt());
                list.add(cardJson(s, a, m, card));
            }
        }
        return Reply.ok(obj("smart_photo_album_no", albumNo, "list", list));
    }

    /**
     * getSmartPhotoCardLyric (smart_photo_card_no, lyric_lang): data.lyric = [{from, text}] in that
     * language, or in the card's first one; none for a card that is not open yet.
     */
    static Reply lyric(Request q, Store s) {
        Area a = area(s);
        int cardNo = q.number("smart_photo_card_no", 0);
        JsonObject card = a.cards.get(cardNo);
        if (card == null) {
            return Reply.fail("02", "The voice card does not exist.");
        }
        if (!opened(s, card)) {
            return Reply.fail("04", "This voice card opens on " + Store.str(card, "special_date", "") + ".");
        }
        JsonObject byLanguage = a.lyrics.get(cardNo);
        String language = q.text("lyric_lang");
        JsonArray lines = new JsonArray();
        if (byLanguage != null && !byLanguage.keySet().isEmpty()) {
            if (!byLanguage.has(language)) {
                language = byLanguage.keySet().iterator().next();
            }
            lines = byLanguage.getAsJsonArray(language);
        }
        return Reply.ok(obj("smart_photo_card_no", cardNo, "lyric_lang", language, "lyric", lines));
    }

    /** getCollectionCheck (private, serialnumber): is_first_regist = the member has never registered a serial. */
    static Reply collectionCheck(Request q, Store s) {
        Store.Member m = s.memberByKey(q.get("private"));
        if (m == null) {
            return Reply.expired();
        }
        Area a = area(s);
        Integer cardNo = a.serials.get(q.text("serialnumber"));
        if (cardNo == null) {
            return Reply.fail("02", "The serial number is not a voice card.");
        }
        boolean first = a.registeredSerials.getOrDefault(m.no, new LinkedHashSet<>()).isEmpty();
        return Reply.ok(obj("is_first_regist", first, "smart_photo_card_no", cardNo,
                "is_collect", a.collectedBy(m.no).contains(cardNo)));
    }

    /**
     * postVoiceBookCollect (private, smart_photo_card_no [, serialnumber]): adds the card to the
     * member's voice book. The serial must be the card's own; without one only a sample card can be
     * collected. "04" before the card's opening day.
     */
    static Reply collect(Request q, Store s) {
        Store.Member m = s.memberByKey(q.get("private"));
        if (m == null) {
            return Reply.expired();
        }
        Area a = area(s);
        int cardNo = q.number("smart_photo_card_no", 0);
        JsonObject card = a.cards.get(cardNo);
        if (card == null) {
            return Reply.fail("02", "The voice card does not exist.");
        }
        if (!opened(s, card)) {
            return Reply.fail("04", "This voice card opens on " + Store.str(card, "special_date", "") + ".");
        }
        String serial = q.text("serialnumber");
        if (!serial.isEmpty()) {
            Integer serialCard = a.serials.get(serial);
            if (serialCard == null || serialCard != cardNo) {
                return Reply.fail("03", "The serial number is not this voice card's.");
            }
            a.registeredSerials.computeIfAbsent(m.no, k -> new LinkedHashSet<>()).add(serial);
        } else if (!isSample(card)) {
            return Reply.fail("03", "Register the serial number of this voice card.");
        }
        boolean added = a.collectedBy(m.no).add(cardNo);
        int artistNo = card.get("artist_no").getAsInt();
        return Reply.ok(added ? "" : "This voice card is already in your voice book.",
                obj("smart_photo_card_no", cardNo, "artist_no", artistNo,
                        "collection_count", openCount(s, a, m, artistNo), "total_count", cardsOf(a, artistNo).size()));
    }
}
