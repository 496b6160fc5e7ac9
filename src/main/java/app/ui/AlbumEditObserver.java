package app.ui;

import android.util.Log;

import com.google.gson.Gson;

import app.api.ApiResponse;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.zenderen.zenderen.fragment.MyAlbumEditFragment;
import util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Result of a cover change on the my-album edit screen. Kind 0 follows the upload of a new cover
 * image, kind 1 the reset to the default cover; both redraw the header from the album's imageUrl.
 */
public final class AlbumEditObserver extends DisposableSingleObserver {
    public final MyAlbumEditFragment fragment;
    public final int kind;

    public AlbumEditObserver(MyAlbumEditFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onError(Throwable e) {
        e.printStackTrace();
        Log.d("TAG_ZENDEREN", "onError : " + e.getMessage());
    }

    @Override
    public final void onSuccess(Object obj) {
        ApiResponse response = (ApiResponse) obj;
        if (AppUtils.isResponseCode05(response)) {
            AppUtils.showSessionExpiredDialog(this.fragment.activity);
            return;
        }
        if (!AppUtils.isResponseCode00(response)) {
            com.google.gson.internal.sql.AppUtils.showToast(this.fragment.activity, response.getMessage());
            return;
        }
        String imageUrl = "";
        // An uploaded cover comes back as the data's "image"; the default cover has none.
        if (this.kind == 0 && response.getData() != null) {
            try {
                imageUrl = new JSONObject(new Gson().toJson(response.getData())).optString("image", "");
            } catch (JSONException e) {
                Log.d("TAG_ZENDEREN", "Error : " + e.getMessage());
            }
        }
        this.fragment.album.imageUrl = imageUrl;
        this.fragment.changed = true;
        // The binding is gone once the view is destroyed; the album keeps the new cover either way.
        if (this.fragment.binding != null) {
            this.fragment.updateHeaderImage();
        }
    }
}
