package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import io.zenderen.zenderen.R;

/** Views of res/layout/online_audio_player.xml, found by id. */
public class AudioPlayerBinding extends ViewDataBinding {
    public final AppCompatImageView albumImageView;
    public final TextView titleTextView;
    public final TextView durationTextView;
    public final ProgressBar loadingBar;
    public final RecyclerView gradientLayout;
    public final View closeButton;
    public final View motionLayout;
    public final View expandablePanel;
    public final View playPanelLayout;
    public final View infoPanelLayout;
    public final ConstraintLayout cardLayout;
    public final View menuButtonView;
    public final View lyricAnchorView;
    public final View headerView;
    public final View artistView;
    public final View subtitleView;
    public final View elapsedTimeView;
    public final View totalTimeView;
    public final View playPauseButton;
    public final AppCompatImageButton previousButton;
    public final AppCompatImageButton nextButton;
    public final View stopButton;
    public final View submediaSwitch;
    public final AppCompatImageView shuffleIconButton;
    public final View thumbnailView;
    public final AppCompatImageView likeIconView;
    public final AppCompatImageView repeatIconButton;
    public final View shuffleModeView;
    public final View repeatModeView;
    public final TextView speedLabelView;
    public final SeekBar progressSeekBar;
    public final View speedPanelLayout;
    public final RecyclerView lyricRecyclerView;
    public final TextView rateLabelView;
    public final View moveSwiperButton;
    public final View optionButton;
    public final View repeatPanelLayout;
    public final View shufflePanelLayout;
    public final View lyricPanelLayout;
    public final AppCompatImageButton myAlbumButton;
    public final TextView lyricCountView;
    public final View coverArtView;
    public final View captionView;
    public final View lyricLineView;
    public final View speedDownButton;
    public final View likePanelLayout;
    public final SeekBar volumeSeekBar;
    public final View shareButtonView;
    public final AppCompatImageView bookmarkIconView;

    public AudioPlayerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.albumImageView = root.findViewById(R.id.album_image_view);
        this.titleTextView = root.findViewById(R.id.title_text_view);
        this.durationTextView = root.findViewById(R.id.duration_text_view);
        this.loadingBar = root.findViewById(R.id.loading_bar);
        this.gradientLayout = root.findViewById(R.id.gradient_layout);
        this.closeButton = root.findViewById(R.id.close_button);
        this.motionLayout = root.findViewById(R.id.motion_layout);
        this.expandablePanel = root.findViewById(R.id.expandable_panel);
        this.playPanelLayout = root.findViewById(R.id.play_panel_layout);
        this.infoPanelLayout = root.findViewById(R.id.info_panel_layout);
        this.cardLayout = root.findViewById(R.id.card_layout);
        this.menuButtonView = root.findViewById(R.id.menu_button_view);
        this.lyricAnchorView = root.findViewById(R.id.lyric_anchor_view);
        this.headerView = root.findViewById(R.id.header_view);
        this.artistView = root.findViewById(R.id.artist_view);
        this.subtitleView = root.findViewById(R.id.subtitle_view);
        this.elapsedTimeView = root.findViewById(R.id.elapsed_time_view);
        this.totalTimeView = root.findViewById(R.id.total_time_view);
        this.playPauseButton = root.findViewById(R.id.play_pause_button);
        this.previousButton = root.findViewById(R.id.previous_button);
        this.nextButton = root.findViewById(R.id.next_button);
        this.stopButton = root.findViewById(R.id.stop_button);
        this.submediaSwitch = root.findViewById(R.id.submedia_switch);
        this.shuffleIconButton = root.findViewById(R.id.shuffle_icon_button);
        this.thumbnailView = root.findViewById(R.id.thumbnail_view);
        this.likeIconView = root.findViewById(R.id.like_icon_view);
        this.repeatIconButton = root.findViewById(R.id.repeat_icon_button);
        this.shuffleModeView = root.findViewById(R.id.shuffle_mode_view);
        this.repeatModeView = root.findViewById(R.id.repeat_mode_view);
        this.speedLabelView = root.findViewById(R.id.speed_label_view);
        this.progressSeekBar = root.findViewById(R.id.progress_seek_bar);
        this.speedPanelLayout = root.findViewById(R.id.speed_panel_layout);
        this.lyricRecyclerView = root.findViewById(R.id.lyric_recycler_view);
        this.rateLabelView = root.findViewById(R.id.rate_label_view);
        this.moveSwiperButton = root.findViewById(R.id.move_swiper_button);
        this.optionButton = root.findViewById(R.id.option_button);
        this.repeatPanelLayout = root.findViewById(R.id.repeat_panel_layout);
        this.shufflePanelLayout = root.findViewById(R.id.shuffle_panel_layout);
        this.lyricPanelLayout = root.findViewById(R.id.lyric_panel_layout);
        this.myAlbumButton = root.findViewById(R.id.my_album_button);
        this.lyricCountView = root.findViewById(R.id.lyric_count_view);
        this.coverArtView = root.findViewById(R.id.cover_art_view);
        this.captionView = root.findViewById(R.id.caption_view);
        this.lyricLineView = root.findViewById(R.id.lyric_line_view);
        this.speedDownButton = root.findViewById(R.id.speed_down_button);
        this.likePanelLayout = root.findViewById(R.id.like_panel_layout);
        this.volumeSeekBar = root.findViewById(R.id.volume_seek_bar);
        this.shareButtonView = root.findViewById(R.id.share_button_view);
        this.bookmarkIconView = root.findViewById(R.id.bookmark_icon_view);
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
