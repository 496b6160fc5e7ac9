/*
 * Builds two Retrofit services at construction: the app's ApiService, and a TranslationApi on a
 * separate client at a fixed translation host. Both are kept in an ApiHolder. The static part is a
 * small shared state store with three class-wide live data fields: the playback profile
 * (Reservation), a Toggle event and one Boolean. Whichever getter or setter touches a field first
 * creates it. Several aliases read or write these same fields, and
 * LibraryViewModel.getCurrentProduct reads the profile value to pick the queue entry to play.
 */
package viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.api.ApiService;
import api.TranslationApi;
import repositories.ApiHolder;

import com.google.gson.Gson;

import core.MediaTypes;

import io.zenderen.zenderen.models.Reservation;
import io.zenderen.zenderen.models.Toggle;

import logging.Logger;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class TranslationViewModel extends ViewModel {
    public final ApiHolder repository;

    public TranslationViewModel() {
        ApiHolder holder = new ApiHolder();
        holder.api = MediaTypes.getRetrofit().create(ApiService.class);
        // This client is separate from MediaTypes.getRetrofit, with its own base URL, Gson
        // converter and OkHttp client.
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl("https://api-free.deepl.com/");
        Gson config = new Gson();
        builder.addConverterFactory(GsonConverterFactory.create(config));
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        // The interceptor passes each request's text form to Logger.log, then sends the request on
        // unchanged.
        builder.client(client.addInterceptor(chain -> { Logger.log(chain.request().toString()); return chain.proceed(chain.request()); }).build());
        holder.translationApi = builder.build().create(TranslationApi.class);
        this.repository = holder;
    }

    public static MutableLiveData getProfileLiveData() {
        // The fields start null, and creating them on demand keeps getters and setters on one
        // instance.
        if (profileLiveData == null) {
            profileLiveData = new MutableLiveData();
        }
        return profileLiveData;
    }

    public static void setSettings(Toggle settings) {
        if (settingsLiveData == null) {
            settingsLiveData = new MutableLiveData();
        }
        // LiveData.setValue throws off the main thread.
        settingsLiveData.setValue(settings);
    }

    public static void setVerified(Boolean verified) {
        if (verifiedLiveData == null) {
            verifiedLiveData = new MutableLiveData();
        }
        verifiedLiveData.setValue(verified);
    }

    public static void setProfile(Reservation profile) {
        if (profileLiveData == null) {
            profileLiveData = new MutableLiveData();
        }
        profileLiveData.setValue(profile);
    }

    /**
     * The playback profile (Reservation) is the one the player and the queue share; these names
     * read the same live data as getProfileLiveData.
     */
    public static MutableLiveData getReservationData() {
        return getProfileLiveData();
    }

    public static MutableLiveData getProfile() {
        return getProfileLiveData();
    }

    public static MutableLiveData getCurrentInfo() {
        return getProfileLiveData();
    }

    /**
     * Whether the player panel is contracted (collapsed to the mini player); kept in the shared
     * Boolean live data that setVerified writes.
     */
    public static void setContracted(boolean contracted) {
        // Autoboxes, so setContracted(true) stores Boolean.TRUE in verifiedLiveData.
        setVerified(contracted);
    }

    /**
     * Screen events (Toggle) go to the shared settings live data; see setSettings.
     */
    public final void sendEvent(Toggle event) {
        setSettings(event);
    }

    public static MutableLiveData verifiedLiveData;
    public static MutableLiveData settingsLiveData;
    public static MutableLiveData profileLiveData;
}
