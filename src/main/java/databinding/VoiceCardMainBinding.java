/*
 * Holds the views of the voice-card main screen: scroll view, banner ViewPager2 and container,
 * concert list, header and placeholder, the concert rows' LinearLayout, and the artist header,
 * container and buttons. One LinearLayout is kept under two field names. Rows added or removed
 * through either name change the same container.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager2.widget.ViewPager2;
import androidx.databinding.DataBindingComponent;
import io.zenderen.zenderen.R;

/** Views of res/layout/voice_card_main.xml, found by id. */
public class VoiceCardMainBinding extends LayoutViewsBinding {
    public final NestedScrollView scrollView;
    public final ViewPager2 viewPager;
    public final LinearLayout bannerContainer;
    public final View concertListView;
    public final TextView headerView;
    public final View placeholderView;
    /**
     * Children added here show up in cardContainer too; clearing one clears the other.
     */
    public final LinearLayout concertContainer;
    /** The my-voice-books rows again (concertContainer), as the refresh after collecting a card names them. */
    public final LinearLayout cardContainer;
    public final TextView myArtistButton;
    public final TextView artistHeader;
    public final LinearLayout artistContainer;
    public final TextView allArtistButton;

    public VoiceCardMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.scrollView = root.findViewById(R.id.scroll_view);
        this.viewPager = root.findViewById(R.id.view_pager);
        this.bannerContainer = root.findViewById(R.id.banner_container);
        this.concertListView = root.findViewById(R.id.concert_list_view);
        this.headerView = root.findViewById(R.id.header_view);
        this.placeholderView = root.findViewById(R.id.placeholder_view);
        this.concertContainer = root.findViewById(R.id.concert_container);
        // Copies the concertContainer reference looked up just above, so it has to stay after that
        // line. It is null if concert_container is missing.
        this.cardContainer = this.concertContainer;
        this.myArtistButton = root.findViewById(R.id.my_artist_button);
        this.artistHeader = root.findViewById(R.id.artist_header);
        this.artistContainer = root.findViewById(R.id.artist_container);
        this.allArtistButton = root.findViewById(R.id.all_artist_button);
        setRootTag(root);
    }
}
