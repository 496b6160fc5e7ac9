/*
 * Builds a list dialog whose rows come from two parallel lists that are filled after the dialog is
 * returned. onCreateDialog creates the API client and the adapter, then starts loadAlbums, which
 * appends each album's number and name to the lists in step and refreshes the adapter. Tapping a
 * row reads both lists at that row's index and passes the pair to addCards, which posts the cards
 * and reports the result in a toast.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import A0.ArgsMapper;

import app.api.ApiResponse;
import app.api.ApiService;

import com.google.gson.Gson;

import core.MediaTypes;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import io.zenderen.zenderen.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * "Add to my album": the member's my albums (getMyAlbum), except the one the cards come from;
 * choosing one adds the cards to it (postMyAlbumTrack) and says so.
 */
public final class MyAlbumListDialog extends DialogFragment {
    private static final String ARG_EXCLUDED = "excluded_my_album_no";
    private static final String ARG_CARDS = "card_no_list";

    /**
     * albumNos and albumNames must stay the same length and in the same order, because the click
     * handler reads both lists by the row index the adapter reports.
     */
    private final ArrayList<Integer> albumNos = new ArrayList<>();
    private final ArrayList<String> albumNames = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private ApiService api;

    /** excludedMyAlbumNo: the my album the cards are in now (0: none); cardNos: "1001,1002". */
    public static MyAlbumListDialog newInstance(int excludedMyAlbumNo, String cardNos) {
        MyAlbumListDialog dialog = new MyAlbumListDialog();
        Bundle args = new Bundle();
        args.putInt(ARG_EXCLUDED, excludedMyAlbumNo);
        args.putString(ARG_CARDS, cardNos);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // This has to run before loadAlbums, which calls api right away.
        api = MediaTypes.getRetrofit().create(ApiService.class);
        // The adapter wraps albumNames itself, so the names that loadAlbums appends show up once
        // notifyDataSetChanged runs.
        adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, albumNames);
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle(R.string.my_album_list_title)
                .setAdapter(adapter, (d, which) -> addCards(albumNos.get(which), albumNames.get(which)))
                .setNegativeButton(android.R.string.cancel, (d, which) -> d.dismiss())
                .create();
        // The dialog is shown with no rows, and they appear when the response arrives.
        loadAlbums();
        return dialog;
    }

    private void loadAlbums() {
        int excluded = requireArguments().getInt(ARG_EXCLUDED);
        // Retrofit's enqueue runs these callbacks on the Android main thread, so the lists and the
        // adapter are only touched there.
        api.getMyAlbum(ArgsMapper.getPrivateKey(), 0, 100, "").enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                ApiResponse body = response.body();
                // The response can arrive after the dialog has been dismissed, and the
                // requireContext calls below would throw on a detached fragment.
                if (!isAdded() || body == null || body.getData() == null) {
                    return;
                }
                try {
                    // The response data is turned back into JSON text with Gson and parsed again
                    // so "list" can be read with org.json. If there is no list, the result is
                    // null, the loop does not run, and the empty message is shown.
                    JSONArray list = new JSONObject(new Gson().toJson(body.getData())).optJSONArray("list");
                    for (int i = 0; list != null && i < list.length(); i++) {
                        JSONObject album = list.getJSONObject(i);
                        int no = album.getInt("my_album_no");
                        // For example, with excluded 12 and albums 12 and 15, only album 15
                        // becomes a row.
                        if (no != excluded) {
                            albumNos.add(no);
                            albumNames.add(album.optString("name", ""));
                        }
                    }
                } catch (JSONException e) {
                    // An entry without a numeric my_album_no ends parsing here, and the adapter is
                    // not refreshed.
                    return;
                }
                // When there are no rows, the dialog stays open with only its cancel button.
                if (albumNames.isEmpty()) {
                    com.google.gson.internal.sql.AppUtils.showToast(requireContext(), getString(R.string.my_album_list_empty));
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
            }
        });
    }

    private void addCards(int myAlbumNo, String name) {
        String cards = requireArguments().getString(ARG_CARDS, "");
        String connection = com.google.gson.internal.sql.AppUtils.getNetworkType();
        android.content.Context context = requireContext().getApplicationContext();
        // The add outlives the list, which a pick closes: it is not disposed with the dialog, and says
        // its answer through the application's context.
        api.postMyAlbumTrack("ACMEMUSIC", "a", "1.1.8", config.AppConstants.language, config.AppConstants.carrier,
                        config.AppConstants.mcc, connection, ArgsMapper.getPrivateKey(), myAlbumNo, cards)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    ApiResponse response = (ApiResponse) result;
                    // "00" means success and shows the album name. Any other code shows the
                    // server's own message.
                    if ("00".equals(response.getCode())) {
                        com.google.gson.internal.sql.AppUtils.showToast(context, context.getString(R.string.my_album_list_added, name));
                    } else {
                        com.google.gson.internal.sql.AppUtils.showToast(context, response.getMessage());
                    }
                }, error -> com.google.gson.internal.sql.AppUtils.showToast(context, String.valueOf(error.getMessage())));
    }
}
