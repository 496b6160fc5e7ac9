/*
 * Handles two kinds of activity results for PlayerFragment2, picked by mode. Mode 0 receives a
 * permission Boolean and either saves the image or shows a toast. Any other mode receives an
 * ActivityResult and branches on its result code. 5000 releases playback and sets a profile
 * Reservation for the current voice. 4000 and 4100 look up a card or an album by the returned
 * serial number and hand the result to ResultObserver. -1 adds an album when logged in, or opens
 * IntroActivity otherwise. Any other code is ignored.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import A0.ArgsMapper;
import com.google.gson.internal.sql.AppUtils;

import io.zenderen.zenderen.activity.IntroActivity;
import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.models.OrderDetail;
import io.zenderen.zenderen.models.Reservation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import viewmodels.TranslationViewModel;

public final class ResultCallback implements ActivityResultCallback {
    public final int mode;
    public final PlayerFragment2 fragment;

    public ResultCallback(PlayerFragment2 fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object object) {
        PlayerFragment2 fragment;
        Activity activity;
        switch (this.mode) {
            case 0: {
                Boolean granted = (Boolean) object;
                fragment = this.fragment;
                // The Boolean is unboxed, so a null value would throw NullPointerException.
                if (granted) {
                    fragment.saveImage();
                } else {
                    activity = fragment.activity;
                    AppUtils.showToast(activity, activity.getResources().getString(2132018007));
                }
                break;
            }
            default: {
                ActivityResult result = (ActivityResult) object;
                fragment = this.fragment;
                // -1 is Activity.RESULT_OK. The other codes are matched as plain values.
                int n = result.getResultCode();
                Intent data = result.getData();
                switch (n) {
                    case 5000: {
                        // Playback is released before the profile is replaced.
                        fragment.releasePlayback();
                        OrderDetail voice = fragment.currentVoice;
                        int albumNo = voice.albumNo;
                        List list = Collections.singletonList(fragment.currentVoice);
                        new ArrayList<>(list);
                        // The Reservation gets an empty serial and the voice's albumNo.
                        // ResultObserver instead passes the returned serial and the detail's id.
                        Reservation reservation = new Reservation(voice, "", albumNo);
                        TranslationViewModel.setProfile(reservation);
                        break;
                    }
                    case 4100: {
                        // 4100 loads an album and uses ResultObserver mode 1. 4000 below loads a
                        // card with mode 0. Both read serialnumber from the result extras, so data
                        // and its extras must be non-null.
                        fragment.profileViewModel.loadAlbumBySerial(data.getExtras().getString("serialnumber"))
                                .observe(fragment.getViewLifecycleOwner(), new ResultObserver(fragment, result, 1));
                        break;
                    }
                    case 4000: {
                        fragment.profileViewModel.loadCardBySerial(data.getExtras().getString("serialnumber"))
                                .observe(fragment.getViewLifecycleOwner(), new ResultObserver(fragment, result, 0));
                        break;
                    }
                    case -1: {
                        // Adding needs both a login and a session. The extras serialnumber,
                        // album_no and serialnumber_no are passed in that order.
                        if (ArgsMapper.isLoggedIn() && ArgsMapper.hasSession()) {
                            ((MainActivity) fragment.activity).addAlbum(data.getExtras().getString("serialnumber"),
                                    data.getExtras().getString("album_no"), data.getExtras().getString("serialnumber_no"));
                            break;
                        }
                        // Without a login, a toast is shown and IntroActivity is started through
                        // the static permissionLauncher.
                        AppUtils.showToast(fragment.activity, fragment.getResources().getString(2132018217));
                        activity = fragment.activity;
                        Intent intent = new Intent(activity, IntroActivity.class);
                        PlayerFragment2.permissionLauncher.launch(intent);
                    }
                }
                break;
            }
        }
    }
}
