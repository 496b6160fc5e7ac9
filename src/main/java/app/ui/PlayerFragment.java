/*
 * Drives a music player panel that keeps two ExoPlayer instances, exoPlayer and instPlayer, loaded
 * with parallel queues built from the same playlist. Only one of them is audible at a time, as
 * AppConfig.usePrimaryPlayer chooses. preparePlayers builds and prepares both queues, and
 * bindContent then fills the panel for the current Product and seeks or starts playback. The
 * static handlers react to player events by moving currentIndex, reloading the next product,
 * reporting play logs and resetting progress. updateProgress and updateLyrics move the seek bars,
 * pull the players back together when they drift over 100 ms and walk currentLine through
 * lyricLines by time, while the lifecycle methods post and remove a TaskRunnable on handler.
 * playerOptions values such as PLAYER_TYPE (VOICE, AUDIO_ONLINE, AUDIO_OFFLINE, STORY) choose the
 * branches throughout, and subclasses supply the views, server requests and lyric list through the
 * abstract methods.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.datasource.DataSource;
import androidx.media3.session.MediaSession;
import androidx.media3.ui.PlayerNotificationManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import A0.ArgsMapper;

import app.listener.ActionObserver;
import app.listener.PlayerStateObserver;
import app.listener.ProgressSeekListener;
import app.listener.TaskRunnable;
import app.listener.TouchInterceptor;
import util.AppUtils;
import config.AppConfig;
import config.PreferenceStore;
import config.PlayerHelper;
import ui.LyricCallback;
import io.zenderen.zenderen.database.PlayLogDao;
import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.common.AppController;
import io.zenderen.zenderen.common.MusicService;
import io.zenderen.zenderen.fragment.SwiperFragment;
import io.zenderen.zenderen.models.ContentItem;
import io.zenderen.zenderen.models.DownloadTask;
import io.zenderen.zenderen.models.OrderDetail;
import io.zenderen.zenderen.models.PlayLog;
import io.zenderen.zenderen.models.FlagHolder;
import io.zenderen.zenderen.models.PlaybackRecord;
import io.zenderen.zenderen.models.ProductHolder;
import io.zenderen.zenderen.models.Reservation;
import io.zenderen.zenderen.models.Product;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import listeners.BackPressListener;

import org.greenrobot.eventbus.EventBus;

import viewmodels.LibraryViewModel;
import viewmodels.PlayLogViewModel;
import viewmodels.PlayerViewModel;

/**
 * Subclasses bind the views and listeners to these public fields and implement the request and
 * list methods. It implements BackPressListener so that onResume can register the fragment itself.
 */
public abstract class PlayerFragment extends BaseMusicFragment implements BackPressListener {
    public AppCompatImageView extraIcon;
    public AppCompatImageView autoScrollIcon;
    public AppCompatImageView translationIcon;
    public AppCompatImageView voiceLockIcon;
    public AppCompatImageView moreIcon;
    public AppCompatImageView badgeIcon;
    public AppCompatImageView voiceBadge;
    public boolean expandRequested;
    /**
     * The two players are kept on the same item index: preparePlayers fills both from playlist in
     * the same order, moveItem moves both, and a transition on the audible one seeks the silent
     * one to match.
     */
    public ExoPlayer exoPlayer;
    public ExoPlayer instPlayer;
    public MediaSession mediaSession;
    public MotionLayout motionLayout;
    public ConstraintLayout mainLayout;
    public ConstraintLayout cardLayout;
    public PlayerNotificationManager notificationManager;
    public ConstraintLayout headerLayout;
    public PlayerEventListener exoPlayerListener;
    public ConstraintLayout autoScrollButton;
    public PlayerEventListener instPlayerListener;
    public ConstraintLayout lyricOptionButton;
    public TaskRunnable progressRunnable;
    public ConstraintLayout speedButton;
    public ConstraintLayout translationButton;
    public LinearLayoutCompat titleLayout;
    public Player.Listener playerCallback;
    public LinearLayoutCompat infoLayout;
    public AppCompatImageView closeButton;
    public TextView subtitleText;
    public Product product;
    public TextView titleText;
    public ContentItem contentItem;
    public TextView artistText;
    public OrderDetail orderDetail;
    public TextView positionText;
    public TextView durationText;
    public TextView extraText;
    public TextView labelText;
    public TextView speedText;
    public TextView voiceLine;
    public TextView voiceAnchor;
    public RecyclerView voiceLyricRV;
    public AppCompatImageButton playButton;
    public AppCompatImageButton previousButton;
    public AppCompatImageButton nextButton;
    public AppCompatImageButton forwardButton;
    public AppCompatImageButton myAlbumButton;
    public AppCompatImageButton swiperButton;
    public AppCompatImageButton lyricSettingButton;
    public RecyclerView.Adapter lyricAdapter;
    public AppCompatImageButton lyricShareButton;
    public SeekBar seekBar;
    public SeekBar miniSeekBar;
    public ProgressBar loadingProgress;
    public SwitchCompat vocalSwitch;
    public AudioAttributes audioAttributes;
    public AppCompatImageView coverImage;
    public AppCompatImageView miniPlayButton;
    public AppCompatImageView miniPreviousButton;
    public AppCompatImageView miniNextButton;
    public AppCompatImageView repeatIcon;
    public AppCompatImageView shuffleIcon;
    /**
     * String settings read by key. PLAYER_TYPE chooses the VOICE, AUDIO_ONLINE, AUDIO_OFFLINE or
     * STORY branches. SUPPORT_SUBMEDIA, USE_MULTI_LANGUAGE, THEME_WHITE, USE_MYALBUM and
     * USE_MOVE_SWIPER count as on only when exactly "Y", while USE_REPEAT and USE_SHUFFLE count as
     * off only when "N". A missing key compares unequal, so it takes the default branch.
     */
    public final HashMap playerOptions = new HashMap<>();
    /**
     * Holds init_play, the one-shot flag that decides whether the next bindContent starts
     * playback. A missing entry counts as TRUE.
     */
    public final HashMap playerFlags = new HashMap<>();
    /**
     * Rx subscriptions owned by the panel, such as product reloads and voice loads; onDestroy
     * clears them.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /** The pending load of a voice card's lyrics, disposed with the player. */
    public DisposableSingleObserver voiceLyricsObserver;
    /**
     * Sources for exoPlayer (MEDIA) and instPlayer (INST), built in playlist order. preparePlayers
     * compares the size of mediaSources with that of playlist to decide whether to rebuild the
     * queues.
     */
    public ArrayList mediaSources = new ArrayList<>();
    public ArrayList instSources = new ArrayList<>();
    /**
     * The no-argument Handler uses the Looper of the thread that creates the fragment;
     * progressRunnable is posted and removed on it.
     */
    public final Handler handler = new Handler();
    /**
     * Position of the playing item in playlist and in both player queues.
     */
    public int currentIndex = 0;
    public int lastIndex = -1;
    public int lastOffset = 0;
    public ArrayList playlist = new ArrayList<>();
    // The panel area touched on press and on release, and the panel's motion progress on press
    // (see ViewTouchListener).
    public String lyricTextCache = "";
    public String lyricLanguage = "";
    public float playbackSpeed = 0.0F;
    /**
     * Cleared while findLyricIndex searches and while lyrics for a new language are fetched.
     * updateProgress does nothing while it is false.
     */
    public boolean lyricsReady = true;
    /**
     * Gates updateProgress, scrollToCurrentLine and the position recompute in onResume.
     */
    public boolean isVerified = false;
    /**
     * highlightedLine is the line last shown by updateLyrics, and currentLine is the line tracked
     * against the position. A value of -1 means none.
     */
    public int highlightedLine = -1;
    public int currentLine = 0;
    /**
     * scrollToCurrentLine uses smooth scrolling only while this is 0.
     */
    public int lyricScrollState = 0;
    public String currentLanguage;
    public final ArrayList lyricLines;
    public final ArrayList translatedLines;
    public ArrayList multiLanguageList;
    /**
     * Whether the lyric list follows playback. It starts as AppConfig.lyricAutoScroll and gates
     * scrolling in seekLyrics and updateLyrics.
     */
    public boolean useInstrumentalMode;
    public boolean lightTheme;
    public boolean closing;
    /**
     * When set, onResume calls reload and skips the rest of its refresh.
     */
    public boolean needsReload;
    public boolean lyricFadedOut;
    public boolean userSeeking;
    /**
     * Final and set to true in the constructor, so the VOICE fade animations always run.
     */
    public final boolean animateLyrics;
    /**
     * When true, the queues hold the whole playlist. When false, they hold one entry built from
     * orderDetail (see preparePlayers).
     */
    public boolean playlistMode;
    /**
     * Set by an auto or seek item transition. preparePlayers reads it and clears it.
     */
    public boolean itemTransitioned;
    /**
     * Records whether each PlayerEventListener is registered, so that switchActivePlayer does not
     * add the same listener twice.
     */
    public boolean exoListenerAdded;
    public boolean instListenerAdded;
    public final PreferenceStore preferenceStore;
    /**
     * Registered in the constructor because activity result launchers must be registered before
     * the fragment is created. Results are ignored.
     */
    public final ActivityResultLauncher resultLauncher;
    /** Set when the full-screen player is opened from this panel. */
    public boolean isFullscreen;
    /** The lyrics come with translated lines, and the translation is shown. */
    public boolean bookmarked;
    public boolean lyricMuted;

    /**
     * Takes the starting language and auto-scroll flag from AppConfig at construction. Later
     * changes to the language are picked up by onResume and bindContent, not here.
     */
    public PlayerFragment() {
        AppConfig.getInstance().getClass();
        currentLanguage = AppConfig.getLanguage();
        lyricLines = new ArrayList<>();
        translatedLines = new ArrayList<>();
        multiLanguageList = new ArrayList<>();
        AppConfig.getInstance().getClass();
        useInstrumentalMode = AppConfig.lyricAutoScroll;
        lightTheme = false;
        closing = false;
        needsReload = false;
        lyricFadedOut = false;
        userSeeking = false;
        animateLyrics = true;
        playlistMode = true;
        itemTransitioned = false;
        exoListenerAdded = false;
        instListenerAdded = false;
        preferenceStore = PreferenceStore.getInstance();
        ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
        resultLauncher = registerForActivityResult(contract, result -> { });
    }

    // Only the player that is currently audible reacts; reasons 0-2 are repeat, auto and seek transitions.
    public static void handleMediaItemTransition(PlayerFragment fragment, String playerName, MediaItem mediaItem, int reason) {
        // Transitions from the silent player are dropped. exoPlayer counts only when
        // usePrimaryPlayer is true, and instPlayer only when it is false.
        if (playerName.equals("exoPlayer")) {
            AppConfig.getInstance().getClass();
            if (!AppConfig.usePrimaryPlayer) {
                return;
            }
        }
        if (playerName.equals("instPlayer")) {
            AppConfig.getInstance().getClass();
            if (AppConfig.usePrimaryPlayer) {
                return;
            }
        }
        // Reason 3 (playlist changed) and a null item do nothing. A repeat (0) goes straight to
        // resetting progress and lyrics. Auto and seek transitions first log the play of the item
        // that ended and then move to the new one.
        if (mediaItem != null && (reason == 0 || reason == 2 || reason == 1)) {
            if (reason != 0) {
                fragment.reportPlayLog();
                fragment.itemTransitioned = true;
                // A single-entry queue has no next product to load, so only the progress and
                // lyrics restart.
                if (!fragment.playlistMode) {
                    fragment.resetProgress(false);
                    fragment.seekLyrics(0L);
                    return;
                }
                // currentIndex is read from the player that fired, which is the audible one.
                if (!playerName.equals("exoPlayer")) {
                    if (playerName.equals("instPlayer")) {
                        fragment.currentIndex = fragment.instPlayer.getCurrentMediaItemIndex();
                    }
                } else {
                    fragment.currentIndex = fragment.exoPlayer.getCurrentMediaItemIndex();
                }
                // The silent player goes to the same item, so that both players stay on the track
                // that plays (the instrumental one plays it when MR is switched on).
                ExoPlayer silent = playerName.equals("exoPlayer") ? fragment.instPlayer : fragment.exoPlayer;
                // Example: the audible exoPlayer moves from item 2 to 3 while instPlayer is still
                // on 2, so instPlayer is sent to item 3 at 0 ms. The count check keeps the seek
                // inside the silent queue.
                if (silent != null && fragment.currentIndex < silent.getMediaItemCount() && silent.getCurrentMediaItemIndex() != fragment.currentIndex) {
                    silent.seekTo(fragment.currentIndex, 0L);
                }
                // An index past the end of playlist stops here, without the progress reset below.
                if (fragment.currentIndex >= fragment.playlist.size()) {
                    return;
                }
                Product current = (Product) fragment.playlist.get(fragment.currentIndex);
                fragment.product = current;
                LibraryViewModel viewModel = fragment.libraryViewModel;
                Objects.requireNonNull(current);
                // The product is reloaded by id. On success it replaces product, asks for its card
                // through a SongCallback and posts a ProductHolder on the EventBus. Errors are
                // only logged, and the subscription joins disposables so that onDestroy clears it.
                Disposable disposable = viewModel.loadById(current.id).subscribe(loaded -> { fragment.product = (Product) loaded; fragment.requestCard(new SongCallback(fragment, false, false)); EventBus.getDefault().post(new ProductHolder(fragment.product)); }, error -> Log.w("TAG_PLAYER", "loadById: " + error));
                fragment.disposables.add(disposable);
            }
            // Runs for repeats and for transitions that got this far. seekLyrics(0) also seeks
            // both players to 0 whenever lyrics are verified and ready.
            fragment.resetProgress(false);
            fragment.seekLyrics(0L);
        }
    }

    // Playback states: 1 idle, 2 buffering, 3 ready, 4 ended.
    public static void handlePlaybackState(PlayerFragment fragment, String playerName, int state) {
        // Only the buffering and ready states are filtered to the audible player. The ended state
        // stops a controller player, and the idle state always pauses both.
        if (state != 1) {
            if (state != 2) {
                // Ready: the audible player hides the spinner and enables the seek bar again.
                if (state == 3) {
                    if (playerName.equals("exoPlayer")) {
                        AppConfig.getInstance().getClass();
                        if (AppConfig.usePrimaryPlayer) {
                            fragment.setLoading(false, true);
                            return;
                        }
                    }
                    if (!playerName.equals("instPlayer")) {
                        return;
                    }
                    AppConfig.getInstance().getClass();
                    if (AppConfig.usePrimaryPlayer) {
                        return;
                    }
                    fragment.setLoading(false, true);
                    return;
                }
                // Ended: exoPlayer maps to appController.streamPlayer and instPlayer to
                // previewPlayer. playWhenReady is cleared on that player, and the position and
                // lyrics return to the start.
                if (state == 4) {
                    AppController controller = fragment.appController;
                    ExoPlayer player;
                    if (!playerName.equals("exoPlayer")) {
                        if (!playerName.equals("instPlayer")) {
                            player = null;
                        } else {
                            player = controller.previewPlayer;
                        }
                    } else {
                        player = controller.streamPlayer;
                    }
                    player.setPlayWhenReady(false);
                    fragment.resetProgress(false);
                    fragment.seekLyrics(0L);
                    return;
                }
            } else {
                // Buffering: the labelled block reaches setLoading only for the audible player.
                // exoPlayer breaks out to it when usePrimaryPlayer is true, instPlayer gets there
                // only when usePrimaryPlayer is false, and every other case returns.
                l1: {
                    if (playerName.equals("exoPlayer")) {
                        AppConfig.getInstance().getClass();
                        if (AppConfig.usePrimaryPlayer) {
                            break l1;
                        }
                    }
                    if (!playerName.equals("instPlayer")) {
                        return;
                    }
                    AppConfig.getInstance().getClass();
                    if (AppConfig.usePrimaryPlayer) {
                        return;
                    }
                }
                fragment.setLoading(true, false);
            }
            return;
        }
        // Idle: exoPlayer reports the play log whether or not it is the audible player.
        if (playerName.equals("exoPlayer")) {
            fragment.reportPlayLog();
        }
        // The audible player clears the spinner first. Every idle path ends with both players
        // paused and the progress runnable removed.
        if (playerName.equals("exoPlayer")) {
            AppConfig.getInstance().getClass();
            if (AppConfig.usePrimaryPlayer) {
                fragment.setLoading(false, true);
                fragment.pausePlayers();
                return;
            }
        }
        if (playerName.equals("instPlayer")) {
            AppConfig.getInstance().getClass();
            if (!AppConfig.usePrimaryPlayer) {
                fragment.setLoading(false, true);
            }
        }
        fragment.pausePlayers();
    }

    /**
     * Shows the lock mark and its anchor only when contentItem exists and AppUtils.isNotDownloaded
     * reports it for the download manager, and then moves an open SwiperFragment to
     * contentItem.artistId. Otherwise both views become INVISIBLE (4) and keep their space.
     */
    public static void syncSwiperCard(PlayerFragment fragment) {
        if (fragment.voiceAnchor != null && fragment.voiceLockIcon != null && fragment.mainActivity != null) {
            try {
                if (fragment.contentItem == null || !AppUtils.isNotDownloaded(PlayerHelper.getDownloadManager(fragment.activity), fragment.contentItem)) {
                    fragment.voiceAnchor.setVisibility(4);
                    fragment.voiceLockIcon.setVisibility(4);
                    return;
                }
                fragment.voiceAnchor.setVisibility(0);
                fragment.voiceLockIcon.setVisibility(0);
                MainActivity activity = fragment.mainActivity;
                int cardNo = fragment.contentItem.artistId;
                // Only the primary fragment of the nav host's child manager is checked; when it is
                // not a SwiperFragment, no card moves.
                Fragment currentFragment = activity.navHostFragment;
                if (currentFragment != null) {
                    Fragment primaryFragment = currentFragment.getChildFragmentManager().getPrimaryNavigationFragment();
                    if (primaryFragment instanceof SwiperFragment) {
                        ((SwiperFragment) primaryFragment).moveToCard(cardNo, -1, true);
                        return;
                    }
                }
            } catch (IOException e) {
                // An IOException from the download check is rethrown as a RuntimeException.
                throw new RuntimeException(e);
            }
        }
    }

    @Override
    public final void onDestroy() {
        PlayerNotificationManager manager = notificationManager;
        if (manager != null) {
            manager.setPlayer(null);
        }
        super.onDestroy();
        // clear disposes every pending load, including product reloads started by
        // handleMediaItemTransition, and leaves the container usable.
        disposables.clear();
        DisposableSingleObserver observer = voiceLyricsObserver;
        if (observer != null) {
            observer.dispose();
        }
        // Both listeners are removed regardless of exoListenerAdded and instListenerAdded.
        PlayerEventListener listener = exoPlayerListener;
        if (listener != null) {
            exoPlayer.removeListener(listener);
        }
        PlayerEventListener listener1 = instPlayerListener;
        if (listener1 != null) {
            instPlayer.removeListener(listener1);
        }
    }

    // Returns whether the panel is expanded or an expand was requested, and clears the request.
    public final boolean isExpandedOrRequested() {
        // A null tag counts as not expanded. The request is cleared on every call, so only the
        // first caller after requestExpand sees it.
        boolean expanded = mainLayout.getTag() != null && mainLayout.getTag().equals("EXPAND") || expandRequested;
        expandRequested = false;
        return expanded;
    }

    /**
     * VOICE lyrics are fetched by maxQuantity in currentLanguage, with callback mode 0. Other
     * types are fetched by price and maxQuantity in product.description, with mode 2. product must
     * be set first.
     */
    public final void loadLyrics() {
        if (Objects.equals(playerOptions.get("PLAYER_TYPE"), "VOICE")) {
            fetchVoiceLyrics(product.maxQuantity, currentLanguage, new LyricsCallback(this, 0));
            return;
        }
        Product current = product;
        fetchLyrics(current.price, current.maxQuantity, current.description, new LyricsCallback(this, 2));
    }

    /**
     * Picks the playlist key from the shared player state. The key is VOICE when an order detail
     * with a positive count is present, otherwise the product's productName, and empty when there
     * is neither. Example: an order detail with count 0 and a product named STORY gives STORY.
     */
    public final void observePlaylist(boolean initial) {
        Reservation state = (Reservation) PlayerViewModel.getPlayerState().getValue();
        String type;
        if (state != null) {
            if (state.orderDetail != null && state.count > 0) {
                type = "VOICE";
            } else {
                Product current = state.product;
                if (current != null) {
                    type = current.productName;
                } else {
                    type = "";
                }
            }
        } else {
            type = "";
        }
        // observeForever has no lifecycle owner, so the observer stays until it is removed; the
        // remove call runs before each registration.
        PlayerStateObserver observer = new PlayerStateObserver(3, this, initial);
        libraryViewModel.getPlaylist(type).removeObserver(observer);
        libraryViewModel.getPlaylist(type).observeForever(observer);
    }

    /**
     * VOICE reloads through loadLyrics. AUDIO_ONLINE reads the app language afresh, marks the
     * lyrics not ready and fetches with mode 1. Any other type does nothing.
     */
    public final void reloadLyricsForLanguage() {
        HashMap map = playerOptions;
        if (Objects.equals(map.get("PLAYER_TYPE"), "VOICE")) {
            loadLyrics();
        }
        if (!Objects.equals(map.get("PLAYER_TYPE"), "AUDIO_ONLINE")) {
            return;
        }
        AppConfig.getInstance().getClass();
        String language = currentLanguage = AppConfig.getLanguage();
        lyricsReady = false;
        Product current = product;
        fetchLyrics(current.price, current.maxQuantity, language, new LyricsCallback(this, 1));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Stops the progress ticks while paused. onResume posts a fresh TaskRunnable.
        TaskRunnable runnable = progressRunnable;
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }
    }

    public final void seekLyrics(long position) {
        this.currentLine = findLyricIndex(position);
        if (useInstrumentalMode) {
            scrollToCurrentLine(false);
        }
        int line = this.currentLine;
        if (line > 0) {
            showLyricLine(position > ((DownloadTask) lyricLines.get(line)).startTime ? this.currentLine : this.currentLine - 1);
        }
        updateProgress(true, position);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Both players are resynced through PlayerHelper when a product with a positive
        // maxQuantity is loaded and the playlist has items.
        if (exoPlayer != null & instPlayer != null) {
            Product current = product;
            if (current != null && current.maxQuantity > 0 && !playlist.isEmpty()) {
                PlayerHelper.resync(appController);
            }
        }
        ExoPlayer player = exoPlayer;
        // highlightedLine is cleared so that the next updateLyrics shows the line again, and
        // currentLine is recomputed from exoPlayer's position.
        if (player != null && isVerified) {
            highlightedLine = -1;
            currentLine = findLyricIndex(player.getCurrentPosition());
        }
        TaskRunnable runnable = progressRunnable;
        Handler handler = this.handler;
        // Any earlier runnable is removed before a new one is posted at once, so that a single
        // progress loop runs.
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }
        handler.postDelayed(progressRunnable = new TaskRunnable(11, this), 0L);
        // A pending reload replaces the rest of the method: the language check, back press
        // registration and collapsed-state update are all skipped.
        if (needsReload) {
            reload();
            return;
        }
        // 8192 is View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.
        activity.getWindow().getDecorView().setSystemUiVisibility(8192);
        if (contentItem != null) {
            String language = this.currentLanguage;
            AppConfig.getInstance().getClass();
            // When the app language changed while the panel was away, the new language is adopted
            // and saved back to AppConfig if the content offers it. VOICE checks
            // orderDetail.languages and other types check contentItem.tags; an empty list accepts
            // any language. Otherwise contentItem.language is used for this panel only and is not
            // saved. The lyrics are reloaded either way.
            if (!language.equals(AppConfig.getLanguage())) {
                AppConfig.getInstance().getClass();
                this.currentLanguage = AppConfig.getLanguage();
                l1: {
                    if (Objects.equals(playerOptions.get("PLAYER_TYPE"), "VOICE")) {
                        if (!orderDetail.languages.isEmpty() && !orderDetail.languages.contains(this.currentLanguage)) {
                            this.currentLanguage = contentItem.language;
                            break l1;
                        }
                    } else if (!contentItem.tags.isEmpty() && !contentItem.tags.contains(this.currentLanguage)) {
                        this.currentLanguage = contentItem.language;
                        break l1;
                    }
                    AppConfig.getInstance().getClass();
                    AppConfig.setLanguage(this.currentLanguage);
                }
                reloadLyricsForLanguage();
            }
        }
        registerBackPressListener(this);
        // Publishes collapsed unless the main layout is tagged EXPAND. The tag must be non-null by
        // this point.
        Boolean collapsed = !mainLayout.getTag().equals("EXPAND");
        PlayerViewModel.setCollapsed(collapsed);
    }

    // Removes every item around the current one and inserts the rest of the playlist again.
    public final void rebuildPlaylist() {
        // The playlist is read again for the current product's productName.
        this.playlist = (ArrayList) libraryViewModel.getPlaylist(product.productName).getValue();
        AppConfig.getInstance().getClass();
        // Only the audible player's queue is rebuilt here.
        if (AppConfig.usePrimaryPlayer) {
            ExoPlayer impl = exoPlayer;
            // After these two removals the current item stands alone at index 0.
            impl.removeMediaItems(impl.getCurrentMediaItemIndex() + 1, exoPlayer.getMediaItemCount());
            ExoPlayer impl1 = exoPlayer;
            impl1.removeMediaItems(0, impl1.getCurrentMediaItemIndex());
            ArrayList playlist = this.playlist;
            int size = playlist.size();
            int index = 0;
            int i = 0;
            // Example: playlist A, B, C with B playing. After trimming, the queue is [B]. A goes
            // in at 0, giving [A, B]. B matches and is skipped as index becomes 2, and C goes in
            // at 2, giving [A, B, C]. index grows for every playlist item, matched or not, so the
            // queue follows playlist order.
            while (i < size) {
                Object o = playlist.get(i);
                i++;
                Product item = (Product) o;
                MediaItem mediaItem = exoPlayer.getCurrentMediaItem();
                Objects.requireNonNull(mediaItem);
                // Items are matched on the part of the media id before the first underscore.
                if (!mediaItem.mediaId.split("_")[0].equals(AppUtils.buildMediaId("MEDIA", item).split("_")[0])) {
                    ExoPlayer player = exoPlayer;
                    MediaSource source = AppUtils.createMediaSource(activity, item);
                    ExoPlayer impl2 = player;
                    // The current item stays; the rest of the queue goes in around it.
                    impl2.addMediaSources(index, Collections.singletonList(source));
                }
                index++;
            }
        } else {
            ExoPlayer impl = instPlayer;
            impl.removeMediaItems(impl.getCurrentMediaItemIndex() + 1, instPlayer.getMediaItemCount());
            ExoPlayer impl1 = instPlayer;
            impl1.removeMediaItems(0, impl1.getCurrentMediaItemIndex());
            ArrayList playlist = this.playlist;
            int size = playlist.size();
            int index = 0;
            int i = 0;
            while (i < size) {
                Object o = playlist.get(i);
                i++;
                Product item = (Product) o;
                MediaItem mediaItem = exoPlayer.getCurrentMediaItem();
                Objects.requireNonNull(mediaItem);
                if (!mediaItem.mediaId.split("_")[0].equals(AppUtils.buildMediaId("INST", item).split("_")[0])) {
                    ExoPlayer player = instPlayer;
                    MediaSource source = AppUtils.createMediaSource(activity, item);
                    ExoPlayer impl2 = player;
                    // The current item stays; the rest of the queue goes in around it.
                    impl2.addMediaSources(index, Collections.singletonList(source));
                }
                index++;
            }
        }
    }

    /**
     * Asks the server for the card of the entry that plays now (product); the callback takes it
     * into the panel.
     */
    public final void requestCard(SongCallback callback) {
        // VOICE cards are requested by maxQuantity alone, and other types by price and
        // maxQuantity.
        if (Objects.equals(playerOptions.get("PLAYER_TYPE"), "VOICE")) {
            requestTrackAt(product.maxQuantity, callback);
        } else {
            requestPlaylistMove(product.price, product.maxQuantity, callback);
        }
    }

    public final void releasePlayback() {
        // Pauses through PlayerHelper with the shared AppController.
        PlayerHelper.pauseAll(appController);
    }

    public final void startPlayback() {
        // VOICE always passes false as the second argument; other types pass product.isPrivate.
        PlayerHelper.play(appController,
                Objects.equals(playerOptions.get("PLAYER_TYPE"), "VOICE") ? false : product.isPrivate);
    }

    /**
     * Fills the panel for product and contentItem and sets up the audio. resetPosition seeks both
     * players and restarts progress, and autoPlay then starts playback. When the fragment is not
     * added, the method stops after the player work and before the views and lyrics are touched.
     */
    public final void bindContent(boolean resetPosition, boolean autoPlay) {
        if (voiceLockIcon != null) {
            try {
                // The lock mark and anchor become VISIBLE (0) when the MEDIA cache key for
                // contentItem is not cached, and INVISIBLE (4) when it is.
                if (!AppUtils.isCached(PlayerHelper.getDownloadManager(activity), AppUtils.buildCacheKey("MEDIA", contentItem))) {
                    View anchor = this.voiceAnchor;
                    if (anchor != null) {
                        anchor.setVisibility(0);
                    }
                    voiceLockIcon.setVisibility(0);
                } else {
                    View anchor = this.voiceAnchor;
                    if (anchor != null) {
                        anchor.setVisibility(4);
                    }
                    voiceLockIcon.setVisibility(4);
                }
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
        boolean mixAudio = product.isPrivate;
        // The two attribute sets differ only in the allowed capture policy: product.isPrivate true
        // picks policy 1 and false picks policy 3.
        AudioAttributes attributes = new AudioAttributes.Builder().setContentType(2).setFlags(0).setUsage(1).setAllowedCapturePolicy(1).setSpatializationBehavior(0).build();
        AudioAttributes attributes1 = new AudioAttributes.Builder().setContentType(2).setFlags(0).setUsage(1).setAllowedCapturePolicy(3).setSpatializationBehavior(0).build();
        audioAttributes = !mixAudio ? attributes1 : attributes;
        HashMap map = playerOptions;
        l1: {
            // A non-VOICE item whose endDate is null or non-empty keeps the current player choice.
            // With SUPPORT_SUBMEDIA Y it also shows the vocal switch, with a track chosen by kind
            // SING, checked to match usePrimaryPlayer. VOICE items and an empty endDate force the
            // primary player and hide the switch (GONE).
            if (!Objects.equals(map.get("PLAYER_TYPE"), "VOICE")) {
                String instUrl = contentItem.endDate;
                if (instUrl == null || !instUrl.isEmpty()) {
                    if (Objects.equals(map.get("SUPPORT_SUBMEDIA"), "Y")) {
                        this.vocalSwitch.setTrackResource(contentItem.kind.equals("SING") ? 2131231993 : 2131231991);
                        SwitchCompat vocalSwitch = this.vocalSwitch;
                        AppConfig.getInstance().getClass();
                        vocalSwitch.setChecked(!AppConfig.usePrimaryPlayer);
                        SwitchCompat vocalSwitch1 = this.vocalSwitch;
                        AppConfig.getInstance().getClass();
                        vocalSwitch1.setChecked(AppConfig.usePrimaryPlayer);
                        this.vocalSwitch.setVisibility(0);
                    }
                    break l1;
                }
            }
            AppConfig.getInstance().getClass();
            AppConfig.usePrimaryPlayer = true;
            if (Objects.equals(map.get("SUPPORT_SUBMEDIA"), "Y")) {
                this.vocalSwitch.setVisibility(8);
            }
        }
        // switchActivePlayer has to run after the choice above and after audioAttributes is set,
        // because it applies both.
        switchActivePlayer();
        // The loop has no break, so with a repeated id the last match wins.
        for (int i = 0; i < playlist.size(); i++) {
            if (((Product) playlist.get(i)).id == product.id) {
                currentIndex = i;
            }
        }
        if (resetPosition) {
            boolean isStory = product.productName.equals("STORY");
            long startPosition = 0L;
            // Stories resume from the saved position unless they were almost finished.
            if (isStory) {
                Product current = product;
                if (current.isNew) {
                    int lastPosition = current.unit;
                    if (lastPosition > 0) {
                        long seconds = lastPosition;
                        long millis = seconds * 1000L;
                        // seconds * 100000 / 1000 equals seconds * 100, so this is unit as a
                        // percentage of sortOrder. Example: unit 90 with sortOrder 100 gives 90,
                        // so playback starts at 90000 ms; unit 99 gives 99, so playback starts
                        // from 0.
                        if ((int) (seconds * 100000L / 1000L / current.sortOrder) < 98) {
                            startPosition = millis;
                        }
                    }
                }
            }
            ExoPlayer player = exoPlayer;
            int index = player.getCurrentMediaItemIndex();
            // Each player is seeked to the same position within its own current item.
            player.seekTo(index, startPosition);
            ExoPlayer player1 = instPlayer;
            int index1 = player1.getCurrentMediaItemIndex();
            player1.seekTo(index1, startPosition);
            resetProgress(true);
            if (autoPlay) {
                startPlayback();
            }
        }
        // A fragment that is not added has no views to fill, so the rest is skipped.
        if (!isAdded()) {
            return;
        }
        // Multi-language content takes the app language unless the offered list is non-empty and
        // lacks it. VOICE checks orderDetail.languages and falls back to orderDetail.language,
        // while other types check contentItem.links and fall back to contentItem.language. The
        // offered list is copied into multiLanguageList.
        if (Objects.equals(map.get("USE_MULTI_LANGUAGE"), "Y")) {
            AppConfig.getInstance().getClass();
            currentLanguage = AppConfig.getLanguage();
            if (Objects.equals(map.get("PLAYER_TYPE"), "VOICE")) {
                if (!orderDetail.languages.isEmpty() && !orderDetail.languages.contains(currentLanguage)) {
                    currentLanguage = orderDetail.language;
                }
                multiLanguageList = AppUtils.copyLanguages(orderDetail.languages);
            } else {
                if (!contentItem.links.isEmpty() && !contentItem.links.contains(currentLanguage)) {
                    currentLanguage = contentItem.language;
                }
                multiLanguageList = AppUtils.copyLanguages(contentItem.links);
            }
        }
        // product.sortOrder is shown as the total time in the MSS format.
        durationText.setText(com.google.gson.internal.sql.AppUtils.formatTime(product.sortOrder, "MSS"));
        titleText.setText(product.option);
        artistText.setText(product.imageUrl);
        artistText.setVisibility(0);
        View cover = this.coverImage;
        if (cover != null && cover.getContext() != null) {
            // The cover is loaded at the size of two dimension resources, with a placeholder and
            // 10 dp rounded corners. setClipToOutline also clips the view itself to its outline.
            Glide.with(this.coverImage.getContext()).load(product.category).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .apply(new RequestOptions()
                    .override(activity.getResources().getDimensionPixelSize(2131166187),
                    activity.getResources().getDimensionPixelSize(2131166185)).placeholder(2131231845)
                    .transform(new RoundedCorners((int) com.google.gson.internal.sql.AppUtils.dpToPx(activity, 10.0F)))).into(this.coverImage);
            this.coverImage.setClipToOutline(true);
        }
        // Lyrics are requested last, after the metadata is bound.
        bindMetadata(product, orderDetail);
        loadLyrics();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        BaseBundle arguments = getArguments();
        if (arguments != null) {
            // getBoolean returns false when init_play is missing.
            playerFlags.put("init_play", arguments.getBoolean("init_play"));
            /* Not built: io.zenderen.zenderen.activity.PlaylistActivity is left out of the build (audio, over budget); until it is in, no queue screen has left the panel expanded.
            String panelState = PlaylistActivity.panelState;
            */
            String panelState = null;
            // Collapses unless the panel state is EXPAND, and only when init_expand is false or
            // missing. Collapsing jumps the motion to its end, tags the layout CONTRACT, publishes
            // collapsed, and selects the title and artist so that marquee text can scroll.
            if ((panelState == null || !panelState.equals("EXPAND")) && Boolean.FALSE.equals(arguments.getBoolean("init_expand"))) {
                motionLayout.setProgress(1.0F);
                motionLayout.transitionToEnd();
                mainLayout.setTag("CONTRACT");
                Boolean collapsed = Boolean.TRUE;
                PlayerViewModel.setCollapsed(collapsed);
                titleText.setSelected(true);
                artistText.setSelected(true);
            }
            // This call consumes any pending expand request, so the later check in setupLayout
            // sees only the EXPAND tag.
            if (Objects.equals(playerOptions.get("PLAYER_TYPE"), "VOICE") && isExpandedOrRequested()) {
                motionLayout.setBackgroundColor(activity.getColor(2131099684));
            }
        }
        // Setup runs in a fixed order: lyric list, layout listeners, control buttons, option
        // buttons, then the playlist observer. Any throwable is rethrown as a RuntimeException.
        try {
            if (voiceLyricRV != null) {
                setupLyricList(lyricLines, translatedLines);
                voiceLyricRV.addOnScrollListener(new LyricScrollListener(7, this));
            }
            setupLayout();
            setupControlButtons();
            setupOptionButtons();
            observePlaylist(true);
            return;
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Zeroes both bars and unmarks every lyric line so that no highlight is left over.
     * restartProgress also replaces the progress runnable with a new one posted at once.
     */
    public final void resetProgress(boolean restartProgress) {
        seekBar.setProgress(0);
        miniSeekBar.setProgress(0);
        highlightedLine = -1;
        int i = 0;
        while (true) {
            ArrayList lines = this.lyricLines;
            if (i >= lines.size()) {
                break;
            }
            ((DownloadTask) lines.get(i)).highlighted = false;
            i++;
        }
        notifyLyricsChanged();
        if (restartProgress) {
            TaskRunnable runnable = progressRunnable;
            Handler handler = this.handler;
            if (runnable != null) {
                handler.removeCallbacks(runnable);
            }
            handler.postDelayed(progressRunnable = new TaskRunnable(11, this), 0L);
        }
    }

    public final void scrollToCurrentLine(boolean smooth) {
        // Needs a valid currentLine, isVerified and the lyric list. LYRIC_SCROLL_POSITION must be
        // present, since a missing value throws. TOP puts the line at the top with offset 0,
        // CENTER scrolls smoothly only when asked and the list is idle and jumps otherwise, and
        // any other value does nothing.
        if (currentLine > -1 && isVerified && voiceLyricRV != null) {
            String scrollPosition = (String) playerOptions.get("LYRIC_SCROLL_POSITION");
            Objects.requireNonNull(scrollPosition);
            if (!scrollPosition.equals("TOP")) {
                if (scrollPosition.equals("CENTER")) {
                    if (smooth && lyricScrollState == 0) {
                        RecyclerView.LayoutManager layoutManager = voiceLyricRV.getLayoutManager();
                        Objects.requireNonNull(layoutManager);
                        layoutManager.smoothScrollToPosition(voiceLyricRV, null, currentLine);
                        return;
                    }
                    voiceLyricRV.scrollToPosition(currentLine);
                    return;
                }
            } else {
                LinearLayoutManager layoutManager = (LinearLayoutManager) voiceLyricRV.getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.scrollToPositionWithOffset(currentLine, 0);
                }
            }
        }
    }

    /**
     * Reports what the music service counted for the current item. It updates the card progress in
     * MainActivity, keeps a PlaybackRecord for new products, and sends or stores a play log.
     * Nothing happens without contentItem, product and musicService.
     */
    public final void reportPlayLog() {
        if (contentItem != null && product != null) {
            MusicService service = musicService;
            if (service != null) {
                if (com.google.gson.internal.sql.AppUtils.isNetworkConnected(activity)) {
                    int seconds = service.retries;
                    ContentItem item = contentItem;
                    if (item.featured) {
                        MainActivity mainActivity = this.mainActivity;
                        if (mainActivity != null) {
                            // The percentage is rounded. Example: retries 45 with duration 180
                            // gives round(4500 / 180f) = 25.
                            mainActivity.updateCardProgress(product.price, item.artistId, item.seasonId, Math.round(seconds * 100.0F / item.duration), seconds);
                        }
                    }
                }
                PlayLogViewModel logViewModel = this.playLogViewModel;
                Activity activity = this.activity;
                Product current = product;
                String language = this.currentLanguage;
                if (current.isNew) {
                    AppConfig.getInstance().getClass();
                    if (AppConfig.progressRecords == null) {
                        AppConfig.getInstance().getClass();
                        AppConfig.progressRecords = new ArrayList<>();
                    }
                    AppConfig.getInstance().getClass();
                    int albumNo = current.price;
                    int trackNo = current.maxQuantity;
                    String title = current.option;
                    // This is integer division, rounded down: retries 50 with sortOrder 120 gives
                    // 41. progressRecords is created on first use.
                    int percent = service.retries * 100 / current.sortOrder;
                    PlaybackRecord record = new PlaybackRecord(albumNo, trackNo, percent, title);
                    AppConfig.progressRecords.add(record);
                }
                // A count of zero sends nothing. When online, the request runs on the io scheduler
                // with results delivered on the main thread, its observer is kept in
                // service.disposable, and the return skips the local insert.
                if (service.retries != 0) {
                    if (com.google.gson.internal.sql.AppUtils.isNetworkConnected(activity)) {
                        Single single = logViewModel.sendPlayLog(com.google.gson.internal.sql.AppUtils.getCountryCode(activity),
                                com.google.gson.internal.sql.AppUtils.getLanguageCode(activity), current.price, current.maxQuantity, "ahl", "320k", language, service.retries,
                                service.errors).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                        ActionObserver observer = new ActionObserver(5, service);
                        single.subscribe(observer);
                        service.disposable = observer;
                        return;
                    }
                    // Otherwise the log is kept in the local database.
                    PlayLogDao dao = AppController.instance.database.playLogDao();
                    // The offline row uses the member number and product.description as its
                    // language, where the online request sends currentLanguage.
                    int id = ArgsMapper.getMemberNo();
                    int trackNo = current.maxQuantity;
                    String lyricLanguage = current.description;
                    String national = com.google.gson.internal.sql.AppUtils.getCountryCode(activity);
                    String deviceLanguage = com.google.gson.internal.sql.AppUtils.getLanguageCode(activity);
                    int sessionNo = service.retries;
                    int seconds = service.errors;
                    PlayLog history = new PlayLog(id, trackNo, lyricLanguage, national, deviceLanguage, sessionNo, seconds);
                    dao.insert(history);
                    
                }
            }
        }
    }

    public final void clearInitPlay() {
        // Stores FALSE, so that the next preparePlayback binds without autoplay; preparePlayback
        // then removes the entry.
        Boolean value = Boolean.FALSE;
        playerFlags.put("init_play", value);
    }

    /**
     * Starts MusicService with the start-playback action. From API 26 this has to go through
     * startForegroundService; earlier versions use a plain startService. Any failure is logged and
     * ignored. Nothing happens when no service is found or the fragment is not added.
     */
    public final void startPlaybackService() {
        if (musicService == null) {
            musicService = getMusicService();
        }
        if (musicService != null && isAdded()) {
            try {
                Context context = requireContext();
                int serviceId = MusicService.SERVICE_ID;
                Intent intent = new Intent(context, MusicService.class);
                intent.setAction("io.zenderen.zenderen.action.START_PLAYBACK_SERVICE");
                if (Build.VERSION.SDK_INT >= 26) {
                    ContextCompat.startForegroundService(context, intent);
                    return;
                }
                context.startService(intent);
                return;
            } catch (Exception e) {
                Log.w("TAG_PLAYER", "startPlaybackForegroundServiceIfNeeded: " + e.getMessage());
                return;
            }
        }
    }

    public final void pausePlayers() {
        // Progress ticks stop first. Then playWhenReady is cleared on whichever players exist, and
        // both keep their positions.
        handler.removeCallbacks(progressRunnable);
        ExoPlayer player = exoPlayer;
        if (player != null) {
            player.setPlayWhenReady(false);
        }
        ExoPlayer player1 = instPlayer;
        if (player1 != null) {
            player1.setPlayWhenReady(false);
        }
    }

    public final void setTranslationVisible(boolean visible, boolean force) {
        // Showing, or hiding with force, sets the translated flag on every translated line. Hiding
        // without force leaves the flags as they are and only restyles the button. A light theme
        // clears the icon tint, and a dark theme tints it with a fixed color.
        if (visible || force) {
            ArrayList lines = this.translatedLines;
            int size = lines.size();
            int i = 0;
            while (i < size) {
                Object o = lines.get(i);
                i++;
                ((DownloadTask) o).translated = visible;
            }
        }
        if (visible) {
            translationButton.setBackgroundResource(2131230929);
            com.google.gson.internal.sql.AppUtils.tintImageView(activity, translationIcon);
        } else {
            translationButton.setBackgroundResource(2131230930);
            if (lightTheme) {
                translationIcon.clearColorFilter();
            } else {
                translationIcon.setColorFilter(new PorterDuffColorFilter(activity.getColor(2131099816), PorterDuff.Mode.SRC_IN));
            }
        }
        notifyLyricsChanged();
    }

    public final void updateProgress(boolean seek, long position) {
        // Example: position 30000 with duration 120000 gives 25 on both bars. While the user drags
        // (userSeeking), the bars and time text are left alone, but seeking, the drift check and
        // lyric updates still run.
        if (isVerified && lyricsReady) {
            int percent = (int) (position * 100L / exoPlayer.getDuration());
            if (!userSeeking) {
                seekBar.setProgress(percent);
                miniSeekBar.setProgress(percent);
                positionText.setText(com.google.gson.internal.sql.AppUtils.formatTime((int) (position / 1000L), "MSS"));
            }
            // seek moves both players to the position so that they stay aligned.
            if (seek) {
                exoPlayer.seekTo(position);
                instPlayer.seekTo(position);
            }
            // Re-sync when the two players drift apart.
            if (Math.abs(exoPlayer.getCurrentPosition() - instPlayer.getCurrentPosition()) > 100L) {
                PlayerHelper.resync(appController);
            }
            // Lyrics advance only while exoPlayer is playing.
            if (exoPlayer.isPlaying()) {
                updateLyrics(seek, position);
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // Acts only in the motion state with that id, running the transition to its end and then
        // back to its start.
        if (motionLayout.getCurrentState() == 2131363156) {
            motionLayout.transitionToEnd();
            motionLayout.transitionToStart();
        }
    }

    public final void showLyricLine(int index) {
        String type = (String) playerOptions.get("PLAYER_TYPE");
        Objects.requireNonNull(type);
        ArrayList lines = this.lyricLines;
        switch (type) {
            case "AUDIO_ONLINE":
            case "AUDIO_OFFLINE":
                if (index > -1 && index <= lines.size() - 1) {
                    for (int i = 0; i < lines.size(); i++) {
                        ((DownloadTask) lines.get(i)).highlighted = i <= index;
                    }
                    notifyLyricsChanged();
                }
                break;
            case "STORY":
                // The line is hidden before the text check, so an empty STORY line stays hidden.
                voiceLine.setAlpha(0.0F);
                if (!((DownloadTask) lines.get(index)).text.isEmpty()) {
                    voiceLine.setText(((DownloadTask) lines.get(index)).text);
                    YoYo.with(Techniques.FadeIn).duration(500L).pivot(Float.MAX_VALUE, Float.MAX_VALUE)
                            .interpolate(new AccelerateDecelerateInterpolator()).withListener(new StoryFadeInListener()).playOn(voiceLine);
                    return;
                }
                break;
            case "VOICE":
                if (!((DownloadTask) lines.get(index)).text.isEmpty()) {
                    voiceLine.setText(((DownloadTask) lines.get(index)).text);
                    if (animateLyrics) {
                        Techniques techniques = Techniques.FadeIn;
                        YoYo.with(techniques).duration(500L).pivot(Float.MAX_VALUE, Float.MAX_VALUE)
                                .interpolate(new AccelerateDecelerateInterpolator()).playOn(voiceLine);
                        if (((DownloadTask) lines.get(0)).badge) {
                            YoYo.with(techniques).duration(500L).pivot(Float.MAX_VALUE, Float.MAX_VALUE)
                                    .interpolate(new AccelerateDecelerateInterpolator()).playOn(voiceBadge);
                            return;
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    public final void preparePlayback(boolean usePlayers) {
        // Starts a new play of the current item. It zeroes the service counters, resets the
        // playlist play state and records the card as the most recent one, then prepares the
        // players or not and binds the content.
        MusicService service = musicService;
        if (service != null) {
            service.retries = 0;
            service.errors = 0;
        }
        AppUtils.resetPlayState(playlist);
        if (contentItem != null) {
            AppConfig.getInstance().getClass();
            int cardNo = contentItem.artistId;
            int accountNo = AppConfig.getMemberNo();
            PreferenceStore.getInstance().getClass();
            ArrayList cardNos = PreferenceStore.getPlayedCardNos(accountNo);
            // Move the card to the front of the recently played list.
            cardNos.remove(Integer.valueOf(cardNo));
            // Integer.valueOf makes remove act on the value, not on an index. Example: a stored
            // list 7,3,9 with card 9 becomes 9,7,3 and is saved as "9,7,3"; a new card 5 would
            // give 5,9,7,3.
            cardNos.add(0, Integer.valueOf(cardNo));
            String key = "LIST_PLAYED_CARD_NO_" + accountNo;
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < cardNos.size(); i++) {
                if (i > 0) {
                    builder.append(",");
                }
                builder.append(cardNos.get(i));
            }
            PreferenceStore.preferences.edit().putString(key, builder.toString()).apply();
        }
        HashMap flags = playerFlags;
        // With usePlayers, binding happens only when preparePlayers succeeds. Without it, the
        // players are left as they are and bindContent does not seek. autoPlay is true unless
        // init_play is FALSE.
        if (usePlayers) {
            if (preparePlayers()) {
                Boolean initPlay = Boolean.TRUE;
                bindContent(true, initPlay.equals(flags.getOrDefault("init_play", initPlay)));
            }
        } else {
            Boolean initPlay = Boolean.TRUE;
            bindContent(false, initPlay.equals(flags.getOrDefault("init_play", initPlay)));
        }
        // The one-shot flag is dropped, so later binds autoplay by default.
        flags.remove("init_play");
    }

    public final void setLoading(boolean loading, boolean seekable) {
        // loading shows the spinner (VISIBLE 0) or removes it (GONE 8). seekable enables the seek
        // bar separately.
        loadingProgress.setVisibility(loading ? 0 : 8);
        seekBar.setEnabled(seekable);
    }

    public final void updatePlayState(boolean playing) {
        // The mini button icons follow THEME_WHITE and the main button uses one pair. The new
        // state is then posted as a FlagHolder on the EventBus.
        if (Objects.equals(playerOptions.get("THEME_WHITE"), "Y")) {
            miniPlayButton.setImageResource(playing ? 2131232055 : 2131232056);
        } else {
            miniPlayButton.setImageResource(playing ? 2131231861 : 2131231863);
        }
        playButton.setImageResource(playing ? 2131230965 : 2131230967);
        /* Not built: PlaylistActivity and FullscreenAudioPlayerActivity are left out of the build (audio, over budget); the event is for them.
        if (!PlaylistActivity.isStarted && !FullscreenAudioPlayerActivity.isForeground) {
            return;
        }
        */
        EventBus.getDefault().post(new FlagHolder(playing));
    }

    public final void moveItem(ArrayList list, int from, int to) {
        // from and to are one-based: from 3 to 1 moves queue item 2 to position 0 on both players.
        // playlist then takes the contents of list, which must already be in the new order.
        ExoPlayer player = exoPlayer;
        int fromIndex = from - 1;
        int toIndex = to - 1;
        player.moveMediaItem(fromIndex, toIndex);
        ExoPlayer player1 = instPlayer;
        if (player1 != null) {
            player1.moveMediaItem(fromIndex, toIndex);
        }
        playlist.clear();
        playlist.addAll(list);
    }

    // Makes one player audible and attaches the listener, notification and session to it.
    public final void switchActivePlayer() {
        AppConfig.getInstance().getClass();
        // With usePrimaryPlayer, exoPlayer gets the attributes with audio focus handling and
        // instPlayer gets them without, and appController.previewPlayer is muted. The else branch
        // mirrors this, with instPlayer audible and streamPlayer muted.
        if (AppConfig.usePrimaryPlayer) {
            ExoPlayer player = exoPlayer;
            AudioAttributes attributes = this.audioAttributes;
            player.setAudioAttributes(attributes, true);
            ExoPlayer player1 = instPlayer;
            AudioAttributes attributes1 = this.audioAttributes;
            player1.setAudioAttributes(attributes1, false);
            PlayerHelper.setAudiblePlayer(appController, "exoPlayer", product.isPrivate);
            AppController controller = appController;
            controller.previewPlayer.setVolume(0.0F);
            // The service, notification, now-playing title and media session follow the audible
            // player only once a notification manager exists.
            if (notificationManager != null) {
                startPlaybackService();
                notificationManager.setPlayer(exoPlayer);
                PlayerHelper.setNowPlaying(appController, "exoPlayer", AppUtils.formatTitle(product.option, false), product.imageUrl);
                MediaSession session = mediaSession;
                if (session != null) {
                    session.setPlayer(exoPlayer);
                }
            }
            // The added flags stop the same listener from being attached twice across repeated
            // switches. The silent player's listener is always removed.
            if (!exoListenerAdded) {
                ExoPlayer player2 = exoPlayer;
                PlayerEventListener listener = exoPlayerListener;
                player2.addListener(listener);
            }
            exoListenerAdded = true;
            ExoPlayer player2 = instPlayer;
            PlayerEventListener listener = instPlayerListener;
            player2.removeListener(listener);
            instListenerAdded = false;
            return;
        }
        ExoPlayer player = exoPlayer;
        AudioAttributes attributes = this.audioAttributes;
        player.setAudioAttributes(attributes, false);
        ExoPlayer player1 = instPlayer;
        AudioAttributes attributes1 = this.audioAttributes;
        player1.setAudioAttributes(attributes1, true);
        PlayerHelper.setAudiblePlayer(appController, "instPlayer", product.isPrivate);
        AppController controller = appController;
        controller.streamPlayer.setVolume(0.0F);
        if (notificationManager != null) {
            startPlaybackService();
            notificationManager.setPlayer(instPlayer);
            PlayerHelper.setNowPlaying(appController, "instPlayer", AppUtils.formatTitle(product.option, true), product.imageUrl);
            MediaSession session = mediaSession;
            if (session != null) {
                session.setPlayer(instPlayer);
            }
        }
        ExoPlayer player2 = exoPlayer;
        PlayerEventListener listener = exoPlayerListener;
        player2.removeListener(listener);
        exoListenerAdded = false;
        if (!instListenerAdded) {
            ExoPlayer player3 = instPlayer;
            PlayerEventListener listener1 = instPlayerListener;
            player3.addListener(listener1);
        }
        instListenerAdded = true;
    }

    public final void applyRepeatMode() {
        HashMap map = playerOptions;
        // USE_REPEAT "N" turns this off; any other or missing value applies AppConfig.repeatMode.
        // The icon is chosen for Player modes 0 (off), 1 (one) and 2 (all), with separate VOICE
        // drawables. The mode is then set on both players so that they repeat alike.
        if (Objects.equals(map.get("USE_REPEAT"), "N")) {
            return;
        }
        AppConfig.getInstance().getClass();
        int repeatMode = AppConfig.repeatMode;
        if (repeatMode != 0) {
            if (repeatMode != 1) {
                if (repeatMode == 2) {
                    repeatIcon.setImageDrawable(activity.getDrawable(Objects.equals(map.get("PLAYER_TYPE"), "VOICE") ? 2131231973
                            : 2131231871));
                }
            } else {
                repeatIcon.setImageDrawable(activity.getDrawable(Objects.equals(map.get("PLAYER_TYPE"), "VOICE") ? 2131231975
                        : 2131231873));
            }
        } else {
            repeatIcon.setImageDrawable(activity.getDrawable(Objects.equals(map.get("PLAYER_TYPE"), "VOICE") ? 2131231974
                    : 2131231872));
        }
        ExoPlayer player = exoPlayer;
        AppConfig.getInstance().getClass();
        int mode = AppConfig.repeatMode;
        player.setRepeatMode(mode);
        ExoPlayer player1 = instPlayer;
        AppConfig.getInstance().getClass();
        int mode1 = AppConfig.repeatMode;
        player1.setRepeatMode(mode1);
    }

    public final void applyShuffleMode() {
        HashMap map = playerOptions;
        // Works like the repeat setting: the icon pair depends on VOICE and shuffleEnabled, and
        // both players get the same shuffle setting so that their queues move together.
        if (Objects.equals(map.get("USE_SHUFFLE"), "N")) {
            return;
        }
        AppCompatImageView shuffleIcon = this.shuffleIcon;
        Context context = activity;
        AppConfig.getInstance().getClass();
        shuffleIcon.setImageDrawable(context.getDrawable(AppConfig.shuffleEnabled
                ? Objects.equals(map.get("PLAYER_TYPE"), "VOICE") ? 2131231978 : 2131231877
                : Objects.equals(map.get("PLAYER_TYPE"), "VOICE") ? 2131231977 : 2131231876));
        ExoPlayer player = exoPlayer;
        AppConfig.getInstance().getClass();
        boolean shuffle = AppConfig.shuffleEnabled;
        player.setShuffleModeEnabled(shuffle);
        instPlayer.setShuffleModeEnabled(shuffle);
    }

    public final void setBadgeVisible(boolean visible) {
        // The tint follows THEME_WHITE. A hidden badge is INVISIBLE (4), so the layout keeps its
        // space.
        badgeIcon.setColorFilter(new PorterDuffColorFilter(activity.getColor(Objects.equals(playerOptions.get("THEME_WHITE"), "Y")
                ? 2131100613 : 2131099673), PorterDuff.Mode.SRC_IN));
        badgeIcon.setVisibility(visible ? 0 : 4);
    }

    public final void requestExpand() {
        // Marks an expand as requested for isExpandedOrRequested, runs the motion to its start,
        // and refreshes the bars from exoPlayer's position without seeking.
        expandRequested = true;
        motionLayout.transitionToStart();
        ExoPlayer player = exoPlayer;
        if (player != null) {
            updateProgress(false, (int) player.getCurrentPosition());
        }
    }

    // Returns the key of the area that contains the touch, or an empty string.
    public final String findTouchedArea(MotionEvent event) {
        HashMap map = new HashMap<>();
        map.put("INFO", infoLayout);
        map.put("CARD", cardLayout);
        // MAIN is tested only when the panel is expanded.
        if (mainLayout.getTag().equals("EXPAND")) {
            map.put("MAIN", mainLayout);
        }
        // HashMap gives no fixed order, so where areas overlap, either key may be returned.
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            View value = (View) entry.getValue();
            Rect rect = new Rect();
            value.getGlobalVisibleRect(rect);
            // Each visible rectangle is widened by the view's padding on every side before the raw
            // touch coordinates are tested.
            rect.left -= value.getPaddingLeft();
            rect.top -= value.getPaddingTop();
            int right = rect.right;
            rect.right = value.getPaddingRight() + right;
            int bottom = rect.bottom;
            rect.bottom = value.getPaddingBottom() + bottom;
            if (rect.contains((int) event.getRawX(), (int) event.getRawY())) {
                return (String) entry.getKey();
            }
        }
        return "";
    }

    /**
     * Finds the line for a position by end times. Example: with end times 1000, 2500 and 4000,
     * position 500 gives 0, 2500 gives 1 (the first i with end[i-1] <= position <= end[i]), 3000
     * gives 2, and 5000, past the last end, also gives 2. -1 comes back for empty lyrics and when
     * no adjacent pair brackets the position. lyricsReady is false during the search and true
     * after it; empty lyrics leave it unchanged.
     */
    public final int findLyricIndex(long position) {
        ArrayList lines = this.lyricLines;
        int size = lines.size();
        int index = -1;
        if (size > 0) {
            lyricsReady = false;
            l1: {
                if (((DownloadTask) lines.get(0)).endTime > position) {
                    index = 0;
                } else {
                    int i = size - 1;
                    if (((DownloadTask) lines.get(i)).endTime >= position) {
                        i = 1;
                        while (true) {
                            if (i >= lines.size()) {
                                break l1;
                            }
                            if (position >= ((DownloadTask) lines.get(i - 1)).endTime
                                    && position <= ((DownloadTask) lines.get(i)).endTime) {
                                break;
                            }
                            i++;
                        }
                    }
                    index = i;
                }
            }
            lyricsReady = true;
        }
        return index;
    }

    public final void updateLyrics(boolean seek, long position) {
        ArrayList lines = this.lyricLines;
        if (!lines.isEmpty()) {
            HashMap map = playerOptions;
            // VOICE can leave currentLine at -1; here it is recomputed and the fade flag is
            // cleared.
            if (Objects.equals(map.get("PLAYER_TYPE"), "VOICE") && this.currentLine == -1) {
                this.currentLine = findLyricIndex(position);
                lyricFadedOut = false;
            }
            int highlighted = this.highlightedLine;
            int current = this.currentLine;
            if (highlighted != current && current > -1) {
                if (position >= ((DownloadTask) lines.get(current)).startTime
                        && position <= ((DownloadTask) lines.get(this.currentLine)).endTime) {
                    showLyricLine(this.highlightedLine = this.currentLine);
                    String type = (String) map.get("PLAYER_TYPE");
                    Objects.requireNonNull(type);
                    // AUDIO_OFFLINE always scrolls, and AUDIO_ONLINE scrolls only with auto-scroll
                    // on. The scroll is smooth unless this call came from a seek.
                    if (!type.equals("AUDIO_ONLINE")) {
                        if (type.equals("AUDIO_OFFLINE")) {
                            scrollToCurrentLine(this.highlightedLine != -1 && !seek);
                        }
                    } else if (useInstrumentalMode) {
                        scrollToCurrentLine(this.highlightedLine != -1 && !seek);
                    }
                } else if (position >= ((DownloadTask) lines.get(lines.size() - 1)).endTime) {
                    this.currentLine = lines.size() - 1;
                    String type = (String) map.get("PLAYER_TYPE");
                    Objects.requireNonNull(type);
                    switch (type) {
                        case "AUDIO_ONLINE":
                            showLyricLine(this.highlightedLine = this.currentLine);
                            if (useInstrumentalMode) {
                                scrollToCurrentLine(this.highlightedLine != -1 && !seek);
                            }
                            break;
                        case "STORY":
                            this.highlightedLine = -1;
                            voiceLine.setAlpha(0.0F);
                            break;
                        case "VOICE":
                            lyricFadedOut = false;
                            this.highlightedLine = -1;
                            voiceLine.setAlpha(0.0F);
                            break;
                        case "AUDIO_OFFLINE":
                            showLyricLine(this.highlightedLine = this.currentLine);
                            scrollToCurrentLine(this.highlightedLine != -1 && !seek);
                            break;
                        default:
                            break;
                    }
                }
            }
            int line = this.currentLine;
            // STORY fades out a line that has text and hides an empty one at once. VOICE fades
            // each line once, guarded by lyricFadedOut; later calls on the same line, or an empty
            // line, hide the text and badge directly. Other types change nothing visible here.
            if (line > -1 && position > ((DownloadTask) lines.get(line)).endTime) {
                String type = (String) map.get("PLAYER_TYPE");
                Objects.requireNonNull(type);
                if (!type.equals("STORY")) {
                    if (type.equals("VOICE")) {
                        if (!((DownloadTask) lines.get(this.currentLine)).text.isEmpty() && !lyricFadedOut) {
                            if (animateLyrics) {
                                YoYo.with(Techniques.FadeOut).duration(500L).pivot(Float.MAX_VALUE, Float.MAX_VALUE)
                                        .interpolate(new AccelerateDecelerateInterpolator())
                                        .withListener(new AlphaHideListener(this, 1)).playOn(voiceLine);
                            }
                            lyricFadedOut = true;
                        } else {
                            voiceLine.setAlpha(0.0F);
                            voiceBadge.setAlpha(0.0F);
                        }
                    }
                } else if (!((DownloadTask) lines.get(this.currentLine)).text.isEmpty()) {
                    YoYo.with(Techniques.FadeOut).duration(500L).pivot(Float.MAX_VALUE, Float.MAX_VALUE)
                            .interpolate(new AccelerateDecelerateInterpolator()).withListener(new AlphaHideListener(this, 0))
                            .playOn(voiceLine);
                } else {
                    voiceLine.setAlpha(0.0F);
                }
                // The cursor moves one step per call and never goes past the last line.
                if (this.currentLine < lines.size() - 1) {
                    this.currentLine++;
                    if (Objects.equals(map.get("PLAYER_TYPE"), "VOICE")) {
                        lyricFadedOut = false;
                    }
                }
            }
        }
    }

    public final void setupOptionButtons() {
        // The speed label and lyric tools are wired only for AUDIO_ONLINE. The vocal switch is
        // wired only with SUPPORT_SUBMEDIA Y, where it starts checked.
        moreIcon.setOnClickListener(new PlayerClickListener(this, 2));
        HashMap map = playerOptions;
        if (Objects.equals(map.get("PLAYER_TYPE"), "AUDIO_ONLINE")) {
            TextView speedText = this.speedText;
            AppConfig.getInstance().getClass();
            speedText.setText("X" + AppConfig.getPlaybackSpeed());
            speedButton.setOnClickListener(new PlayerClickListener(this, 7));
            translationButton.setOnClickListener(new PlayerClickListener(this, 8));
            autoScrollButton.setOnClickListener(new PlayerClickListener(this, 9));
            lyricOptionButton.setOnClickListener(new PlayerClickListener(this, 10));
            lyricShareButton.setOnClickListener(new PlayerClickListener(this, 11));
            lyricSettingButton.setOnClickListener(new PlayerClickListener(this, 12));
        }
        titleLayout.setOnClickListener(new PlayerClickListener(this, 13));
        if (Objects.equals(map.get("SUPPORT_SUBMEDIA"), "Y")) {
            vocalSwitch.setOnClickListener(new PlayerClickListener(this, 14));
            vocalSwitch.setChecked(true);
        }
        AppCompatImageView view = autoScrollIcon;
        if (view != null) {
            // The auto-scroll icon tint and button background show the current
            // useInstrumentalMode.
            if (useInstrumentalMode) {
                com.google.gson.internal.sql.AppUtils.tintImageView(activity, view);
                autoScrollButton.setBackgroundResource(2131230929);
            } else {
                view.clearColorFilter();
                autoScrollButton.setBackgroundResource(2131230930);
            }
        }
        miniPlayButton.setOnClickListener(new PlayerClickListener(this, 15));
        miniPreviousButton.setOnClickListener(new PlayerClickListener(this, 3));
        miniNextButton.setOnClickListener(new PlayerClickListener(this, 4));
        miniPreviousButton.setImageDrawable(activity.getDrawable(Objects.equals(map.get("THEME_WHITE"), "Y") ? 2131232053 : 2131231858));
        miniNextButton.setImageDrawable(activity.getDrawable(Objects.equals(map.get("THEME_WHITE"), "Y") ? 2131232058 : 2131231867));
        View repeat = this.repeatIcon;
        if (repeat != null) {
            repeat.setOnClickListener(new PlayerClickListener(this, 5));
        }
        View shuffle = this.shuffleIcon;
        if (shuffle != null) {
            shuffle.setOnClickListener(new PlayerClickListener(this, 6));
        }
        seekBar.setOnSeekBarChangeListener(new ProgressSeekListener(1, this));
        // The badge starts from appController.showBadge.
        setBadgeVisible(appController.showBadge);
    }

    public final void setupControlButtons() {
        // Binds the main transport buttons. The mini seek bar gets a TouchInterceptor instead of a
        // change listener.
        playButton.setOnClickListener(new PlayerClickListener(this, 20));
        nextButton.setOnClickListener(new PlayerClickListener(this, 21));
        previousButton.setOnClickListener(new PlayerClickListener(this, 0));
        forwardButton.setOnClickListener(new PlayerClickListener(this, 1));
        miniSeekBar.setOnTouchListener(new TouchInterceptor(2));
    }

    public final void setupLayout() {
        HashMap map = playerOptions;
        // The VOICE background applies only when the panel is expanded and init_play is explicitly
        // FALSE; a missing flag counts as TRUE. The album and swiper buttons are wired only when
        // their options are Y.
        if (Objects.equals(map.get("PLAYER_TYPE"), "VOICE") && isExpandedOrRequested()
                && Boolean.FALSE.equals(playerFlags.getOrDefault("init_play", Boolean.TRUE))) {
            motionLayout.setBackgroundColor(activity.getColor(2131099684));
        }
        motionLayout.setOnTouchListener(new ViewTouchListener(0, this));
        motionLayout.setTransitionListener(new PanelTransitionListener(14, this));
        if (Objects.equals(map.get("USE_MYALBUM"), "Y")) {
            myAlbumButton.setOnClickListener(new PlayerClickListener(this, 16));
        }
        if (Objects.equals(map.get("USE_MOVE_SWIPER"), "Y")) {
            swiperButton.setOnClickListener(new PlayerClickListener(this, 17));
        }
        cardLayout.setOnClickListener(new PlayerClickListener(this, 18));
        closeButton.setOnClickListener(new PlayerClickListener(this, 19));
    }

    /**
     * Builds and prepares both queues. It returns false only in playlist mode when no current
     * product is set, and preparePlayback then skips binding.
     */
    public final boolean preparePlayers() {
        if (exoPlayer != null && instPlayer != null) {
            AppConfig.getInstance().getClass();
            // After a shuffle transition, the existing queues and positions are kept, and only
            // itemTransitioned is cleared.
            if (AppConfig.shuffleEnabled && itemTransitioned) {
                itemTransitioned = false;
                return true;
            }
        }
        itemTransitioned = false;
        // The players, session and notification manager come from appController only while both
        // player fields are null.
        if (exoPlayer == null && instPlayer == null) {
            appController.initialize();
            exoPlayer = appController.getPlayer(10001);
            instPlayer = appController.getPlayer(10002);
            mediaSession = appController.session;
            if (musicService == null) {
                musicService = getMusicService();
            }
            notificationManager = PlayerHelper.createNotificationManager(appController, notificationManager, musicService);
        }
        // The listeners are created once; switchActivePlayer attaches and detaches them.
        if (exoPlayerListener == null) {
            exoPlayerListener = new PlayerEventListener(this, 0);
        }
        if (instPlayerListener == null) {
            instPlayerListener = new PlayerEventListener(this, 1);
        }
        l1: {
            if (playlistMode) {
                // The source count is compared with the playlist size before product is read.
                boolean sizeChanged = mediaSources.size() != playlist.size();
                if ((product = (Product) libraryViewModel.getCurrentProduct().getValue()) == null) {
                    return false;
                }
                int index = -1;
                // index is the last playlist position whose id matches product, or -1 when none
                // does.
                for (int i = 0; i < playlist.size(); i++) {
                    if (((Product) playlist.get(i)).id == product.id) {
                        index = i;
                    }
                }
                // With an unchanged size and shuffle on, both players are only seeked to index and
                // the queues are not rebuilt.
                if (!sizeChanged) {
                    AppConfig.getInstance().getClass();
                    if (AppConfig.shuffleEnabled) {
                        exoPlayer.seekTo(index, 0L);
                        instPlayer.seekTo(index, 0L);
                        break l1;
                    }
                }
                // Otherwise both queues are rebuilt from playlist in the same order and set to
                // start at index, at 0 ms.
                mediaSources = AppUtils.buildMediaSources("MEDIA", PlayerHelper.getDownloadManager(activity), PlayerHelper.createDataSourceFactory(activity), playlist);
                instSources = AppUtils.buildMediaSources("INST", PlayerHelper.getDownloadManager(activity), PlayerHelper.createDataSourceFactory(activity), playlist);
                ExoPlayer player = exoPlayer;
                ArrayList sources = mediaSources;
                player.setMediaSources(sources, index, 0L);
                ExoPlayer player1 = instPlayer;
                ArrayList sources1 = instSources;
                player1.setMediaSources(sources1, index, 0L);
            } else {
                // Single-entry mode discards the loadVoices result. Each queue holds one source
                // built from orderDetail, and playlist becomes just product.
                Disposable disposable = libraryViewModel.loadVoices().subscribe(voices -> { });
                disposables.add(disposable);
                DownloadManager dataFactory = PlayerHelper.getDownloadManager(activity);
                DataSource.Factory databaseProvider = PlayerHelper.createDataSourceFactory(activity);
                ArrayList items = new ArrayList<>(Collections.singletonList(orderDetail));
                mediaSources = PlayerHelper.buildVoiceSources(dataFactory, databaseProvider, items);
                DownloadManager dataFactory1 = PlayerHelper.getDownloadManager(activity);
                DataSource.Factory databaseProvider1 = PlayerHelper.createDataSourceFactory(activity);
                ArrayList items1 = new ArrayList<>(Collections.singletonList(orderDetail));
                instSources = PlayerHelper.buildVoiceSources(dataFactory1, databaseProvider1, items1);
                ExoPlayer player = exoPlayer;
                ArrayList sources = mediaSources;
                player.setMediaSources(sources, 0, 0L);
                ExoPlayer player1 = instPlayer;
                ArrayList sources1 = instSources;
                player1.setMediaSources(sources1, 0, 0L);
                playlist.clear();
                playlist.add(product);
            }
        }
        // Repeat and shuffle are applied to both players before they are prepared.
        applyRepeatMode();
        applyShuffleMode();
        exoPlayer.prepare();
        instPlayer.prepare();
        return true;
    }

    /**
     * onResume calls this when needsReload is set, and openFullscreen forwards to it.
     */
    public abstract void reload();

    /**
     * Every lyric refresh in this class goes through here to the subclass's updateProgressBar.
     */
    public void notifyLyricsChanged() { updateProgressBar(); }

    /**
     * onResume registers the fragment itself through this method.
     */
    public void registerBackPressListener(BackPressListener listener) { bindPlayerCallback(listener); }

    /**
     * onViewCreated passes the live lyricLines and translatedLines lists, whose elements
     * resetProgress, showLyricLine and setTranslationVisible later change in place.
     */
    public abstract void setupLyricList(ArrayList lines, ArrayList translatedLines);

    public void refreshPanel() { clearLyricState(); }

    public void handleClick(View view) { onPanelClicked(view); }

    public void bindMetadata(Product product, OrderDetail orderDetail) { bindTrackInfo(product, orderDetail); }

    /**
     * requestCard uses this for non-VOICE types, with price and maxQuantity.
     */
    public abstract void requestPlaylistMove(int albumNo, int cardNo, SongCallback callback);

    /**
     * requestCard uses this for VOICE, with maxQuantity.
     */
    public abstract void requestTrackAt(int cardNo, SongCallback callback);

    /**
     * fetchLyrics and fetchVoiceLyrics hand the LyricsCallback on to the subclass request methods.
     */
    public void fetchLyrics(int albumNo, int trackNo, String language, LyricsCallback callback) { requestLyricsFor(albumNo, trackNo, language, callback); }

    public void fetchVoiceLyrics(int trackNo, String language, LyricsCallback callback) { requestVoiceLyrics(trackNo, language, callback); }

    public abstract Object findServiceView(Class type);

    /**
     * startPlaybackService and preparePlayers call this while musicService is null;
     * startPlaybackService does nothing when it returns null.
     */
    public abstract MusicService getMusicService();

    public abstract void updateProgressBar();

    public abstract void bindPlayerCallback(BackPressListener listener);

    public abstract void clearLyricState();

    public abstract void onPanelClicked(View view);

    public abstract void bindTrackInfo(Product product, OrderDetail orderDetail);

    public abstract void requestLyricsFor(int albumNo, int cardNo, String language, LyricCallback callback);

    public abstract void requestVoiceLyrics(int cardNo, String language, LyricCallback callback);

    public final void expandPanel() {
        requestExpand();
    }

    public final void openFullscreen() {
        reload();
    }

    /**
     * Pauses through PlayerHelper rather than pausePlayers, so the progress runnable is not
     * removed here.
     */
    public final void pausePlayer() {
        releasePlayback();
    }

    public final void startPlayer() {
        startPlayback();
    }

    public final void applyPlayerMode() {
        switchActivePlayer();
    }

    public final void scrollToLyric(boolean smooth) {
        scrollToCurrentLine(smooth);
    }

    public final void updateRepeatButton() {
        applyRepeatMode();
    }

    public final void updateShuffleButton() {
        applyShuffleMode();
    }

    public final void setBookmarkState(boolean visible, boolean force) {
        setTranslationVisible(visible, force);
    }

    /** Shows or hides the sleep timer mark of the panel. */
    public final void updateBottomBar(boolean visible) {
        setBadgeVisible(visible);
    }

    public final void setPlayingIcon(boolean playing) {
        updatePlayState(playing);
    }

    public final void showNotification() {
        startPlaybackService();
    }

    /** The touched area of the panel, as findTouchedArea. */
    public final String findTouchedView(MotionEvent event) {
        return findTouchedArea(event);
    }

    public final void setLoadingVisible(boolean loading, boolean seekable) {
        setLoading(loading, seekable);
    }

    /**
     * Static entry for player state changes. playerName "exoPlayer" or "instPlayer" chooses the
     * branch in handlePlaybackState.
     */
    public static void handlePlayerState(PlayerFragment fragment, String playerName, int state) {
        handlePlaybackState(fragment, playerName, state);
    }

    /**
     * Static entry for item transitions. The same player names choose the branch in
     * handleMediaItemTransition.
     */
    public static void handleTrackChange(PlayerFragment fragment, String playerName, MediaItem mediaItem, int reason) {
        handleMediaItemTransition(fragment, playerName, mediaItem, reason);
    }
}
