/*
 * One object serves two roles for the gallery detail fragment. As an RxJava Consumer of a
 * Throwable, it logs the error message and disposes the fragment's saveDisposable. As an
 * ActivityResultCallback with a Boolean result, it saves the image when the result is true. When
 * the result is false, it resets the like state to false and shows a toast.
 */
package app.ui;

import android.app.Activity;

import io.reactivex.rxjava3.functions.Consumer;
import logging.Logger;
import androidx.activity.result.ActivityResultCallback;

import java.util.Objects;

public final class LoginResultCallback implements ActivityResultCallback, Consumer {
    public final GalleryDetailFragment2 fragment;

    public LoginResultCallback(GalleryDetailFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object value) {
        Throwable error = (Throwable) value;
        GalleryDetailFragment2 mainFragment = this.fragment;
        String message = error.getMessage();
        Objects.requireNonNull(message);
        Logger.log(message);
        // The isDisposed check means a second error does not dispose again.
        if (!mainFragment.saveDisposable.isDisposed()) {
            mainFragment.saveDisposable.dispose();
        }
    }

    @Override
    public void onActivityResult(Object value) {
        // The launcher's contract must deliver a Boolean, because it is cast and unboxed here.
        Boolean loginSuccess = (Boolean) value;
        GalleryDetailFragment2 mainFragment = this.fragment;
        // On success it returns right after saveImage, so the reset and the toast only run on
        // failure.
        if (loginSuccess.booleanValue()) {
            mainFragment.saveImage();
            return;
        }
        mainFragment.updateLikeState(false);
        Activity activity = mainFragment.activity;
        com.google.gson.internal.sql.AppUtils.showToast(activity, activity.getResources().getString(2132018007));
    }
}
