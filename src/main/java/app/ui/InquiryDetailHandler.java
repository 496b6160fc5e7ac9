/*
 * Callback for the inquiry detail screen that handles two kinds of activity result and also
 * resizes the layout for the on-screen keyboard. With mode 0 it passes a picked list straight to
 * the fragment's sendInquiry with no request body. With any other mode it decodes the single
 * returned image, turns it upright by its EXIF orientation, compresses it and sends it along with
 * the URI list. The window-insets path pads the fragment's container by the keyboard height and
 * scrolls its list while the keyboard shows.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;


import com.google.gson.internal.sql.AppUtils;

import J7.InquiryDetailBinding;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import io.zenderen.zenderen.fragment.InquiryDetailFragment;

import core.MediaTypes;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public final class InquiryDetailHandler
        implements ActivityResultCallback,
        OnApplyWindowInsetsListener {
    public final int mode;
    public final InquiryDetailFragment fragment;

    public InquiryDetailHandler(InquiryDetailFragment inquiryDetailFragment, int n) {
        this.mode = n;
        this.fragment = inquiryDetailFragment;
    }

    @Override
    public void onActivityResult(Object object) {
        Bitmap rotated = null;
        InquiryDetailFragment fragment = this.fragment;
        switch (this.mode) {
            case 0: {
                List list = (List) object;
                // A null or empty list means nothing was picked, so no inquiry is sent.
                if (list != null && !list.isEmpty()) {
                    fragment.sendInquiry(true, list, null);
                }
                return;
            }
            default: {
                ActivityResult result = (ActivityResult) object;
                // -1 is Activity.RESULT_OK; cancelled results and results without data are
                // dropped.
                if (result.getResultCode() == -1) {
                    Intent intent = result.getData();
                    if (intent != null) {
                        ArrayList list = new ArrayList<>();
                        // Only the single data URI is handled: the list holds just that one entry
                        // and is also what sendInquiry receives.
                        if (intent.getData() != null) {
                            list.add(intent.getData());
                            Context context = fragment.activity;
                            Uri uri = (Uri) list.get(0);
                            Bitmap source;
                            try {
                                source = MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri);
                            } catch (IOException iOException) {
                                iOException.printStackTrace();
                                // If decoding fails, source stays null and nothing is sent.
                                source = null;
                            }
                            if (source == null) {
                                return;
                            }
                            try {
                                // Rotate the picked image upright according to its EXIF orientation
                                InputStream stream = context.getContentResolver().openInputStream(uri);
                                int orientation = new ExifInterface(stream).getAttributeInt("Orientation", 1);
                                // Maps the EXIF orientation tags to clockwise degrees: 6 gives 90,
                                // 3 gives 180, 8 gives 270, and the default 1 or any other value
                                // gives 0.
                                int degrees = orientation == 6 ? 90
                                        : orientation == 3 ? 180 : orientation == 8 ? 270 : 0;
                                Matrix matrix = new Matrix();
                                // For the default orientation 1 this posts a 0-degree rotation,
                                // which leaves the pixels unchanged.
                                if (orientation != 0) {
                                    matrix.postRotate(degrees);
                                }
                                // Passing true as the filter flag smooths the pixels when the
                                // matrix rotates the image.
                                rotated = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(),
                                        matrix, true);
                            } catch (IOException iOException) {
                                iOException.printStackTrace();
                            }
                            RequestBody body;
                            // rotated stays null when reading the EXIF data failed, so the
                            // unrotated source is compressed instead and an image is still sent.
                            if (rotated != null) {
                                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                // Uses the WEBP format at quality 80, writing into an in-memory
                                // buffer whose bytes back the request body.
                                rotated.compress(Bitmap.CompressFormat.WEBP, 80, stream);
                                byte[] bytes = stream.toByteArray();
                                MediaType mediaType = MediaTypes.parse("image/jpg");
                                int length = bytes.length;
                                // Offset 0 with a count equal to the array length always passes
                                // this bounds check.
                                okhttp3.internal.Util.checkOffsetAndCount(bytes.length, 0, length);
                                body = RequestBody.create(mediaType, bytes);
                            } else {
                                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                source.compress(Bitmap.CompressFormat.WEBP, 80, stream);
                                byte[] bytes = stream.toByteArray();
                                MediaType mediaType = MediaTypes.parse("image/jpg");
                                int length = bytes.length;
                                okhttp3.internal.Util.checkOffsetAndCount(bytes.length, 0, length);
                                body = RequestBody.create(mediaType, bytes);
                            }
                            fragment.sendInquiry(true, list, body);
                        }
                    }
                }
                return;
            }
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        InquiryDetailFragment fragment = this.fragment;
        WindowInsetsCompat impl = windowInsetsCompat;
        // Type mask 8 is the IME type of WindowInsetsCompat, so these lines read whether the
        // keyboard is shown and how tall its bottom inset is.
        boolean imeVisible = impl.isVisible(8);
        int imeBottom = impl.getInsets(8).bottom;
        InquiryDetailBinding binding = fragment.inquiryDetailBinding;
        if (binding != null) {
            int offset;
            if (imeVisible) {
                int barHeight = AppUtils.getNavigationBarHeight(fragment.activity);
                // While the keyboard shows, the navigation bar height plus a dimension resource is
                // subtracted from the IME inset. For example, an IME inset of 900 px, a 40 px
                // dimension and a 120 px bar give a bottom padding of 740.
                offset = fragment.getResources().getDimensionPixelSize(2131165944) + barHeight;
            } else {
                offset = 0;
            }
            // Keep the content above the keyboard
            int padding = imeBottom - offset;
            // With the keyboard hidden the offset is 0, so the padding equals the raw IME bottom
            // inset.
            binding.layoutContainer.setPadding(0, 0, 0, padding);
            if (imeVisible) {
                fragment.inquiryDetailBinding.recyclerView.scrollToPosition(fragment.attachmentUploader.getItemCount());
            }
        }
        // The insets are returned unchanged rather than consumed.
        return windowInsetsCompat;
    }
}
