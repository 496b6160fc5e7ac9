/*
 * Runs a full-screen player screen that shows the current track's artwork and keeps a seek bar in
 * step with two ExoPlayer instances. Track changes and play/pause changes arrive as EventBus
 * events between onStart and onStop; each track change goes through showTrack, which loads album
 * data or resets a one-image playlist. The playlist, currentIndex and isShowingPrimaryImage drive
 * crossfadeImages, which alternates two stacked image views. onResume starts the progressUpdater
 * runnable on mainHandler and onPause removes it, so at most one update loop runs.
 */
package io.zenderen.zenderen.activity;

import app.anim.BackgroundTaskRunnable;

import app.listener.BackPressedListener;
import app.listener.BaseAppActivity;
import app.listener.FadeInEndAction;
import app.listener.FadeOutEndAction;
import app.listener.ImageLoadCallback;
import app.listener.PlaybackStateRunnable;
import app.listener.PlayerClickListener;
import app.listener.ProgressSeekListener;
import app.listener.ScreenObserver;
import app.listener.TaskRunnable;
import app.listener.TouchInterceptor;
import app.listener.TrackAlbumObserver;

import config.AppConfig;
import config.PlayerHelper;

import androidx.media3.exoplayer.ExoPlayer;

import J7.ActivityFullscreenAudioPlayerBinding;

import androidx.databinding.DataBindingUtil;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.HorizontalScrollView;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.google.gson.internal.sql.AppUtils;


import io.zenderen.zenderen.models.FlagHolder;
import io.zenderen.zenderen.models.ImageInfo;
import io.zenderen.zenderen.models.Product;
import io.zenderen.zenderen.models.ProductHolder;

import java.util.ArrayList;


import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FullscreenAudioPlayerActivity extends BaseAppActivity {
    /**
     * Static, so other code can tell whether this screen is between onStart and onStop.
     */
    public static boolean isForeground = false;
    public ActivityFullscreenAudioPlayerBinding binding;
    public Product currentTrack;
    public ExoPlayer primaryPlayer;
    public ExoPlayer secondaryPlayer;
    public final Handler mainHandler = new Handler();
    public boolean isSeeking = false;
    public boolean isPreparing = false;
    public TaskRunnable progressUpdater;
    public int currentIndex = 0;
    public final ArrayList history = new ArrayList();
    public int currentTrackId = -1;
    /**
     * ScaleAnimation pivot type 1 is RELATIVE_TO_SELF, so 0.5 scales about the view's centre. With
     * a duration of 0 and fillAfter set, the image snaps from 1.1x to 1.0x and stays there, while
     * the scroll view returns to its left edge.
     */
    public static void resetImageZoom(final HorizontalScrollView horizontalScrollView, final AppCompatImageView appCompatImageView) {
        horizontalScrollView.scrollTo(0, 0);
        final ScaleAnimation animation = new ScaleAnimation(1.1f, 1.0f, 1.1f, 1.0f, 1, 0.5f, 1, 0.5f);
        animation.setDuration(0L);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setFillAfter(true);
        appCompatImageView.startAnimation(animation);
    }

    public static void updateProgress(final FullscreenAudioPlayerActivity fullscreenAudioPlayerActivity, final long position, final boolean seekPlayers) {
        if (fullscreenAudioPlayerActivity.binding != null) {
            // The seek bar works in percent of the primary player's duration: a position of 30000
            // ms in a 120000 ms track gives 25.
            final int progress = (int)(position * 100L / fullscreenAudioPlayerActivity.primaryPlayer.getDuration());
            // While the user drags the seek bar, isSeeking keeps this update from moving the thumb
            // under their finger.
            if (!fullscreenAudioPlayerActivity.isSeeking) {
                fullscreenAudioPlayerActivity.binding.seekBar.setProgress(progress);
            }
            if (seekPlayers) {
                fullscreenAudioPlayerActivity.primaryPlayer.seekTo(position);
                fullscreenAudioPlayerActivity.secondaryPlayer.seekTo(position);
            }
            // If the two players drift more than 100 ms apart, PlayerHelper.resync is asked to
            // realign them through appController.
            if (Math.abs(fullscreenAudioPlayerActivity.primaryPlayer.getCurrentPosition() - fullscreenAudioPlayerActivity.secondaryPlayer.getCurrentPosition()) > 100L) {
                PlayerHelper.resync(fullscreenAudioPlayerActivity.appController);
            }
        }
    }

    public final ArrayList playlist = new ArrayList();

    public boolean isShowingPrimaryImage = true;

    /**
     * Each call runs a 1000 ms crossfade between the two image views and flips
     * isShowingPrimaryImage. The view that fades in gets a FadeInEndAction carrying the playlist
     * entry at currentIndex, and the view that fades out gets a FadeOutEndAction.
     */
    public static void crossfadeImages(final FullscreenAudioPlayerActivity fullscreenAudioPlayerActivity) {
        final ImageInfo imageInfo = (ImageInfo)fullscreenAudioPlayerActivity.playlist.get(fullscreenAudioPlayerActivity.currentIndex);
        if (fullscreenAudioPlayerActivity.isShowingPrimaryImage) {
            fullscreenAudioPlayerActivity.binding.primaryImage.animate().alpha(0.0f).setDuration(1000L).withEndAction(new FadeOutEndAction(fullscreenAudioPlayerActivity, 0));
            fullscreenAudioPlayerActivity.binding.secondaryImage.animate().alpha(1.0f).setDuration(1000L).withEndAction(new FadeInEndAction(fullscreenAudioPlayerActivity, imageInfo, 0));
        }
        else {
            fullscreenAudioPlayerActivity.binding.primaryImage.animate().alpha(1.0f).setDuration(1000L).withEndAction(new FadeInEndAction(fullscreenAudioPlayerActivity, imageInfo, 1));
            fullscreenAudioPlayerActivity.binding.secondaryImage.animate().alpha(0.0f).setDuration(1000L).withEndAction(new FadeOutEndAction(fullscreenAudioPlayerActivity, 1));
        }
        fullscreenAudioPlayerActivity.isShowingPrimaryImage = !fullscreenAudioPlayerActivity.isShowingPrimaryImage;
    }

    /**
     * Nothing is posted once the activity is destroyed. After 100 ms on the main looper, landscape
     * or square images (width >= height) get a runnable built with the scroll view, and portrait
     * images get one built with the image view.
     */
    public final void scheduleImageAnimation(final ImageInfo imageInfo, final HorizontalScrollView horizontalScrollView, final AppCompatImageView appCompatImageView) {
        if (this.isDestroyed()) {
            return;
        }
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        if (imageInfo.width >= imageInfo.height) {
            mainHandler.postDelayed(new BackgroundTaskRunnable(9, this, horizontalScrollView), 100L);
        }
        else {
            mainHandler.postDelayed(new BackgroundTaskRunnable(10, this, appCompatImageView), 100L);
        }
    }

    public final void loadTrackImage(final ImageInfo imageInfo, final HorizontalScrollView horizontalScrollView, final AppCompatImageView appCompatImageView, final boolean isPrimary) {
        if (this.isDestroyed()) {
            return;
        }
        // Landscape images are sized to the display height with their aspect ratio kept, so they
        // are wider than the screen and sit in the horizontal scroll view. Example: with a display
        // height of 2000, a 1600x900 image is requested at 2000*1600/900 = 3555 by 2000.
        if (imageInfo.width >= imageInfo.height) {
            Glide.with(this).load(imageInfo.url).override(AppUtils.getDisplayHeight(this, true) * imageInfo.width / imageInfo.height, AppUtils.getDisplayHeight(this, true)).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).listener(new ImageLoadCallback(this, isPrimary, imageInfo, horizontalScrollView, appCompatImageView, 0)).into(appCompatImageView);
        }
        else {
            // Portrait images are requested at the display's full width and height and
            // centre-cropped to fill it.
            Glide.with(this).load(imageInfo.url).override(AppUtils.getDisplayWidth(this), AppUtils.getDisplayHeight(this, true)).transform(new CenterCrop()).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).listener(new ImageLoadCallback(this, isPrimary, imageInfo, horizontalScrollView, appCompatImageView, 1)).into(appCompatImageView);
        }
    }

    public final void showTrack(final Product currentTrack) {
        // currentTrackId is compared with the track's price field. A mismatch loads the album
        // through secondaryViewModel, and TrackAlbumObserver receives the result together with the
        // track.
        if (this.currentTrackId != currentTrack.price) {
            this.secondaryViewModel.loadAlbum(this, currentTrack.price, true).observe(this, new TrackAlbumObserver(0, this, currentTrack));
        }
        else if (!this.isPreparing) {
            // When the ids match and nothing is being prepared, the playlist shrinks to the single
            // imageUrl entry, which is loaded into both image views so either one can be the
            // visible layer.
            this.playlist.clear();
            this.playlist.add(new ImageInfo(currentTrack.imageUrl));
            this.loadTrackImage((ImageInfo)this.playlist.get(0), this.binding.primaryScroll, this.binding.primaryImage, true);
            this.loadTrackImage((ImageInfo)this.playlist.get(0), this.binding.secondaryScroll, this.binding.secondaryImage, false);
        }
        // Details are requested on every call, whichever branch ran above.
        this.secondaryViewModel.loadDetails(this, currentTrack.price, currentTrack.maxQuantity).observe(this, new ScreenObserver(1, this));
    }

    /**
     * Moves currentIndex forward and wraps to 0 after the last entry. Example with three images:
     * 0, 1, 2, 0. With a single image it stays at 0.
     */
    public final void advanceTrackIndex() {
        if (this.currentIndex == this.playlist.size() - 1) {
            this.currentIndex = 0;
        }
        else if (this.playlist.size() == 1) {
            this.currentIndex = 0;
        }
        else {
            ++this.currentIndex;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioPlayWhenReadyChangedEvent(final FlagHolder flagHolder) {
        // The flag carried by the event is handed to PlaybackStateRunnable code 0, the same
        // runnable onResume posts with the stream player's current playWhenReady.
        this.runOnUiThread(new PlaybackStateRunnable(0, this, flagHolder.flag));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint({ "NotifyDataSetChanged" })
    public void onAudioTransitionCompleted(final ProductHolder productHolder) {
        // Each completed audio transition redraws the screen for the new product through
        // showTrack.
        this.showTrack(productHolder.product);
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.getWindow().addFlags(128);
        AppUtils.logScreenView(this, "\uc624\ub514\uc624\ud50c\ub808\uc774\uc5b4_\uc804\uccb4\ud654\uba74", "FullscreenAudioPlayer");
        this.binding = (ActivityFullscreenAudioPlayerBinding)DataBindingUtil.setContentView(this, 2131558431);
        this.getWindow().setFlags(512, 512);
        this.binding.bottomLayout.setPadding(0, 0, 0, AppUtils.getNavigationBarHeight(this));
        new MainActivity();
        // The current track comes from the settings view model's current value. If there is none,
        // no artwork or details are loaded at creation.
        this.currentTrack = (Product)this.settingsViewModel.getCurrentTrack().getValue();
        if (this.currentTrack != null) {
            showTrack(this.currentTrack);
        }

        // Setup UI interactions and button click listeners
        binding.playerSwitch.setOnClickListener(new PlayerClickListener(this, 3));
        AppConfig.getInstance();
        // The switch starts in the state held by AppConfig.usePrimaryPlayer.
        binding.playerSwitch.setChecked(AppConfig.usePrimaryPlayer);
        binding.playButton.setOnClickListener(new PlayerClickListener(this, 4));
        binding.previousButton.setOnClickListener(new PlayerClickListener(this, 1));
        binding.nextButton.setOnClickListener(new PlayerClickListener(this, 2));
        binding.seekBar.setOnSeekBarChangeListener(new ProgressSeekListener(0, this));
        binding.closeButton.setOnClickListener(new PlayerClickListener(this, 0));

        // Both scroll views get the same TouchInterceptor code, so the two image layers handle
        // touches alike.
        binding.primaryScroll.setOnTouchListener(new TouchInterceptor(0));
        binding.secondaryScroll.setOnTouchListener(new TouchInterceptor(0));

        getOnBackPressedDispatcher().addCallback(new BackPressedListener(0, this));
        // The player screen is attached to appController and tertiaryViewModel only after all
        // listeners are set.
        PlayerHelper.attachPlayerScreen(this, appController, tertiaryViewModel);
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (this.progressUpdater != null) {
            // Stopping the progress loop here prevents it from running while the screen is paused;
            // PlayerHelper.resync then realigns the players.
            this.mainHandler.removeCallbacks(this.progressUpdater);
        }
        this.overridePendingTransition(0, 0);
        PlayerHelper.resync(this.appController);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Any existing runnable is removed before a new one is posted, so repeated resumes never
        // start a second progress loop.
        if (this.progressUpdater != null) {
            this.mainHandler.removeCallbacks(this.progressUpdater);
        }
        this.mainHandler.postDelayed(this.progressUpdater = new TaskRunnable(0, this), 0L);
        // The play state is refreshed on resume only when appController has a stream player.
        if (appController.streamPlayer != null) {
            this.runOnUiThread(new PlaybackStateRunnable(0, this, appController.streamPlayer.getPlayWhenReady()));
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // EventBus subscriptions are live only between onStart and onStop; onStop unregisters so a
        // stopped screen gets no events.
        EventBus.getDefault().register(this);
        isForeground = true;
    }

    @Override
    public final void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        isForeground = false;
    }
}
