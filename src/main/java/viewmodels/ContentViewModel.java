package viewmodels;

import A0.ArgsMapper;

import app.task.DatabaseExecutor;

import callbacks.ProfileUpdateCallback;

import core.CoroutineHolder;
import core.MediaTypes;
import core.RepositoryHolder;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.api.ApiService;
import repositories.AlbumQuery;
import app.zenderen.support.AlbumRepository;
import repositories.DataHandler;
import repositories.ResultHandler;
import app.ui.listeners.AnalyticsHelper;

import androidx.appcompat.app.AppCompatActivity;

import io.zenderen.zenderen.common.AppController;
import io.zenderen.zenderen.database.AppDatabase;
import io.zenderen.zenderen.database.AppDatabase_Impl;
import io.zenderen.zenderen.models.ContentItem;

import java.util.ArrayList;
import java.util.Arrays;

import decoding.DecoderFactory;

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
        database.warmUp();
        this.repository = holder;
    }

    /**
     * Returns the live data at once; the DataHandler subscriber fills it when the album detail
     * request answers.
     */
    public final MutableLiveData fetchComments(Activity activity, int albumId) {
        RepositoryHolder holder = repository;
        androidx.lifecycle.MutableLiveData liveData = ArgsMapper.createLiveData(holder);
        ((ApiService) holder.api).getAlbumDetail(ArgsMapper.currentToken(), albumId)
                .subscribe(new DataHandler(4, activity, liveData));
        return liveData;
    }

    /**
     * Runs the query synchronously on the calling thread, so the live data already holds the list
     * when returned.
     */
    public final MutableLiveData fetchFavorites(int currentId) {
        RepositoryHolder holder = repository;
        androidx.lifecycle.MutableLiveData liveData = ArgsMapper.createLiveData(holder);
        DataHandler dao = (DataHandler) holder.trackDao;
        // Null check by dereference: a missing DAO fails here, before the query is built.
        dao.getClass();
        // The second argument picks the query variant; this one yields a list, unlike
        // loadTrackById's variant 3.
        AlbumQuery task = new AlbumQuery(currentId, 5);
        liveData.k((java.util.ArrayList) DatabaseExecutor.executeQuery((AppDatabase_Impl) dao.database, true, false, task));
        return liveData;
    }

    public final MutableLiveData fetchNotices(int currentId) {
        RepositoryHolder holder = repository;
        androidx.lifecycle.MutableLiveData liveData = ArgsMapper.createLiveData(holder);
        ((ApiService) holder.api).getCardBanner(ArgsMapper.currentToken(), currentId)
                .subscribe(new AnalyticsHelper(19, liveData));
        return liveData;
    }

    /**
     * The album id is passed to the subscriber as well as the request, so the result handler knows
     * which album it answers.
     */
    public final MutableLiveData submitRating(Activity activity, int albumId, int score) {
        RepositoryHolder holder = repository;
        androidx.lifecycle.MutableLiveData liveData = ArgsMapper.createLiveData(holder);
        ((ApiService) holder.api).getCardDetail(ArgsMapper.currentToken(), albumId, score)
                .subscribe(new DecoderFactory(holder, activity, liveData, albumId));
        return liveData;
    }

    public final MutableLiveData searchUsers(Activity activity, String keyword) {
        RepositoryHolder holder = repository;
        androidx.lifecycle.MutableLiveData liveData = ArgsMapper.createLiveData(holder);
        ((ApiService) holder.api).getLatestCards(ArgsMapper.currentToken(), keyword)
                .subscribe(new ResultHandler(activity, liveData));
        return liveData;
    }

    public final MutableLiveData updateProfile(Activity activity, int currentId, String language, boolean isDark) {
        RepositoryHolder holder = repository;
        androidx.lifecycle.MutableLiveData liveData = ArgsMapper.createLiveData(holder);
        ((ApiService) holder.api).getCardList(ArgsMapper.currentToken(), currentId)
                .subscribe(new ProfileUpdateCallback(holder, activity, language, isDark, liveData));
        return liveData;
    }

    public final MutableLiveData uploadImage(Activity activity, int currentId, int trackId, String language) {
        RepositoryHolder holder = repository;
        androidx.lifecycle.MutableLiveData liveData = ArgsMapper.createLiveData(holder);
        ((ApiService) holder.api).getCardLyric(ArgsMapper.currentToken(), currentId, trackId, language)
                .subscribe(new CoroutineHolder(9, activity, language, liveData, false));
        return liveData;
    }

    /**
     * The API expects "y" or "n" rather than a boolean, so canPlay is mapped before the call.
     */
    public final MutableLiveData toggleFollow(BaseActivity activity, int currentId, boolean canPlay) {
        RepositoryHolder holder = repository;
        androidx.lifecycle.MutableLiveData liveData = ArgsMapper.createLiveData(holder);
        String play = canPlay ? "y" : "n";
        ((ApiService) holder.api).getGalleryList(ArgsMapper.currentToken(), currentId, play)
                .subscribe(new AlbumRepository(4, activity, liveData));
        return liveData;
    }

    /**
     * Synchronous like fetchFavorites, but query variant 3 yields a single ContentItem, which may
     * be null.
     */
    public final MutableLiveData loadTrackById(int currentId) {
        RepositoryHolder holder = repository;
        androidx.lifecycle.MutableLiveData liveData = ArgsMapper.createLiveData(holder);
        DataHandler dao = (DataHandler) holder.trackDao;
        dao.getClass();
        AlbumQuery query = new AlbumQuery(currentId, 3);
        liveData.k((ContentItem) DatabaseExecutor.executeQuery((AppDatabase_Impl) dao.database, true, false, query));
        return liveData;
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
