/*
 * Serves the member's my albums. Two RxJava Single posts create an album and append cards to one.
 * Two LiveData loads fetch a page of albums or a page of one album's tracks. Every request sends
 * the session private key from ArgsMapper through the ApiService in repository.target, and the
 * posts also send fixed app, platform and version strings plus four device values. Loaded data is
 * parsed by parseMyAlbums or parseMyAlbumTracks, given to ParsingCallback. Two static live data
 * fields carry a song group and playlists between screens, apart from any instance.
 */
package viewmodels;

import A0.ArgsMapper;

import config.AppConstants;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.api.ApiService;
import app.ui.listeners.AnalyticsHelper;

import io.zenderen.zenderen.models.AlbumItem;
import io.zenderen.zenderen.models.ListState;
import io.zenderen.zenderen.models.SectionGroup;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ListViewModel extends ViewModel {
    /**
     * Created with tag 20 in the constructor; each request method casts its target field to
     * ApiService.
     */
    public final AnalyticsHelper repository;

    public ListViewModel() {
        this.repository = new AnalyticsHelper(20);
    }

    /**
     * Recreates the shared field when it is null, so getSongs and setSong always work on the same
     * instance until the field is reassigned.
     */
    public static MutableLiveData getSongs() {
        if (songsLiveData == null) {
            songsLiveData = new MutableLiveData();
        }
        return songsLiveData;
    }

    public static MutableLiveData getPlaylists() {
        if (playlistLiveData == null) {
            playlistLiveData = new MutableLiveData();
        }
        return playlistLiveData;
    }

    public static void setSong(SectionGroup data) {
        if (songsLiveData == null) {
            songsLiveData = new MutableLiveData();
        }
        // LiveData.setValue throws when called off the main thread, so call this from the UI
        // thread.
        songsLiveData.setValue(data);
    }

    public static void setPlaylists(ArrayList lists) {
        if (playlistLiveData == null) {
            playlistLiveData = new MutableLiveData();
        }
        playlistLiveData.setValue(lists);
    }

    /**
     * Go by the call, not the parameter names: addTracks passes the my album number as page and
     * the comma-joined card numbers as type, and both go to postMyAlbumTrack.
     */
    public final Single fetchSongsByPage(int page, String type) {
        AnalyticsHelper holder = repository;
        holder.getClass();
        // The four device values, from AppConstants and the current network type, must follow the
        // fixed strings in exactly this order.
        String deviceId = AppConstants.language;
        String buildId = AppConstants.carrier;
        String deviceModel = AppConstants.mcc;
        String deviceUuid = com.google.gson.internal.sql.AppUtils.getNetworkType();
        String token = ArgsMapper.getPrivateKey();
        return ((ApiService) holder.target).postMyAlbumTrack("ACMEMUSIC", "a", "1.1.8", deviceId, buildId, deviceModel, deviceUuid, token, page, type);
    }

    /**
     * createMyAlbum passes the album name as productId and the memo as query to postMyAlbum.
     */
    public final Single searchSongs(String productId, String query) {
        AnalyticsHelper holder = repository;
        holder.getClass();
        String deviceId = AppConstants.language;
        String buildId = AppConstants.carrier;
        String deviceModel = AppConstants.mcc;
        String deviceUuid = com.google.gson.internal.sql.AppUtils.getNetworkType();
        String token = ArgsMapper.getPrivateKey();
        return ((ApiService) holder.target).postMyAlbum("ACMEMUSIC", "a", "1.1.8", deviceId, buildId, deviceModel, deviceUuid, token, productId, query);
    }

    /** Creates a my album (postMyAlbum) with its name and memo. */
    public final Single createMyAlbum(String name, String memo) {
        return searchSongs(name, memo);
    }

    /** Appends cards (their numbers, in order) to a my album (postMyAlbumTrack). */
    public final Single addTracks(int myAlbumNo, java.util.List cardNos) {
        // Joins with commas and no spaces, so [1001, 1002] becomes "1001,1002".
        return fetchSongsByPage(myAlbumNo, android.text.TextUtils.join(",", cardNos));
    }

    /** Same as {@link #addTracks(int, java.util.List)} with the card numbers already joined ("1001,1002"). */
    public final Single addTracks(int myAlbumNo, String cardNosCsv) {
        return fetchSongsByPage(myAlbumNo, cardNosCsv);
    }

    public final MutableLiveData loadSongList(int page, Activity activity, String query) {
        AnalyticsHelper holder = repository;
        holder.getClass();
        // The request below pages by offset with a fixed size of 30, so pages count from 1: page 1
        // starts at offset 0 and page 3 at offset 60.
        MutableLiveData liveData = new MutableLiveData();
        ((ApiService) holder.target).getMyAlbum(ArgsMapper.getPrivateKey(), (page - 1) * 30, 30, query)
                .enqueue(new ParsingCallback(activity, liveData, ListViewModel::parseMyAlbums));
        return liveData;
    }

    public final MutableLiveData loadPagedItems(Activity activity, int currentId, int page, int pageSize, String productId, String query) {
        AnalyticsHelper holder = repository;
        holder.getClass();
        // The offset is (page - 1) * pageSize, so page 2 with 20 per page starts at 20; the answer
        // becomes a SectionGroup of the album and its tracks.
        MutableLiveData liveData = new MutableLiveData();
        ((ApiService) holder.target).getMyAlbumTracks(ArgsMapper.getPrivateKey(), currentId, (page - 1) * pageSize, pageSize, productId, query)
                .enqueue(new ParsingCallback(activity, liveData, ListViewModel::parseMyAlbumTracks));
        return liveData;
    }

    /**
     * One page of a my album's tracks; see loadPagedItems.
     */
    public final MutableLiveData fetchAlbumItems(Activity activity, int myAlbumNo, int page, int pageSize, String sort, String order) {
        // sort and order fill the productId and query slots of loadPagedItems.
        return loadPagedItems(activity, myAlbumNo, page, pageSize, sort, order);
    }

    public final MutableLiveData loadLibrary(Activity activity, int myAlbumNo, int page, int pageSize, String sort, String order) {
        return loadPagedItems(activity, myAlbumNo, page, pageSize, sort, order);
    }

    /**
     * A my album as AlbumItem: albumNo = no (my_album_no), imageUrl = image (the cover the member
     * chose, "" for none), iconUrl = default_image, colorCode = background_color, title = name,
     * description = memo, trackCount = track_count.
     */
    static AlbumItem parseMyAlbum(JSONObject album) throws JSONException {
        // no takes precedence over my_album_no; when neither key is present, getInt throws
        // JSONException, which leaves the album unparsed.
        int albumNo = album.has("no") ? album.getInt("no") : album.getInt("my_album_no");
        // Missing text keys become "" and a missing track_count becomes 0; name and memo are
        // HTML-unescaped.
        AlbumItem item = new AlbumItem(albumNo, album.optString("image", ""), album.optString("default_image", ""),
                album.optString("background_color", ""),
                com.google.gson.internal.sql.AppUtils.unescapeHtml(album.optString("name", "")),
                com.google.gson.internal.sql.AppUtils.unescapeHtml(album.optString("memo", "")),
                album.optInt("track_count", 0));
        item.date = album.optString("reg_date", "");
        return item;
    }

    /**
     * getMyAlbum data: a ListState with list = the page's AlbumItem entries, count = total_count
     * and flag = is_more.
     */
    static ListState parseMyAlbums(JSONObject data) throws JSONException {
        ListState state = new ListState();
        state.list = new ArrayList();
        // A missing list gives an empty page rather than an error.
        JSONArray list = data.optJSONArray("list");
        if (list != null) {
            for (int i = 0; i < list.length(); i++) {
                state.list.add(parseMyAlbum(list.getJSONObject(i)));
            }
        }
        // Without total_count the count falls back to this page's size: three rows and no total
        // give 3.
        state.count = data.optInt("total_count", state.list.size());
        state.flag = data.optBoolean("is_more", false);
        return state;
    }

    /**
     * getMyAlbumTracks data: the album under "info" and its tracks under "list", as a SectionGroup
     * (section = the AlbumItem, items = the tracks as cards, see ContentViewModel.parseCard, with
     * seasonId = my_album_track_no).
     */
    static SectionGroup parseMyAlbumTracks(JSONObject data) throws JSONException {
        SectionGroup group = new SectionGroup();
        // info is required: without it getJSONObject throws and no group is built.
        group.section = parseMyAlbum(data.getJSONObject("info"));
        group.items = ContentViewModel.parseCardList(data);
        return group;
    }

    /**
     * Static, so every instance and any caller of getSongs or getPlaylists share these two
     * holders.
     */
    public static MutableLiveData songsLiveData = new MutableLiveData();
    public static MutableLiveData playlistLiveData = new MutableLiveData();
}
