package viewmodels;

import A0.ArgsMapper;

import config.AppConstants;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.api.ApiService;
import app.ui.listeners.AnalyticsHelper;

import io.zenderen.zenderen.models.SectionGroup;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;

import observers.ListCallback;
import observers.PagedListCallback;

/**
 * List calls page with a 1-based page number converted to an item offset.
 */
public class ListViewModel extends ViewModel {
    public final AnalyticsHelper repository;

    public ListViewModel() {
        this.repository = new AnalyticsHelper(20);
    }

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
        songsLiveData.k(data);
    }

    /**
     * Stores the list object itself, so later changes to it show to observers.
     */
    public static void setPlaylists(ArrayList lists) {
        if (playlistLiveData == null) {
            playlistLiveData = new MutableLiveData();
        }
        playlistLiveData.k(lists);
    }

    /**
     * Sends the page number unchanged; only the GET calls convert pages to offsets.
     */
    public final Single fetchSongsByPage(int page, String type) {
        AnalyticsHelper holder = repository;
        holder.getClass();
        String deviceId = AppConstants.deviceId;
        String buildId = AppConstants.buildId;
        String deviceModel = AppConstants.deviceModel;
        String deviceUuid = com.google.gson.internal.sql.AppUtils.getNetworkType();
        String token = ArgsMapper.currentToken();
        return ((ApiService) holder.api).postMyAlbumTrack("ACMEMUSIC", "a", "1.1.8", deviceId, buildId, deviceModel, deviceUuid, token, page, type);
    }

    public final Single searchSongs(String productId, String query) {
        AnalyticsHelper holder = repository;
        holder.getClass();
        String deviceId = AppConstants.deviceId;
        String buildId = AppConstants.buildId;
        String deviceModel = AppConstants.deviceModel;
        String deviceUuid = com.google.gson.internal.sql.AppUtils.getNetworkType();
        String token = ArgsMapper.currentToken();
        return ((ApiService) holder.api).postMyAlbum("ACMEMUSIC", "a", "1.1.8", deviceId, buildId, deviceModel, deviceUuid, token, productId, query);
    }

    public final MutableLiveData loadSongList(int page, Activity activity, String query) {
        AnalyticsHelper holder = repository;
        holder.getClass();
        MutableLiveData liveData = new MutableLiveData();
        ((ApiService) holder.api).getMyAlbum(ArgsMapper.currentToken(), (page - 1) * 30, 30, query)
                .subscribe(new ListCallback(activity, liveData));
        return liveData;
    }

    public final MutableLiveData loadPagedItems(Activity activity, int currentId, int page, int pageSize, String productId, String query) {
        AnalyticsHelper holder = repository;
        holder.getClass();
        MutableLiveData liveData = new MutableLiveData();
        ((ApiService) holder.api).getMyAlbumTracks(ArgsMapper.currentToken(), currentId, (page - 1) * pageSize, pageSize, productId, query)
                .subscribe(new PagedListCallback(activity, liveData, 1));
        return liveData;
    }

    public static MutableLiveData songsLiveData = new MutableLiveData();
    public static MutableLiveData playlistLiveData = new MutableLiveData();
}
