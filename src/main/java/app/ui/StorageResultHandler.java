/*
 * Handles two GalleryDetailFragment callbacks. As an RxJava Consumer, it logs a failed image load
 * and disposes the fragment's subscription. As the permission launcher's callback, it retries
 * startDownload when storage access is granted and shows a toast when it is refused.
 */
package app.ui;

import android.app.Activity;

import io.reactivex.rxjava3.functions.Consumer;
import logging.Logger;
import androidx.activity.result.ActivityResultCallback;

import java.util.Objects;

public final class StorageResultHandler implements ActivityResultCallback, Consumer {
    public final GalleryDetailFragment fragment;

    public StorageResultHandler(GalleryDetailFragment galleryDetailFragment) {
        this.fragment = galleryDetailFragment;
    }

    @Override
    public void accept(Object error) {
        Throwable throwable = (Throwable)error;
        GalleryDetailFragment galleryFragment = this.fragment;
        String message = throwable.getMessage();
        Objects.requireNonNull(message);
        Logger.log(message);
        // Disposes only if not already disposed. The download click sets subscription before any
        // error can arrive.
        if(!galleryFragment.subscription.isDisposed()) {
            galleryFragment.subscription.dispose();
        }
    }

    @Override
    public void onActivityResult(Object result) {
        GalleryDetailFragment galleryFragment = this.fragment;
        // The RequestPermission contract delivers a Boolean, where true means granted.
        Boolean granted = (Boolean)result;
        if(granted.booleanValue()) {
            galleryFragment.startDownload();
            return;
        }
        Activity activity = galleryFragment.activity;
        com.google.gson.internal.sql.AppUtils.showToast(activity, activity.getResources().getString(2132018007));
    }
}
