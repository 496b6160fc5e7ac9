package viewmodels;

import A0.ArgsMapper;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.api.ApiService;

import core.MediaTypes;
import core.RepositoryHolder;

import io.zenderen.zenderen.database.AppDatabase;
import io.zenderen.zenderen.database.LibraryDao;

/**
 * The video player's view model: the API client for casting and the PC auth code (repository.api)
 * and the queue entry that plays.
 */
public class VideoViewModel extends AndroidViewModel {
    public final RepositoryHolder repository;
    public final LibraryDao libraryDao;

    public VideoViewModel(Application application) {
        super(application);
        RepositoryHolder holder = new RepositoryHolder();
        holder.api = MediaTypes.getRetrofit().create(ApiService.class);
        this.repository = holder;
        this.libraryDao = AppDatabase.getInstance(application).libraryDao();
    }

    /**
     * The queue entry that plays now (the one added last), read at once; null for an empty queue.
     */
    public final MutableLiveData getSelectedProduct() {
        MutableLiveData liveData = new MutableLiveData();
        liveData.setValue(libraryDao.getLastPlayed(ArgsMapper.getMemberNo()));
        return liveData;
    }
}
