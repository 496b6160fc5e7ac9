/*
 * Reads the album's audio-file answer into the swiper fragment. Code 05 opens the session dialog,
 * and any other failing code or missing data is ignored. For each listed card, matching allTracks
 * entries get endDate filled, while matching filteredTracks entries add to the byte total kept in
 * totalBytes.
 */
package ui;

import app.api.ApiResponse;

import com.google.gson.Gson;

import io.reactivex.rxjava3.observers.DisposableSingleObserver;

import io.zenderen.zenderen.fragment.SwiperFragment;
import io.zenderen.zenderen.models.ContentItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import util.AppUtils;

/**
 * Kind 1: the album's audio files (content/album/audio_info) for the swiper's downloads. Each entry
 * {card_no, mediafile, mediafile_size, inst_mediafile, inst_mediafile_size} gives a card its
 * instrumental file, and the sizes of the cards to download add up to the total the mobile-data
 * prompt shows.
 */
public final class SwiperSingleObserver extends DisposableSingleObserver<ApiResponse> {
    public final SwiperFragment fragment;
    public final int kind;

    public SwiperSingleObserver(SwiperFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        if (AppUtils.isResponseCode05(response)) {
            AppUtils.showSessionExpiredDialog(fragment.activity);
            return;
        }
        if (!AppUtils.isResponseCode00(response) || response.getData() == null) {
            return;
        }
        try {
            // Gson writes the data back to JSON text so org.json can walk it, whatever classes
            // Gson built.
            JSONArray list = new JSONObject(new Gson().toJson(response.getData())).optJSONArray("list");
            if (list == null) {
                return;
            }
            long total = 0;
            for (int i = 0; i < list.length(); i++) {
                JSONObject file = list.getJSONObject(i);
                int cardNo = file.getInt("card_no");
                for (ContentItem item : fragment.allTracks) {
                    // An endDate that is already set is kept. A missing inst_mediafile stores "",
                    // so a later entry with the same card_no can still fill it.
                    if (item.artistId == cardNo && (item.endDate == null || item.endDate.isEmpty())) {
                        item.endDate = file.optString("inst_mediafile", "");
                    }
                }
                for (ContentItem item : fragment.filteredTracks) {
                    if (item.artistId == cardNo) {
                        // Both sizes are added once for each matching filtered entry. For example,
                        // 3000000 + 1000000 adds 4000000, and an absent size counts as 0.
                        total += file.optLong("mediafile_size", 0) + file.optLong("inst_mediafile_size", 0);
                    }
                }
            }
            // Assigned only after the whole loop, so a JSONException keeps the old total but
            // leaves endDate changes already made.
            fragment.totalBytes = total;
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }
}
