/*
 * Online audio variant of the player screen. It fills playerOptions with fixed flags, inflates the
 * audio layout through data binding, and points the inherited view fields at the bound views. The
 * lyric list is a RecyclerView driven by a CardAdapter built in setupLyricList; findServiceView
 * hands that adapter out and updateProgressBar re-renders it. Lyrics and content come from
 * playerViewModel as LiveData: lyrics are observed with this fragment as lifecycle owner, and
 * content with observeForever through a self-removing ModelObserver. reload opens the fullscreen
 * audio player through a launcher registered in the constructor, and several overrides have empty
 * bodies.
 */
package app.ui;

import android.content.Intent;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import io.zenderen.zenderen.activity.FullscreenAudioPlayerActivity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import android.widget.LinearLayout;
import ui.LyricCallback;

import app.ui.listeners2.ToolbarClickAction;
import app.databinding.AudioPlayerBinding;
import app.listener.ScreenObserver;
import listeners.BackPressListener;
import app.ui.adapter.CardAdapter;
import util.AppUtils;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.common.MusicService;
import io.zenderen.zenderen.control.CenterLayoutManager;
import io.zenderen.zenderen.models.OrderDetail;
import io.zenderen.zenderen.models.Product;

import java.util.ArrayList;

public class OnlineAudioPlayerFragment extends PlayerFragment {
    public CardAdapter adapter;
    public AudioPlayerBinding binding;
    /**
     * Registered in the constructor because AndroidX requires registerForActivityResult before the
     * fragment is created; results go to a PlayerResultCallback.
     */
    public final ActivityResultLauncher playerLauncher;

    public OnlineAudioPlayerFragment() {
        // The values are strings: Y or N switches, the player and playlist type names, and the
        // lyric scroll position CENTER.
        playerOptions.put("PLAYER_TYPE", "AUDIO_ONLINE");
        playerOptions.put("PLAYLIST_TYPE", "AUDIO");
        playerOptions.put("USE_MULTI_LANGUAGE", "Y");
        playerOptions.put("USE_MYALBUM", "Y");
        playerOptions.put("USE_MOVE_SWIPER", "Y");
        playerOptions.put("USE_REPEAT", "Y");
        playerOptions.put("USE_SHUFFLE", "Y");
        playerOptions.put("LYRIC_SCROLL_POSITION", "CENTER");
        playerOptions.put("SUPPORT_SUBMEDIA", "Y");
        playerOptions.put("THEME_WHITE", "N");
        ActivityResultContracts.StartActivityForResult activityResultHelper = new ActivityResultContracts.StartActivityForResult();
        this.playerLauncher = registerForActivityResult(activityResultHelper, new PlayerResultCallback(0, this));
    }

    @Override
    public final void onDestroyView() {
        // The binding is cleared so views are not held after the view is gone.
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public final void reload() {
        // Each call starts the fullscreen audio player activity, and its result returns to the
        // callback bound in the constructor.
        this.playerLauncher.launch(new Intent(this.activity, FullscreenAudioPlayerActivity.class));
    }

    @Override
    public final void bindTrackInfo(Product product, OrderDetail orderDetail) {
        AppUtils.loadImage(this.activity, product.imageUrl, this.binding.albumImageView, product.isSale, 2131231604, product.isSoldOut, 2131231551, false);
        this.binding.titleTextView.setText(product.option);
        // sortOrder is formatted as a time with the MSS pattern for the duration text.
        this.binding.durationTextView.setText(com.google.gson.internal.sql.AppUtils.formatTime(product.sortOrder, "MSS"));
    }

    @Override
    public final void clearLyricState() {
    }

    @Override
    public final MusicService getMusicService() {
        return this.mainActivity.musicService;
    }

    @Override
    public final Object findServiceView(Class cls) {
        // Only CardAdapter is accepted and any other class throws IllegalArgumentException. Before
        // setupLyricList runs, adapter is null and Class.cast returns null.
        if (!cls.equals(CardAdapter.class)) {
            throw new IllegalArgumentException("Invalid adapter type");
        }
        return cls.cast(this.adapter);
    }

    @Override
    public final void updateProgressBar() {
        // Redraws every lyric row through the adapter; no progress view is touched.
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.binding.loadingBar.getIndeterminateDrawable().setColorFilter(this.activity.getColor(2131099823), PorterDuff.Mode.SRC_IN);
        // Integer division drops the remainder, and each strip adds one pixel back: a 95 px layout
        // gives strips of 9 + 1 = 10 px. A MATCH_PARENT or WRAP_CONTENT height (-1 or -2) divides
        // to 0, giving 1 px strips.
        int height = this.binding.gradientLayout.getLayoutParams().height / 10;
        // Ten stacked strips whose alpha rises step by step, forming a fade.
        for (int step = 0; step < 10; step++) {
            View view2 = new View(this.activity);
            view2.setLayoutParams(new LinearLayout.LayoutParams(-1, height + 1));
            // Alpha is (step + 1) / 10 of 255: step 0 gives 25 and step 9 gives 255, all on white.
            view2.setBackgroundColor(Color.argb((int) ((float) (step + 1) / 10 * 255.0F), 255, 255, 255));
            this.binding.gradientLayout.addView(view2);
        }
        this.binding.closeButton.setOnClickListener(new ToolbarClickAction(17, this));
    }

    @Override
    public final void bindPlayerCallback(BackPressListener backPressListener) {
        MainActivity mainActivity = this.mainActivity;
        // Without a main activity, the listener is dropped and no callback is installed.
        if (mainActivity != null) {
            mainActivity.backPressListener = backPressListener;
        }
    }

    @Override
    public final void setupLyricList(ArrayList arrayList, ArrayList arrayList2) {
        RecyclerView recyclerView = this.voiceLyricRV;
        CenterLayoutManager centerLayoutManager = new CenterLayoutManager(1);
        centerLayoutManager.recyclerView = recyclerView;
        // The layout manager is given the RecyclerView before being installed on it.
        recyclerView.setLayoutManager(centerLayoutManager);
        CardAdapter cardAdapter = new CardAdapter(arrayList, arrayList2, this);
        // Kept in a field so findServiceView and updateProgressBar reach the instance the list
        // shows; each call replaces it with a new adapter.
        this.adapter = cardAdapter;
        this.voiceLyricRV.setAdapter(cardAdapter);
    }

    @Override
    public final void onPanelClicked(View view) {
    }

    @Override
    public final void requestLyricsFor(int categoryId, int itemId, String str, LyricCallback lyricsCallback) {
        // Observed with this fragment, not its view, as owner, and each call adds a new
        // ScreenObserver for the given callback.
        this.playerViewModel.loadLyrics(this.activity, categoryId, itemId, str).observe(this, new ScreenObserver(22, lyricsCallback));
    }

    @Override
    public final void requestVoiceLyrics(int itemId, String str, LyricCallback lyricsCallback) {
    }

    @Override
    public final void requestPlaylistMove(int categoryId, int itemId, SongCallback songCallback) {
        // observeForever keeps the ModelObserver attached regardless of lifecycle; the observer
        // removes itself on the first value it gets.
        this.playerViewModel.loadContent(this.activity, categoryId, itemId).observeForever(new ModelObserver(this, categoryId, itemId, songCallback, 0));
    }

    @Override
    public final void requestTrackAt(int itemId, SongCallback songCallback) {
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        com.google.gson.internal.sql.AppUtils.logScreenView(this.activity, "오디오플레이어_온라인", "PlayerAudio");
        // Touches the binding class before inflating.
        int variableId = AudioPlayerBinding.VARIABLE_ID;
        // Inflated with attachToParent false, as the fragment attaches the returned root itself.
        AudioPlayerBinding playerBinding = (AudioPlayerBinding) DataBindingUtil.inflate(layoutInflater, 2131558554, viewGroup, false);
        this.binding = playerBinding;
        // The activity, not the view lifecycle, owns the binding, and the cast throws if the
        // activity is not a LifecycleOwner.
        playerBinding.setLifecycleOwner((LifecycleOwner) this.activity);
        // The inherited view fields are assigned during onCreateView, so they are in place when
        // onViewCreated runs.
        this.motionLayout = this.binding.motionLayout;
        this.mainLayout = this.binding.expandablePanel;
        this.titleLayout = this.binding.playPanelLayout;
        this.infoLayout = this.binding.infoPanelLayout;
        this.cardLayout = this.binding.cardLayout;
        this.moreIcon = this.binding.menuButtonView;
        this.voiceAnchor = this.binding.lyricAnchorView;
        this.headerLayout = this.binding.headerView;
        this.extraText = this.binding.albumImageView;
        this.artistText = this.binding.artistView;
        this.coverImage = this.binding.subtitleView;
        this.positionText = this.binding.elapsedTimeView;
        this.durationText = this.binding.totalTimeView;
        this.playButton = this.binding.playPauseButton;
        this.previousButton = this.binding.previousButton;
        this.nextButton = this.binding.nextButton;
        this.forwardButton = this.binding.stopButton;
        this.vocalSwitch = this.binding.submediaSwitch;
        this.shuffleIcon = this.binding.shuffleIconButton;
        this.miniPlayButton = this.binding.thumbnailView;
        this.badgeIcon = this.binding.likeIconView;
        this.repeatIcon = this.binding.repeatIconButton;
        this.miniNextButton = this.binding.shuffleModeView;
        this.miniPreviousButton = this.binding.repeatModeView;
        this.subtitleText = this.binding.speedLabelView;
        this.seekBar = this.binding.progressSeekBar;
        this.loadingProgress = this.binding.loadingBar;
        this.speedButton = this.binding.speedPanelLayout;
        this.voiceLyricRV = this.binding.lyricRecyclerView;
        this.speedText = this.binding.rateLabelView;
        this.swiperButton = this.binding.moveSwiperButton;
        this.lyricOptionButton = this.binding.optionButton;
        this.autoScrollButton = this.binding.repeatPanelLayout;
        this.translationButton = this.binding.shufflePanelLayout;
        this.lyricSettingButton = this.binding.lyricPanelLayout;
        this.myAlbumButton = this.binding.myAlbumButton;
        this.labelText = this.binding.lyricCountView;
        this.voiceBadge = this.binding.coverArtView;
        this.titleText = this.binding.captionView;
        this.voiceLine = this.binding.lyricLineView;
        this.lyricShareButton = this.binding.speedDownButton;
        this.extraIcon = this.binding.likePanelLayout;
        this.miniSeekBar = this.binding.volumeSeekBar;
        this.autoScrollIcon = this.binding.shareButtonView;
        this.translationIcon = this.binding.bookmarkIconView;
        // The same close button also gets its click listener in onViewCreated.
        this.closeButton = (AppCompatImageView) this.binding.closeButton;
        ConstraintSet constraintSetBuilder = new ConstraintSet();
        constraintSetBuilder.clone(this.binding.motionLayout);
        // The spacer's top margin (3 is ConstraintSet.TOP) gets the status bar height and its
        // start margin (6 is START) gets 6 dp in pixels. The set is cloned from the motion layout
        // and applied back to it.
        constraintSetBuilder.setMargin(R.id.spacer, 3, com.google.gson.internal.sql.AppUtils.getStatusBarHeight(this.activity));
        constraintSetBuilder.setMargin(R.id.spacer, 6, (int) com.google.gson.internal.sql.AppUtils.dpToPx(this.activity, 6.0f));
        constraintSetBuilder.applyTo(this.binding.motionLayout);
        ViewGroup.LayoutParams layoutParams = this.binding.expandablePanel.getLayoutParams();
        // The panel height is the status bar height plus a dimension resource, so it follows each
        // device's status bar.
        layoutParams.height = com.google.gson.internal.sql.AppUtils.getStatusBarHeight(this.activity) + getResources().getDimensionPixelSize(2131166196);
        this.binding.expandablePanel.setLayoutParams(layoutParams);
        return this.binding.getRoot();
    }
}
