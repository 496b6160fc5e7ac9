package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;

import app.imagepicker.ImageProvider;
import app.picker.ImageMediaType;
import app.picker.PickerMediaType;
import app.picker.PickerTab;
import app.platform.SdkExtension;
import app.request.MediaRequest;

import io.zenderen.zenderen.fragment.InquiryDetailFragment;

public final class InquiryClickListener implements View.OnClickListener {

    public final int kind;
    public final InquiryDetailFragment fragment;

    public InquiryClickListener(InquiryDetailFragment f, int kind) {
        this.kind = kind;
        this.fragment = f;
    }

    @Override
    public final void onClick(View view) {
        InquiryDetailFragment f = fragment;
        switch (kind) {
            case 0: {
                ImageMediaType imageType = ImageMediaType.INSTANCE;
                int sdk = Build.VERSION.SDK_INT;
                // Where the system picker exists (API 33, or API 30 with extension version 2 or
                // higher) its limit caps the selection; elsewhere there is no cap.
                int maxItems = sdk >= 33 || sdk >= 30 && SdkExtension.getVersion() >= 2
                        ? MediaStore.getPickImagesMaxLimit()
                        : Integer.MAX_VALUE;
                PickerTab tab = PickerTab.INSTANCE;
                PickerMediaType mediaType = PickerMediaType.INSTANCE;
                MediaRequest request = new MediaRequest();
                request.mediaType = imageType;
                if (sdk >= 33 || sdk >= 30 && SdkExtension.getVersion() >= 2) {
                    MediaStore.getPickImagesMaxLimit();
                }
                // This overwrites the image type set above, so the request goes out with
                // mediaType.
                request.mediaType = mediaType;
                request.maxItems = maxItems;
                request.defaultTab = tab;
                f.pickImageLauncher.a(request);
                return;
            }
            case 1: {
                Activity activity = f.activity;
                android.support.v4.media.session.u_2 builder = new android.support.v4.media.session.u_2(activity);
                // Selects the camera as the image source for the built intent.
                builder.x = ImageProvider.CAMERA;
                Intent intent = builder.v();
                f.pickFileLauncher.a(intent);
                return;
            }
            default: {
                // While a send is in progress a message is shown instead of starting a second
                // send.
                if (f.sending) {
                    com.google.gson.internal.sql.AppUtils.showToast(f.activity, f.o().getString(2132018221));
                } else {
                    f.sendInquiry(false, null, null);
                }
                return;
            }
        }
    }
}
