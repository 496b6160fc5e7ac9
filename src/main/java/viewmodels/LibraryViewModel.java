package viewmodels;

import A0.ArgsMapper;

import app.task.DatabaseExecutor;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import repositories.AlbumQuery;
import repositories.ApiHolder;
import repositories.ResultHandler;
import repositories.SortedAlbumQuery;

import observers.LoadAllTask;

import tasks.LoadByIdTask;

import io.zenderen.zenderen.common.AppController;
import io.zenderen.zenderen.database.AppDatabase_Impl;
import io.zenderen.zenderen.models.ProductItem;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable;

import config.AppConfig;

/**
 * All queries here run synchronously against the local database.
 */
public class LibraryViewModel extends AndroidViewModel {
    public final ResultHandler repository;

    public LibraryViewModel(Application application) {
        super(application);
        AppController controller = (AppController) application;
        this.repository = new ResultHandler(controller);
    }

    public final MutableLiveData fetchRecent() {
        ResultHandler holder = repository;
        holder.getClass();
        MutableLiveData liveData = new MutableLiveData();
        // Scoped to the current user; query variant 12 yields a list.
        int userId = ArgsMapper.currentId();
        ApiHolder dao = (ApiHolder) holder.trackDao;
        dao.getClass();
        AlbumQuery query = new AlbumQuery(userId, 12);
        liveData.k((java.util.ArrayList) DatabaseExecutor.executeQuery((AppDatabase_Impl) dao.api, true, false, query));
        return liveData;
    }

    public final MutableLiveData fetchSortedSongs(String productId) {
        ResultHandler holder = repository;
        holder.getClass();
        MutableLiveData liveData = new MutableLiveData();
        AppConfig.getInstance();
        String sort = AppConfig.getSortKey();
        // Throws if no sort key was saved.
        sort.getClass();
        // Read before the switch so every branch uses the same DAO.
        ApiHolder dao = (ApiHolder) holder.trackDao;
        // The saved sort key selects the query variant; unknown keys leave the result empty
        switch (sort) {
            // Each case passes its own variant code; the id is re-read from the config in every
            // branch.
            case "artist":
                AppConfig.getInstance();
                int artistId = AppConfig.getId();
                dao.getClass();
                SortedAlbumQuery artistQuery = new SortedAlbumQuery(artistId, productId, 1);
                liveData.k((java.util.ArrayList) DatabaseExecutor.executeQuery((AppDatabase_Impl) dao.api, true, false, artistQuery));
                break;
            case "artist_reverse":
                AppConfig.getInstance();
                int reverseArtistId = AppConfig.getId();
                dao.getClass();
                // Reverse orders use distinct codes, not a flag on the forward one.
                SortedAlbumQuery reverseArtistQuery = new SortedAlbumQuery(reverseArtistId, productId, 8);
                liveData.k((java.util.ArrayList) DatabaseExecutor.executeQuery((AppDatabase_Impl) dao.api, true, false, reverseArtistQuery));
                break;
            case "added":
                AppConfig.getInstance();
                int addedId = AppConfig.getId();
                dao.getClass();
                SortedAlbumQuery addedQuery = new SortedAlbumQuery(addedId, productId, 10);
                liveData.k((java.util.ArrayList) DatabaseExecutor.executeQuery((AppDatabase_Impl) dao.api, true, false, addedQuery));
                break;
            case "added_reverse":
                AppConfig.getInstance();
                int addedReverseId = AppConfig.getId();
                dao.getClass();
                SortedAlbumQuery addedReverseQuery = new SortedAlbumQuery(addedReverseId, productId, 12);
                liveData.k((java.util.ArrayList) DatabaseExecutor.executeQuery((AppDatabase_Impl) dao.api, true, false, addedReverseQuery));
                break;
            case "title":
                AppConfig.getInstance();
                int titleId = AppConfig.getId();
                dao.getClass();
                SortedAlbumQuery titleQuery = new SortedAlbumQuery(titleId, productId, 11);
                liveData.k((java.util.ArrayList) DatabaseExecutor.executeQuery((AppDatabase_Impl) dao.api, true, false, titleQuery));
                break;
            case "title_reverse":
                AppConfig.getInstance();
                int reverseTitleId = AppConfig.getId();
                dao.getClass();
                SortedAlbumQuery reverseTitleQuery = new SortedAlbumQuery(reverseTitleId, productId, 9);
                liveData.k((java.util.ArrayList) DatabaseExecutor.executeQuery((AppDatabase_Impl) dao.api, true, false, reverseTitleQuery));
                break;
            // User-defined order has its own variant, 13.
            case "custom":
                AppConfig.getInstance();
                int customId = AppConfig.getId();
                dao.getClass();
                SortedAlbumQuery customQuery = new SortedAlbumQuery(customId, productId, 13);
                liveData.k((java.util.ArrayList) DatabaseExecutor.executeQuery((AppDatabase_Impl) dao.api, true, false, customQuery));
                break;
        }
        return liveData;
    }

    public final MutableLiveData fetchLastPlayed() {
        ResultHandler holder = repository;
        holder.getClass();
        MutableLiveData liveData = new MutableLiveData();
        int userId = ArgsMapper.currentId();
        ApiHolder dao = (ApiHolder) holder.trackDao;
        dao.getClass();
        // Variant 8 returns a single product, which may be null when nothing was played.
        AlbumQuery query = new AlbumQuery(userId, 8);
        liveData.k((ProductItem) DatabaseExecutor.executeQuery((AppDatabase_Impl) dao.api, true, false, query));
        return liveData;
    }

    /**
     * Deferred: nothing runs until the Single is subscribed.
     */
    public final Single loadAll() {
        ResultHandler holder = repository;
        holder.getClass();
        LoadAllTask task = new LoadAllTask(holder, 0);
        return new SingleFromCallable(task);
    }

    /**
     * Like loadAll, the lookup runs only on subscription.
     */
    public final Single loadById(int userId) {
        ResultHandler holder = repository;
        holder.getClass();
        LoadByIdTask task = new LoadByIdTask(userId, 2, holder);
        return new SingleFromCallable(task);
    }

    public final MutableLiveData libraryLiveData = new MutableLiveData();

    static {
        new MutableLiveData();
    }
}
