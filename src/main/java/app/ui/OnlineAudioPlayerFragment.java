package app.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.LayoutBinder;
import app.ui.listeners2.ToolbarClickAction;
import app.databinding.AudioPlayerBinding;
import app.launch.PermissionLauncher;
import app.layout.ConstraintSetBuilder;
import app.listener.ScreenObserver;
import M7.BackPressListener;
import app.result.ActivityResultHelper;
import app.ui.adapter.CardAdapter;
import util.AppUtils;
import app.widget.LinearParams;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.activity.FullscreenAudioPlayerActivity;
import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.common.MusicService;
import io.zenderen.zenderen.control.CenterLayoutManager;
import io.zenderen.zenderen.models.OrderDetail;
import io.zenderen.zenderen.models.Product;

import java.util.ArrayList;

public class OnlineAudioPlayerFragment extends PlayerFragment {
    public CardAdapter adapter;
    public AudioPlayerBinding binding;
    public final PermissionLauncher playerLauncher;

    public OnlineAudioPlayerFragment() {
        // These options are set before the base player reads them, and mark this screen as the
        // online audio player.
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
        ActivityResultHelper activityResultHelper = new ActivityResultHelper(4);
        // Registered in the constructor, because activity-result launchers must be registered
        // before the fragment is created.
        this.playerLauncher = (PermissionLauncher) registerForActivityResult(new PlayerResultCallback(0, this), activityResultHelper);
    }

    @Override
    public final void onDestroyView() {
        // The binding is cleared so views are not held after the view is gone; called is set
        // directly without calling the superclass.
        this.binding = null;
        this.called = true;
    }

    @Override
    public final void openFullscreenPlayer() {
        this.playerLauncher.launch(new Intent(this.activity, FullscreenAudioPlayerActivity.class));
    }

    @Override
    public final void bindTrackInfo(Product product, OrderDetail orderDetail) {
        AppUtils.loadImage(this.activity, product.imageUrl, this.binding.albumImageView, product.placeholderOption, 2131231604, product.errorOption, 2131231551, false);
        this.binding.titleTextView.setText(product.title);
        this.binding.durationTextView.setText(com.google.gson.internal.sql.a_2.z(product.duration, "MSS"));
    }

    @Override
    public final void clearLyricState() {
    }

    @Override
    public final MusicService createMusicService() {
        return this.mainActivity.musicService;
    }

    @Override
    public final Object findServiceView(Class cls) {
        // Only CardAdapter is served; any other class throws.
        if (!cls.equals(CardAdapter.class)) {
            throw new IllegalArgumentException("Invalid adapter type");
        }
        return cls.cast(this.adapter);
    }

    @Override
    public final void refreshLyricList() {
        this.adapter.notifyChanged();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.binding.loadingBar.getIndeterminateDrawable().setColorFilter(this.activity.getColor(2131099823), PorterDuff.Mode.SRC_IN);
        // Each of the ten strips gets one tenth of the layout height; the extra pixel per strip
        // covers the rounding down, e.g. 105/10 gives 10, drawn as 11.
        int height = this.binding.gradientLayout.getLayoutParams().height / 10;
        // Ten stacked strips whose alpha rises step by step, forming a fade.
        for (int step = 0; step < 10; step++) {
            View view2 = new View(this.activity);
            view2.setLayoutParams(new LinearParams(-1, height + 1));
            // Step 0 gives alpha 25 and step 9 gives 255, so the strips go from nearly clear to
            // opaque white.
            view2.setBackgroundColor(Color.argb((int) ((float) (step + 1) / 10 * 255.0F), 255, 255, 255));
            this.binding.gradientLayout.addView(view2);
        }
        this.binding.closeButton.setOnClickListener(new ToolbarClickAction(17, this));
    }

    @Override
    public final void setBackPressTarget(BackPressListener backPressListener) {
        MainActivity mainActivity = this.mainActivity;
        // Skipped when not attached to a MainActivity.
        if (mainActivity != null) {
            mainActivity.backPressTarget = (BaseMusicFragment) backPressListener;
        }
    }

    @Override
    public final void setupLyricList(ArrayList arrayList, ArrayList arrayList2) {
        RecyclerView recyclerView = this.lyricRecyclerView;
        CenterLayoutManager centerLayoutManager = new CenterLayoutManager(1);
        // The layout manager is given the list before it is attached, so it can center rows in
        // that view.
        centerLayoutManager.recyclerView = recyclerView;
        recyclerView.setLayoutManager(centerLayoutManager);
        CardAdapter cardAdapter = new CardAdapter(arrayList, arrayList2, this);
        this.adapter = cardAdapter;
        this.lyricRecyclerView.setAdapter(cardAdapter);
    }

    @Override
    public final void onPanelClicked(View view) {
    }

    @Override
    public final void requestLyricsFor(int categoryId, int itemId, String str, LyricsCallback lyricsCallback) {
        // The observer is bound to this fragment's lifecycle, so delivery stops when the fragment
        // is destroyed.
        this.playerViewModel.loadLyrics(this.activity, categoryId, itemId, str).e(this, new ScreenObserver(22, lyricsCallback));
    }

    /**
     * Left empty: this player only loads lyrics by category and item.
     */
    @Override
    public final void requestLyrics(int itemId, String str, LyricsCallback lyricsCallback) {
    }

    @Override
    public final void requestPlaylistMove(int categoryId, int itemId, SongCallback songCallback) {
        // Observed without a lifecycle owner; ModelObserver removes itself after the first value.
        this.playerViewModel.loadContent(this.activity, categoryId, itemId).f(new ModelObserver(this, categoryId, itemId, songCallback, 0));
    }

    @Override
    public final void requestPlaylistItem(int itemId, SongCallback songCallback) {
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        com.google.gson.internal.sql.a_2.c0(this.activity, "오디오플레이어_온라인", "PlayerAudio");
        // Touches the binding class before inflating.
        int variableId = AudioPlayerBinding.VARIABLE_ID;
        AudioPlayerBinding playerBinding = (AudioPlayerBinding) LayoutBinder.inflate(layoutInflater, 2131558554, viewGroup, false);
        this.binding = playerBinding;
        // The binding follows the activity's lifecycle, not this fragment's view lifecycle.
        playerBinding.setLifecycleOwner((androidx.lifecycle.v_2) this.activity);
        // The base player works on these fields; they must be assigned before onViewCreated, which
        // uses them.
        this.motionLayout = this.binding.motionLayout;
        this.expandablePanel = this.binding.expandablePanel;
        this.playPanelLayout = this.binding.playPanelLayout;
        this.infoPanelLayout = this.binding.infoPanelLayout;
        this.cardLayout = this.binding.cardLayout;
        this.menuButtonView = this.binding.menuButtonView;
        this.lyricAnchorView = this.binding.lyricAnchorView;
        this.headerView = this.binding.headerView;
        this.titleView = this.binding.albumImageView;
        this.artistView = this.binding.artistView;
        this.subtitleView = this.binding.subtitleView;
        this.elapsedTimeView = this.binding.elapsedTimeView;
        this.totalTimeView = this.binding.totalTimeView;
        this.playPauseButton = this.binding.playPauseButton;
        this.previousButton = this.binding.previousButton;
        this.nextButton = this.binding.nextButton;
        this.stopButton = this.binding.stopButton;
        this.submediaSwitch = this.binding.submediaSwitch;
        this.shuffleIconButton = this.binding.shuffleIconButton;
        this.thumbnailViewA = this.binding.thumbnailView;
        this.likeIconView = this.binding.likeIconView;
        this.repeatIconButton = this.binding.repeatIconButton;
        this.shuffleModeView = this.binding.shuffleModeView;
        this.repeatModeView = this.binding.repeatModeView;
        this.speedLabelView = this.binding.speedLabelView;
        this.progressSeekBar = this.binding.progressSeekBar;
        this.loadingBar = this.binding.loadingBar;
        this.speedPanelLayout = this.binding.speedPanelLayout;
        this.lyricRecyclerView = this.binding.lyricRecyclerView;
        this.rateLabelView = this.binding.rateLabelView;
        this.moveSwiperButton = this.binding.moveSwiperButton;
        this.optionButton = this.binding.optionButton;
        this.repeatPanelLayout = this.binding.repeatPanelLayout;
        this.shufflePanelLayout = this.binding.shufflePanelLayout;
        this.lyricPanelLayout = this.binding.lyricPanelLayout;
        this.myAlbumButton = this.binding.myAlbumButton;
        this.lyricCountView = this.binding.lyricCountView;
        this.coverArtView = this.binding.coverArtView;
        this.captionView = this.binding.captionView;
        this.lyricLineView = this.binding.lyricLineView;
        this.speedDownButton = this.binding.speedDownButton;
        this.likePanelLayout = this.binding.likePanelLayout;
        this.volumeSeekBar = this.binding.volumeSeekBar;
        this.shareButtonView = this.binding.shareButtonView;
        this.bookmarkIconView = this.binding.bookmarkIconView;
        ConstraintSetBuilder constraintSetBuilder = new ConstraintSetBuilder();
        constraintSetBuilder.cloneFrom(this.binding.motionLayout);
        // The spacer's top margin (side 3) is set to the value from V, and its bottom margin (side
        // 6) to 6 converted by F.
        constraintSetBuilder.setMargin(R.id.spacer, 3, com.google.gson.internal.sql.a_2.V(this.activity));
        constraintSetBuilder.setMargin(R.id.spacer, 6, (int) com.google.gson.internal.sql.a_2.F(this.activity, 6.0f));
        constraintSetBuilder.applyTo(this.binding.motionLayout);
        ViewGroup.LayoutParams layoutParams = this.binding.expandablePanel.getLayoutParams();
        // The panel height is the same value from V plus a fixed dimension, so it matches the
        // spacer margin.
        layoutParams.height = com.google.gson.internal.sql.a_2.V(this.activity) + getResources().getDimensionPixelSize(2131166196);
        this.binding.expandablePanel.setLayoutParams(layoutParams);
        return this.binding.root;
    }
}
