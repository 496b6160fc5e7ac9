package core;

import android.os.Handler;
import android.os.Looper;

import config.AppConstants;

import java.util.concurrent.Executor;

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
     * return Call or an RxJava 3 Single. Call callbacks run on the main thread (as Retrofit does on a
     * device; named here so a JVM run, e.g. Robolectric, behaves the same).
     */
    public static synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(AppConstants.apiUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .callbackExecutor(new MainThreadExecutor())
                    .build();
        }
        return retrofit;
    }

    /** Posts each callback to the main looper. */
    private static final class MainThreadExecutor implements Executor {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    }

    /**
     * The media type for a string such as "image/jpg", or null when it is not one.
     */
    public static MediaType parse(String type) {
        return MediaType.parse(type);
    }
}
