package app.ui.actions;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.journeyapps.barcodescanner.BarcodeResult;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.activity.QrScanActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.Map;

import logging.Logger;

/**
 * Click handlers of the scanner screen by kind. Kind 3, the gallery button: the member picks an
 * image, zxing reads the QR code (or Code 39 barcode) in it, and the text goes to the screen's
 * barcode callback as if the camera had read it.
 */
public final class ViewActionListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ViewActionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 3:
                pickImage((QrScanActivity) target);
                break;
            default:
                break;
        }
    }

    private static void pickImage(QrScanActivity activity) {
        // Registered at the click (the screen is already started), so the launcher is removed
        // again once the picker has answered.
        ActivityResultLauncher<String>[] holder = new ActivityResultLauncher[1];
        holder[0] = activity.getActivityResultRegistry().register("qr_scan_gallery", new ActivityResultContracts.GetContent(), uri -> {
            holder[0].unregister();
            if (uri != null) {
                readImage(activity, uri);
            }
        });
        holder[0].launch("image/*");
    }

    /** Decodes the code in the picked image; an image without a readable code shows a message. */
    public static void readImage(QrScanActivity activity, Uri uri) {
        Bitmap bitmap;
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            bitmap = in == null ? null : BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            bitmap = null;
        }
        Result result = bitmap == null ? null : decode(bitmap);
        if (result == null) {
            com.google.gson.internal.sql.AppUtils.showToast(activity, activity.getResources().getString(R.string.qr_invalid));
            return;
        }
        activity.barcodeCallback.barcodeResult(new BarcodeResult(result, null));
    }

    /** The formats the camera scanner reads too: QR codes and Code 39 barcodes. */
    public static Result decode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Arrays.asList(BarcodeFormat.QR_CODE, BarcodeFormat.CODE_39));
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints);
        } catch (ReaderException e) {
            Logger.log("No code in the image: " + e);
            return null;
        }
    }
}
