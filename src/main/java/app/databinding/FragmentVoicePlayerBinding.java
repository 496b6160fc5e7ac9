package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import io.zenderen.zenderen.R;

/** Views of res/layout/player_voice.xml, found by id. */
public class FragmentVoicePlayerBinding extends ViewDataBinding {
    public final ProgressBar loadingBar;
    public final View overlayLayout;
    public final View optionButton;
    public final AppCompatImageView actionIconView;
    public final View controlPanel;
    public final View sideButton;
    public final TextView numberView;
    public final TextView numberLabelView;
    public final TextView cardTitleView;
    public final TextView descriptionView;
    public final View descriptionDivider;
    public final AppCompatImageView photoImageView;
    public final View optionLayout;
    public final View loadingLayout;
    public final AppCompatImageView voiceBadgeView;
    public final View lyricLineView;
    public final View controlsLayout;
    public final AppCompatImageView dimImageView;
    public final MotionLayout motionLayout;
    public final View expandablePanel;
    public final View infoPanelLayout;
    public final ConstraintLayout cardLayout;
    public final View menuButtonView;
    public final View titleView;
    public final View artistView;
    public final View subtitleView;
    public final View elapsedTimeView;
    public final View totalTimeView;
    public final View playPauseButton;
    public final AppCompatImageButton previousButton;
    public final AppCompatImageButton nextButton;
    public final View stopButton;
    public final View repeatModeView;
    public final View thumbnailViewA;
    public final AppCompatImageView likeIconView;
    public final AppCompatImageView repeatIconButton;
    public final AppCompatImageView shuffleIconButton;
    public final SeekBar volumeSeekBar;
    public final View shuffleModeView;
    public final SeekBar progressSeekBar;
    public final View lyricPanelLayout;
    public final AppCompatImageView bottomBarIconView;
    public final View backButtonView;
    public final View downloadButton;
    public final ProgressBar downloadProgress;
    /* The collect state icons under the names the card observer uses: collected, not collected, loading. */
    public final View checkedIcon;
    public final View uncheckedIcon;
    public final View progressIcon;

    public FragmentVoicePlayerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.loadingBar = root.findViewById(R.id.loading_bar);
        this.overlayLayout = root.findViewById(R.id.overlay_layout);
        this.optionButton = root.findViewById(R.id.option_button);
        this.actionIconView = root.findViewById(R.id.action_icon_view);
        this.controlPanel = root.findViewById(R.id.control_panel);
        this.sideButton = root.findViewById(R.id.side_button);
        this.numberView = root.findViewById(R.id.number_view);
        this.numberLabelView = root.findViewById(R.id.number_label_view);
        this.cardTitleView = root.findViewById(R.id.card_title_view);
        this.descriptionView = root.findViewById(R.id.description_view);
        this.descriptionDivider = root.findViewById(R.id.description_divider);
        this.photoImageView = root.findViewById(R.id.photo_image_view);
        this.optionLayout = root.findViewById(R.id.option_layout);
        this.loadingLayout = root.findViewById(R.id.loading_layout);
        this.voiceBadgeView = root.findViewById(R.id.voice_badge_view);
        this.lyricLineView = root.findViewById(R.id.lyric_line_view);
        this.controlsLayout = root.findViewById(R.id.controls_layout);
        this.dimImageView = root.findViewById(R.id.dim_image_view);
        this.motionLayout = root.findViewById(R.id.motion_layout);
        this.expandablePanel = root.findViewById(R.id.expandable_panel);
        this.infoPanelLayout = root.findViewById(R.id.info_panel_layout);
        this.cardLayout = root.findViewById(R.id.card_layout);
        this.menuButtonView = root.findViewById(R.id.menu_button_view);
        this.titleView = root.findViewById(R.id.title_view);
        this.artistView = root.findViewById(R.id.artist_view);
        this.subtitleView = root.findViewById(R.id.subtitle_view);
        this.elapsedTimeView = root.findViewById(R.id.elapsed_time_view);
        this.totalTimeView = root.findViewById(R.id.total_time_view);
        this.playPauseButton = root.findViewById(R.id.play_pause_button);
        this.previousButton = root.findViewById(R.id.previous_button);
        this.nextButton = root.findViewById(R.id.next_button);
        this.stopButton = root.findViewById(R.id.stop_button);
        this.repeatModeView = root.findViewById(R.id.repeat_mode_view);
        this.thumbnailViewA = root.findViewById(R.id.thumbnail_view_a);
        this.likeIconView = root.findViewById(R.id.like_icon_view);
        this.repeatIconButton = root.findViewById(R.id.repeat_icon_button);
        this.shuffleIconButton = root.findViewById(R.id.shuffle_icon_button);
        this.volumeSeekBar = root.findViewById(R.id.volume_seek_bar);
        this.shuffleModeView = root.findViewById(R.id.shuffle_mode_view);
        this.progressSeekBar = root.findViewById(R.id.progress_seek_bar);
        this.lyricPanelLayout = root.findViewById(R.id.lyric_panel_layout);
        this.bottomBarIconView = root.findViewById(R.id.bottom_bar_icon_view);
        this.backButtonView = root.findViewById(R.id.back_button_view);
        this.downloadButton = root.findViewById(R.id.download_button);
        this.downloadProgress = root.findViewById(R.id.download_progress);
        this.checkedIcon = this.optionLayout;
        this.uncheckedIcon = this.optionButton;
        this.progressIcon = this.loadingLayout;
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
