/*
 * Click handler for the gallery detail screen. Kind 0 acts as the back button and forwards to the
 * activity. Any other kind starts saving the image on the current page. The save runs a
 * FileLoadCallable on the RxJava io scheduler. Its result is delivered on the Android main thread
 * to a DeviceRegisterListener, and StorageResultHandler receives any error.
 */
package app.ui;

import android.view.View;

import app.task.DeviceRegisterListener;
import com.google.gson.internal.sql.AppUtils;
import io.zenderen.zenderen.models.ImageInfo;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableSubscribeOn;
import io.reactivex.rxjava3.schedulers.Schedulers;
import loaders.FileLoadCallable;

import java.util.Objects;

public final class GalleryClickListener implements View.OnClickListener {
    public final int kind;
    public final GalleryDetailFragment fragment;

    public GalleryClickListener(GalleryDetailFragment galleryDetailFragment, int kind) {
        this.kind = kind;
        this.fragment = galleryDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        switch(this.kind) {
            case 0:
                this.fragment.activity.onBackPressed();
                return;
            default:
                GalleryDetailFragment galleryFragment = this.fragment;
                // Records an analytics click event with the screen and button labels before the
                // work starts.
                AppUtils.logButtonClick(galleryFragment.activity, "갤러리상세", "다운받기");
                // Takes the URL of the page the pager currently shows. The cast assumes
                // galleryItems holds ImageInfo entries.
                String imageUrl = ((ImageInfo)galleryFragment.galleryItems.get(galleryFragment.binding.pager.getCurrentItem())).url;
                // Resets the previous save's file, MIME type and URL before the new load starts in
                // the background.
                galleryFragment.saveFile = null;
                galleryFragment.mimeType = "";
                galleryFragment.downloadUrl = "";
                ObservableFromCallable observableFromCallable = new ObservableFromCallable(new FileLoadCallable(5, galleryFragment, imageUrl));
                Scheduler scheduler = Schedulers.io();
                Objects.requireNonNull(scheduler, "scheduler is null");
                // The Disposable is kept on the fragment so that startDownload and
                // StorageResultHandler can dispose it once the save ends or fails.
                galleryFragment.subscription = new ObservableSubscribeOn(observableFromCallable, scheduler).observeOn(AndroidSchedulers.mainThread()).subscribe(new DeviceRegisterListener(10, galleryFragment, imageUrl), new StorageResultHandler(galleryFragment));
        }
    }
}
