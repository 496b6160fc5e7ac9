/*
 * Looks up the views of the card screen once, when the binding is built, and keeps each in a
 * public final field. Screen code can then reach any view without searching the tree again. The
 * constructor fills each field with one findViewById call on the given root and then tags the
 * root. Nothing here reads, changes or listens to the views afterwards, so all behaviour lives in
 * the code that holds the binding.
 */
package J7;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import com.google.android.material.tabs.TabLayout;
import databinding.LayoutViewsBinding;
import io.zenderen.zenderen.R;

/** Views of res/layout/activity_card_view.xml, found by id. */
public class ActivityCardViewBinding extends LayoutViewsBinding {
    /**
     * The inflated root is kept exactly as given. Every lookup below searches from it, and
     * findViewById can also return the root itself if the root carries the requested id.
     */
    public final View root;
    public final View loadingOverlay;
    public final View loadingProgress;
    public final View backOverlay;
    public final View frontOverlay;
    public final AppCompatImageView backImage;
    public final View backSideLayout;
    public final View descriptionDim;
    public final TextView descriptionKeyButton;
    public final View descriptionLayout;
    public final TextView descriptionText;
    public final View contentLayout;
    public final View firstViewGuide;
    public final TabLayout tabLayout;
    public final AppCompatImageView frontImage;
    public final AppCompatImageView loadingImage;
    public final View cardContainer;
    public final TextView titleText;
    public final View mediaButton;
    public final View linkButton;
    public final View actionButton;
    public final AppCompatImageView frontImageView;
    public final View frontLoadingView;
    public final AppCompatImageView backImageView;
    public final View backLoadingView;
    public final View overlay;
    public final View languageButton;
    public final TextView messageText;
    public final TextView subtitleText;
    public final TextView languageText;

    public ActivityCardViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.root = root;
        // findViewById searches the root and all its descendants, and returns null when no view
        // carries the id. A field here is therefore null if the layout lacks its id, and the
        // binding is still built without error.
        this.loadingOverlay = root.findViewById(R.id.loading_overlay);
        this.loadingProgress = root.findViewById(R.id.loading_progress);
        this.backOverlay = root.findViewById(R.id.back_overlay);
        this.frontOverlay = root.findViewById(R.id.front_overlay);
        // findViewById is generic in its return type, so the result is cast to AppCompatImageView
        // on assignment. If the layout gives this id another view class, construction throws
        // ClassCastException.
        this.backImage = root.findViewById(R.id.back_image);
        this.backSideLayout = root.findViewById(R.id.back_side_layout);
        this.descriptionDim = root.findViewById(R.id.description_dim);
        this.descriptionKeyButton = root.findViewById(R.id.description_key_button);
        this.descriptionLayout = root.findViewById(R.id.description_layout);
        this.descriptionText = root.findViewById(R.id.description_text);
        this.contentLayout = root.findViewById(R.id.content_layout);
        this.firstViewGuide = root.findViewById(R.id.first_view_guide);
        // The same typed cast applies here: the view under tab_layout must be a material TabLayout
        // or a subclass of it.
        this.tabLayout = root.findViewById(R.id.tab_layout);
        this.frontImage = root.findViewById(R.id.front_image);
        this.loadingImage = root.findViewById(R.id.loading_image);
        this.cardContainer = root.findViewById(R.id.card_container);
        this.titleText = root.findViewById(R.id.title_text);
        this.mediaButton = root.findViewById(R.id.media_button);
        this.linkButton = root.findViewById(R.id.link_button);
        this.actionButton = root.findViewById(R.id.action_button);
        this.frontImageView = root.findViewById(R.id.front_image_view);
        this.frontLoadingView = root.findViewById(R.id.front_loading_view);
        this.backImageView = root.findViewById(R.id.back_image_view);
        this.backLoadingView = root.findViewById(R.id.back_loading_view);
        this.overlay = root.findViewById(R.id.overlay);
        this.languageButton = root.findViewById(R.id.language_button);
        this.messageText = root.findViewById(R.id.message_text);
        this.subtitleText = root.findViewById(R.id.subtitle_text);
        this.languageText = root.findViewById(R.id.language_text);
        // Tagging happens last, after every final field has been assigned.
        setRootTag(root);
    }
}
