package util;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * Lookups and image loading of the video players.
 */
public final class VideoUtils {
    private VideoUtils() {
    }

    /**
     * The first entry (chapter or cue) whose end time is not before the position, or -1 past the
     * last one. The end times must be in order. For example ends 30000, 90000, 120000 give 1 for
     * 45000 and -1 for 130000.
     */
    public static int findSegmentIndex(long position, List endTimes) {
        int low = 0;
        int high = endTimes.size() - 1;
        int found = -1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            if (((Number) endTimes.get(mid)).longValue() >= position) {
                found = mid;
                high = mid - 1;
            } else {
                low = mid + 1;
            }
        }
        return found;
    }

    /**
     * Loads the image at the URL into the view (a circle crop when asked), with the placeholder
     * while it loads or when there is no URL. key names the image for the cache log only;
     * skipCache loads it again from the network.
     */
    public static void loadImage(Activity activity, String key, ImageView view, boolean circle, int cornerRadius, String url, int placeholder, boolean skipCache) {
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        RequestOptions options = new RequestOptions().placeholder(placeholder).error(placeholder)
                .diskCacheStrategy(skipCache ? DiskCacheStrategy.NONE : DiskCacheStrategy.AUTOMATIC)
                .skipMemoryCache(skipCache);
        if (circle) {
            options = options.circleCrop();
        } else if (cornerRadius > 0) {
            options = options.transform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(cornerRadius));
        }
        Glide.with(activity).load(url == null || url.isEmpty() ? null : url).apply(options).into(view);
    }

    /**
     * The API's language code of a subtitle language entry: lower case with an underscore, e.g.
     * "ko-KR" and "ko_kr" both give "ko_kr".
     */
    public static String toLanguageCode(String language) {
        return language == null ? "" : language.trim().replace('-', '_').toLowerCase(java.util.Locale.ROOT);
    }
}
