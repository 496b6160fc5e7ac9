package viewmodels;

import androidx.lifecycle.ViewModel;

import app.api.ApiService;

import core.MediaTypes;
import core.RepositoryHolder;

/**
 * The my album edit screen's view model: the API client (repository.api) for the album's name,
 * cover and track order.
 */
public class MyAlbumViewModel extends ViewModel {
    public final RepositoryHolder repository;

    public MyAlbumViewModel() {
        RepositoryHolder holder = new RepositoryHolder();
        holder.api = MediaTypes.getRetrofit().create(ApiService.class);
        this.repository = holder;
    }
}
