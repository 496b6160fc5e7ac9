package transforms;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Blurs a video card's thumbnail into the soft background drawn behind the card: the image is
 * scaled down to a sixteenth and back up with filtering, which smooths away its detail.
 */
public final class ImageTransformation extends BitmapTransformation {
    private static final String ID = "transforms.ImageTransformation";
    private static final int SCALE = 16;

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = Math.max(1, toTransform.getWidth() / SCALE);
        int height = Math.max(1, toTransform.getHeight() / SCALE);
        Bitmap small = Bitmap.createScaledBitmap(toTransform, width, height, true);
        return Bitmap.createScaledBitmap(small, toTransform.getWidth(), toTransform.getHeight(), true);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ImageTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }
}
