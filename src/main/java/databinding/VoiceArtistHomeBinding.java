/*
 * Holds the views of an artist's home screen: toolbar and back button, header with profile and
 * background images, name, description and count texts, a ViewPager2 with its indicator layout, a
 * RecyclerView, and subscribe, more and empty views. All of them sit in the tree under root,
 * whether inside the NestedScrollView or not, since findViewById searches the whole subtree.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import io.zenderen.zenderen.R;

/** Views of res/layout/voice_artist_home.xml, found by id. */
public class VoiceArtistHomeBinding extends LayoutViewsBinding {
    public final View toolbar;
    public final ImageView backButton;
    public final LinearLayout indicatorLayout;
    public final View headerLayout;
    public final NestedScrollView scrollView;
    public final TextView nameText;
    public final TextView descriptionText;
    public final TextView videoTitleText;
    public final TextView countText;
    public final AppCompatImageView profileImage;
    public final AppCompatImageView backgroundImage;
    public final View subscribeButton;
    public final View emptyView;
    /**
     * Found by view_pager. indicatorLayout is a separate LinearLayout, so any link between pages
     * and indicators is kept by the code using this binding.
     */
    public final ViewPager2 viewPager;
    public final View moreButton;
    public final RecyclerView recyclerView;
    public final View headerView;

    /**
     * Each of the seventeen fields is assigned exactly once, as the final modifier requires, and
     * any of them is null for an id the inflated tree lacks.
     */
    public VoiceArtistHomeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.backButton = root.findViewById(R.id.back_button);
        this.indicatorLayout = root.findViewById(R.id.indicator_layout);
        this.headerLayout = root.findViewById(R.id.header_layout);
        this.scrollView = root.findViewById(R.id.scroll_view);
        this.nameText = root.findViewById(R.id.name_text);
        this.descriptionText = root.findViewById(R.id.description_text);
        this.videoTitleText = root.findViewById(R.id.video_title_text);
        this.countText = root.findViewById(R.id.count_text);
        this.profileImage = root.findViewById(R.id.profile_image);
        this.backgroundImage = root.findViewById(R.id.background_image);
        this.subscribeButton = root.findViewById(R.id.subscribe_button);
        this.emptyView = root.findViewById(R.id.empty_view);
        this.viewPager = root.findViewById(R.id.view_pager);
        this.moreButton = root.findViewById(R.id.more_button);
        this.recyclerView = root.findViewById(R.id.recycler_view);
        this.headerView = root.findViewById(R.id.header_view);
        setRootTag(root);
    }
}
