package bindings;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import io.zenderen.zenderen.R;

/** Views of res/layout/item_content_card.xml, found by id. */
public class ContentCardBinding extends ViewDataBinding {
    public final AppCompatImageView selectedIcon;
    public final View cardBackground;
    public final View titleView;
    public final TextView subtitleView;
    public final View imageView;
    public final View addAlbumButton;
    public final View addAlbumLayout;
    public final View videoPlayButton;
    public final View videoCard;
    public final View audioPlayButton;
    public final View audioCard;
    public final View primaryActionButton;
    public final View secondaryActionButton;
    public final View audioPlayArea;
    public final View videoPlayArea;
    public final RecyclerView mediaLayout;
    public final View progressLayout;
    public final View messageLayout;
    public final ProgressBar playbackProgress;
    public final View card;

    public ContentCardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.selectedIcon = root.findViewById(R.id.selected_icon);
        this.cardBackground = root.findViewById(R.id.card_background);
        this.titleView = root.findViewById(R.id.title_view);
        this.subtitleView = root.findViewById(R.id.subtitle_view);
        this.imageView = root.findViewById(R.id.image_view);
        this.addAlbumButton = root.findViewById(R.id.add_album_button);
        this.addAlbumLayout = root.findViewById(R.id.add_album_layout);
        this.videoPlayButton = root.findViewById(R.id.video_play_button);
        this.videoCard = root.findViewById(R.id.video_card);
        this.audioPlayButton = root.findViewById(R.id.audio_play_button);
        this.audioCard = root.findViewById(R.id.audio_card);
        this.primaryActionButton = root.findViewById(R.id.primary_action_button);
        this.secondaryActionButton = root.findViewById(R.id.secondary_action_button);
        this.audioPlayArea = root.findViewById(R.id.audio_play_area);
        this.videoPlayArea = root.findViewById(R.id.video_play_area);
        this.mediaLayout = root.findViewById(R.id.media_layout);
        this.progressLayout = root.findViewById(R.id.progress_layout);
        this.messageLayout = root.findViewById(R.id.message_layout);
        this.playbackProgress = root.findViewById(R.id.playback_progress);
        this.card = root.findViewById(R.id.card);
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
