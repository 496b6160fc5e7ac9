/*
 * Click handler for the gallery detail screen. Type 0 goes back. Any other type runs the download
 * flow: if the image at the pager's current position is disabled, it shows a toast. Otherwise it
 * logs the click, marks the like state, and posts a download log to the API with the image type
 * and device and network values. The result is delivered on the main thread to an ActionObserver,
 * which the fragment keeps in loadObserver.
 */
package app.ui;

import android.view.View;

import io.zenderen.zenderen.activity.GalleryActivity;
import io.zenderen.zenderen.models.ImageInfo;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.internal.operators.single.SingleOnErrorReturn;
import io.reactivex.rxjava3.schedulers.Schedulers;

import app.api.ApiService;
import app.listener.ActionObserver;
import app.zenderen.support.TaskHolder;
import A0.ArgsMapper;
import com.google.gson.internal.sql.AppUtils;
import common.ErrorFallback;
import config.AppConstants;
import viewmodels.AccountViewModel;

public final class GalleryClickListener2 implements View.OnClickListener {
    public final int type;
    public final GalleryDetailFragment2 fragment;

    public GalleryClickListener2(GalleryDetailFragment2 fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                fragment.activity.onBackPressed();
                break;
            }
            default: {
                GalleryDetailFragment2 _self = this.fragment;
                // The enabled flag is read from the item at the pager's current position.
                if (!((ImageInfo) _self.galleryItems.get(_self.binding.imagePager.getCurrentItem())).enabled) {
                    AppUtils.showToast(_self.activity, _self.getResources().getString(2132018220));
                } else {
                    AppUtils.logButtonClick(_self.activity, "갤러리상세", "다운받기");
                    // Sets the like state to true before the request is sent, not after it
                    // returns.
                    _self.updateLikeState(true);
                    AccountViewModel viewModel = _self.accountViewModel;
                    // The image type comes from the item at the static
                    // GalleryActivity.selectedPhotoIndex.
                    int imageType = ((ImageInfo) _self.galleryItems.get(GalleryActivity.selectedPhotoIndex)).type;
                    TaskHolder taskHolder = viewModel.api;
                    String clientId = AppConstants.language;
                    String clientSecret = AppConstants.carrier;
                    String accountId = AppConstants.mcc;
                    String androidId = AppUtils.getNetworkType();
                    String deviceInfo = ArgsMapper.getDeviceInfo();
                    // Builds the request as a Single. Nothing is sent until subscribe is called
                    // below.
                    Single call = ((ApiService) taskHolder.primary).postGalleryDownloadLog("SAMPLELABEL", "a", "1.1.8", clientId, clientSecret, accountId, androidId, deviceInfo, imageType);

                    ErrorFallback errorMapper = new ErrorFallback(9);
                    // onErrorReturn turns a failure into the value supplied by ErrorFallback(9),
                    // so the observer gets a success signal instead of an error. The call runs on
                    // the io scheduler, and the observer is invoked on the Android main thread.
                    Single scheduledCall = call.onErrorReturn(errorMapper).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                    ActionObserver observer = new ActionObserver(7, _self);
                    scheduledCall.subscribe(observer);
                    // The fragment holds the live subscription through this field.
                    _self.loadObserver = observer;
                }
                break;
            }
        }
    }
}
