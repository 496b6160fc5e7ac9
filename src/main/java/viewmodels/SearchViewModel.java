package viewmodels;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.zenderen.support.AlbumRepository;

/**
 * Holds only a repository built from code 5.
 */
public class SearchViewModel extends AndroidViewModel {
    public final AlbumRepository repository;

    public SearchViewModel(Application application) {
        super(application);
        this.repository = new AlbumRepository(5);
    }
}
