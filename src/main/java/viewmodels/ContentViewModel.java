package viewmodels;

import A0.ArgsMapper;

import android.support.v4.media.session.u_2;

import core.MediaTypes;
import core.RepositoryHolder;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.api.ApiService;
import app.zenderen.support.MultiTaskHandler;
import app.ui.listeners.AnalyticsHelper;

import androidx.appcompat.app.AppCompatActivity;

import io.zenderen.zenderen.common.AppController;
import io.zenderen.zenderen.database.AppDatabase;
import io.zenderen.zenderen.database.TrackDao;
import io.zenderen.zenderen.models.AlbumSummary;
import io.zenderen.zenderen.models.ArrayPair;
import io.zenderen.zenderen.models.Channel;
import io.zenderen.zenderen.models.ResultPage;
import io.zenderen.zenderen.models.ContentItem;
import io.zenderen.zenderen.models.ImageInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import util.AppUtils;

public class ContentViewModel extends AndroidViewModel {
    public final RepositoryHolder repository;

    /**
     * Builds the repository once per view model: language list, API client, both DAOs, then a
     * database warm-up.
     */
    public ContentViewModel(Application application) {
        super(application);
        AppController controller = (AppController) application;
        RepositoryHolder holder = new RepositoryHolder();
        // The supported language codes, kept in a mutable list so later code can change it.
        holder.languages = new ArrayList<>(Arrays.asList("ko_kr", "en_us", "ja_jp", "zh_cn", "zh_tw", "es_es", "pt_pt", "th_th", "id_id", "ms_my", "ar_ar", "fr_fr", "vi_vn"));
        holder.api = MediaTypes.getRetrofit().create(ApiService.class);
        AppDatabase database = controller.database;
        holder.albumDao = database.albumDao();
        holder.trackDao = database.trackDao();
        // Warmed up before the holder is published, so the first query does not pay the open cost.
        database.getOpenHelper().getWritableDatabase();
        this.repository = holder;
    }

    /**
     * Returns the live data at once; the DataHandler subscriber fills it when the album detail
     * request answers.
     */
    public final MutableLiveData fetchComments(Activity activity, int albumId) {
        RepositoryHolder holder = repository;
        androidx.lifecycle.MutableLiveData liveData = new MutableLiveData();
        ((ApiService) holder.api).getAlbumDetail(ArgsMapper.getPrivateKey(), albumId)
                .enqueue(new MultiTaskHandler(4, activity, liveData));
        return liveData;
    }

    /**
     * Runs the query synchronously on the calling thread, so the live data already holds the list
     * when returned.
     */
    public final MutableLiveData fetchFavorites(int currentId) {
        RepositoryHolder holder = repository;
        androidx.lifecycle.MutableLiveData liveData = new MutableLiveData();
        TrackDao dao = holder.trackDao;
        // Null check by dereference: a missing DAO fails here, before the query is built.
        dao.getClass();
        // The second argument picks the query variant; this one yields a list, unlike
        // loadTrackById's variant 3.
        List task = dao.getTracks(currentId);
        liveData.setValue(new ArrayList(task));
        return liveData;
    }

    public final MutableLiveData fetchNotices(int currentId) {
        RepositoryHolder holder = repository;
        androidx.lifecycle.MutableLiveData liveData = new MutableLiveData();
        ((ApiService) holder.api).getCardBanner(ArgsMapper.getPrivateKey(), currentId)
                .enqueue(new AnalyticsHelper(19, liveData));
        return liveData;
    }

    /**
     * The album id is passed to the subscriber as well as the request, so the result handler knows
     * which album it answers.
     */
    public final MutableLiveData submitRating(Activity activity, int albumId, int score) {
        RepositoryHolder holder = repository;
        androidx.lifecycle.MutableLiveData liveData = new MutableLiveData();
        ((ApiService) holder.api).getCardDetail(ArgsMapper.getPrivateKey(), albumId, score)
                .enqueue(new ParsingCallback(activity, liveData, data -> parseCardDetail(data, albumId)));
        return liveData;
    }

    public final MutableLiveData searchUsers(Activity activity, String keyword) {
        RepositoryHolder holder = repository;
        androidx.lifecycle.MutableLiveData liveData = new MutableLiveData();
        ((ApiService) holder.api).getLatestCards(ArgsMapper.getPrivateKey(), keyword)
                .enqueue(new ParsingCallback(activity, liveData, ContentViewModel::parseCardList));
        return liveData;
    }

    public final MutableLiveData updateProfile(Activity activity, int currentId, String language, boolean isDark) {
        RepositoryHolder holder = repository;
        androidx.lifecycle.MutableLiveData liveData = new MutableLiveData();
        ((ApiService) holder.api).getCardList(ArgsMapper.getPrivateKey(), currentId)
                .enqueue(new ParsingCallback(activity, liveData, data -> parseAlbumCards(data, language, isDark)));
        return liveData;
    }

    public final MutableLiveData uploadImage(Activity activity, int currentId, int trackId, String language) {
        RepositoryHolder holder = repository;
        androidx.lifecycle.MutableLiveData liveData = new MutableLiveData();
        ((ApiService) holder.api).getCardLyric(ArgsMapper.getPrivateKey(), currentId, trackId, language)
                .enqueue(new u_2(11, liveData, activity, language, false));
        return liveData;
    }

    /**
     * The API expects "y" or "n" rather than a boolean, so canPlay is mapped before the call.
     */
    public final MutableLiveData toggleFollow(AppCompatActivity activity, int currentId, boolean canPlay) {
        RepositoryHolder holder = repository;
        androidx.lifecycle.MutableLiveData liveData = new MutableLiveData();
        String play = canPlay ? "y" : "n";
        ((ApiService) holder.api).getGalleryList(ArgsMapper.getPrivateKey(), currentId, play)
                .enqueue(new ParsingCallback(activity, liveData, ContentViewModel::parseGallery));
        return liveData;
    }

    /**
     * Synchronous like fetchFavorites, but query variant 3 yields a single ContentItem, which may
     * be null.
     */
    public final MutableLiveData loadTrackById(int currentId) {
        RepositoryHolder holder = repository;
        androidx.lifecycle.MutableLiveData liveData = new MutableLiveData();
        TrackDao dao = holder.trackDao;
        dao.getClass();
        ContentItem query = dao.getTrack(currentId);
        liveData.setValue(query);
        return liveData;
    }

    /**
     * The album of the swiper screen (getAlbumDetail), as the Channel the album detail answer
     * builds; null when it could not be loaded.
     */
    public final MutableLiveData getSwiperResult(Activity activity, int albumNo) {
        return fetchComments(activity, albumNo);
    }

    /**
     * The album's cards (getCardList) as ContentItem; see parseAlbumCards.
     */
    public final MutableLiveData loadContents(Activity activity, int albumNo, String type, boolean listOnly) {
        return updateProfile(activity, albumNo, type, listOnly);
    }

    public final MutableLiveData loadAlbumContents(Activity activity, int albumNo, String type, boolean listOnly) {
        return updateProfile(activity, albumNo, type, listOnly);
    }

    public final MutableLiveData loadCategory(Activity activity, int albumNo) {
        return updateProfile(activity, albumNo, "ALL", false);
    }

    /**
     * The album's banners (getCardBanner) as AlbumSummary entries.
     */
    public final MutableLiveData loadAlbums(int albumNo) {
        return fetchNotices(albumNo);
    }

    /**
     * One card (getCardDetail) as ContentItem; null when it could not be loaded.
     */
    public final MutableLiveData loadDetails(Activity activity, int albumNo, int cardNo) {
        return submitRating(activity, albumNo, cardNo);
    }

    /**
     * The album's gallery (getGalleryList); moodPlayer asks for the images shown behind the
     * full-screen player. See parseGallery.
     */
    public final MutableLiveData loadAlbum(AppCompatActivity activity, int albumNo, boolean moodPlayer) {
        return toggleFollow(activity, albumNo, moodPlayer);
    }

    /**
     * The cards of a comma-separated list of card numbers (getLatestCards), in the answer's order.
     */
    public final MutableLiveData loadTracks(Activity activity, String cardNos) {
        return searchUsers(activity, cardNos);
    }

    /**
     * A downloaded album of the current member, read at once from the device; the live data holds
     * the Channel, or null when the album is not stored.
     */
    public final MutableLiveData getAlbumDetail(int albumNo) {
        MutableLiveData liveData = new MutableLiveData();
        liveData.setValue(repository.albumDao.findAlbum(ArgsMapper.getMemberNo(), albumNo));
        return liveData;
    }

    /**
     * One page of the member's albums for the home list (content/album/list), in the given sort
     * order; see parseAlbumList.
     */
    public final MutableLiveData loadAlbumList(Activity activity, int page, String sort) {
        MutableLiveData liveData = new MutableLiveData();
        ((ApiService) repository.api).getAlbumList(ArgsMapper.getPrivateKey(), page, sort)
                .enqueue(new ParsingCallback(activity, liveData, ContentViewModel::parseAlbumList));
        return liveData;
    }

    /**
     * The banners above the home album list (content/album/banner) as AlbumSummary entries:
     * banner_no, in_app_depth, text, type, front image, external_url.
     */
    public final MutableLiveData loadAlbumBanners(Activity activity) {
        MutableLiveData liveData = new MutableLiveData();
        ((ApiService) repository.api).getAlbumBanner(ArgsMapper.getPrivateKey())
                .enqueue(new ParsingCallback(activity, liveData, ContentViewModel::parseBanners));
        return liveData;
    }

    /**
     * The member's hidden albums (content/album/hidden) as album rows; see parseAlbum.
     */
    public final MutableLiveData loadHiddenAlbums(Activity activity, int page) {
        MutableLiveData liveData = new MutableLiveData();
        ((ApiService) repository.api).getHiddenAlbums(ArgsMapper.getPrivateKey(), page)
                .enqueue(new ParsingCallback(activity, liveData, data -> parseAlbumList(data).items));
        return liveData;
    }

    /**
     * getAlbumList data: {list: [album], page, has_next}. An album row {album_no, album_type,
     * type_text, album_title, artist_name, front {origin}, release_date, service_release_date,
     * sale_type, content_type, download_required, serialnumber, reg_date, play_status
     * {card_no, progress_text, progress_pct}} becomes a Channel (see parseAlbum).
     */
    public static ResultPage parseAlbumList(JSONObject data) throws JSONException {
        ArrayList albums = new ArrayList();
        JSONArray list = data.optJSONArray("list");
        if (list != null) {
            for (int i = 0; i < list.length(); i++) {
                albums.add(parseAlbum(list.getJSONObject(i)));
            }
        }
        return new ResultPage(data.optBoolean("has_next", false), data.optInt("page", 1), albums);
    }

    /**
     * An album row: id = type = albumNo = contentId = album_no, albumType = album_type, label =
     * type_text (also category), title = album_title, subtitle = artist_name, imageUrl = coverUrl =
     * thumbnailUrl = front origin,
     * date = releaseDate = release_date, serviceReleaseDate = releaseMessage = the time it opens on
     * the service (isReleased once it has), saleType, contentType, offlineRequired =
     * download_required "Y", serialNumber, infoText = registration date, progressText / progress =
     * the play status, startIndex = the card last played (0: the first card).
     */
    public static Channel parseAlbum(JSONObject album) throws JSONException {
        Channel channel = new Channel();
        channel.itemType = 0;
        channel.isInternal = true;
        channel.id = album.getInt("album_no");
        channel.type = channel.id;
        channel.albumNo = channel.id;
        channel.contentId = channel.id;
        channel.albumType = album.optString("album_type", "");
        channel.label = album.optString("type_text", "");
        channel.code = channel.label;
        channel.title = com.google.gson.internal.sql.AppUtils.unescapeHtml(album.optString("album_title", ""));
        channel.subtitle = com.google.gson.internal.sql.AppUtils.unescapeHtml(album.optString("artist_name", ""));
        JSONObject front = album.optJSONObject("front");
        channel.imageUrl = front != null ? front.optString("origin", "") : "";
        channel.coverUrl = channel.imageUrl;
        channel.thumbnailUrl = channel.imageUrl;
        channel.category = channel.label;
        channel.date = album.optString("release_date", "");
        channel.releaseDate = channel.date;
        channel.serviceReleaseDate = album.optString("service_release_date", "");
        channel.releaseMessage = channel.serviceReleaseDate;
        channel.isReleased = channel.serviceReleaseDate.isEmpty()
                || com.google.gson.internal.sql.AppUtils.isAfterSeoul(channel.serviceReleaseDate);
        channel.saleType = album.optString("sale_type", "P");
        channel.contentType = album.optString("content_type", "");
        channel.offlineRequired = album.optString("download_required", "N").equalsIgnoreCase("Y");
        channel.serialNumber = album.optString("serialnumber", "");
        channel.infoText = album.optString("reg_date", "");
        JSONObject playStatus = album.optJSONObject("play_status");
        channel.progressText = playStatus != null ? playStatus.optString("progress_text", "") : "";
        channel.progress = playStatus != null ? playStatus.optInt("progress_pct", 0) : 0;
        channel.startIndex = playStatus != null ? playStatus.optInt("card_no", 0) : 0;
        channel.isActive = true;
        channel.isFeatured = false;
        channel.isExpanded = false;
        channel.selected = Boolean.FALSE;
        channel.checked = Boolean.FALSE;
        return channel;
    }

    /**
     * Banner lists (content/album/banner): list [{banner_no, in_app_depth, text, type, front
     * {origin}, external_url}].
     */
    public static ArrayList parseBanners(JSONObject data) throws JSONException {
        ArrayList banners = new ArrayList();
        JSONArray list = data.optJSONArray("list");
        if (list != null) {
            for (int i = 0; i < list.length(); i++) {
                JSONObject item = list.getJSONObject(i);
                JSONObject front = item.optJSONObject("front");
                banners.add(new AlbumSummary(item.getInt("banner_no"), item.optInt("in_app_depth", 0),
                        item.optString("text", ""), item.optString("type", ""),
                        front != null ? front.optString("origin", "") : "", item.optString("external_url", "")));
            }
        }
        return banners;
    }

    /**
     * A card as a ContentItem: artistId = card_no, albumId = album_no, seasonId =
     * my_album_track_no (my album tracks only), name = type (AUDIO, VIDEO, STORY, DVD, GALLERY ...),
     * kind = type_text, title = card_title, subtitle = artist_name, description = card_intro,
     * message = card_text, category = play_type, imageUrl / iconUrl = front origin / thumbnail,
     * bannerUrl = back origin, status = status (YOUTUBE for linked videos), code = card_code, venue =
     * video_poster, artist = featured_artist, explicit = explicit_yn "Y", linkUrl = note = url (the
     * card's page), startDate = mediafile (the main media file), endDate = inst_mediafile (the
     * instrumental; "" without), duration = score = mediafile_length, links = the lyric languages
     * marked "Y" in lyric, hasLyrics = at least one of them, hasSubtitles = history_yn "Y" (the card
     * keeps its play history: it resumes, shows its progress and starts a PC view where it was
     * left; among audio cards these are the stories).
     */
    public static ContentItem parseCard(JSONObject card) throws JSONException {
        ContentItem item = new ContentItem();
        item.artistId = card.getInt("card_no");
        item.albumId = card.optInt("album_no", 0);
        item.seasonId = card.optInt("my_album_track_no", 0);
        item.name = card.optString("type", "");
        item.kind = card.optString("type_text", "");
        item.title = com.google.gson.internal.sql.AppUtils.unescapeHtml(card.optString("card_title", ""));
        item.subtitle = com.google.gson.internal.sql.AppUtils.unescapeHtml(card.optString("artist_name", ""));
        item.description = com.google.gson.internal.sql.AppUtils.unescapeHtml(card.optString("card_intro", ""));
        item.message = com.google.gson.internal.sql.AppUtils.unescapeHtml(card.optString("card_text", ""));
        item.category = card.optString("play_type", "");
        JSONObject front = card.optJSONObject("front");
        item.imageUrl = front != null ? front.optString("origin", "") : "";
        item.iconUrl = front != null ? front.optString("thumbnail", item.imageUrl) : "";
        JSONObject back = card.optJSONObject("back");
        item.bannerUrl = back != null ? back.optString("origin", "") : "";
        item.status = card.optString("status", "");
        item.code = card.optString("card_code", "");
        item.venue = card.optString("video_poster", "");
        item.artist = card.optString("featured_artist", "");
        item.explicit = card.optString("explicit_yn", "N").equalsIgnoreCase("Y");
        item.linkUrl = card.optString("url", "");
        item.note = item.linkUrl;
        item.startDate = card.optString("mediafile", "");
        item.endDate = card.optString("inst_mediafile", "");
        item.duration = card.optInt("mediafile_length", 0);
        item.score = item.duration;
        JSONObject lyric = card.optJSONObject("lyric");
        item.links = lyric != null ? AppUtils.filterEnabledLanguages(lyric) : new ArrayList();
        item.hasLyrics = !item.links.isEmpty();
        item.hasSubtitles = card.optString("history_yn", "N").toUpperCase(java.util.Locale.ROOT).equals("Y");
        if (item.name.equals("GALLERY")) {
            // The album's gallery as one card: its pictures (as parseGallery reads them), their
            // count, and the album it opens (seasonId, GalleryActivity's album_no).
            item.entries = parseGallery(card).first;
            item.total = card.optInt("total", item.entries.size());
            item.seasonId = item.albumId;
        }
        return item;
    }

    /**
     * getCardDetail data: the card under "card" (or the data itself). A card without album_no
     * keeps the album it was asked for.
     */
    public static ContentItem parseCardDetail(JSONObject data, int albumNo) throws JSONException {
        ContentItem card = parseCard(data.has("card") ? data.getJSONObject("card") : data);
        if (card.albumId == 0) {
            card.albumId = albumNo;
        }
        // The enlarged card: the full-size front and back (venue, owner) and the card text per
        // language (extras, language code -> text). Details without them keep the list values.
        JSONObject source = data.has("card") ? data.getJSONObject("card") : data;
        JSONObject front = source.optJSONObject("front");
        if (front != null && front.has("highres")) {
            card.venue = front.getString("highres");
        }
        JSONObject back = source.optJSONObject("back");
        if (back != null) {
            card.owner = back.optString("highres", back.optString("origin", ""));
        }
        JSONObject texts = source.optJSONObject("lyric_text");
        if (texts != null) {
            java.util.HashMap textMap = new java.util.HashMap();
            for (java.util.Iterator<String> keys = texts.keys(); keys.hasNext(); ) {
                String key = keys.next();
                textMap.put(key, texts.getString(key));
            }
            card.extras = textMap;
        }
        return card;
    }

    /**
     * A card list under "list" (getLatestCards, my album tracks), in the answer's order.
     */
    public static ArrayList parseCardList(JSONObject data) throws JSONException {
        ArrayList cards = new ArrayList();
        JSONArray list = data.optJSONArray("list");
        if (list != null) {
            for (int i = 0; i < list.length(); i++) {
                cards.add(parseCard(list.getJSONObject(i)));
            }
        }
        return cards;
    }

    /**
     * getCardList data: the album's cards under "list" in album order, the cover card first. A
     * type other than "ALL" keeps only the cards of that type. The card named by play_status
     * {card_no, progress_pct} is marked featured and carries its progress in rating. listOnly asks
     * for the plain list of the album's contents (the album detail's pages), without the cover card
     * that the detail's header shows already.
     */
    public static ArrayList parseAlbumCards(JSONObject data, String type, boolean listOnly) throws JSONException {
        ArrayList cards = parseCardList(data);
        if (listOnly) {
            cards.removeIf(card -> "COVER".equals(((ContentItem) card).name));
        }
        if (type != null && !type.equals("ALL")) {
            cards.removeIf(card -> !type.equals(((ContentItem) card).name));
        }
        JSONObject playStatus = data.optJSONObject("play_status");
        if (playStatus != null) {
            int playedCardNo = playStatus.optInt("card_no", 0);
            for (Object card : cards) {
                ContentItem item = (ContentItem) card;
                if (playedCardNo != 0 && item.artistId == playedCardNo) {
                    item.featured = true;
                    item.rating = playStatus.optInt("progress_pct", 0);
                }
            }
        }
        return cards;
    }

    /**
     * getGalleryList data: list [{gallery_no, title, description, front {origin, thumbnail},
     * file_download_permit}]. The pair holds the images (ImageInfo: type = gallery_no, url =
     * origin, title, caption = origin too: the picture the gallery shows and saves, enabled =
     * download permitted) and, in the same order, their thumbnail URLs.
     */
    public static ArrayPair parseGallery(JSONObject data) throws JSONException {
        ArrayList images = new ArrayList();
        ArrayList thumbnails = new ArrayList();
        JSONArray list = data.optJSONArray("list");
        if (list != null) {
            for (int i = 0; i < list.length(); i++) {
                JSONObject item = list.getJSONObject(i);
                JSONObject front = item.optJSONObject("front");
                String url = front != null ? front.optString("origin", "") : item.optString("image", "");
                ImageInfo image = new ImageInfo(url);
                image.type = item.getInt("gallery_no");
                image.title = com.google.gson.internal.sql.AppUtils.unescapeHtml(item.optString("title", ""));
                image.caption = url;
                image.enabled = item.optString("file_download_permit", "Y").toUpperCase(java.util.Locale.ROOT).equals("Y");
                images.add(image);
                thumbnails.add(front != null ? front.optString("thumbnail", url) : url);
            }
        }
        return new ArrayPair(images, thumbnails);
    }

    public static MutableLiveData localeLiveData = new MutableLiveData();
    public static MutableLiveData favoriteLiveData;

    static {
        new MutableLiveData();
        new MutableLiveData();
        new MutableLiveData();
        favoriteLiveData = new MutableLiveData();
    }
}
