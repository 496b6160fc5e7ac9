/*
 * Each construction creates an ApiService from the Retrofit instance that MediaTypes.getRetrofit
 * returns; the class exposes no fields or methods to callers.
 */
package viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.api.ApiService;

import core.MediaTypes;

public class SessionViewModel extends ViewModel {
    static {
        new MutableLiveData();
        new MutableLiveData();
        new MutableLiveData();
        new MutableLiveData();
    }

    public SessionViewModel() {
        ApiService api = MediaTypes.getRetrofit().create(ApiService.class);
    }
}
