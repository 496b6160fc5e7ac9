package viewmodels;

import A0.ArgsMapper;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.api.ApiService;

import config.AppConstants;

import core.MediaTypes;
import core.RepositoryHolder;

import io.reactivex.rxjava3.core.Single;

import io.zenderen.zenderen.database.AppDatabase;
import io.zenderen.zenderen.database.LibraryDao;
import io.zenderen.zenderen.models.ContentItem;
import io.zenderen.zenderen.models.Download;
import io.zenderen.zenderen.models.Draft;
import io.zenderen.zenderen.models.Product;
import io.zenderen.zenderen.models.Reservation;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The video player's view model: the API client for the card, its chapters and subtitles, casting
 * and the PC auth code (repository.api), the play queue and the play log.
 */
public class VideoViewModel extends AndroidViewModel {
    public final RepositoryHolder repository;
    public final LibraryDao libraryDao;
    /**
     * The queue entry the player moved on to by itself (next video); null while the entry added
     * last is the one playing.
     */
    public Product playingProduct;

    public VideoViewModel(Application application) {
        super(application);
        RepositoryHolder holder = new RepositoryHolder();
        holder.api = MediaTypes.getRetrofit().create(ApiService.class);
        this.repository = holder;
        this.libraryDao = AppDatabase.getInstance(application).libraryDao();
    }

    /**
     * The queue entry that plays now (the one the player moved on to, else the one the playback
     * profile names, else the one added last), read at once; null for an empty queue.
     */
    public final MutableLiveData getSelectedProduct() {
        MutableLiveData liveData = new MutableLiveData();
        Reservation profile = (Reservation) TranslationViewModel.getProfileLiveData().getValue();
        Product named = profile == null || profile.product == null ? null : libraryDao.getItem(profile.product.id);
        liveData.setValue(playingProduct != null ? playingProduct
                : named != null ? named : libraryDao.getLastPlayed(ArgsMapper.getMemberNo()));
        return liveData;
    }

    public final MutableLiveData getCurrentItem() {
        return getSelectedProduct();
    }

    /**
     * The member's queue entries of one type (AUDIO, VIDEO, STORY, VOICE) in the member's order,
     * read at once.
     */
    public final MutableLiveData getItems(String type) {
        MutableLiveData liveData = new MutableLiveData();
        liveData.setValue(new ArrayList(libraryDao.getItems(ArgsMapper.getMemberNo(), type)));
        return liveData;
    }

    /**
     * A video card of an album (getCardDetail) as the player plays it, see parseVideoCard; null
     * when it could not be loaded.
     */
    public final MutableLiveData fetchCard(Activity activity, int albumNo, int cardNo) {
        MutableLiveData liveData = new MutableLiveData();
        repository.api.getCardDetail(ArgsMapper.getPrivateKey(), albumNo, cardNo)
                .enqueue(new ParsingCallback(activity, liveData, data -> parseVideoCard(data, albumNo)));
        return liveData;
    }

    /**
     * postCardPlayLog of a video card, like PlayLogViewModel.sendPlayLog: the device's country and
     * language, the card, how it was played and the seconds played. Sent when subscribed.
     */
    public final Single postPlayLog(String deviceNational, String deviceLanguage, int albumNo, int cardNo, String playType, String playQuality, String playLanguage, int playTime, int endTime) {
        String connection = com.google.gson.internal.sql.AppUtils.getNetworkType();
        return repository.api.postCardPlayLog("ACMEMUSIC", "a", "1.1.8", AppConstants.language, AppConstants.carrier, AppConstants.mcc, connection,
                ArgsMapper.getPrivateKey(), deviceNational, deviceLanguage, albumNo, cardNo, playType, playQuality, playLanguage, playTime, endTime);
    }

    /**
     * getCardDetail data of a video card: the card as ContentViewModel.parseCard reads it, plus
     * id = card_no, url = video_url (the mediafile when absent), thumbnail_url, the subtitle
     * languages subtitle_langs [{code, name}] (or the lyric languages), default_lang, orientation
     * ("horizontal" / "vertical"), width, height, history_yn, pip_yn, pc_yn ("Y" / "N"),
     * album_title and release_date.
     */
    public static ContentItem parseVideoCard(JSONObject data, int albumNo) throws JSONException {
        JSONObject card = data.has("card") ? data.getJSONObject("card") : data;
        ContentItem item = ContentViewModel.parseCardDetail(data, albumNo);
        item.id = item.artistId;
        item.url = card.optString("video_url", item.startDate);
        item.videoUrl = item.url;
        item.playUrl = item.url;
        item.streamUrl = "";
        item.thumbnailUrl = card.optString("thumbnail_url", item.iconUrl);
        item.artistName = item.subtitle;
        item.albumTitle = card.optString("album_title", "");
        item.releaseDate = card.optString("release_date", "");
        item.orientation = card.optString("orientation", "horizontal");
        item.width = card.optInt("width", 0);
        item.height = card.optInt("height", 0);
        item.historyEnabled = isYes(card, "history_yn");
        item.pipEnabled = isYes(card, "pip_yn");
        item.pcSupported = isYes(card, "pc_yn");
        item.languages = new ArrayList();
        item.languageNames = new java.util.HashMap();
        JSONArray langs = card.optJSONArray("subtitle_langs");
        if (langs != null) {
            for (int i = 0; i < langs.length(); i++) {
                JSONObject lang = langs.getJSONObject(i);
                item.languages.add(lang.getString("code"));
                item.languageNames.put(lang.getString("code"), lang.optString("name", lang.getString("code")));
            }
        } else {
            for (Object code : item.links) {
                item.languages.add(code);
                item.languageNames.put(code, code);
            }
        }
        item.defaultLanguage = card.optString("default_lang", item.languages.isEmpty() ? "" : (String) item.languages.get(0));
        return item;
    }

    /**
     * getVideoChapter data: chapter [{title, from, to, thumbnail}] with "HH:MM:SS.mmm" times, in
     * video order. Each chapter ends where the next begins; the player ends the last one at the
     * end of the video.
     */
    public static ArrayList parseChapters(JSONObject data) throws JSONException {
        ArrayList chapters = new ArrayList();
        JSONArray list = data.optJSONArray("chapter");
        if (list == null) {
            return chapters;
        }
        for (int i = 0; i < list.length(); i++) {
            JSONObject item = list.getJSONObject(i);
            Draft chapter = new Draft();
            chapter.title = com.google.gson.internal.sql.AppUtils.unescapeHtml(item.optString("title", ""));
            chapter.startTime = com.google.gson.internal.sql.AppUtils.parseTimeToMillis(item.getString("from"));
            chapter.endTime = i < list.length() - 1
                    ? com.google.gson.internal.sql.AppUtils.parseTimeToMillis(list.getJSONObject(i + 1).getString("from"))
                    : (item.has("to") ? com.google.gson.internal.sql.AppUtils.parseTimeToMillis(item.getString("to")) : chapter.startTime);
            chapter.timestamp = chapter.endTime;
            chapter.duration = chapter.endTime - chapter.startTime;
            chapter.thumbnailUrl = item.optString("thumbnail", "");
            chapters.add(chapter);
        }
        return chapters;
    }

    /**
     * getCardSubtitle data: subtitle [{from, to, text, setting}] with "HH:MM:SS.mmm" times; the
     * setting is the WebVTT cue setting (for example "line:10%"), empty when absent.
     */
    public static ArrayList parseSubtitles(JSONObject data) throws JSONException {
        ArrayList cues = new ArrayList();
        JSONArray list = data.optJSONArray("subtitle");
        if (list == null) {
            return cues;
        }
        for (int i = 0; i < list.length(); i++) {
            JSONObject item = list.getJSONObject(i);
            Download cue = new Download();
            cue.startTime = com.google.gson.internal.sql.AppUtils.parseTimeToMillis(item.getString("from"));
            cue.endTime = com.google.gson.internal.sql.AppUtils.parseTimeToMillis(item.getString("to"));
            cue.timestamp = cue.endTime;
            cue.text = com.google.gson.internal.sql.AppUtils.unescapeHtml(item.optString("text", ""));
            cue.line = item.optString("setting", "");
            cues.add(cue);
        }
        return cues;
    }

    /** getChromecastUrl data: the stream URL for a Cast receiver under "url". */
    public static String parseStreamUrl(JSONObject data) throws JSONException {
        return data.getString("url");
    }

    private static boolean isYes(JSONObject card, String key) {
        return "Y".equalsIgnoreCase(card.optString(key, "N"));
    }
}
