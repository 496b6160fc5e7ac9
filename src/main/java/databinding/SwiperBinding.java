/*
 * Holds the views of the swiper layout: download bar and panel with counts and a ProgressBar, a
 * ViewPager2 of cards, the cover and card detail views, and empty, info and action containers.
 * Each view is found once by id. The pager is also reachable under a second name, so code using
 * either name works on the same ViewPager2.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;
import com.makeramen.roundedimageview.RoundedImageView;
import io.zenderen.zenderen.R;

/** Views of res/layout/swiper.xml, found by id. */
public class SwiperBinding extends LayoutViewsBinding {
    public final View playAllButton;
    public final View downloadBar;
    public final View downloadPanel;
    public final View coverPanel;
    public final View listView;
    public final TextView downloadedCountText;
    public final TextView totalCountText;
    public final ProgressBar progressBar;
    public final ViewPager2 pager;
    public final View loadingView;
    public final RoundedImageView coverView;
    public final View headerLayout;
    public final View footerLayout;
    public final View cardContainer;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView captionView;
    public final ImageView frontView;
    public final ImageView backView;
    public final View emptyView;
    public final View infoContainer;
    public final LinearLayoutCompat actionContainer;
    /** The card pager again (the page listener's name for it). */
    public final ViewPager2 viewPager;

    public SwiperBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.playAllButton = root.findViewById(R.id.play_all_button);
        this.downloadBar = root.findViewById(R.id.download_bar);
        this.downloadPanel = root.findViewById(R.id.download_panel);
        this.coverPanel = root.findViewById(R.id.cover_panel);
        this.listView = root.findViewById(R.id.list_view);
        this.downloadedCountText = root.findViewById(R.id.downloaded_count_text);
        this.totalCountText = root.findViewById(R.id.total_count_text);
        this.progressBar = root.findViewById(R.id.progress_bar);
        // Any adapter, page callback or current item set on pager is seen through viewPager too,
        // since both fields hold one object.
        this.pager = root.findViewById(R.id.pager);
        this.loadingView = root.findViewById(R.id.loading_view);
        // Typed as the rounded-image library's RoundedImageView, so the view under cover_view has
        // to be that class or a subclass, or the assignment fails with a ClassCastException.
        this.coverView = root.findViewById(R.id.cover_view);
        this.headerLayout = root.findViewById(R.id.header_layout);
        this.footerLayout = root.findViewById(R.id.footer_layout);
        this.cardContainer = root.findViewById(R.id.card_container);
        this.titleView = root.findViewById(R.id.title_view);
        this.subtitleView = root.findViewById(R.id.subtitle_view);
        this.captionView = root.findViewById(R.id.caption_view);
        this.frontView = root.findViewById(R.id.front_view);
        this.backView = root.findViewById(R.id.back_view);
        this.emptyView = root.findViewById(R.id.empty_view);
        this.infoContainer = root.findViewById(R.id.info_container);
        this.actionContainer = root.findViewById(R.id.action_container);
        // Copies the reference from the pager lookup above, so it has to come after that lookup.
        // It is null whenever pager is.
        this.viewPager = this.pager;
        setRootTag(root);
    }
}
