/*
 * Creates one AlbumRepository from the Application at construction and exposes it; there is
 * nothing else here.
 */
package viewmodels;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.zenderen.support.AlbumRepository;

/**
 * Holds only the shop's repository.
 */
public class SearchViewModel extends AndroidViewModel {
    public final AlbumRepository repository;

    public SearchViewModel(Application application) {
        super(application);
        this.repository = new AlbumRepository(application);
    }
}
