package viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.api.ApiService;
import api.TranslationApi;
import repositories.ApiHolder;

import serialization.JsonConfig;
import serialization.JsonConverterFactory;

import interceptors.LoggingInterceptor;

import core.MediaTypes;

import network.ClientFactory;

import io.zenderen.zenderen.models.Reservation;
import io.zenderen.zenderen.models.Toggle;

import http.RetrofitBuilder;

public class TranslationViewModel extends ViewModel {
    public final ApiHolder repository;

    /**
     * Holds two clients: the app API and a separate translation client with its own base URL, JSON
     * converter and logging interceptor.
     */
    public TranslationViewModel() {
        ApiHolder holder = new ApiHolder(4, false);
        holder.api = MediaTypes.getRetrofit().create(ApiService.class);
        RetrofitBuilder builder = new RetrofitBuilder(7);
        builder.baseUrl("https://api-free.deepl.com/");
        JsonConfig config = new JsonConfig();
        builder.converterFactory = new JsonConverterFactory(config);
        builder.client(ClientFactory.create());
        // Added last, after the client is set, so it logs the requests built with that client.
        builder.addInterceptor(new LoggingInterceptor(0));
        holder.translationApi = builder.build().create(TranslationApi.class);
        this.repository = holder;
    }

    /**
     * The static live data are created lazily, so each getter and setter checks for null first;
     * they outlive any single view model.
     */
    public static MutableLiveData getProfileLiveData() {
        if (profileLiveData == null) {
            profileLiveData = new MutableLiveData();
        }
        return profileLiveData;
    }

    public static void setSettings(Toggle settings) {
        if (settingsLiveData == null) {
            settingsLiveData = new MutableLiveData();
        }
        // Assigned through k on the calling thread; calls from a background thread must go through
        // the caller.
        settingsLiveData.k(settings);
    }

    public static void setVerified(Boolean verified) {
        if (verifiedLiveData == null) {
            verifiedLiveData = new MutableLiveData();
        }
        verifiedLiveData.k(verified);
    }

    public static void setProfile(Reservation profile) {
        if (profileLiveData == null) {
            profileLiveData = new MutableLiveData();
        }
        profileLiveData.k(profile);
    }

    public static MutableLiveData verifiedLiveData;
    public static MutableLiveData settingsLiveData;
    public static MutableLiveData profileLiveData;
}
