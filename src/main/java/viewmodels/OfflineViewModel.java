package viewmodels;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import core.RepositoryHolder;

import io.zenderen.zenderen.database.AppDatabase;

/**
 * The offline screens' view model: the downloaded albums and tracks on the device
 * (repository.albumDao, repository.trackDao) and the album shown in the offline album detail.
 */
public class OfflineViewModel extends AndroidViewModel {
    /**
     * The album (Channel) the offline album detail shows; created by the first screen that sets
     * it.
     */
    public static MutableLiveData currentAlbum;

    public final RepositoryHolder repository;

    public OfflineViewModel(Application application) {
        super(application);
        AppDatabase database = AppDatabase.getInstance(application);
        RepositoryHolder holder = new RepositoryHolder();
        holder.albumDao = database.albumDao();
        holder.trackDao = database.trackDao();
        this.repository = holder;
    }

    /**
     * A downloaded track (ContentItem) by its card number, read at once; null when it is not
     * stored.
     */
    public final MutableLiveData getTrack(int cardNo) {
        MutableLiveData liveData = new MutableLiveData();
        liveData.setValue(repository.trackDao.getTrack(cardNo));
        return liveData;
    }
}
