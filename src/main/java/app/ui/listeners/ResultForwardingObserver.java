package app.ui.listeners;

import android.os.Bundle;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.ApiResponse;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import util.AppUtils;

/**
 * Turns the answer to a card link (the album and card it points to) into the target the main
 * screen opens, a CARD page with the album as target_no and the card as target_sub_no, and hands
 * it to the waiting emitter. A refused or failed request ends the emitter with an error.
 */
public final class ResultForwardingObserver implements SingleObserver<ApiResponse> {
    public final String url;
    public final SingleEmitter emitter;

    public ResultForwardingObserver(String url, SingleEmitter emitter) {
        this.url = url;
        this.emitter = emitter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        emitter.setDisposable(d);
    }

    @Override
    public void onSuccess(ApiResponse response) {
        if (!AppUtils.isResponseCode00(response) || response.getData() == null) {
            emitter.tryOnError(new IllegalStateException("No card for " + url + ": " + response.getMessage()));
            return;
        }
        try {
            JSONObject data = new JSONObject(new Gson().toJson(response.getData()));
            Bundle target = new Bundle();
            target.putString("url", url);
            target.putString("target_page", "CARD");
            target.putInt("target_no", data.getInt("album_no"));
            target.putInt("target_sub_no", data.optInt("card_no", 0));
            emitter.onSuccess(target);
        } catch (JSONException e) {
            emitter.tryOnError(e);
        }
    }

    @Override
    public void onError(Throwable e) {
        emitter.tryOnError(e);
    }
}
