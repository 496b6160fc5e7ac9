/*
 * Holds the views of one chat row so that a list adapter can fill them without searching the tree
 * again. The constructor looks each view up once under the row root. attachmentLayout is copied
 * from imageContainer instead of being searched, so the two fields always refer to the same
 * object, including when both are null. Nothing is set on the views here.
 */
package J7;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import databinding.LayoutViewsBinding;
import io.zenderen.zenderen.R;

/**
 * Views of res/layout/item_chat.xml (one row of an inquiry thread), found by id.
 */
public class ChatItemView extends LayoutViewsBinding {
    public final View dateDivider;
    public final TextView dateText;
    /** The row's bubble area; its children are laid out per row type by a ConstraintSet. */
    public final ConstraintLayout container;
    public final View guideLayout;
    public final ImageView guideIcon;
    public final TextView guideText;
    public final ImageView avatarImage;
    public final TextView nameText;
    public final View messageLayout;
    /** The attached images and videos, in rows. */
    public final LinearLayout imageContainer;
    /** Same view as {@link #imageContainer}. */
    public final LinearLayout attachmentLayout;
    public final TextView messageText;
    public final View loadingView;
    public final View translationLayout;
    public final TextView translatedText;
    public final AppCompatImageView translateIcon;
    public final TextView translateButtonText;
    public final View translateProgress;
    public final TextView timeText;
    public final View leftTalkView;

    public ChatItemView(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.dateDivider = root.findViewById(R.id.date_divider);
        this.dateText = root.findViewById(R.id.date_text);
        // Cast to ConstraintLayout on assignment, so the container id must name a
        // ConstraintLayout. Otherwise construction throws ClassCastException.
        this.container = root.findViewById(R.id.container);
        this.guideLayout = root.findViewById(R.id.guide_layout);
        this.guideIcon = root.findViewById(R.id.guide_icon);
        this.guideText = root.findViewById(R.id.guide_text);
        this.avatarImage = root.findViewById(R.id.avatar_image);
        this.nameText = root.findViewById(R.id.name_text);
        this.messageLayout = root.findViewById(R.id.message_layout);
        this.imageContainer = root.findViewById(R.id.image_container);
        // This copy must come after imageContainer is assigned. Reading a blank final field
        // through this before its assignment does not compile.
        this.attachmentLayout = this.imageContainer;
        this.messageText = root.findViewById(R.id.message_text);
        this.loadingView = root.findViewById(R.id.loading_view);
        this.translationLayout = root.findViewById(R.id.translation_layout);
        this.translatedText = root.findViewById(R.id.translated_text);
        this.translateIcon = root.findViewById(R.id.translate_icon);
        this.translateButtonText = root.findViewById(R.id.translate_button_text);
        // Like every lookup here, this yields null if the row layout has no view with this id.
        this.translateProgress = root.findViewById(R.id.translate_progress);
        this.timeText = root.findViewById(R.id.time_text);
        this.leftTalkView = root.findViewById(R.id.left_talk_view);
        setRootTag(root);
    }
}
