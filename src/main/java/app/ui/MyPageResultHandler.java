/*
 * Activity-result callback for the profile page, where the mode selects the kind of result it
 * handles. Mode 0 reacts to a custom result code from a player screen, and mode 1 uploads a
 * cropped profile image. Mode 2 and the default branch both feed a picked image URI into the
 * fragment's startCrop. The upload runs as an RxJava Single on the IO scheduler, delivers on the
 * main thread, and its observer is kept in the fragment's loadObserver field.
 */
package app.ui;

import app.ui.PlayerFragment;
import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import okhttp3.MultipartBody;

import androidx.core.content.FileProvider;

import app.api.ApiService;

import androidx.fragment.app.Fragment;

import com.google.gson.internal.sql.AppUtils;

import config.AppConfig;
import config.AppConstants;

import io.zenderen.zenderen.fragment.MyPageFragment;
import io.zenderen.zenderen.models.Product;
import io.zenderen.zenderen.models.Reservation;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import app.listener.ActionObserver;

import logging.Logger;

import core.MediaTypes;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import viewmodels.AccountViewModel;
import viewmodels.TranslationViewModel;

import java.io.File;
import java.io.IOException;
import java.util.Objects;

public final class MyPageResultHandler implements ActivityResultCallback {
    public final int mode;
    public final MyPageFragment fragment;

    public MyPageResultHandler(MyPageFragment myPageFragment, int n) {
        this.mode = n;
        this.fragment = myPageFragment;
    }

    @Override
    public final void onActivityResult(Object object) {
        MyPageFragment fragment = this.fragment;
        switch (this.mode) {
            case 0: {
                ActivityResult result = (ActivityResult) object;
                // The loading indicator is hidden before the result code is checked, so it also
                // clears when the result is cancelled.
                fragment.mainActivity.hideLoading();
                // 5000 is a custom result code, not one of the standard Activity codes.
                if (result.getResultCode() == 5000) {
                    // Looks up the fragment in the container with the given id and calls
                    // clearInitPlay only if it is a PlayerFragment.
                    Fragment current = ((AppCompatActivity) fragment.activity).getSupportFragmentManager().findFragmentById(2131362263);
                    if (current instanceof PlayerFragment) {
                        ((PlayerFragment) current).clearInitPlay();
                    }
                    Product product = (Product) fragment.libraryViewModel.getProduct().getValue();
                    // When a current product exists, a Reservation built from it with 0L and the
                    // flags true, false, false goes to setProfile; otherwise setProfile receives
                    // null.
                    if (product != null) {
                        Reservation reservation = new Reservation(product, 0L, true, false, false);
                        TranslationViewModel.setProfile(reservation);
                    } else {
                        TranslationViewModel.setProfile(null);
                    }
                }
                return;
            }
            case 1: {
                ActivityResult result = (ActivityResult) object;
                fragment.mainActivity.hideLoading();
                if (result.getResultCode() == -1) {
                    Intent intent = result.getData();
                    if (intent != null) {
                        // Reads the crop output URI from the result extras; a missing URI or path
                        // ends the handler without sending a request.
                        Uri outputUri = (Uri) intent.getParcelableExtra("com.yalantis.ucrop.OutputUri");
                        if (outputUri != null && outputUri.getPath() != null) {
                            File file = new File(outputUri.getPath());
                            // Wraps the file path in a FileProvider content URI whose authority is
                            // the package name plus .fileprovider. That authority must match a
                            // provider declared for the app, or getUriForFile throws
                            // IllegalArgumentException.
                            Uri uri = FileProvider.getUriForFile(fragment.requireContext(), fragment.requireContext().getPackageName() + ".fileprovider", file);
                            MultipartBody.Builder builder = new MultipartBody.Builder();
                            // The form fields carry the OS, app version, language, carrier, MCC,
                            // connection type, a private value and the OS release alongside the
                            // image.
                            builder.setType(MultipartBody.FORM);
                            builder.addFormDataPart("os", "a");
                            builder.addFormDataPart("version", "1.1.8");
                            builder.addFormDataPart("lang", AppConstants.language);
                            builder.addFormDataPart("carrier", AppConstants.carrier);
                            builder.addFormDataPart("mcc", AppConstants.mcc);
                            builder.addFormDataPart("connection", AppUtils.getConnectionType());
                            AppConfig.getInstance();
                            builder.addFormDataPart("private", AppConfig.getPrivateValue());
                            builder.addFormDataPart("os_version", "Android " + Build.VERSION.RELEASE);
                            try {
                                // getFileFromUri may throw an IOException it does not declare
                                if (false) {
                                    throw (IOException) null;
                                }
                                File imageFile = AppUtils.getFileFromUri(fragment.activity, uri);
                                String name = imageFile.getName();
                                MediaType mediaType = MediaTypes.parse("multipart/form-data");
                                builder.addFormDataPart("image", name, RequestBody.create(mediaType, imageFile));
                            } catch (IOException iOException) {
                                String message = iOException.getMessage();
                                Objects.requireNonNull(message);
                                Logger.log(message);
                            }
                            AccountViewModel accountViewModel = fragment.accountViewModel;
                            MultipartBody body = builder.build();
                            // putProfile runs on the IO scheduler and its result is observed on
                            // the Android main thread, where ActionObserver with mode 14 handles
                            // it.
                            Single single = ((ApiService) accountViewModel.api.primary).putProfile(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                            ActionObserver observer = new ActionObserver(14, fragment);
                            single.subscribe(observer);
                            // Storing the observer on the fragment keeps a reference to the
                            // running subscription there.
                            fragment.loadObserver = observer;
                        }
                    }
                }
                return;
            }
            case 2: {
                Uri uri = (Uri) object;
                // A null URI means nothing was picked, so no crop starts.
                if (uri != null) {
                    fragment.startCrop(uri);
                }
                return;
            }
            default: {
                ActivityResult result = (ActivityResult) object;
                // -1 is Activity.RESULT_OK; the crop starts only when the returned intent carries
                // a data URI.
                if (result.getResultCode() == -1) {
                    Intent intent = result.getData();
                    if (intent != null && intent.getData() != null) {
                        fragment.startCrop(intent.getData());
                    }
                }
                return;
            }
        }
    }
}
