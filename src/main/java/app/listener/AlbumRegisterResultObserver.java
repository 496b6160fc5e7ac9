/*
 * Handles the single result of a request for AlbumRegisterActivity, with the constructor's mode
 * choosing how success is treated. Modes 0 and 1 pass the response to the activity's
 * handleAlbumInfo. Mode 2 completes a registration: it records a local row, refetches data,
 * updates shared settings and slides the buttons off screen, and ModeAnimatorListener mode 0 then
 * sets result 10000 and finishes the activity. Other modes show the response message in a dialog.
 * In mode 2 and up, a response that the session-expired check matches shows that dialog instead.
 * Errors are only logged.
 */
package app.listener;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import app.api.ApiResponse;
import io.zenderen.zenderen.database.AlbumDao;
import util.AppUtils;
import config.AppConfig;
import config.PreferenceStore;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import A0.ArgsMapper;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.activity.AlbumRegisterActivity;
import io.zenderen.zenderen.models.RankKey;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import logging.Logger;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public final class AlbumRegisterResultObserver extends DisposableSingleObserver {
    /**
     * Fixed by the caller. In onSuccess, 0 and 1 share handling, 2 is the registration path, and
     * any other value takes the default dialog path.
     */
    public final int mode;
    public final AlbumRegisterActivity activity;
    public AlbumRegisterResultObserver(AlbumRegisterActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object objJsonResponse) {
        switch (mode) {
            // Casts without checking, so the success value must be an ApiResponse in every mode.
            case 0, 1 -> AlbumRegisterActivity.handleAlbumInfo(activity, (ApiResponse) objJsonResponse);
            case 2 -> {
                ApiResponse r = ((ApiResponse) objJsonResponse);
                if (AppUtils.isResponseCode05(r)) {
                    AppUtils.showSessionExpiredDialog(activity);
                } else if (activity.isOwner && (r.getCode().equals("03")) || AppUtils.isResponseCode00(r)) {
                    // With no binding nothing happens at all: no row, no refetch and no dialog.
                    if (activity.binding != null) {
                        AlbumDao repository = activity.database.albumDao();
                        int userId = ArgsMapper.getUserId();
                        // Locale.ROOT keeps the digits and separators the same on every device
                        // locale; the time is the current time in the default time zone.
                        String registeredAt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
                        RankKey rankKey = new RankKey();
                        rankKey.rank = userId;
                        rankKey.season = activity.albumNo;
                        rankKey.label = registeredAt;
                        // The row stores the user id as rank, the album number as season and the
                        // timestamp as label.
                        repository.insertDownload(rankKey);
                        // Refetches with the stored member email and private key, observed against
                        // the activity's lifecycle.
                        activity.primaryViewModel.api.observeRequest(activity, AppConfig.getMemberEmail(), ArgsMapper.getPrivateKey(), true).observe(activity, new AlbumLiveDataObserver(1));
                        activity.binding.guideLayout.setVisibility(View.INVISIBLE);
                        activity.binding.guideText.setVisibility(View.INVISIBLE);
                        AppConfig.getInstance().albumListChanged = true;
                        // Marks the shared album list as changed and resets its position to 0.
                        AppConfig.getInstance().albumListPosition = 0;
                        String sortMethod = activity.getResources().getString(R.string.ALBUM_SORTING_TYPE_ALPHABET);
                        // Persists the alphabet sorting string resource under the
                        // ALBUM_SORT_METHOD key.
                        ArgsMapper.putString(PreferenceStore.getInstance().preferences, "ALBUM_SORT_METHOD", sortMethod);

                        int pendingValueHeight = activity.binding.albumInfoLayout.getHeight();
                        int distance = activity.binding.titleLayout.getHeight();
                        int[] valuePos = new int[2];
                        activity.binding.albumInfoLayout.getLocationOnScreen(valuePos);
                        int valueTop = valuePos[1];
                        int[] titlePos = new int[2];
                        activity.binding.titleLayout.getLocationOnScreen(titlePos);
                        int titleBottom = titlePos[1] + distance;
                        // Example: title top 100 and height 200 give titleBottom 300. An info
                        // layout at top 500 with height 400 then gives 300 - 500 - 400 = -600.
                        int newPendingValueTop = titleBottom - valueTop - pendingValueHeight;
                        ConstraintSet set = new ConstraintSet();
                        set.clone(activity.binding.titleLayout);
                        // Side 4 is ConstraintSet.BOTTOM, so albumInfoLayout's bottom is pinned to
                        // titleLayout's bottom with no margin.
                        set.connect(activity.binding.albumInfoLayout.getId(), 4, activity.binding.titleLayout.getId(), 4, 0);
                        set.applyTo(activity.binding.titleLayout);
                        ConstraintLayout.LayoutParams pendingValuesLayoutParams = (ConstraintLayout.LayoutParams) activity.binding.albumInfoLayout.getLayoutParams();
                        pendingValuesLayoutParams.height = ConstraintLayout.LayoutParams.MATCH_PARENT;
                        activity.binding.albumInfoLayout.setLayoutParams(pendingValuesLayoutParams);
                        // The offset was measured before the constraint change above. It goes in
                        // as the last margin argument of buttonLayout.
                        com.google.gson.internal.sql.AppUtils.setMargins(activity.binding.buttonLayout, 0, 0, 0, newPendingValueTop);
                        // Moves the buttons down by the display height over 600 ms, accelerating.
                        // Only this animator carries the listener, so the activity finishes when
                        // the button slide ends.
                        ObjectAnimator buttonTranslation = ObjectAnimator.ofFloat(activity.binding.buttonLayout, "translationY", com.google.gson.internal.sql.AppUtils.getDisplayHeight(activity, true)).setDuration(600);
                        buttonTranslation.addListener(new ModeAnimatorListener(0, activity));
                        buttonTranslation.setInterpolator(new AccelerateInterpolator());
                        buttonTranslation.start();
                        ObjectAnimator registerTranslation = ObjectAnimator.ofFloat(activity.binding.registerLayout, "translationY", com.google.gson.internal.sql.AppUtils.getDisplayHeight(activity, true)).setDuration(600);
                        registerTranslation.setInterpolator(new AccelerateInterpolator());
                        registerTranslation.start();
                    }
                } else {
                    // Any other code shows the server message in a plain alert.
                    com.google.gson.internal.sql.AppUtils.showAlertDialog(activity, r.getMessage());
                }
            }
            default -> {
                ApiResponse r = ((ApiResponse) objJsonResponse);
                if (AppUtils.isResponseCode05(r)) {
                    AppUtils.showSessionExpiredDialog(activity);
                } else {
                    MaterialAlertDialogBuilder alert = new MaterialAlertDialogBuilder(activity);
                    alert.setMessage(r.getMessage());
                    // The dialog is not cancelable, so confirm is the only way out; its click goes
                    // to DialogActionClickListener mode 0 with this observer.
                    alert.setPositiveButton(activity.getResources().getString(R.string.CONFIRM), new DialogActionClickListener(0, this));
                    alert.setCancelable(false);
                    alert.show();
                }
            }
        }
    }

    @Override
    public final void onError(Throwable e) {
        if (e.getMessage() == null) {
            Logger.log(e.toString());
            return;
        }
        // Every mode logs the message the same way.
        switch (mode) {
            // An error without a message is logged above by its type name, so none crashes here
            // instead of logging.
            case 0 -> Logger.log(Objects.requireNonNull(e.getMessage()));
            case 1 -> Logger.log(Objects.requireNonNull(e.getMessage()));
            case 2 -> Logger.log(Objects.requireNonNull(e.getMessage()));
            default -> Logger.log(Objects.requireNonNull(e.getMessage()));
        }
    }
}
