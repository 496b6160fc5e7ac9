/*
 * Handles the taps on the inquiry detail screen, with kind choosing the action. Kind 0 opens the
 * system visual-media picker through the fragment's pickImageLauncher. Kind 1 opens an ImagePicker
 * camera intent through pickFileLauncher. Any other kind sends the inquiry unless one is already
 * being sent. Each result or send is handled by the fragment's own launchers and sendInquiry.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;

import com.github.drjacky.imagepicker.ImagePicker;
import com.github.drjacky.imagepicker.constant.ImageProvider;
import android.os.ext.SdkExtensions;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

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
                ActivityResultContracts.PickVisualMedia.VisualMediaType imageType = ActivityResultContracts.PickVisualMedia.ImageAndVideo.INSTANCE;
                int sdk = Build.VERSION.SDK_INT;
                int maxItems = sdk >= 33 || sdk >= 30 && SdkExtensions.getExtensionVersion(30) >= 2
                        ? MediaStore.getPickImagesMaxLimit()
                        : Integer.MAX_VALUE;
                ActivityResultContracts.PickVisualMedia.VisualMediaType mediaType = ActivityResultContracts.PickVisualMedia.ImageAndVideo.INSTANCE;
                // The request asks for images and videos together, so the picker offers both. The
                // selection comes back through the fragment's pickImageLauncher callback.
                PickVisualMediaRequest.Builder request = new PickVisualMediaRequest.Builder();
                request.setMediaType(imageType);
                if (sdk >= 33 || sdk >= 30 && SdkExtensions.getExtensionVersion(30) >= 2) {
                    MediaStore.getPickImagesMaxLimit();
                }
                request.setMediaType(mediaType);
                f.pickImageLauncher.launch(request.build());
                return;
            }
            case 1: {
                Activity activity = f.activity;
                ImagePicker.Builder builder = ImagePicker.with(activity);
                // Restricting ImagePicker to the camera provider means the intent captures a new
                // photo instead of browsing the gallery.
                builder.provider(ImageProvider.CAMERA);
                Intent intent = builder.createIntent();
                f.pickFileLauncher.launch(intent);
                return;
            }
            default: {
                // A tap while f.sending is set only shows a toast and does not call sendInquiry
                // again.
                if (f.sending) {
                    com.google.gson.internal.sql.AppUtils.showToast(f.activity, f.getResources().getString(2132018221));
                } else {
                    f.sendInquiry(false, null, null);
                }
                return;
            }
        }
    }
}
