/*
 * Reads the artist-home answer into the Feed passed in as model and posts that same object to the
 * live data. The static TaggedDelegate parsers do the parsing; they take the repository and an
 * org.json object. Because setValue is used, the callbacks must arrive on the main thread, which
 * is where Retrofit delivers them on Android by default.
 */
package repository;

import app.api.ApiResponse;
import app.zenderen.parse.TaggedDelegate;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;

import io.zenderen.zenderen.models.Feed;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback that fills a model and posts it; kind picks the request. Kind 11: a voice
 * artist's home (getArtistHome) into a Feed: the artist under concert, its goods under tags, its
 * sample cards under items. A failed or unreadable answer posts null.
 */
public final class CoroutineHolder implements Callback {
    public final int kind;
    public final TaggedDelegate repository;
    public final Object model;
    public final MutableLiveData liveData;

    /**
     * The arguments are cast here, so a repository or live data of the wrong type fails at
     * construction rather than later in the callback.
     */
    public CoroutineHolder(Object repository, Object model, Object liveData, int kind) {
        this.kind = kind;
        this.repository = (TaggedDelegate) repository;
        this.model = model;
        this.liveData = (MutableLiveData) liveData;
    }

    @Override
    public void onResponse(Call call, Response response) {
        switch (this.kind) {
            case 11:
            // Kind 11 and every other kind take this one branch.
            default: {
                ApiResponse body = (ApiResponse) response.body();
                if (body == null || body.getData() == null || !"00".equals(body.getCode())) {
                    liveData.setValue(null);
                    return;
                }
                try {
                    // Gson writes the parsed data back to JSON text so that org.json can read it
                    // as a JSONObject.
                    JSONObject data = new JSONObject(new Gson().toJson(body.getData()));
                    Feed feed = (Feed) this.model;
                    feed.concert = TaggedDelegate.parseArtistDetail(repository, data);
                    // A missing key gives an empty list, never null.
                    feed.items = data.has("list") ? TaggedDelegate.parseCardList(repository, data, "list") : new ArrayList();
                    feed.tags = data.has("goods") ? TaggedDelegate.parseGoodsList(repository, data) : new ArrayList();
                    // These fields point at the same objects as concert and tags; no copies are
                    // made.
                    feed.profile = feed.concert;
                    feed.artist = feed.concert;
                    feed.details = feed.tags;
                    feed.extras = feed.tags;
                    liveData.setValue(feed);
                } catch (JSONException | RuntimeException e) {
                    e.printStackTrace();
                    liveData.setValue(null);
                }
                return;
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        liveData.setValue(null);
    }
}
