// Stand-in for ImagePicker (com.github.Drjacky:ImagePicker is not served by the registry): builds the picker screen's intent.
package com.github.drjacky.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.github.drjacky.imagepicker.constant.ImageProvider;

/**
 * Entry point of the picker: {@code ImagePicker.with(activity).provider(...).createIntent()} gives
 * the intent of {@link ImagePickerActivity}, whose result data is the picked image's URI.
 */
public final class ImagePicker {
    public static final String EXTRA_IMAGE_PROVIDER = "extra.image_provider";
    public static final String EXTRA_MIME_TYPES = "extra.mime_types";

    private ImagePicker() {
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static final class Builder {
        private final Activity activity;
        private ImageProvider provider = ImageProvider.BOTH;
        private String[] mimeTypes = new String[0];

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder provider(ImageProvider provider) {
            this.provider = provider;
            return this;
        }

        public Builder galleryMimeTypes(String[] mimeTypes) {
            this.mimeTypes = mimeTypes;
            return this;
        }

        public Intent createIntent() {
            Intent intent = new Intent(activity, ImagePickerActivity.class);
            Bundle extras = new Bundle();
            extras.putSerializable(EXTRA_IMAGE_PROVIDER, provider);
            extras.putStringArray(EXTRA_MIME_TYPES, mimeTypes);
            intent.putExtras(extras);
            return intent;
        }
    }
}
