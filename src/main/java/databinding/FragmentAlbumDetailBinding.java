/*
 * Looks up the album detail screen's views from a root that inflate produces or a caller supplies
 * directly. It passes a null binding component and does not call setRootTag, so its constructor
 * does nothing but fill the final fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import io.zenderen.zenderen.R;

/** Views of res/layout/fragment_album_detail.xml (AlbumDetailFragment), found by id. */
public class FragmentAlbumDetailBinding extends LayoutViewsBinding {
    public final RoundedImageView coverImage;
    public final View infoLayout;
    public final TextView typeText;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ImageView badgeImage;
    public final TextView badgeText;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    /**
     * Takes an already-inflated root; any id missing there leaves its field null.
     */
    public FragmentAlbumDetailBinding(View root) {
        super(null, root, 0);
        this.coverImage = root.findViewById(R.id.cover_image);
        this.infoLayout = root.findViewById(R.id.info_layout);
        this.typeText = root.findViewById(R.id.type_text);
        this.titleText = root.findViewById(R.id.title_text);
        this.subtitleText = root.findViewById(R.id.subtitle_text);
        this.badgeImage = root.findViewById(R.id.badge_image);
        this.badgeText = root.findViewById(R.id.badge_text);
        this.tabLayout = root.findViewById(R.id.tab_layout);
        this.viewPager = root.findViewById(R.id.view_pager);
    }

    /**
     * Inflates with attachToRoot false. The parent, which may be null, only supplies layout
     * params, and the caller must add the returned root itself.
     */
    public static FragmentAlbumDetailBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new FragmentAlbumDetailBinding(inflater.inflate(R.layout.fragment_album_detail, parent, false));
    }
}
