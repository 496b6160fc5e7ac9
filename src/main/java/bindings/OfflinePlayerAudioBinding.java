package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import io.zenderen.zenderen.R;

/** Views of res/layout/offline_player_audio.xml, found by id. */
public class OfflinePlayerAudioBinding extends ViewDataBinding {
    public final ImageView coverImage;
    public final TextView titleText;
    public final TextView artistText;
    public final ProgressBar loadingBar;
    public final View titleView;
    public final TextView descriptionView;
    public final View thumbnailView;
    public final MotionLayout motionLayout;
    public final View expandablePanel;
    public final View infoPanelLayout;
    public final ConstraintLayout cardLayout;
    public final View playPanelLayout;
    public final View menuButtonView;
    public final View lyricPanelLayout;
    public final AppCompatImageView bottomBarIconView;
    public final View artistView;
    public final View subtitleView;
    public final View elapsedTimeView;
    public final View totalTimeView;
    public final View playPauseButton;
    public final AppCompatImageButton previousButton;
    public final AppCompatImageButton nextButton;
    public final View stopButton;
    public final SeekBar volumeSeekBar;
    public final View submediaSwitch;
    public final View thumbnailViewA;
    public final AppCompatImageView likeIconView;
    public final AppCompatImageView repeatIconButton;
    public final AppCompatImageView shuffleIconButton;
    public final View repeatModeView;
    public final View shuffleModeView;
    public final SeekBar progressSeekBar;
    public final TextView speedLabelView;
    public final RecyclerView lyricRecyclerView;
    public final View backButtonView;

    public OfflinePlayerAudioBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.coverImage = root.findViewById(R.id.cover_image);
        this.titleText = root.findViewById(R.id.title_text);
        this.artistText = root.findViewById(R.id.artist_text);
        this.loadingBar = root.findViewById(R.id.loading_bar);
        this.titleView = root.findViewById(R.id.title_view);
        this.descriptionView = root.findViewById(R.id.description_view);
        this.thumbnailView = root.findViewById(R.id.thumbnail_view);
        this.motionLayout = root.findViewById(R.id.motion_layout);
        this.expandablePanel = root.findViewById(R.id.expandable_panel);
        this.infoPanelLayout = root.findViewById(R.id.info_panel_layout);
        this.cardLayout = root.findViewById(R.id.card_layout);
        this.playPanelLayout = root.findViewById(R.id.play_panel_layout);
        this.menuButtonView = root.findViewById(R.id.menu_button_view);
        this.lyricPanelLayout = root.findViewById(R.id.lyric_panel_layout);
        this.bottomBarIconView = root.findViewById(R.id.bottom_bar_icon_view);
        this.artistView = root.findViewById(R.id.artist_view);
        this.subtitleView = root.findViewById(R.id.subtitle_view);
        this.elapsedTimeView = root.findViewById(R.id.elapsed_time_view);
        this.totalTimeView = root.findViewById(R.id.total_time_view);
        this.playPauseButton = root.findViewById(R.id.play_pause_button);
        this.previousButton = root.findViewById(R.id.previous_button);
        this.nextButton = root.findViewById(R.id.next_button);
        this.stopButton = root.findViewById(R.id.stop_button);
        this.volumeSeekBar = root.findViewById(R.id.volume_seek_bar);
        this.submediaSwitch = root.findViewById(R.id.submedia_switch);
        this.thumbnailViewA = root.findViewById(R.id.thumbnail_view_a);
        this.likeIconView = root.findViewById(R.id.like_icon_view);
        this.repeatIconButton = root.findViewById(R.id.repeat_icon_button);
        this.shuffleIconButton = root.findViewById(R.id.shuffle_icon_button);
        this.repeatModeView = root.findViewById(R.id.repeat_mode_view);
        this.shuffleModeView = root.findViewById(R.id.shuffle_mode_view);
        this.progressSeekBar = root.findViewById(R.id.progress_seek_bar);
        this.speedLabelView = root.findViewById(R.id.speed_label_view);
        this.lyricRecyclerView = root.findViewById(R.id.lyric_recycler_view);
        this.backButtonView = root.findViewById(R.id.back_button_view);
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
