/*
 * Looks up the views of one content card by id and also exposes several of them under second
 * names, so code that uses either name reaches the same view object. The audio, video, gallery and
 * banner groups are plain lookups. The alias fields are copies of those references, taken after
 * the lookups, so a view found as null leaves its aliases null too.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import com.makeramen.roundedimageview.RoundedImageView;
import io.zenderen.zenderen.R;

/** Views of res/layout/item_content.xml, found by id. */
public class ContentBinding extends LayoutViewsBinding {
    /**
     * Same view as galleryImage, copied in the constructor after the gallery lookup.
     */
    public final RoundedImageView primaryImage;
    /**
     * Same view as gallerySecondImage.
     */
    public final RoundedImageView secondaryImage;
    /**
     * Same view as videoLayout.
     */
    public final View videoCard;
    public final RelativeLayout videoLayout;
    public final AppCompatImageView videoBadge;
    public final View videoOverlay;
    public final View videoCodeLayout;
    public final TextView videoCodeText;
    public final AppCompatImageView videoPosterImage;
    public final RoundedImageView videoThumbnailImage;
    public final TextView videoTitleText;
    public final TextView videoMessageText;
    public final TextView videoSubtitleText;
    public final TextView videoDurationText;
    public final ImageView videoPlayButton;
    public final ProgressBar videoProgressBar;
    /**
     * Found by its own id and also reachable as mediaLayout.
     */
    public final RelativeLayout audioLayout;
    public final ProgressBar downloadProgressBar;
    public final View audioCodeLayout;
    public final TextView audioCodeText;
    public final TextView audioMessageText;
    public final TextView audioTitleText;
    public final TextView audioSubtitleText;
    public final TextView audioDurationText;
    public final AppCompatImageButton audioPlayButton;
    public final View audioFailedView;
    public final ProgressBar audioProgressBar;
    public final RoundedImageView audioCoverImage;
    /**
     * Also reached as progressLayout and audioPlayArea.
     */
    public final RelativeLayout galleryLayout;
    public final TextView galleryCountText;
    public final RoundedImageView galleryImage;
    public final AppCompatImageView firstPinnedBadge;
    public final AppCompatImageView secondPinnedBadge;
    public final RoundedImageView gallerySecondImage;
    /**
     * Also reached as messageLayout and videoPlayArea.
     */
    public final RelativeLayout bannerLayout;
    public final AppCompatImageView bannerImage;

    // The names ContentViewHolder knows the card's parts by: the four card layouts (audio, video,
    // gallery, banner), the audio card's cover and the gallery and banner areas it opens, the
    // playback bar and the buttons under the card.
    public final RelativeLayout mediaLayout;
    /**
     * progressLayout and audioPlayArea both hold galleryLayout. Hiding one hides the other, and a
     * click listener set through either replaces the one set through the other.
     */
    public final RelativeLayout progressLayout;
    /**
     * messageLayout and videoPlayArea both hold bannerLayout, with the same sharing.
     */
    public final RelativeLayout messageLayout;
    /**
     * From here on each name is its own lookup, apart from audioPlayArea and videoPlayArea, which
     * copy galleryLayout and bannerLayout.
     */
    public final View audioCard;
    public final View audioPlayArea;
    public final View videoPlayArea;
    public final ProgressBar playbackProgress;
    public final View addAlbumButton;
    public final View addAlbumLayout;
    public final View primaryActionButton;
    public final View secondaryActionButton;

    /**
     * Looks up the views first and copies the aliases afterwards. Java will not let a final field
     * be read through this before it is assigned, so each copy must follow the lookup it copies.
     */
    public ContentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.videoLayout = root.findViewById(R.id.video_layout);
        this.videoBadge = root.findViewById(R.id.video_badge);
        this.videoOverlay = root.findViewById(R.id.video_overlay);
        this.videoCodeLayout = root.findViewById(R.id.video_code_layout);
        this.videoCodeText = root.findViewById(R.id.video_code_text);
        this.videoPosterImage = root.findViewById(R.id.video_poster_image);
        this.videoThumbnailImage = root.findViewById(R.id.video_thumbnail_image);
        this.videoTitleText = root.findViewById(R.id.video_title_text);
        this.videoMessageText = root.findViewById(R.id.video_message_text);
        this.videoSubtitleText = root.findViewById(R.id.video_subtitle_text);
        this.videoDurationText = root.findViewById(R.id.video_duration_text);
        this.videoPlayButton = root.findViewById(R.id.video_play_button);
        this.videoProgressBar = root.findViewById(R.id.video_progress_bar);
        this.audioLayout = root.findViewById(R.id.audio_layout);
        this.downloadProgressBar = root.findViewById(R.id.download_progress_bar);
        this.audioCodeLayout = root.findViewById(R.id.audio_code_layout);
        this.audioCodeText = root.findViewById(R.id.audio_code_text);
        this.audioMessageText = root.findViewById(R.id.audio_message_text);
        this.audioTitleText = root.findViewById(R.id.audio_title_text);
        this.audioSubtitleText = root.findViewById(R.id.audio_subtitle_text);
        this.audioDurationText = root.findViewById(R.id.audio_duration_text);
        this.audioPlayButton = root.findViewById(R.id.audio_play_button);
        this.audioFailedView = root.findViewById(R.id.audio_failed_view);
        this.audioProgressBar = root.findViewById(R.id.audio_progress_bar);
        this.audioCoverImage = root.findViewById(R.id.audio_cover_image);
        this.galleryLayout = root.findViewById(R.id.gallery_layout);
        this.galleryCountText = root.findViewById(R.id.gallery_count_text);
        this.galleryImage = root.findViewById(R.id.gallery_image);
        this.firstPinnedBadge = root.findViewById(R.id.first_pinned_badge);
        this.secondPinnedBadge = root.findViewById(R.id.second_pinned_badge);
        this.gallerySecondImage = root.findViewById(R.id.gallery_second_image);
        this.bannerLayout = root.findViewById(R.id.banner_layout);
        this.bannerImage = root.findViewById(R.id.banner_image);
        // Aliases begin here; each takes the reference already found above, so both names share
        // one view object.
        this.primaryImage = this.galleryImage;
        this.secondaryImage = this.gallerySecondImage;
        this.videoCard = this.videoLayout;
        // The audio layout, so the audio card's layout is reachable under both names.
        this.mediaLayout = this.audioLayout;
        this.progressLayout = this.galleryLayout;
        this.messageLayout = this.bannerLayout;
        // Found by layout_thumbnail, an id no other field looks up.
        this.audioCard = root.findViewById(R.id.layout_thumbnail);
        this.audioPlayArea = this.galleryLayout;
        this.videoPlayArea = this.bannerLayout;
        this.playbackProgress = root.findViewById(R.id.playback_progress);
        this.addAlbumButton = root.findViewById(R.id.add_album_button);
        this.addAlbumLayout = root.findViewById(R.id.add_album_layout);
        this.primaryActionButton = root.findViewById(R.id.primary_action_button);
        this.secondaryActionButton = root.findViewById(R.id.secondary_action_button);
        setRootTag(root);
    }
}
