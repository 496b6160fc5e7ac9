package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import android.widget.LinearLayout;
import androidx.mediarouter.app.MediaRouteButton;
import app.widget.PlayerMotionLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import io.zenderen.zenderen.R;

/** Views of res/layout/player_video.xml, found by id. */
public class PlayerBinding extends ViewDataBinding {
    public final PlayerMotionLayout playerContainer;
    public final View dimOverlay;
    public final View contentView;
    public final View layoutSegments;
    public final ImageView imageSegments;
    public final RecyclerView recyclerSegments;
    public final TextView textSegmentCount;
    public final NestedScrollView scrollSegments;
    public final View buttonApplyStream;
    public final ImageView buttonCaption;
    public final TextView textCaption;
    public final SeekBar seekBar;
    public final PlayerMotionLayout motionLayout;
    public final MediaRouteButton castButton;
    public final PlayerView playerView;
    public final View rewindLayout;
    public final View forwardLayout;
    public final View coverView;
    public final PlayerMotionLayout playerLayout;
    public final AppCompatImageView rewindImage;
    public final TextView rewindText;
    public final AppCompatImageView forwardImage;
    public final TextView forwardText;
    public final ImageView playIcon;
    public final PlayerMotionLayout constraints;
    public final View seekArea;
    public final TextView titleText;
    public final TextView currentTimeText;
    public final TextView durationText;
    public final TextView miniTitle;
    public final TextView miniSubtitle;
    public final AppCompatImageView artistImage;
    public final TextView artistName;
    public final TextView infoDuration;
    public final View segmentPanel;
    public final View segmentDivider;
    public final View contentLayout;
    public final LinearLayout segmentTrack;
    public final View topBar;
    public final View mainLayout;
    public final View closeButton;
    public final View settingsButton;
    public final View languageButton;
    public final View speedButton;
    public final View fullscreenButton;
    public final View playlistButton;
    public final View shareButton;
    public final View segmentButton;
    public final TextView segmentTitle;
    public final View rewindArea;
    public final View forwardArea;
    public final ProgressBar miniProgressBar;
    public final View seekContainer;
    public final View castOverlay;
    public final TextView castText;
    public final ImageView miniPlayButton;
    public final TextView segmentLabel;
    public final View miniNextButton;
    public final View miniPlaylistButton;
    public final TextView captionText;
    public final NestedScrollView segmentScrollView;
    public final View dragHandle;
    public final View headerLayout;
    public final View infoLayout;
    public final View playPauseButton;
    public final View controlsView;

    public PlayerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.playerContainer = root.findViewById(R.id.motion_layout);
        this.dimOverlay = root.findViewById(R.id.dim_overlay);
        this.contentView = root.findViewById(R.id.content_view);
        this.layoutSegments = root.findViewById(R.id.layout_segments);
        this.imageSegments = root.findViewById(R.id.image_segments);
        this.recyclerSegments = root.findViewById(R.id.recycler_segments);
        this.textSegmentCount = root.findViewById(R.id.text_segment_count);
        this.scrollSegments = root.findViewById(R.id.segment_scroll_view);
        this.buttonApplyStream = root.findViewById(R.id.button_apply_stream);
        this.buttonCaption = root.findViewById(R.id.button_caption);
        this.textCaption = root.findViewById(R.id.text_caption);
        this.seekBar = root.findViewById(R.id.seek_bar);
        this.motionLayout = root.findViewById(R.id.motion_layout);
        this.castButton = root.findViewById(R.id.cast_button);
        this.playerView = root.findViewById(R.id.player_view);
        this.rewindLayout = root.findViewById(R.id.rewind_layout);
        this.forwardLayout = root.findViewById(R.id.forward_layout);
        this.coverView = root.findViewById(R.id.cover_view);
        this.playerLayout = root.findViewById(R.id.motion_layout);
        this.rewindImage = root.findViewById(R.id.rewind_image);
        this.rewindText = root.findViewById(R.id.rewind_text);
        this.forwardImage = root.findViewById(R.id.forward_image);
        this.forwardText = root.findViewById(R.id.forward_text);
        this.playIcon = root.findViewById(R.id.play_icon);
        this.constraints = root.findViewById(R.id.motion_layout);
        this.seekArea = root.findViewById(R.id.seek_area);
        this.titleText = root.findViewById(R.id.title_text);
        this.currentTimeText = root.findViewById(R.id.current_time_text);
        this.durationText = root.findViewById(R.id.duration_text);
        this.miniTitle = root.findViewById(R.id.mini_title);
        this.miniSubtitle = root.findViewById(R.id.mini_subtitle);
        this.artistImage = root.findViewById(R.id.artist_image);
        this.artistName = root.findViewById(R.id.artist_name);
        this.infoDuration = root.findViewById(R.id.info_duration);
        this.segmentPanel = root.findViewById(R.id.segment_panel);
        this.segmentDivider = root.findViewById(R.id.segment_divider);
        this.contentLayout = root.findViewById(R.id.content_layout);
        this.segmentTrack = root.findViewById(R.id.segment_track);
        this.topBar = root.findViewById(R.id.top_bar);
        this.mainLayout = root.findViewById(R.id.main_layout);
        this.closeButton = root.findViewById(R.id.close_button);
        this.settingsButton = root.findViewById(R.id.settings_button);
        this.languageButton = root.findViewById(R.id.language_button);
        this.speedButton = root.findViewById(R.id.speed_button);
        this.fullscreenButton = root.findViewById(R.id.fullscreen_button);
        this.playlistButton = root.findViewById(R.id.playlist_button);
        this.shareButton = root.findViewById(R.id.share_button);
        this.segmentButton = root.findViewById(R.id.segment_button);
        this.segmentTitle = root.findViewById(R.id.segment_title);
        this.rewindArea = root.findViewById(R.id.rewind_area);
        this.forwardArea = root.findViewById(R.id.forward_area);
        this.miniProgressBar = root.findViewById(R.id.mini_progress_bar);
        this.seekContainer = root.findViewById(R.id.seek_container);
        this.castOverlay = root.findViewById(R.id.cast_overlay);
        this.castText = root.findViewById(R.id.cast_text);
        this.miniPlayButton = root.findViewById(R.id.mini_play_button);
        this.segmentLabel = root.findViewById(R.id.segment_label);
        this.miniNextButton = root.findViewById(R.id.mini_next_button);
        this.miniPlaylistButton = root.findViewById(R.id.mini_playlist_button);
        this.captionText = root.findViewById(R.id.text_caption);
        this.segmentScrollView = root.findViewById(R.id.segment_scroll_view);
        this.dragHandle = root.findViewById(R.id.drag_handle);
        this.headerLayout = root.findViewById(R.id.header_layout);
        this.infoLayout = root.findViewById(R.id.info_layout);
        this.playPauseButton = root.findViewById(R.id.play_pause_button);
        this.controlsView = root.findViewById(R.id.controls_view);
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
