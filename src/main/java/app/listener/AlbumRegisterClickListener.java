/*
 * Handles clicks on the album registration screen, with the branch chosen by a kind fixed at
 * construction. Kind 0 hands the click to the activity's back handling. Kind 1 logs the click,
 * builds a debug report containing the screen's serial number and the stored user id, and posts it
 * as an inquiry through the ApiService held by the account view model. Every other kind either
 * registers at once or first shows an information dialog, depending on a stored preference.
 */
package app.listener;

import android.view.View;

import app.api.ApiResponse;
import app.api.ApiService;
import A0.ArgsMapper;
import config.AppConfig;
import config.AppConstants;
import config.PreferenceStore;
import app.zenderen.support.TaskHolder;
import util.AppUtils;


import io.zenderen.zenderen.activity.AlbumRegisterActivity;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import viewmodels.AccountViewModel;

public final class AlbumRegisterClickListener implements View.OnClickListener {

    public final int kind;
    /**
     * The activity whose fields and methods every branch uses; the listener holds it for its whole
     * lifetime.
     */
    public final AlbumRegisterActivity target;

    public AlbumRegisterClickListener(AlbumRegisterActivity activity, int mode) {
        this.kind = mode;
        this.target = activity;
    }

    @Override
    public final void onClick(View v) {
        AlbumRegisterActivity albumRegisterActivity = target;
        switch (kind) {
            case 0:
                AlbumRegisterActivity.invokeBackPressed(albumRegisterActivity);
                break;
            case 1:
                int parentMode = AlbumRegisterActivity.INITIAL_VALUE;
                String tag = "앨범등록";
                albumRegisterActivity.getClass();
                com.google.gson.internal.sql.AppUtils.logButtonClick(albumRegisterActivity, tag, "문의하기");
                String message = "시리얼넘버 : " + albumRegisterActivity.serialNumber;
                AppConfig appConfig = AppConfig.getInstance();
                appConfig.getClass();
                String email = AppConfig.getUserId();
                String play_version = AppConstants.language;
                String signature = "";
                // The report is built while signature is still the empty string; signature only
                // receives the user id afterwards.
                String build = AppUtils.buildDebugInfo(albumRegisterActivity, message, email, signature);
                AccountViewModel viewModel = albumRegisterActivity.primaryViewModel;
                AppConfig appConfig1 = AppConfig.getInstance();
                appConfig1.getClass();
                // The user id is read again here and then into signature, so it fills both
                // identity arguments of the inquiry request.
                email = AppConfig.getUserId();
                appConfig1 = AppConfig.getInstance();
                appConfig1.getClass();
                signature = AppConfig.getUserId();
                String language_code = ArgsMapper.getPrivateKey();
                TaskHolder actions = viewModel.api;
                actions.getClass();
                // The request runs on an io thread and its result is delivered on the Android main
                // thread, so the observer may update views.
                Single<ApiResponse> postInquiry = ((ApiService) actions.primary).postInquiry("THEBLACKLABEL", "a", "1.1.8", AppConstants.language, AppConstants.carrier, AppConstants.mcc, com.google.gson.internal.sql.AppUtils.getNetworkType(), "REPORT", email, "", signature, build, language_code).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                AlbumRegisterResultObserver observer = new AlbumRegisterResultObserver(albumRegisterActivity, 3);
                postInquiry.subscribe(observer);
                // The observer is stored on the activity, so the in-flight request stays reachable
                // from the screen after this method returns.
                albumRegisterActivity.inquiryObserver = observer;
                break;
            default:
                int registerMode = AlbumRegisterActivity.INITIAL_VALUE;
                albumRegisterActivity.getClass();
                AppConfig.getInstance().getClass();
                PreferenceStore.getInstance().getClass();
                // The preference defaults to false, so until IS_IGNORED_ALBUMREGISTER has been
                // stored as true, clicks show the info dialog instead of registering.
                if(PreferenceStore.preferences.getBoolean("IS_IGNORED_ALBUMREGISTER", false)){
                    albumRegisterActivity.requestRegistration();
                } else {
                    albumRegisterActivity.showInfoDialog();
                }
        }
    }

}
