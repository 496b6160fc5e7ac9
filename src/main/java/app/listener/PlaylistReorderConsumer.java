/*
 * Completes playlist reordering in two modes, picked by constructor argument order. (activity,
 * position, item) gives mode 0, which handles a server response; (activity, item, position) gives
 * mode 1, which moves the item in the local list. Mode 0 renumbers orders and sends a second
 * reorder request through ReorderCallable, with results going to a MixedResultCallback. Mode 1
 * shifts orders and posts a Section event with the old and new order.
 */
package app.listener;

import app.api.ApiResponse;
import common.ErrorFallback;
import io.zenderen.zenderen.models.Product;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import repository.PlaylistRepository;
import tasks.ReorderCallable;
import util.AppUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles playlist reordering: mode 0 processes the server response, mode 1 moves the item locally.
 */
public final class PlaylistReorderConsumer implements Consumer {
    public final int mode;
    public final io.zenderen.zenderen.activity.PlaylistActivity activity;
    public final int position;
    public final io.zenderen.zenderen.models.Product track;

    public PlaylistReorderConsumer(io.zenderen.zenderen.activity.PlaylistActivity activity, int position, io.zenderen.zenderen.models.Product item) {
        this.mode = 0;
        this.activity = activity;
        this.position = position;
        this.track = item;
    }

    public PlaylistReorderConsumer(io.zenderen.zenderen.activity.PlaylistActivity activity, io.zenderen.zenderen.models.Product item, int position) {
        this.mode = 1;
        this.activity = activity;
        this.track = item;
        this.position = position;
    }

    /**
     * JSONException comes from building the JSONObject in mode 0.
     */
    @Override public final void accept(Object response) throws JSONException {
        io.zenderen.zenderen.activity.PlaylistActivity a = activity;
        int pos = this.position;
        io.zenderen.zenderen.models.Product item = this.track;
        ApiResponse apiResponse = (ApiResponse) response;
        switch (this.mode) {
            case 0: {
                java.util.ArrayList<String> requestLoadType = io.zenderen.zenderen.activity.PlaylistActivity.languageCodes;
                if (AppUtils.isResponseCode00(apiResponse)) {
                    // The response data is serialized to a JSON string and parsed. prev_order
                    // defaults to -1, so a response without it ends here with no changes.
                    org.json.JSONObject json = new JSONObject(new com.google.gson.a_2().e(apiResponse.getData()));
                    int prevPos = json.optInt("prev_order", -1);
                    if (prevPos != -1) {
                        java.util.ArrayList<io.zenderen.zenderen.models.Product> tracks = a.playlistItems;
                        for (int i = 0; i < tracks.size(); i++) {
                            // Orders become 1-based list positions, then the item at position gets
                            // prevPos. The request is sent with order position plus one, so
                            // position 2 sends order 3.
                            tracks.get(i).order = i + 1;
                        }
                        tracks.get(pos).order = prevPos;
                        int order = pos + 1;
                        PlaylistRepository repository = a.libraryViewModel.repository;
                        repository.getClass();
                        ReorderCallable callable = new ReorderCallable(repository, order, item);
                        new SingleFromCallable<>(callable).d(Schedulers.a).b(AndroidSchedulers.mainThread())
                                .subscribe(new MixedResultCallback(order, 0, item), new ErrorFallback(16));
                    }
                }
                break;
            }
            default: {
                java.util.ArrayList<String> requestLoadType = io.zenderen.zenderen.activity.PlaylistActivity.languageCodes;
                int prevOrder = item.order;
                // Position is 0-based while orders are 1-based, so the target order is position
                // plus one.
                pos += 1;
                final int newVal = pos;
                java.util.ArrayList<io.zenderen.zenderen.models.Product> update = a.playlistItems;
                // The copy is a new list but holds the same Product objects, so the order changes
                // below also apply to the items in playlistItems.
                java.util.ArrayList<io.zenderen.zenderen.models.Product> localCopy = new java.util.ArrayList(update);
                // shift the items between the old and the new position by one
                if (prevOrder > newVal) {
                    // Moving from order 5 to 2 raises orders 2, 3 and 4 to 3, 4 and 5. Moving from
                    // 2 to 5 lowers 3, 4 and 5 to 2, 3 and 4. Equal orders change nothing.
                    for (Product p : localCopy) {
                        if (p.order >= newVal && p.order < prevOrder) {
                            p.order += 1;
                        }
                    }
                } else if (prevOrder < newVal) {
                    for (Product p : localCopy) {
                        if (p.order > prevOrder && p.order <= newVal) {
                            p.order -= 1;
                        }
                    }
                }
                item.order = pos;
                localCopy.set(newVal - 1, item);
                update.clear();
                update.addAll(localCopy);
                // The event carries the from and to orders and the live playlistItems list itself.
                io.zenderen.zenderen.models.Section sectionEvent = new io.zenderen.zenderen.models.Section();
                sectionEvent.fromOrder = prevOrder;
                sectionEvent.toOrder = pos;
                sectionEvent.items = update;
                EventBus.getDefault().post(sectionEvent);
                break;
            }
        }
    }
}
