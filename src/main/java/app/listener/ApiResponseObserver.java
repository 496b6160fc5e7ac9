package app.listener;

import config.AppConfig;
import config.PreferenceStore;


import app.ui.EmailSendClickListener;

import androidx.navigation.NavController;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.api.ApiResponse;


import util.AppUtils;

import logging.Logger;

import app.zenderen.parse.TaggedDelegate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.gson.Gson;

import io.zenderen.zenderen.activity.IntroActivity;
import io.zenderen.zenderen.activity.QrScanActivity;
import io.zenderen.zenderen.fragment.ResetPasswordFragment01;
import io.zenderen.zenderen.fragment.ResetPasswordFragment02;
import io.zenderen.zenderen.models.AlbumItem;
import io.zenderen.zenderen.models.SectionGroup;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One RxJava single observer for several requests; mode picks the handling, and owner and payload
 * must match the casts in that branch.
 */
public final class ApiResponseObserver extends DisposableSingleObserver {
    public final int mode;
    public final Object owner;
    public final Object payload;

    public ApiResponseObserver(int mode, Object owner, Object payload) {
        this.mode = mode;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onError(Throwable e) {
        switch (mode) {
            case 0: {
                e.printStackTrace();
                Log.d("TAG_ZENDEREN", "onError : " + e.getMessage());
                break;
            }
            /* Kind 1 answers a playlist editor (H7.PlaylistEditFragment) that this app does not have; nothing creates it.
            case 1: {
                PlaylistEditFragment fieldF = ((PlaylistEditFragment) ((PlaylistEditHolder) owner).fragment);
                com.google.gson.internal.sql.AppUtils.showToast(fieldF.rootView, "Error: " + e.getMessage());
                break;
            }
            */
            case 2: {
                e.printStackTrace();
                Log.d("TAG_ZENDEREN", "onError : " + e.getMessage());
                break;
            }
            case 3: {
                // Throws NullPointerException if the error has no message, so a message-less error
                // is not logged.
                String errMsg = (String) Objects.requireNonNull(e.getMessage());
                Logger.error(errMsg);
                break;
            }
            default: {
                String errMsg = (String) Objects.requireNonNull(e.getMessage());
                Logger.error(errMsg);
                break;
            }
        }
    }

    @Override
    public final void onSuccess(Object o) {
        switch (mode) {
            case 0: {
                ApiResponse response = (ApiResponse) o;
                TaggedDelegate delegate = (TaggedDelegate) this.owner;
                // Code 05 shows the session-expired dialog and leaves the scan screen open; any
                // other code always finishes it.
                if (AppUtils.isResponseCode05(response)) {
                    AppUtils.showSessionExpiredDialog((QrScanActivity) delegate.target);
                } else {
                    try {
                        // The body is turned into JSON through Gson so it can be read as a
                        // JSONObject whatever its type.
                        JSONObject result = new JSONObject(
                                new Gson().toJson(response.getBody()));
                        if (result.has("info")) {
                            JSONObject info = result.getJSONObject("info");
                            if (info.has("serialnumber")) {
                                ((Intent) this.payload).putExtra("serialnumber", info.getString("serialnumber"));
                                ((QrScanActivity) delegate.target).setResult(Activity.RESULT_OK, (Intent) this.payload);
                            } else {
                                ((Intent) this.payload).putExtra("broken_link", ((QrScanActivity) delegate.target).lastCodeType);
                                ((QrScanActivity) delegate.target).setResult(2000, (Intent) this.payload);
                            }
                        } else {
                            ((Intent) this.payload).putExtra("broken_link", ((QrScanActivity) delegate.target).lastCodeType);
                            ((QrScanActivity) delegate.target).setResult(2000, (Intent) this.payload);
                        }
                    } catch (JSONException e) {
                        // On a parse error no result is set, but the activity still finishes
                        // below.
                        e.printStackTrace();
                    }
                    ((QrScanActivity) delegate.target).finish();
                }
                break;
            }
            /* Kind 1: the playlist editor this app does not have (see onError).
            case 1: {
                ApiResponse response = (ApiResponse) o;
                PlaylistEditFragment fieldF = ((PlaylistEditFragment) ((PlaylistEditHolder) owner).fragment);
                if (!AppUtils.isResponseCode00(response)) {
                    com.google.gson.internal.sql.AppUtils.showToast(fieldF.rootView, response.getMessage());
                } else {
                    // Matching items are removed from the current list before it is set back, so
                    // observers get the shortened list.
                    ArrayList previous = (ArrayList) fieldF.viewModel.getPlaylists().d();
                    if (previous != null) {
                        previous.stream()
                                .filter(new AlbumFilter(1, (AlbumItem) this.payload))
                                .forEach(new ItemRemover(2));
                        fieldF.viewModel.setPlaylists(previous);
                    }
                    SectionGroup songs = (SectionGroup) fieldF.viewModel.getSongs().d();
                    if (songs != null) {
                        songs.expanded = true;
                        fieldF.viewModel.setSong(songs);
                    }
                    com.google.gson.internal.sql.AppUtils.showToast(fieldF.rootView, fieldF.o().getString(2132018204));
                    fieldF.X();
                }
                break;
            }
            */
            /* Kind 2 serves only app/ui/PlayerFragment2.java (the voice player), which stays out of the build (unwrap when it is in).
            case 2: {
                ApiResponse response = (ApiResponse) o;
                PlayerFragment2 fieldFragment = (PlayerFragment2) this.owner;
                if (AppUtils.isResponseCode05(response)) {
                    AppUtils.showSessionExpiredDialog(fieldFragment.activity);
                } else if (AppUtils.isResponseCode00(response)) {
                    try {
                        JSONObject info = new JSONObject(
                                new Gson().toJson(response.getBody()));
                        // getBoolean throws JSONException when the key is missing, which skips the
                        // voice data request.
                        boolean isFirst = info.getBoolean("is_first_regist");
                        ActionObserver actionObserver = (ActionObserver) this.payload;
                        if (isFirst) {
                            AppConfig.getInstance();
                            if (!PreferenceStore.preferences.getBoolean("IS_IGNORED_VOICEREGISTER", false)) {
                                PlayerFragment2.showOptionDialog(fieldFragment, actionObserver);
                                // Returns so the voice data request is made from the dialog
                                // instead of here.
                                return;
                            }
                        }
                        fieldFragment.requestVoiceData(actionObserver);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    com.google.gson.internal.sql.AppUtils.showToast(fieldFragment.activity, response.getMessage());
                }
                break;
            }
            */
            case 3: {
                ApiResponse response = (ApiResponse) o;
                ResetPasswordFragment01 fragment = (ResetPasswordFragment01) this.owner;
                String message = AppUtils.isResponseCode00(response)
                        ? fragment.getResources().getString(2132018080)
                        : response.getMessage();
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.activity);
                builder.setMessage(message);
                builder.setPositiveButton(fragment.activity.getResources().getString(2132017308),
                        new EmailSendClickListener(response, (String) this.payload));
                // Field k set to false makes the dialog uncancelable, so the user has to press the
                // button.
                builder.setCancelable(false);
                builder.show();
                break;
            }
            default: {
                ApiResponse response = (ApiResponse) o;
                ResetPasswordFragment02 fragment = (ResetPasswordFragment02) this.owner;
                if (!AppUtils.isResponseCode00(response)) {
                    com.google.gson.internal.sql.AppUtils.showAlertDialog(fragment.activity, response.getMessage());
                } else {
                    NavController navigator = IntroActivity.sNavigationHost;
                    String email = fragment.email;
                    HashMap<String, Object> args = new HashMap<>();
                    // A null email or password key throws before navigating, as these arguments
                    // must be non-null.
                    if (email == null) {
                        throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
                    }
                    args.put("email", email);
                    String passwordKey = (String) this.payload;
                    if (passwordKey == null) {
                        throw new IllegalArgumentException("Argument \"password_key\" is marked as non-null but was passed a null value.");
                    }
                    args.put("password_key", passwordKey);
                    Bundle bundle = new Bundle();
                    if (args.containsKey("email")) {
                        bundle.putString("email", (String) args.get("email"));
                    }
                    if (args.containsKey("password_key")) {
                        bundle.putString("password_key", (String) args.get("password_key"));
                    }
                    navigator.navigate(2131361881, bundle, null);
                }
                break;
            }
        }
    }
}
