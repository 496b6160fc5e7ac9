package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.internal.sql.AppUtils;

import config.AppConfig;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.models.Channel;

/**
 * The two badges shown next to an album's title wherever an album is listed (home list, swiper
 * header and menu, card list): the first marks an album given away for free (sale type F), the
 * second a lock on an album that has not opened on the service yet for this member (its service
 * release date is still ahead and the member may not see unreleased albums). Items that are not
 * albums show no badge. The style (1 list row, 2 nemocard card, 3 other cards) only picks the free
 * badge's image: cards use the larger "hot" badge.
 */
public final class AlbumBadges {

    private AlbumBadges() {}

    public static void show(Object item, View first, View second, int style) {
        boolean free = false;
        boolean locked = false;
        if (item instanceof Channel) {
            Channel album = (Channel) item;
            free = "F".equals(album.saleType);
            String opens = album.serviceReleaseDate;
            boolean mayViewUnreleased = AppConfig.memberInfo != null && AppConfig.memberInfo.canViewUnreleased;
            locked = opens != null && !opens.isEmpty() && !mayViewUnreleased && !AppUtils.isAfterSeoul(opens);
        }
        if (first != null) {
            if (free && first instanceof ImageView) {
                ((ImageView) first).setImageResource(style == 1 ? R.drawable.ic_badge_normal : R.drawable.ic_badge_hot);
            }
            first.setVisibility(free ? View.VISIBLE : View.GONE);
        }
        if (second != null) {
            if (locked && second instanceof ImageView) {
                ((ImageView) second).setImageResource(R.drawable.ic_lock);
            }
            second.setVisibility(locked ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The product badge of an album being registered: a demo (sale type F, labelled by its demo
     * type, e.g. PREVIEW), a lyrics-only album (lyrics_only Y) or a high-resolution one (kind FLAC or
     * HIGHRES), in that order; none of these hides the icon and the label.
     */
    public static void showProductBadges(String saleType, String demoAlbumType, String fileKind, String lyricsOnly, ImageView icon, TextView label, int style) {
        String text = null;
        if ("F".equals(saleType)) {
            text = demoAlbumType == null || demoAlbumType.isEmpty() ? "DEMO" : demoAlbumType.toUpperCase(java.util.Locale.ROOT);
        } else if ("Y".equalsIgnoreCase(lyricsOnly)) {
            text = "LYRICS";
        } else if ("FLAC".equalsIgnoreCase(fileKind) || "HIGHRES".equalsIgnoreCase(fileKind)) {
            text = "HI-RES";
        }
        if (icon != null) {
            if (text != null) {
                icon.setImageResource(style == 1 ? R.drawable.ic_badge_normal : R.drawable.ic_badge_hot);
            }
            icon.setVisibility(text != null ? View.VISIBLE : View.GONE);
        }
        if (label != null) {
            label.setText(text != null ? text : "");
            label.setVisibility(text != null ? View.VISIBLE : View.GONE);
        }
    }
}
