package core;

import config.AppConstants;

import okhttp3.MediaType;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit instance of the app and the media types of its uploads.
 */
public final class MediaTypes {
    private static Retrofit retrofit;

    private MediaTypes() {
    }

    /**
     * Built on first use against AppConstants.apiUrl, which the application sets at start-up, so
     * it must not be called before that. Responses are read with Gson, and ApiService methods may
     * return Call or an RxJava 3 Single.
     */
    public static synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(AppConstants.apiUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }

    /**
     * The media type for a string such as "image/jpg", or null when it is not one.
     */
    public static MediaType parse(String type) {
        return MediaType.parse(type);
    }
}
