/*
 * Plays video cards in a panel that morphs between an expanded player, a contracted mini player,
 * fullscreen and picture-in-picture, and can hand playback to a Cast receiver. The activity-scoped
 * VideoViewModel supplies the playlist and the selected product. playCurrentItem builds media
 * sources for the playlist, loads them into exoPlayer and starts API requests for chapters,
 * subtitles and the Cast URL; each request fills a MutableLiveData that a PlayerVideoObserver
 * watches with a selector number. Most state lives in public fields that the numbered helper
 * listeners, runnables and observers read and write directly, so field meanings must stay stable.
 * The order is onCreate (view model), then onCreateView (binding and helpers), then onViewCreated
 * (listeners, playlist observation); playCurrentItem needs exoPlayer and card to be set already.
 */
package io.zenderen.zenderen.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Rational;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.accessibility.CaptioningManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.media3.cast.CastPlayer;
import androidx.media3.common.MediaItem;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.drm.DefaultDrmSessionManagerProvider;
import androidx.media3.exoplayer.drm.DrmSessionManager;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.exoplayer.source.BundledExtractorsAdapter;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.MergingMediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaExtractor;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy;
import androidx.media3.extractor.DefaultExtractorsFactory;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import A0.ArgsMapper;

import app.api.ApiService;
import app.databinding.OptionSheetBinding;
import app.listener.LoggingSingleObserver;
import app.listener.TaskRunnable;
import app.ui.BaseMusicFragment;
import app.ui.CastLoadCallback;
import app.ui.DelayedActionTask;
import app.ui.DialogDismissClickListener;
import app.ui.DialogDismissListener;
import app.ui.IndexedClickListener;
import app.ui.MiniPlayerView;
import app.ui.NoOpTouchListener;
import app.ui.PlayerClickListener2;
import app.ui.PlayerHideRunnable;
import app.ui.PlayerLayoutListener;
import app.ui.PlayerLayoutRunnable;
import app.ui.PlayerOptionClickListener2;
import app.ui.PlayerOutlineProvider;
import app.ui.PlayerPreDrawListener;
import app.ui.PlayerSeekListener;
import app.ui.PlayerTouchListener;
import app.ui.PlayerVideoEventListener;
import app.ui.PlayerVideoObserver;
import app.ui.PlayerVideoProgressTask;
import app.ui.PlaylistObserver;
import app.ui.adapter.CheckChangeListener;
import app.ui.adapter.VoiceListAdapter;
import app.ui.listeners.AnalyticsHelper;
import app.ui.listeners.CastSessionHolder;
import app.ui.listeners.FullscreenHelper;
import app.ui.listeners.NavigationRouter;
import app.ui.listeners.ResetOnDismissListener;
import app.ui.listeners.ShowListener;
import app.view.GlobalLayoutListener;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaTrack;
import com.google.android.gms.cast.TextTrackStyle;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.images.WebImage;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import config.AppConfig;
import config.AppConstants;
import config.CardLayoutHelper;

import core.RepositoryHolder;

import databinding.PlayerBinding;

import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.common.AppController;
import io.zenderen.zenderen.models.ContentItem;
import io.zenderen.zenderen.models.Download;
import io.zenderen.zenderen.models.Draft;
import io.zenderen.zenderen.models.FlagHolder;
import io.zenderen.zenderen.models.Product;
import io.zenderen.zenderen.models.Slot;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Timer;

import listeners.PlayerPressListener;

import listeners.BackPressListener;

import network.AppCallback;
import network.CardInfoCallback;
import network.SegmentCallback;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import util.AppUtils;
import util.VideoUtils;

import viewmodels.ContentViewModel;
import viewmodels.VideoViewModel;

/**
 * Back presses and presses on the player view reach this class through the two interfaces. Helper
 * classes such as PlayerClickListener2, PlayerTouchListener and PlayerHideRunnable take an integer
 * selector that picks what each instance does.
 */
public class PlayerVideoFragment extends BaseMusicFragment implements BackPressListener, PlayerPressListener {

    /**
     * Rates offered in the SPEED sheet. An option is shown selected when speed.equals(entry), so
     * the boxed Double comparison needs exact values: a speed of 1.0 marks index 3. The click
     * listener gets the 0-based index.
     */
    public static final ArrayList speedOptions = new ArrayList<>(
            Arrays.asList(0.25d, 0.5d, 0.75d, 1.0d, 1.25d, 1.5d, 1.75d, 2.0d));

    public static final ArrayList seekIntervals = new ArrayList<>(
            Arrays.asList(30, 60, 90, 120, 180, 240, 300));

    /**
     * Seven entries, the same count as seekIntervals; themeResIds refers to this same list object.
     */
    public static final ArrayList intervalLabelResIds = new ArrayList<>(
            Arrays.asList(2132018034, 2132018031, 2132018032, 2132018033, 2132018035, 2132018036,
                    2132018037));

    public PlayerBinding binding;
    public PlayerVideoEventListener playerListener;
    public ExoPlayer exoPlayer;

    /**
     * Runs progressRunnable. Posts happen in resetProgress and onResume, and each removes the
     * previous runnable first, so at most one is queued. onPause and onDestroyView stop it.
     */
    public final Handler handler = new Handler();
    public TaskRunnable progressRunnable;

    public ContentItem card;
    /**
     * One source per playlist entry, in the same order as playlistItems, so the index found in
     * playCurrentItem also serves as the start index for setMediaSources.
     */
    public ArrayList mediaSources = new ArrayList<>();

    /**
     * Subtitle language code. It is replaced by the card's default when the card does not offer
     * it, and saved and restored under "video_language".
     */
    public String language = AppConfig.getInstance().getLanguage();
    /**
     * Caption cues, read as Download objects with text, line, startTime and endTime; chapterTimes
     * is the lookup list that findSegmentIndex searches to find a cue for a position.
     */
    public final ArrayList chapters = new ArrayList<>();
    public final ArrayList chapterTimes = new ArrayList<>();

    public boolean fullscreen;
    /**
     * Fullscreen state restored from saved state. playCurrentItem applies it once, on the next
     * card load, and then clears it.
     */
    public boolean fullscreenPending;
    public Product currentItem;
    public FullscreenHelper fullscreenHelper;

    public MiniPlayerView miniPlayer;
    public boolean miniPlayerShown;

    public ArrayList languages = new ArrayList<>();

    /**
     * Ratio written as the player view's "w:h" dimension ratio when leaving picture-in-picture:
     * 16:9 for horizontal cards, 1:1 for vertical cards without size, otherwise derived from card
     * and screen size.
     */
    public int aspectWidth, aspectHeight;

    /**
     * Start position in ms restored from saved state. playCurrentItem uses it ahead of any stored
     * progress and then resets it to 0, so it applies to one load only.
     */
    public long resumePosition = 0L;

    /**
     * Segments as Draft objects, with segmentEnds holding their end times in the same order.
     * buildSegmentBar draws one bar per entry in segmentEnds, and updateActiveSegment indexes
     * segments with the index it finds in segmentEnds, so the two lists must keep the same length.
     */
    public final ArrayList segments = new ArrayList<>();
    public final ArrayList segmentEnds = new ArrayList<>();
    /**
     * currentSegment is the segment last highlighted in the list (-1 for none); activeSegment is
     * the most recent lookup result and can become -1 when no segment matches.
     */
    public int initialSegment = -1, currentSegment = -1, activeSegment = 0;
    public VoiceListAdapter segmentAdapter;

    public Double speed = 1.0;

    /**
     * updateProgress does nothing while this is false; loadSubtitles sets it to false when it
     * requests new captions.
     */
    public boolean progressEnabled = true;
    /**
     * Incremented on each observeVideoList call and once more in onDestroyView. The number handed
     * to the newest PlaylistObserver therefore no longer equals this field after the view is gone
     * or after a newer observer has been registered.
     */
    public long loadCounter;

    public CastPlayer audioPlayer;
    public String castTitle = "";
    public RemoteMediaClient remoteMediaClient;
    public CastContext castContext;

    /**
     * usingExoPlayer picks the engine for position, duration, seek and toggle. It is true for
     * local playback and set to false by startCasting. expandRequested is a one-shot flag that
     * consumeExpandState reads and clears.
     */
    public boolean expandRequested, segmentsVisible, usingExoPlayer = true;

    public AppCompatImageView playButton, prevButton, nextButton, moreButton, overlayView;
    public TextView liveLabel;

    /**
     * trackDialog holds the segment list sheet and settingsDialog the option sheets. Each is
     * dismissed before a replacement opens, on entering picture-in-picture, on a fullscreen change
     * and in onDestroyView.
     */
    public AppCompatDialog trackDialog;
    public AppCompatDialog settingsDialog;
    public final Timer timer = new Timer();
    /**
     * Cancelled in onPause, onDestroyView and each sendPlayLog that gets past its guard.
     */
    public DelayedActionTask hideTimerTask;

    /**
     * Counters that sendPlayLog reports and then zeroes. While playSeconds is 0, sendPlayLog sends
     * nothing.
     */
    public int playSeconds = 0, watchSeconds = 0;

    /**
     * Space reserved under a vertical video, in px. onPictureInPictureChanged computes it only
     * while it is 0, so the first measurement is kept.
     */
    public int bottomInsetPx = 0;

    /**
     * When off, captions stay invisible (alpha 0) even when a cue matches.
     */
    public boolean autoCaptions = AppConfig.getInstance().captionsEnabled;
    /**
     * Null means the bar style is unknown. onCreateView resets it to null, which makes the next
     * applyTransitionProgress apply the style whatever the progress.
     */
    public Boolean systemBarsDark;
    public String lastLanguage = "", lastCaption = "";
    public boolean inPictureInPicture = false;

    public final PlayerPreDrawListener preDrawListener = new PlayerPreDrawListener(this);

    public int screenWidth = 0, screenHeight = 0;

    /**
     * Reused by findTouchTarget on every touch through getHitRect; the coordinates are relative to
     * each view's parent, not to the screen.
     */
    public final Rect playRect = new Rect();
    public final Rect miniNextRect = new Rect();
    public final Rect miniPlaylistRect = new Rect();
    public final Rect mainRect = new Rect();
    public final Rect playerViewRect = new Rect();

    /**
     * onPlayerViewTap treats 0 as fully expanded and 1 as fully contracted.
     */
    public float contractProgress = 0.0F;
    public boolean backgroundMode = false;
    public long lastTapTime = 0L;
    public final Handler hideHandler = new Handler();
    public PlayerHideRunnable controlsRunnable;
    public PlayerHideRunnable seekRunnable;
    public final Handler tapHandler = new Handler();
    public PlayerHideRunnable tapRunnable;
    public int tapCount = 0;
    public int gestureCount = 0;
    /**
     * Holds "init_play", taken from the arguments and overridden by saved state.
     */
    public final HashMap initialFlags = new HashMap<>();
    public ArrayList playlistItems = new ArrayList<>();

    /**
     * Both stay null below API 26, because VibrationEffect is only built on O and later.
     */
    public VibrationEffect vibrationEffect;
    public Vibrator vibrator;
    /**
     * Cleared in onDestroyView.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    // The player's helpers (listeners, observers, util.AppUtils) know some of this state by other
    // names; the lists below are the same objects as the ones above.
    public VideoViewModel viewModel, playHistoryRepository;
    public final ArrayList captions = chapters;
    public final ArrayList captionTimes = chapterTimes;
    public final ArrayList segmentTimes = segmentEnds;
    public final HashMap extras = initialFlags;
    public static final ArrayList themeResIds = intervalLabelResIds;
    /** True while the panel is expanded (main layout tagged "EXPAND"). */
    public boolean isExpanded;
    /** True once the view is gone; late player callbacks then change nothing. */
    public boolean isReleased;
    public boolean captionsLoaded;
    /** True once a card has been given to the player. */
    public boolean videoLoaded;
    /** True from a load on the Cast receiver until its result arrives. */
    public boolean pendingCast;
    public String pendingVideoUrl = "";
    public boolean videoEnabled = true;
    public int rewindCount, forwardCount;
    public PlayerHideRunnable rewindHideRunnable, forwardHideRunnable;
    public String touchDownTarget = "", touchUpTarget = "";
    public float touchDownProgress;
    public int videoWidth, videoHeight, layoutRetries;
    public DisposableSingleObserver shareObserver;
    /** The same player as exoPlayer, null before the first card plays (read by util.AppUtils). */
    public ExoPlayer player;

    /**
     * Plays the product selected in the view model; applyCardData calls it under another name. It
     * first finds the product in playlistItems and continues only when it is present and the
     * current card belongs to it. It then rebuilds every source, replaces the current entry with a
     * freshly built source for the card URL, refreshes titles and time labels, requests chapters
     * (horizontal cards) or makes one whole-length segment, loads subtitles, picks a start
     * position and hands the sources to exoPlayer.
     */
    public static void playCurrentItem(PlayerVideoFragment fragment, boolean togglePlay) {
        Product item = (Product) fragment.viewModel.getSelectedProduct().getValue();
        fragment.currentItem = item;
        if (item == null) {
            // With no selection, currentItem is left null and nothing is loaded.
            com.google.gson.internal.sql.AppUtils.showToast(fragment.activity, "Error Occurred.");
            return;
        }
        List playlist = fragment.playlistItems;
        int uid = item.id;
        int index = 0;
        // Linear search by id: the first match wins if an id repeats, and index becomes -1 when
        // the id is absent. For example, with ids [7, 9, 7] and uid 7 the index is 0.
        while (true) {
            if (index >= playlist.size()) {
                index = -1;
                break;
            }
            if (((Product) playlist.get(index)).id == uid) {
                break;
            }
            index++;
        }
        if (index >= 0) {
            ContentItem card = fragment.card;
            // The card must already be the one for this product (card.id equal to
            // product.maxQuantity); otherwise only currentItem changes and nothing is loaded.
            if (card != null && card.id == fragment.currentItem.maxQuantity) {
                Activity activity = fragment.activity;
                ArrayList sources = new ArrayList<>();
                for (Object playlistItem : fragment.playlistItems) {
                    // Every playlist entry gets a factory-built source in playlist order; only the
                    // entry at index is replaced further down.
                    sources.add(AppUtils.buildMediaSourceFactory(activity, (Product) playlistItem));
                }
                fragment.mediaSources = sources;
                Context context = fragment.activity;
                ContentItem current = fragment.card;
                DefaultHttpDataSource.Factory httpFactory = new DefaultHttpDataSource.Factory();
                // The user agent comes from Util.getUserAgent with an app string resource as the
                // application name, and is shared by every request of the DefaultDataSource built
                // on it.
                httpFactory.setUserAgent(Util.getUserAgent(context, context.getResources().getString(2132017619)));
                DefaultDataSource.Factory dataSourceFactory = new DefaultDataSource.Factory(context, httpFactory);
                MediaSource[] source = new MediaSource[1];
                MediaItem mediaItem = AppUtils.buildMediaItem(current.title, current.subtitle, "", String.valueOf(current.id), current.url,
                        current.imageUrl);
                String extension = com.google.gson.internal.sql.AppUtils.getFileExtension(Uri.parse(current.url).getLastPathSegment());
                // Only an exact, case-sensitive "m3u8" extension selects HLS; "mp4" and anything
                // else go through the progressive source.
                if (extension.equals("m3u8")) {
                    source[0] = new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem);
                } else {
                    // progressive source for mp4 and any other extension
                    DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
                    // Each extractor request wraps the same DefaultExtractorsFactory in a new
                    // BundledExtractorsAdapter.
                    ProgressiveMediaExtractor.Factory extractorFactory = playerId -> new BundledExtractorsAdapter(extractorsFactory);
                    Object lock = new Object();
                    DefaultLoadErrorHandlingPolicy loadErrorPolicy = new DefaultLoadErrorHandlingPolicy();
                    // localConfiguration is set only when the MediaItem has a URI, so
                    // buildMediaItem must be given card.url.
                    MediaItem.DrmConfiguration drmConfiguration = mediaItem.localConfiguration.drmConfiguration;
                    DrmSessionManager drmSessionManager;
                    if (drmConfiguration == null) {
                        // A card without DRM configuration plays through DRM_UNSUPPORTED, which
                        // only supports clear content.
                        drmSessionManager = DrmSessionManager.DRM_UNSUPPORTED;
                    } else {
                        synchronized (lock) {
                            if (!drmConfiguration.equals(null)) {
                                drmSessionManager = new DefaultDrmSessionManagerProvider().get(mediaItem);
                            } else {
                                drmSessionManager = null;
                            }
                            drmSessionManager.getClass();
                        }
                    }
                    // Copied into a final local because the lambda below may only capture an
                    // effectively final variable.
                    DrmSessionManager chosenDrmSessionManager = drmSessionManager;
                    // The last argument is the continue-loading check interval in bytes: 1048576
                    // is 1 MiB.
                    source[0] = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorFactory, unused -> chosenDrmSessionManager,
                            loadErrorPolicy, 1048576).createMediaSource(mediaItem);
                }
                // The current entry becomes a MergingMediaSource around the single new source; the
                // other entries keep their factory-built sources.
                sources.set(index, new MergingMediaSource(source));
                fragment.exoPlayer.prepare();
                // Removing the listener keeps the resets below from reaching the old
                // PlayerSeekListener; buildSegmentBar attaches a new one.
                fragment.binding.seekBar.setOnSeekBarChangeListener(null);
                // Sorts card.languages in place. startCasting numbers Cast text tracks 1..n in
                // this order, and loadSubtitles picks indexOf(language) + 1 from the same list, so
                // both must see the same order.
                Collections.sort(fragment.card.languages);
                // card.duration is in seconds (it is multiplied by 1000 below) and is formatted
                // with the "MSS" pattern.
                String durationText = com.google.gson.internal.sql.AppUtils.formatTime(fragment.card.duration, "MSS");
                fragment.binding.titleText.setText(fragment.card.title + " \u00b7 " + fragment.card.subtitle);
                // In fullscreen the mini player is reapplied for the new card's orientation.
                if (fragment.fullscreen) {
                    fragment.miniPlayer.apply(fragment.isVerticalVideo());
                }
                // Cleared before posting so the restored fullscreen layout runs once. Posting lets
                // it run after the current layout pass.
                if (fragment.fullscreenPending) {
                    fragment.fullscreenPending = false;
                    PlayerBinding binding = fragment.binding;
                    binding.motionLayout.post(new PlayerLayoutRunnable(fragment, binding, 3));
                }
                fragment.binding.currentTimeText.setText("0:00");
                fragment.binding.currentTimeText.setTextColor(fragment.activity.getColor(2131100531));
                fragment.binding.durationText.setText(" / ".concat(durationText));
                fragment.binding.miniTitle.setText(fragment.card.title);
                fragment.binding.miniSubtitle.setText(fragment.card.subtitle);
                Activity imageActivity = fragment.activity;
                ContentItem imageCard = fragment.card;
                VideoUtils.loadImage(imageActivity, imageCard.title, fragment.binding.artistImage, false, 0,
                        imageCard.thumbnailUrl, 2131231550, false);
                fragment.binding.artistName.setText(fragment.card.subtitle);
                fragment.binding.infoDuration.setText(" |  ".concat(durationText));
                // Keeps the language if the card offers it or lists none. For example, with
                // languages [en, ko] and language "ja" it switches to card.defaultLanguage.
                if (!fragment.card.languages.isEmpty() && !fragment.card.languages.contains(fragment.language)) {
                    fragment.language = fragment.card.defaultLanguage;
                }
                fragment.languages = AppUtils.copyLanguages(fragment.card.languages);
                // The segment panel stays hidden until segments arrive. The fullscreen helper is
                // refreshed only when it was showing segments and has a container.
                fragment.binding.segmentPanel.setVisibility(View.GONE);
                fragment.binding.segmentDivider.setVisibility(View.GONE);
                fragment.segmentsVisible = false;
                FullscreenHelper helper = fragment.fullscreenHelper;
                if (helper.segmentsShown) {
                    helper.segmentsShown = false;
                    if (helper.container != null) {
                        helper.update(helper.pictureInPicture);
                    }
                }
                // Horizontal cards ask the API for chapters, sending product.price and
                // product.maxQuantity as the two ids; observer selector 1 receives the result.
                // Other cards get one segment covering the whole duration.
                if (fragment.card.orientation.equals("horizontal")) {
                    ContentViewModel contentViewModel = fragment.contentViewModel;
                    Activity callbackActivity = fragment.activity;
                    Product product = fragment.currentItem;
                    int productId = product.price;
                    int cardId = product.maxQuantity;
                    String platform = AppConstants.language;
                    RepositoryHolder repository = contentViewModel.repository;
                    MutableLiveData liveData = new MutableLiveData();
                    String accessToken = ArgsMapper.getPrivateKey();
                    repository.api.getVideoChapter(accessToken, productId, cardId, platform)
                            .enqueue(new SegmentCallback(callbackActivity, liveData, 0));
                    // Bound to the view lifecycle, so the observer is removed when the view is
                    // destroyed.
                    liveData.observe(fragment.getViewLifecycleOwner(), new PlayerVideoObserver(fragment, 1));
                } else {
                    ArrayList segments = fragment.segments;
                    segments.clear();
                    ArrayList segmentEnds = fragment.segmentEnds;
                    segmentEnds.clear();
                    // Seconds to ms. For example, 125 s becomes Draft(125000), and that Draft's
                    // endTime is the only entry in segmentEnds.
                    long durationMs = fragment.card.duration * 1000L;
                    segments.add(new Draft(durationMs));
                    segmentEnds.add(Long.valueOf(((Draft) segments.get(0)).endTime));
                    // buildSegmentBar draws nothing while segmentTrack has no width yet or the
                    // last end is not positive.
                    fragment.buildSegmentBar();
                }
                fragment.binding.contentLayout.getViewTreeObserver()
                        .addOnGlobalLayoutListener(new GlobalLayoutListener(4, fragment));
                fragment.loadSubtitles();
                fragment.resetProgress(true);
                // A saved resumePosition wins. Otherwise a product flagged isNew with a stored
                // position (unit, in seconds) resumes there, unless that position is at least 98 %
                // of sortOrder. lastSeconds * 100000 / 1000 is lastSeconds * 100: with unit 590
                // and sortOrder 600, 59000 / 600 = 98, so playback starts over; with unit 500 the
                // result is 83 and playback starts at 500000 ms.
                long startPosition = fragment.resumePosition;
                if (startPosition == 0L) {
                    Product product = fragment.currentItem;
                    if (product.isNew) {
                        int lastPosition = product.unit;
                        if (lastPosition > 0) {
                            long lastSeconds = lastPosition;
                            startPosition = lastSeconds * 1000L;
                            int duration = product.sortOrder;
                            // start over when the last session almost reached the end
                            if (duration > 0 && lastSeconds * 100000L / 1000L / duration >= 98L) {
                                startPosition = 0L;
                            }
                        }
                    }
                }
                // Loads every playlist source, starting at the selected entry and position.
                fragment.exoPlayer.setMediaSources(fragment.mediaSources, index, startPosition);
                fragment.videoLoaded = true;
                // While casting, the receiver needs its own stream URL: it is requested by card id
                // and handled by observer selector 0.
                if (!fragment.usingExoPlayer) {
                    ContentViewModel contentViewModel = fragment.contentViewModel;
                    int cardId = fragment.currentItem.maxQuantity;
                    RepositoryHolder repository = contentViewModel.repository;
                    MutableLiveData liveData = new MutableLiveData();
                    repository.api.getChromecastUrl(cardId).enqueue(new CardInfoCallback(liveData, 0));
                    liveData.observe(fragment.getViewLifecycleOwner(), new PlayerVideoObserver(fragment, 0));
                }
                // The sources were just set, so the player is not playing yet and togglePlayback
                // sets play-when-ready to true.
                if (togglePlay) {
                    fragment.togglePlayback();
                }
                fragment.updateCastingView();
                // Consumed here so a later card does not inherit the saved position.
                fragment.resumePosition = 0L;
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Records the screen view under a Korean screen name and the class name "PlayerVideo".
        com.google.gson.internal.sql.AppUtils.logScreenView(activity, "비디오플레이어", "PlayerVideo");
        PlayerBinding b = binding = (PlayerBinding) DataBindingUtil.inflate(inflater, 2131558556, container, false);
        // Null forces the next applyTransitionProgress to set the bar style. isReleased is cleared
        // for callbacks that check it.
        systemBarsDark = null;
        isReleased = false;
        // Removed again in onDestroyView while the observer is alive.
        b.motionLayout.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
        binding.motionLayout.setOnPlayerViewPressListener(this);
        binding.motionLayout.addOnLayoutChangeListener(new PlayerLayoutListener(this, 0));
        binding.segmentTrack.addOnLayoutChangeListener(new PlayerLayoutListener(this, 1));
        // Top padding is the status bar height plus 5 dp, so the top bar clears the status bar;
        // the bottom padding is 5 dp.
        binding.topBar.setPadding(0, com.google.gson.internal.sql.AppUtils.getStatusBarHeight(activity)
                        + (int) com.google.gson.internal.sql.AppUtils.dpToPx(activity, 5), 0,
                (int) com.google.gson.internal.sql.AppUtils.dpToPx(activity, 5));
        // Both helpers are created per view because the fullscreen helper takes the binding and
        // the mini player is built from the activity.
        fullscreenHelper = new FullscreenHelper(binding);
        miniPlayer = new MiniPlayerView(activity);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        BaseBundle args = getArguments();
        if (args != null) {
            // getBoolean returns false for a missing key, so an absent "init_expand" also starts
            // the panel contracted. queueScreenPanelState always returns null, so only the
            // argument decides.
            initialFlags.put("init_play", args.getBoolean("init_play"));
            /* Not built: io.zenderen.zenderen.activity.PlaylistActivity is left out of the build (audio, over budget).
            if (!Objects.equals(PlaylistActivity.panelState, "EXPAND")
            */
            if (!Objects.equals(queueScreenPanelState(), "EXPAND")
                    && Boolean.FALSE.equals(args.getBoolean("init_expand"))) {
                // Setting progress 1 before transitionToEnd puts the panel in its contracted end
                // state without showing the animation.
                binding.motionLayout.setProgress(1f);
                binding.motionLayout.transitionToEnd();
                binding.mainLayout.setTag("CONTRACT");
                isExpanded = false;
                translationViewModel.setContracted(true);
                binding.miniTitle.setSelected(true);
                binding.miniSubtitle.setSelected(true);
            }
        }

        // Cached for the tap zones in onPlayerViewTap; onPictureInPictureChanged replaces them
        // with the layout size.
        screenWidth = com.google.gson.internal.sql.AppUtils.getDisplayWidth(activity);
        screenHeight = com.google.gson.internal.sql.AppUtils.getDisplayHeight(activity, false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrationEffect = VibrationEffect.createOneShot(30, VibrationEffect.DEFAULT_AMPLITUDE);
            vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        }

        // Keys match onSaveInstanceState. The restored "init_play" overrides the argument, and
        // fullscreen is only marked pending until a card loads.
        if (savedInstanceState != null) {
            card = savedInstanceState.getParcelable("card");
            fullscreenPending = savedInstanceState.getBoolean("fullscreen");
            resumePosition = savedInstanceState.getLong("video_position");
            initialFlags.put("init_play", savedInstanceState.getBoolean("video_play_when_ready"));
            speed = savedInstanceState.getDouble("video_speed", 1d);
            language = savedInstanceState.getString("video_language", language);
        }

        // Each listener gets the fragment and a selector 0 to 9 that picks its action.
        binding.closeButton.setOnClickListener(new PlayerClickListener2(this, 0));
        binding.settingsButton.setOnClickListener(new PlayerClickListener2(this, 1));
        binding.languageButton.setOnClickListener(new PlayerClickListener2(this, 2));
        binding.speedButton.setOnClickListener(new PlayerClickListener2(this, 3));
        binding.fullscreenButton.setOnClickListener(new PlayerClickListener2(this, 4));
        binding.castButton.setOnClickListener(new PlayerClickListener2(this, 5));
        binding.playlistButton.setOnClickListener(new PlayerClickListener2(this, 6));
        binding.shareButton.setOnClickListener(new PlayerClickListener2(this, 7));
        binding.segmentButton.setOnClickListener(new PlayerClickListener2(this, 8));
        binding.segmentTitle.setOnClickListener(new PlayerClickListener2(this, 9));
        // Starts casting (preparePlayer calls startCasting).
        binding.buttonApplyStream.setOnClickListener(v -> preparePlayer());

        // Rewind and forward share one listener instance.
        PlayerTouchListener flingTouchListener = new PlayerTouchListener(this, 0);
        binding.rewindArea.setOnTouchListener(flingTouchListener);
        binding.forwardArea.setOnTouchListener(flingTouchListener);

        // The mini progress bar gets a NoOpTouchListener.
        binding.miniProgressBar.setOnTouchListener(new NoOpTouchListener(3));
        binding.seekContainer.setOnTouchListener(new PlayerTouchListener(this, 1));
        binding.motionLayout.setOnTouchListener(new PlayerTouchListener(this, 2));

        binding.motionLayout.setTransitionListener(new AnalyticsHelper(14, this));
        // Starts playlist observation; this is what eventually leads to playCurrentItem.
        observeVideoList();
    }

    /**
     * Local playback shows the play button and hides the cast overlay and text. While casting, the
     * overlay covers a disabled player view and the text reads the device name plus a string
     * resource.
     */
    public final void updateCastingView() {
        if (usingExoPlayer) {
            playButton.setVisibility(View.VISIBLE);
            binding.castOverlay.setAlpha(0);
            binding.playerView.setEnabled(true);
            binding.castText.setAlpha(0);
            binding.castText.setVisibility(View.GONE);
        } else {
            binding.castOverlay.setAlpha(1);
            binding.playerView.setEnabled(false);
            binding.castText.setText(castTitle + getResources().getString(2132018013));
            binding.castText.setAlpha(1);
            binding.castText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * While casting, this first switches the receiver's text track to indexOf(language) + 1: with
     * languages [en, ko] and "ko" the id is 2, and a language missing from the list gives 0, which
     * matches none of the ids 1..n built in startCasting. It then stops progress updates and
     * requests the subtitle file for currentItem and language, which observer selector 3 receives;
     * currentItem must be set.
     */
    public final void loadSubtitles() {
        if (!usingExoPlayer) {
            CastContext cast = castContext;
            // Preconditions.checkMainThread throws IllegalStateException off the main thread; the
            // Cast session and media client calls here need the main thread.
            Preconditions.checkMainThread();
            // Expects a current Cast session while usingExoPlayer is false.
            CastSession session = cast.getSessionManager().getCurrentCastSession();
            Preconditions.checkMainThread();
            RemoteMediaClient client = session.getRemoteMediaClient();
            long[] trackIds = {card.languages.indexOf(language) + 1};
            Preconditions.checkMainThread();
            // Without a media session on the receiver, only a warning is logged and the local
            // subtitle request still runs.
            if (!client.hasMediaSession()) {
                Log.w("PlayerVideo", "no media session for the caption track");
            } else {
                client.setActiveMediaTracks(trackIds);
            }
        }
        progressEnabled = false;
        ContentViewModel contentViewModel = this.contentViewModel;
        Activity activity = this.activity;
        Product item = currentItem;
        int productId = item.price;
        int cardId = item.maxQuantity;
        String language = this.language;
        RepositoryHolder repository = contentViewModel.repository;
        MutableLiveData liveData = new MutableLiveData();
        String accessToken = ArgsMapper.getPrivateKey();
        repository.api.getCardSubtitle(accessToken, productId, cardId, language)
                .enqueue(new AppCallback(activity, language, liveData));
        liveData.observe(getViewLifecycleOwner(), new PlayerVideoObserver(this, 3));
    }


    /**
     * Skipped once the binding is null, so late player callbacks after onDestroyView do nothing.
     */
    public final void setPlayingIcon(boolean playing) {
        if (binding != null) {
            playButton.setImageResource(playing ? 2131232044 : 2131232045);
            binding.miniPlayButton.setImageResource(playing ? 2131230965 : 2131230967);
            /* Not built: io.zenderen.zenderen.activity.PlaylistActivity is left out of the build (audio, over budget).
            if (PlaylistActivity.isStarted) {
                EventBus.getDefault().post(new FlagHolder(playing));
            }
            */
        }
    }

    /**
     * Fullscreen exits first. An expanded panel (progress 0) animates to contracted; a contracted
     * panel is left as it is.
     */
    @Override
    public final void onBackPressed() {
        if (fullscreen) {
            setFullscreen(false);
        } else if (binding != null && binding.motionLayout.getProgress() == 0) {
            binding.motionLayout.transitionToEnd();
        }
    }

    /**
     * Background mode tints the track and swaps the thumb, and shows the segment label only when
     * there is more than one segment. Leaving it rebuilds segment heights around the segment at
     * the seek bar's percent: with duration 600000 and progress 25, position 600000 * 25 / 100 =
     * 150000 is looked up in segmentEnds.
     */
    public final void setBackgroundMode(boolean isBGMode) {
        backgroundMode = isBGMode;
        if (isBGMode) {
            binding.segmentTrack.setBackgroundColor(activity.getColor(2131100586));
            binding.seekBar.setThumb(activity.getDrawable(2131231954));
            if (segments.size() > 1) binding.segmentLabel.setAlpha(1);
        } else {
            binding.segmentTrack.setBackgroundColor(activity.getColor(2131099833));
            binding.seekBar.setThumb(activity.getDrawable(2131231953));
            if (segments.size() > 1) binding.segmentLabel.setAlpha(0);
            long progressPercent = binding.seekBar.getProgress();
            updateSegmentHeights(VideoUtils.findSegmentIndex(getDuration() * progressPercent / 100, segmentEnds));
        }
    }

    /**
     * Each segment's width is its share of the last end time. With width 1000 and ends [200000,
     * 500000, 1000000]: segment 0 gets 200 - 2 = 198 plus a 2 px separator, segment 1 gets 300 - 2
     * = 298 plus 2, and the last takes the remaining 1000 - 500 = 500. Children alternate segment
     * and separator, so segments sit at child indexes 0, 2, 4, which updateSegmentHeights depends
     * on.
     */
    public final void buildSegmentBar() {
        if (binding == null || binding.segmentTrack.getWidth() <= 0 || segmentEnds.isEmpty() ||
                ((Long) segmentEnds.get(segmentEnds.size() - 1)).longValue() <= 0) return;
        binding.segmentTrack.removeAllViews();
        int trackHeight = (int) com.google.gson.internal.sql.AppUtils.dpToPx(activity, 4);
        // 6 dp of vertical padding in fullscreen and 10 dp otherwise, matching
        // updateSegmentHeights outside background mode.
        int paddingDp = (int) com.google.gson.internal.sql.AppUtils.dpToPx(activity, fullscreen ? 6 : 10);
        int segmentHeight = (int) com.google.gson.internal.sql.AppUtils.dpToPx(activity, 4);
        ViewGroup.MarginLayoutParams trackParams = (ConstraintLayout.LayoutParams) binding.segmentTrack.getLayoutParams();
        trackParams.height = trackHeight;
        binding.segmentTrack.setLayoutParams(trackParams);
        binding.seekContainer.setPadding(0, paddingDp, 0, paddingDp);
        int totalWidth = binding.segmentTrack.getWidth();
        int accumulatedWidth = 0;
        for (int i = 0; i < segmentEnds.size(); i++) {
            float startRatio = i == 0 ? 0 :
                    (float) ((Long) segmentEnds.get(i - 1)).longValue()
                            / ((Long) segmentEnds.get(segmentEnds.size() - 1)).longValue();
            float endRatio = (float) ((Long) segmentEnds.get(i)).longValue()
                    / ((Long) segmentEnds.get(segmentEnds.size() - 1)).longValue();
            int segmentWidth = (int) ((endRatio - startRatio) * totalWidth);
            if (i < segmentEnds.size() - 1) {
                segmentWidth -= 2;
            } else {
                // The last segment absorbs the rounding of the earlier ones, so the bars fill the
                // track exactly.
                segmentWidth = totalWidth - accumulatedWidth;
            }

            View progressBar = new View(activity);
            LinearLayout.LayoutParams segParams = new LinearLayout.LayoutParams(segmentWidth, segmentHeight);
            // The top margin is the track height minus the bar height, which keeps every bar
            // bottom-aligned; it is 0 here because both are 4 dp.
            segParams.setMargins(0, trackHeight - segmentHeight, 0, 0);
            progressBar.setLayoutParams(segParams);

            ColorDrawable layerDrawable = new ColorDrawable(activity.getColor(2131100531));
            // ClipDrawable with gravity 3 (LEFT) and orientation 1 (HORIZONTAL) over a base color
            // layer; the clip layer shows from the left in proportion to its level, and at the
            // default level 0 none of it shows.
            ClipDrawable layerDrawable1 = new ClipDrawable(layerDrawable, 3, 1);
            progressBar.setBackground(
                    new LayerDrawable(new Drawable[]{new ColorDrawable(activity.getColor(2131099833)),
                            layerDrawable1}));
            // Tags each bar with "segment".
            progressBar.setTag("segment");
            binding.segmentTrack.addView(progressBar);
            accumulatedWidth += segmentWidth;

            if (i < segmentEnds.size() - 1) {
                View seperatorView = new View(activity);
                LinearLayout.LayoutParams separatorParams = new LinearLayout.LayoutParams(2, segmentHeight);
                separatorParams.setMargins(0, trackHeight - segmentHeight, 0, 0);
                seperatorView.setLayoutParams(separatorParams);
                seperatorView.setBackgroundColor(activity.getColor(2131099684));
                binding.segmentTrack.addView(seperatorView);
                accumulatedWidth += 2;
            }
        }
        // The seek listener is attached only after the bars exist. Calling onProgressChanged with
        // fromUser false hands it the seek bar's current progress right away.
        PlayerSeekListener seekListener = new PlayerSeekListener(2, this);
        binding.seekBar.setOnSeekBarChangeListener(seekListener);
        seekListener.onProgressChanged(binding.seekBar, binding.seekBar.getProgress(), false);
    }


    /**
     * Returns a name for the touched control, or "" for none, and the first match wins. The three
     * full-player buttons are tested on screen with raw coordinates and inclusive edges. The mini
     * player buttons, player view and main layout are then tested with hit rects relative to their
     * parents against the event's local coordinates, so PLAYERVIEW is chosen before the MAIN
     * layout that can contain it.
     */
    public final String findTouchTarget(MotionEvent event) {
        int[] playLocation = new int[2];
        playButton.getLocationOnScreen(playLocation);
        int[] prevLocation = new int[2];
        prevButton.getLocationOnScreen(prevLocation);
        int[] nextLocation = new int[2];
        nextButton.getLocationOnScreen(nextLocation);

        View mainLayout = binding.mainLayout;
        mainLayout.getHitRect(mainRect);
        View playerView = binding.playerView;
        playerView.getHitRect(playerViewRect);
        View miniPlayerPlayButton = binding.miniPlayButton;
        miniPlayerPlayButton.getHitRect(playRect);
        View miniPlayerNextButton = binding.miniNextButton;
        miniPlayerNextButton.getHitRect(miniNextRect);
        View miniPlayerPlayListButton = binding.miniPlaylistButton;
        miniPlayerPlayListButton.getHitRect(miniPlaylistRect);

        if ((int) event.getRawX() >= playLocation[0] && (int) event.getRawX() <= playLocation[0] + playButton.getWidth() &&
                (int) event.getRawY() >= playLocation[1] && (int) event.getRawY() <= playLocation[1] + playButton.getHeight()) {
            return "PLAY";
        } else if ((int) event.getRawX() >= prevLocation[0] && (int) event.getRawX() <= prevLocation[0] + prevButton.getWidth() &&
                (int) event.getRawY() >= prevLocation[1] && (int) event.getRawY() <= prevLocation[1] + prevButton.getHeight()) {
            return "PREVTRACK";
        } else if ((int) event.getRawX() >= nextLocation[0] && (int) event.getRawX() <= nextLocation[0] + nextButton.getWidth() &&
                (int) event.getRawY() >= nextLocation[1] && (int) event.getRawY() <= nextLocation[1] + nextButton.getHeight()) {
            return "NEXTTRACK";
        } else if (playRect.contains((int) event.getX(), (int) event.getY())) {
            return "MINIPLAY";
        } else if (miniNextRect.contains((int) event.getX(), (int) event.getY())) {
            return "MININEXT";
        } else if (miniPlaylistRect.contains((int) event.getX(), (int) event.getY())) {
            return "MINIPLAYLIST";
        } else if (playerViewRect.contains((int) event.getX(), (int) event.getY())) {
            return "PLAYERVIEW";
        } else if (mainRect.contains((int) event.getX(), (int) event.getY())) {
            return "MAIN";
        } else {
            return "";
        }
    }

    /**
     * Asks the active engine. With no engine it returns 1 rather than 0.
     */
    public final long getCurrentPosition() {
        if (usingExoPlayer && exoPlayer != null) return exoPlayer.getCurrentPosition();
        else if (!usingExoPlayer && audioPlayer != null) return audioPlayer.getCurrentPosition();
        return 1;
    }

    public final long getDuration() {
        if (usingExoPlayer && exoPlayer != null) return exoPlayer.getDuration();
        else if (!usingExoPlayer && audioPlayer != null) return audioPlayer.getDuration();
        // The fallback of 1 lets updateProgress divide by this value when no player exists.
        return 1;
    }

    /**
     * Percent is position * 100 / duration: 30000 ms of 120000 ms gives 25. In background mode the
     * bars and time label are left alone, but captions and segments still update. firstRun also
     * closes the segment sheet and seeks the active engine to position.
     */
    public final void updateProgress(boolean firstRun, long position) {
        if (progressEnabled && binding != null) {
            int progress = (int) (position * 100 / getDuration());
            if (!backgroundMode) {
                binding.seekBar.setProgress(progress);
                binding.miniProgressBar.setProgress(progress);
                String formattedTime1 = com.google.gson.internal.sql.AppUtils.formatTime((int) (position / 1000), "MSS");
                binding.currentTimeText.setText(formattedTime1);
            }

            if (firstRun) {
                if (trackDialog != null) trackDialog.dismiss();
                if (usingExoPlayer) {
                    if (exoPlayer != null) exoPlayer.seekTo(position);
                } else if (audioPlayer != null) {
                    audioPlayer.seekTo(position);
                }
            }

            updateCaption(position);
            updateActiveSegment(position);
        }
    }

    public final void updateCaptionView(int trackIndex, boolean exactIndex) {
        // Outside fullscreen, captions are handled only when the panel is fully expanded (progress
        // 0).
        if (!fullscreen && binding.motionLayout.getProgress() != 0) return;
        if (exactIndex && usingExoPlayer) {
            // Sets the cue text before the range check below, so trackIndex must be a valid index;
            // updateCaption guarantees that.
            binding.captionText.setText(((Download) chapters.get(trackIndex)).text);
        }
        if (trackIndex < chapters.size() && trackIndex != -1 && !chapters.isEmpty()) {
            String topOrBottom = "BOTTOM";
            // A cue line such as "line:30%" becomes 30, which is below 50, so the caption goes on
            // top; no line, no "line:" or a value of 50 and up keeps it at the bottom. A value
            // that is not an integer once "line:" and "%" are removed makes parseInt throw
            // NumberFormatException.
            if (((Download) chapters.get(trackIndex)).line != null &&
                    ((Download) chapters.get(trackIndex)).line.contains("line:") &&
                    Integer.parseInt(((Download) chapters.get(trackIndex))
                            .line.replace("line:", "")
                            .replace("%", "").trim()) < 50) {
                topOrBottom = "TOP";
            }
            if (fullscreen) {
                FullscreenHelper helper = fullscreenHelper;
                boolean top = "TOP".equals(topOrBottom);
                // The fullscreen helper is refreshed only when the placement flips, and only if it
                // has a container.
                if (helper.captionAtTop != top) {
                    helper.captionAtTop = top;
                    if (helper.container != null) {
                        helper.update(helper.pictureInPicture);
                    }
                }
            } else {
                ConstraintSet constraintSet = binding.motionLayout.getConstraintSet(2131363156);
                ConstraintSet.Layout captionLayout = constraintSet.getConstraint(2131363247).layout;
                // -1 is ConstraintSet.UNSET. The current constraints are compared first so
                // updateState runs only when the caption actually moves.
                boolean alreadyPlaced = "TOP".equals(topOrBottom) &&
                        captionLayout.topToTop == 2131363017 &&
                        captionLayout.bottomToTop == -1 &&
                        captionLayout.bottomToBottom == -1 ||
                        "BOTTOM".equals(topOrBottom) &&
                                captionLayout.bottomToBottom == 2131363017 &&
                                captionLayout.topToTop == -1 &&
                                captionLayout.topToBottom == -1;
                if (!alreadyPlaced) {
                    // Clears sides 4 and 3 (ConstraintSet BOTTOM and TOP) before connecting one of
                    // them again.
                    constraintSet.clear(binding.captionText.getId(), 4);
                    constraintSet.clear(binding.captionText.getId(), 3);
                    switch (topOrBottom) {
                        case "TOP":
                            constraintSet.connect(
                                    binding.captionText.getId(), 3,
                                    binding.playerView.getId(), 3);
                            constraintSet.setMargin(binding.captionText.getId(), 3, (int) getResources().getDimension(2131166289));
                            break;
                        case "BOTTOM":
                            // In fullscreen outside picture-in-picture, the caption's bottom is
                            // attached to the top (side 3) of a different view; otherwise it is
                            // attached to the bottom (side 4) of the same anchor the TOP check
                            // uses.
                            constraintSet.connect(
                                    binding.captionText.getId(), 4,
                                    fullscreen && !inPictureInPicture ? 2131362708 : 2131363017,
                                    fullscreen && !inPictureInPicture ? 3 : 4);
                            constraintSet.setMargin(binding.captionText.getId(), 4, (int) getResources().getDimension(2131166289));
                            break;
                    }
                    binding.motionLayout.updateState(2131363156, constraintSet);
                }
            }
        }
        // The caption is visible only when every condition holds: not in picture-in-picture,
        // captions on, the cue covers the position, local playback, and not in background mode (or
        // no cues).
        binding.captionText.setAlpha(!inPictureInPicture &&
                autoCaptions &&
                exactIndex &&
                usingExoPlayer && (!backgroundMode || chapters.isEmpty()) ? 1 : 0);
    }

    public final void updateCaption(long currentPosition) {
        // findSegmentIndex returns -1 when nothing fits, and both that and an index past the cue
        // list stop here. Between cues an index can still be found with the position outside it,
        // and then exactIndex is false and the caption is hidden.
        int trackIndex = VideoUtils.findSegmentIndex(currentPosition, chapterTimes);
        if (chapters.isEmpty() || trackIndex > chapters.size() - 1) return;
        if (trackIndex == -1) return;
        updateCaptionView(trackIndex, currentPosition >= ((Download) chapters.get(trackIndex)).startTime &&
                currentPosition <= ((Download) chapters.get(trackIndex)).endTime);
    }

    /**
     * The segment index comes from the engine's current position, but the range check uses the
     * given position. The title changes on every call; the list highlight and scroll change only
     * when the segment differs from currentSegment.
     */
    public final void updateActiveSegment(long currentPosition) {
        if (segmentsVisible && !segments.isEmpty()) {
            activeSegment = VideoUtils.findSegmentIndex(getCurrentPosition(), segmentEnds);
            if (activeSegment == -1) return;
            binding.segmentTitle.setText(((Draft) segments.get(activeSegment)).title);
            if (currentSegment == activeSegment ||
                    currentPosition < ((Draft) segments.get(activeSegment)).startTime ||
                    currentPosition > ((Draft) segments.get(activeSegment)).endTime) return;
            currentSegment = activeSegment;
            for (int i = 0; i < segments.size(); i++) {
                ((Draft) segments.get(i)).isSelected = i == activeSegment;
            }
            segmentAdapter.notifyDataSetChanged();
            NestedScrollView scrollView = binding.segmentScrollView;
            // Items are taken as 79 dp tall. For segment 3 the view scrolls to 3 × 79 = 237 dp and
            // back to x 0, as deltas from the current scroll.
            int itemHeightPx = (int) com.google.gson.internal.sql.AppUtils.dpToPx(activity, 79);
            scrollView.smoothScrollBy(0 - scrollView.getScrollX(),
                    (activeSegment * itemHeightPx) - scrollView.getScrollY());
        }
    }

    /**
     * Zeroes both bars. With changeSeekBar, it replaces any queued progress runnable with a fresh
     * one posted for immediate run.
     */
    public final void resetProgress(boolean changeSeekBar) {
        if (binding != null) {
            binding.seekBar.setProgress(0);
            binding.miniProgressBar.setProgress(0);
        }
        for (int i = 0; i < chapters.size(); i++) {
            ((Download) chapters.get(i)).getClass();
        }
        if (changeSeekBar) {
            if (progressRunnable != null) handler.removeCallbacks(progressRunnable);
            handler.postDelayed(progressRunnable = new TaskRunnable(12, this), 0);
        }
    }

    public final void showSegmentListDialog() {
        // Opens only in fullscreen with the segment panel shown, and closes any open segment sheet
        // first.
        if (!fullscreen || !segmentsVisible) return;
        if (trackDialog != null) trackDialog.dismiss();
        View bottomSheetLayout = LayoutInflater.from(activity).inflate(2131558732, null, false);
        RecyclerView voiceList = bottomSheetLayout.findViewById(2131363050);
        voiceList.setLayoutManager(new LinearLayoutManager(activity));
        voiceList.setAdapter(new VoiceListAdapter(activity, segments, this));
        ((TextView) bottomSheetLayout.findViewById(2131362975)).
                setText(String.format(Locale.ROOT, "(%s)", segments.size()));
        AppCompatDialog dialog;
        // Horizontal fullscreen uses a side dialog 40 % of the window wide and full height;
        // otherwise a bottom sheet is used. Both get a close button bound with selector 12.
        if (isHorizontalFullscreen()) {
            dialog = com.google.gson.internal.sql.AppUtils.showFullScreenDialog(activity, bottomSheetLayout);
            View container = dialog.findViewById(2131363535);
            container.setBackgroundColor(activity.getColor(2131099684));
            if (dialog.getWindow() != null) {
                dialog.getWindow().setLayout(
                        Math.round(activity.getWindow().getDecorView().getWidth() * 0.4f),
                        ViewGroup.LayoutParams.MATCH_PARENT
                );
            }
            bottomSheetLayout.findViewById(2131362368).setOnClickListener(new IndexedClickListener(12, dialog));
        } else {
            BottomSheetDialog bottomSheet = new BottomSheetDialog(activity, 2132082986);
            bottomSheet.setContentView(bottomSheetLayout);
            View closeButton = bottomSheetLayout.findViewById(2131362368);
            closeButton.setOnClickListener(new IndexedClickListener(12, bottomSheet));
            bottomSheet.show();
            dialog = bottomSheet;
        }
        trackDialog = dialog;
        dialog.setOnDismissListener(new DialogDismissListener(this, dialog, 0));
        // max(0, …) keeps a lookup result of -1 from becoming an invalid position.
        voiceList.scrollToPosition(Math.max(0, activeSegment));
    }

    /**
     * Restarts progress polling that onPause stopped and registers this fragment with the
     * activity. A fullscreen player reapplies its layout; otherwise the panel state is rebuilt
     * from the motion progress.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (progressRunnable != null) handler.removeCallbacks(progressRunnable);
        handler.postDelayed(progressRunnable = new TaskRunnable(12, this), 0);
        if (mainActivity != null) mainActivity.playerFragment = this;
        /* Not built: io.zenderen.zenderen.activity.OfflineAlbumListActivity is left out of the build (audio, over budget).
        if (offlineAlbumActivity != null) offlineAlbumActivity.playerFragment = this;
        */
        if (fullscreen) {
            miniPlayer.apply(isVerticalVideo());
            fullscreenHelper.update(inPictureInPicture);
        } else {
            updateLayoutState();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Resets the motion layout's margins to zero and stops timed work; onResume restarts the
        // progress runnable.
        com.google.gson.internal.sql.AppUtils.setMargins(binding.motionLayout, 0, 0, 0, 0);
        if (hideTimerTask != null) hideTimerTask.cancel();
        if (progressRunnable != null) handler.removeCallbacks(progressRunnable);
    }

    /**
     * Progress 0 is expanded and 1 is contracted. The bar style changes only when it differs from
     * the last one applied. Cast text alpha is 1.3 - p (still 1 at p = 0.3) and the text is hidden
     * past 0.7. The drag handle scale is min(1, 1.8 - p), reaching 0.8 when contracted. The seek
     * background's second layer has a top inset of 16 - 5p dp: 16 expanded, 11 contracted.
     */
    public final void applyTransitionProgress(float progress) {
        boolean colorAboveTheSystemBarForeground = fullscreen || progress == 0;
        if (systemBarsDark == null || systemBarsDark != colorAboveTheSystemBarForeground) {
            setSystemBarsDark(colorAboveTheSystemBarForeground);
        }
        if (mainActivity != null) NavigationRouter.applyProgress(mainActivity.binding, progress, false);
        binding.playerView.hideController();
        binding.castText.setAlpha(1.3f - progress);
        binding.castText.setVisibility(progress > 0.7f ? View.GONE : View.VISIBLE);
        float scale = 1.8f - progress;
        binding.dragHandle.setScaleX(scale > 1 ? 1 : scale);
        binding.dragHandle.setScaleY(scale > 1 ? 1 : scale);
        LayerDrawable drawable = (LayerDrawable) activity.getDrawable(2131230916);
        if (drawable != null) {
            drawable.setLayerInset(1, 0,
                    (int) com.google.gson.internal.sql.AppUtils.dpToPx(activity, 16f - progress * 5f), 0, 0);
        }
        binding.seekContainer.setBackground(drawable);
    }

    /**
     * Switches to the Cast receiver. It stops any running remote media and builds metadata, one
     * caption track per card language and a caption style from the system captioning settings. It
     * then loads the card at the local player's position with autoplay, marks pendingCast until
     * CastLoadCallback answers, pauses the local player and starts the CastPlayer. castContext, a
     * current session, exoPlayer and audioPlayer must all exist.
     */
    public final void startCasting() {
        usingExoPlayer = false;
        CastContext cast = castContext;
        Preconditions.checkMainThread();
        CastSession session = cast.getSessionManager().getCurrentCastSession();
        Preconditions.checkMainThread();
        castTitle = session.getCastDevice().getFriendlyName();
        Preconditions.checkMainThread();
        RemoteMediaClient client = session.getRemoteMediaClient();
        remoteMediaClient = client;
        Preconditions.checkMainThread();

        // With no remote media session there is nothing to stop and only a warning is logged.
        if (!client.hasMediaSession()) {
            Log.w("PlayerVideo", "no media session to stop before casting");
        } else {
            client.stop();
        }

        RemoteMediaClient remoteMediaClient = this.remoteMediaClient;
        Boolean autoPlay = true;
        Context context = activity;
        ContentItem video = this.card;
        MediaMetadata mediaMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_TV_SHOW);
        mediaMetadata.putString("com.google.android.gms.cast.metadata.TITLE", video.title);
        mediaMetadata.putString("com.google.android.gms.cast.metadata.SUBTITLE", video.subtitle);
        mediaMetadata.addImage(new WebImage(Uri.parse(video.imageUrl), 0, 0));
        ArrayList mediaTracks = new ArrayList<>();
        // Track ids run 1..n in card.languages order, matching loadSubtitles. The content id is
        // the language code, and the language tag swaps "_" for "-", so "pt_BR" becomes "pt-BR".
        for (int i = 1; i <= video.languages.size(); i++) {
            String trackId = (String) video.languages.get(i - 1);
            String trackTitle = (String) video.languageNames.get(trackId);
            mediaTracks.add(new MediaTrack.Builder(i, MediaTrack.TYPE_TEXT).setName(trackTitle).setContentId(trackId)
                    .setLanguage(trackId.replace("_", "-")).setSubtype(MediaTrack.SUBTYPE_CAPTIONS).build());
        }
        String mediaUrl = video.url;
        TextTrackStyle textTrackStyle = new TextTrackStyle();
        CaptioningManager captioningManager = (CaptioningManager)
                context.getSystemService(Context.CAPTIONING_SERVICE);
        if (captioningManager != null) {
            textTrackStyle.setFontScale(captioningManager.getFontScale());
            CaptioningManager.CaptionStyle captionStyle = captioningManager.getUserStyle();
            textTrackStyle.setBackgroundColor(captionStyle.backgroundColor);
            textTrackStyle.setForegroundColor(captionStyle.foregroundColor);
            // Captioning edge types 0, 1 and 2 map to the same TextTrackStyle values (none,
            // outline, drop shadow); any other type falls back to 0.
            switch (captionStyle.edgeType) {
                case 0:
                default:
                    textTrackStyle.setEdgeType(0);
                    break;
                case 1:
                    textTrackStyle.setEdgeType(1);
                    break;
                case 2:
                    textTrackStyle.setEdgeType(2);
                    break;
            }
            textTrackStyle.setEdgeColor(captionStyle.edgeColor);
            Typeface trackFont = captionStyle.getTypeface();
            if (trackFont != null) {
                // Generic families in TextTrackStyle: 1 monospaced sans, 0 sans serif, 2 serif; an
                // unrecognised typeface becomes sans serif.
                if (Typeface.MONOSPACE.equals(trackFont)) {
                    textTrackStyle.setFontGenericFamily(1);
                } else if (Typeface.SANS_SERIF.equals(trackFont)) {
                    textTrackStyle.setFontGenericFamily(0);
                } else if (Typeface.SERIF.equals(trackFont)) {
                    textTrackStyle.setFontGenericFamily(2);
                } else {
                    textTrackStyle.setFontGenericFamily(0);
                }

                boolean isBold = trackFont.isBold();
                boolean isItalic = trackFont.isItalic();
                // Styles in TextTrackStyle: 3 bold italic, 1 bold, 2 italic, 0 normal.
                if (isBold && isItalic) {
                    textTrackStyle.setFontStyle(3);
                } else if (isBold) {
                    textTrackStyle.setFontStyle(1);
                } else if (isItalic) {
                    textTrackStyle.setFontStyle(2);
                } else {
                    textTrackStyle.setFontStyle(0);
                }
            }
        }

        JSONObject customData = new JSONObject();
        try {
            JSONObject mediaItemData = new JSONObject();
            mediaItemData.put("uri", video.url);
            // The media id is the card id with "_main" appended, for example "42_main".
            mediaItemData.put("mediaId", video.id + "_main");
            customData.put("mediaItem", mediaItemData);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String customDataString = customData.toString();
        Uri mediaUri = Uri.parse(video.url);
        String contentType = null;
        // The content type comes from the last path segment: "mp3" or "mp4" anywhere in it gives
        // video/mp4, "m3u8" gives the HLS type, and anything else leaves it null.
        if (mediaUri.getLastPathSegment().contains("mp3") ||
                mediaUri.getLastPathSegment().contains("mp4")) {
            contentType = "video/mp4";
        } else if (mediaUri.getLastPathSegment().contains("m3u8")) {
            contentType = "application/x-mpegURL";
        }

        MediaInfo mediaInfo = new MediaInfo.Builder(mediaUrl).setStreamType(MediaInfo.STREAM_TYPE_BUFFERED).setContentType(contentType)
                .setMetadata(mediaMetadata).setStreamDuration(-1L).setMediaTracks(mediaTracks).setTextTrackStyle(textTrackStyle)
                .setCustomData(customData)
                .build();
        // The receiver starts where local playback was.
        long startTime = exoPlayer.getCurrentPosition();
        pendingCast = true;
        PendingResult result = remoteMediaClient.load(new MediaLoadRequestData.Builder().setMediaInfo(mediaInfo)
                .setAutoplay(autoPlay).setCurrentTime(startTime).setPlaybackRate(1d)
                .build());
        ResultCallback resultCallback = new CastLoadCallback(this);
        // checkState throws IllegalStateException with this message if the pending result was
        // already cancelled.
        Preconditions.checkState(!result.isCanceled(), "Result has already been consumed.");
        synchronized (result) {

                result.setResultCallback(resultCallback);
        }
        exoPlayer.setPlayWhenReady(false);
        audioPlayer.prepare();
        audioPlayer.setPlayWhenReady(true);
        setPlayingIcon(true);
        updateCastingView();
    }

    /**
     * Keys match onViewCreated. Without a player, the still-pending resumePosition is saved, so a
     * recreation before the first load keeps it.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("card", card);
        outState.putBoolean("fullscreen", fullscreen);
        outState.putLong("video_position", exoPlayer == null ? resumePosition :
                exoPlayer.getCurrentPosition());
        outState.putBoolean("video_play_when_ready", exoPlayer != null && exoPlayer.getPlayWhenReady());
        outState.putDouble("video_speed", speed);
        outState.putString("video_language", language);
    }

    /**
     * Reports only with a network, a card and playSeconds above 0. History percent is rounded: 45
     * s of a 600 s card gives 7.5, so 8. isNew products also add a progress record with an integer
     * percent of sortOrder, or 0 when sortOrder is 0. The play log runs on the io scheduler and
     * reports on the main thread, and the counters are zeroed as soon as it is subscribed,
     * whatever the result.
     */
    public final void sendPlayLog() {
        if (com.google.gson.internal.sql.AppUtils.isNetworkConnected(activity) && card != null && playSeconds != 0) {
            if (card.historyEnabled && mainActivity != null) {
                mainActivity.logWatchHistory(currentItem.price, card.id, card.title,
                        Math.round(watchSeconds * 100f / card.duration), watchSeconds);
            }
            if (hideTimerTask != null) hideTimerTask.cancel();
            if (currentItem.isNew) {
                if (AppConfig.progressRecords == null) {
                    AppConfig.progressRecords = new ArrayList<>();
                }
                AppConfig.progressRecords.add(new Slot(currentItem.price, currentItem.maxQuantity,
                        currentItem.sortOrder > 0 ? watchSeconds * 100 / currentItem.sortOrder : 0,
                        currentItem.option));
            }
            Single single1 = playHistoryRepository.postPlayLog(com.google.gson.internal.sql.AppUtils.getCountryCode(activity),
                    com.google.gson.internal.sql.AppUtils.getLanguageCode(activity), currentItem.price, card.id, "vhl", "1080p",
                    language, playSeconds, watchSeconds)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            LoggingSingleObserver observer = new LoggingSingleObserver(2);
            single1.subscribe(observer);
            loadObserver = observer;
            playSeconds = 0;
            watchSeconds = 0;
        }
    }

    /**
     * Entering picture-in-picture closes both sheets and refreshes the PiP aspect. In fullscreen
     * only the helper layout changes. Outside fullscreen, entering turns the fullscreen helper on
     * once (miniPlayerShown). Leaving turns it off and, once the layout has a width, recomputes
     * the player's aspect from the layout size.
     */
    public final void onPictureInPictureChanged(boolean isVideoEdging) {
        if (binding == null || card == null) return;
        inPictureInPicture = isVideoEdging;
        if (isVideoEdging && settingsDialog != null) settingsDialog.dismiss();
        if (isVideoEdging && trackDialog != null) trackDialog.dismiss();
        if (isVideoEdging) {
            miniPlayer.prepare();
            miniPlayer.refresh();
        }
        updatePictureInPictureParams();
        if (fullscreen) {
            fullscreenHelper.update(isVideoEdging);
            if (isVideoEdging) {
                binding.playerView.hideController();
            } else {
                miniPlayer.refresh();
            }
        } else {
            if (isVideoEdging) {
                if (!miniPlayerShown) {
                    fullscreenHelper.enter();
                    miniPlayerShown = true;
                }
                fullscreenHelper.update(true);
                binding.playerView.hideController();
            } else {
                if (miniPlayerShown) {
                    fullscreenHelper.exit();
                    miniPlayer.reset();
                    miniPlayerShown = false;
                }
                if (binding.motionLayout.getWidth() != 0) {
                    screenWidth = binding.motionLayout.getWidth();
                    screenHeight = binding.motionLayout.getHeight();
                    if (card.orientation.equals("vertical")) {
                        if (card.width != 0 && card.height != 0) {
                            // Vertical cards with a known size use the card's own ratio in
                            // picture-in-picture and the layout width otherwise; vertical cards
                            // without size fall back to 1:1, and horizontal cards use 16:9.
                            aspectWidth = inPictureInPicture ? card.width : screenWidth;
                        } else {
                            aspectWidth = 1;
                        }
                    } else {
                        aspectWidth = 16;
                    }
                    if (card.orientation.equals("vertical")) {
                        if (card.width != 0 && card.height != 0) {
                            if (inPictureInPicture) {
                                aspectHeight = card.height;
                            } else {
                                if (bottomInsetPx == 0) {
                                    // Reserved space is the status bar, twice the header, the info
                                    // and seek areas, and 30 dp. When no navigation bar height is
                                    // reported, it also adds the status bar again and the gap
                                    // between real and visible display height: with 600 measured,
                                    // a 60 status bar and heights 2400 and 2340, the result is 60
                                    // + 60 + 600 = 720.
                                    bottomInsetPx = com.google.gson.internal.sql.AppUtils.getStatusBarHeight(activity) +
                                            binding.headerLayout.getMeasuredHeight() * 2 +
                                            binding.infoLayout.getMeasuredHeight() +
                                            binding.seekContainer.getMeasuredHeight()
                                            + (int) com.google.gson.internal.sql.AppUtils.dpToPx(activity, 30);
                                    if (com.google.gson.internal.sql.AppUtils.getNavigationBarHeight(activity) == 0) {
                                        int measuredInset = bottomInsetPx;
                                        int statusBarHeight = com.google.gson.internal.sql.AppUtils.getStatusBarHeight(activity);
                                        DisplayMetrics metrics = new DisplayMetrics();
                                        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                                        int visibleHeight = metrics.heightPixels;
                                        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
                                        int realHeight = metrics.heightPixels;
                                        bottomInsetPx = statusBarHeight
                                                + (realHeight > visibleHeight ? realHeight - visibleHeight : 0)
                                                + measuredInset;
                                    }
                                }
                                // The card height scaled to the layout width, capped by the height
                                // that is left: a 1080×1920 card at width 1080 with height 2340,
                                // status bar 60 and inset 700 gives min(1920, 1580) = 1580.
                                aspectHeight = Math.min(card.height * screenWidth / card.width,
                                        screenHeight - com.google.gson.internal.sql.AppUtils.getStatusBarHeight(activity) - bottomInsetPx);
                            }
                        } else {
                            aspectHeight = 1;
                        }
                    } else {
                        aspectHeight = 9;
                    }
                    // The posted runnable runs after this layout pass. The constraint edits below
                    // set three views to full alpha, put the main layout under the top bar and
                    // apply the new ratio with width 0 (match constraint).
                    binding.motionLayout.post(new PlayerLayoutRunnable(this, binding, 0));
                    ConstraintSet set = binding.motionLayout.getConstraintSet(2131363156);
                    set.setAlpha(2131362557, 1f);
                    set.setAlpha(2131363024, 1f);
                    set.setAlpha(2131362708, 1f);
                    set.connect(binding.mainLayout.getId(), 3, binding.topBar.getId(), 4);
                    // A negative height is replaced by the width, which gives a square ratio.
                    set.setDimensionRatio(2131362805, String.format(Locale.ROOT, "%s:%s", aspectWidth,
                            aspectHeight < 0 ? aspectWidth : aspectHeight));
                    set.constrainWidth(2131362805, 0);
                    binding.motionLayout.updateState(2131363156, set);
                }
            }
        }
    }

    /**
     * Prefers the player's decoded video size, then the card's size, then 16:9 (or 9:16 for
     * vertical cards).
     */
    public final Rational getPictureInPictureAspectRatio() {
        int videoWidth;
        if (exoPlayer != null) {
            ExoPlayer player = exoPlayer;
            videoWidth = player.getVideoSize().width;
        } else {
            videoWidth = 0;
        }
        int videoHeight;
        if (exoPlayer != null) {
            ExoPlayer player = exoPlayer;
            videoHeight = player.getVideoSize().height;
        } else {
            videoHeight = 0;
        }
        if (videoWidth <= 0 || videoHeight <= 0) {
            videoWidth = card != null ? card.width : 0;
            videoHeight = card != null ? card.height : 0;
        }
        if (videoWidth <= 0 || videoHeight <= 0) {
            videoWidth = isVerticalVideo() ? 9 : 16;
            videoHeight = isVerticalVideo() ? 16 : 9;
        }
        double aspectWRatio = (double) videoWidth / videoHeight;
        // 0.41841… is 100 / 239. Ratios beyond 1:2.39 or 2.39:1, the limits Android accepts for
        // picture-in-picture, are clamped: a 1080×2700 video (0.4) becomes 100:239.
        if (aspectWRatio < 0.41841004184100417) {
            videoWidth = 100;
            videoHeight = 239;
        } else if (aspectWRatio > 2.39d) {
            videoWidth = 239;
            videoHeight = 100;
        }
        return new Rational(videoWidth, videoHeight);
    }

    public final void updatePictureInPictureParams() {
        // Applied only while in picture-in-picture, on API 26 and later, and when the activity has
        // a params builder.
        if (inPictureInPicture && mainActivity != null) {
            Rational aspect = getPictureInPictureAspectRatio();
            MainActivity activity = mainActivity;
            Rational rational = new Rational(aspect.getNumerator(), aspect.getDenominator());
            if (activity.pipParamsBuilder != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                activity.pipParamsBuilder.setAspectRatio(rational);
                activity.setPictureInPictureParams(activity.pipParamsBuilder.build());
            }
        }
    }


    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (binding != null) binding.motionLayout.requestLayout();
    }

    /**
     * Teardown order: sheets, the pre-draw listener (removing it from a dead observer would
     * throw), the mini player's saved layout params, then every queued runnable before super.
     * After the binding is nulled, updateSystemBars resolves to the light style, loadCounter moves
     * on, and Cast players and the player listener are released.
     */
    @Override
    public final void onDestroyView() {
        if (settingsDialog != null) settingsDialog.dismiss();
        if (trackDialog != null) trackDialog.dismiss();
        if (binding != null && binding.motionLayout.getViewTreeObserver().isAlive()) {
            binding.motionLayout.getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
        }
        if (miniPlayer != null) {
            miniPlayer.reset();
            View targetView = miniPlayer.targetView;
            if (targetView != null) {
                ViewGroup.LayoutParams savedLayoutParams = miniPlayer.savedLayoutParams;
                if (savedLayoutParams != null) {
                    targetView.setLayoutParams(savedLayoutParams);
                }
            }
        }
        fullscreen = false;
        tapHandler.removeCallbacksAndMessages(null);
        hideHandler.removeCallbacksAndMessages(null);
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();

        binding = null;
        isReleased = true;
        updateSystemBars();
        loadCounter++;
        disposables.clear();
        // Clears the 128 flag that updateLayoutState adds as part of 8320.
        activity.getWindow().clearFlags(128);
        if (hideTimerTask != null) hideTimerTask.cancel();
        if (audioPlayer != null) {
            CastSessionHolder notificationHelper = CastSessionHolder.getInstance(activity);
            notificationHelper.player.setSessionAvailabilityListener(null);
            notificationHelper.player.release();
            audioPlayer.release();
        }
        if (playerListener != null && exoPlayer != null) {
            exoPlayer.removeListener(playerListener);
        }
    }

    /**
     * Keeps one countdown timer in the shared AppController: the previous one is cancelled, and
     * the task runs now and then every 1000 ms. A java.util.Timer runs tasks on its own thread,
     * not the main thread.
     */
    public final void startProgressTimer(OptionSheetBinding holder) {
        Timer delayed = appController.timer;
        if (delayed != null) delayed.cancel();
        overlayView.setVisibility(View.VISIBLE);
        AppController controller = appController;
        controller.timer = new Timer();
        appController.timer.schedule(new PlayerVideoProgressTask(this, holder), 0, 1000);
    }

    /**
     * The play log goes out before pausing, so the counters are reported. Only the active engine
     * is paused.
     */
    public final void pausePlayback() {
        sendPlayLog();
        handler.removeCallbacks(progressRunnable);
        if (usingExoPlayer) {
            exoPlayer.setPlayWhenReady(false);
            return;
        }
        audioPlayer.pause();
    }

    public final void updateSystemBars() {
        // Dark while the view exists and is fullscreen or fully expanded; after onDestroyView it
        // is always false.
        setSystemBarsDark(binding != null && (fullscreen || binding.motionLayout.getProgress() == 0));
    }

    /**
     * Dark means a black layout background and light bar icons (light appearance false). The light
     * case only makes the background transparent and leaves the icon appearance as it is. Every
     * SDK branch builds the same controller.
     */
    public final void setSystemBarsDark(boolean appearance) {
        systemBarsDark = appearance;
        if (binding != null) {
            int color = appearance ? Color.BLACK : Color.TRANSPARENT;
            binding.motionLayout.setBackgroundColor(color);
        }
        if (appearance) {
            Window window = activity.getWindow();
            View rootView = activity.getWindow().getDecorView();
            View keyboardController = rootView;
            int sdkInt = Build.VERSION.SDK_INT;
            WindowInsetsControllerCompat insetsController;
            if (sdkInt >= 35) {
                insetsController = new WindowInsetsControllerCompat(window, keyboardController);
            } else if (sdkInt >= 30) {
                insetsController = new WindowInsetsControllerCompat(window, keyboardController);
            } else if (sdkInt >= 26) {
                insetsController = new WindowInsetsControllerCompat(window, keyboardController);
            } else {
                insetsController = new WindowInsetsControllerCompat(window, keyboardController);
            }
            insetsController.setAppearanceLightStatusBars(false);
            insetsController.setAppearanceLightNavigationBars(false);
        }
        ViewCompat.requestApplyInsets(activity.getWindow().getDecorView());
    }

    public final void setFullscreen(boolean fullscreen) {
        // Does nothing without a binding or card, or when the state does not change.
        if (binding == null || card == null || this.fullscreen == fullscreen) return;
        if (settingsDialog != null) settingsDialog.dismiss();
        if (trackDialog != null) trackDialog.dismiss();
        this.fullscreen = fullscreen;
        if (fullscreen) {
            // Entering fullscreen jumps the panel to expanded (progress 0) before the fullscreen
            // helper takes over, and shows the player controls.
            binding.motionLayout.setProgress(0);
            translationViewModel.setContracted(false);
            binding.mainLayout.setTag("EXPAND");
            isExpanded = true;
            binding.playerView.setOutlineProvider(new PlayerOutlineProvider(0));
            fullscreenHelper.enter();
            miniPlayer.apply(isVerticalVideo());
            binding.playerView.setUseController(true);
            PlayerView playerView = binding.playerView;
            playerView.showController();
        } else {
            fullscreenHelper.exit();
            miniPlayer.reset();
            binding.motionLayout.requestLayout();
        }
        updateSystemBars();
    }

    /**
     * Fires on each tap on the player view and re-binds the rewind and forward click listeners
     * every time. A second tap within 300 ms cancels the pending single-tap runnable, and only in
     * the outer zones seeks: at width 1080, x ≤ 324 rewinds and x ≥ 756 forwards. Otherwise the
     * single-tap runnable runs after 300 ms. A tap on the fully contracted panel expands it.
     */
    public final void onPlayerViewTap(float clickX) {
        binding.rewindArea.setOnClickListener(new PlayerClickListener2(this, 13));
        binding.forwardArea.setOnClickListener(new PlayerClickListener2(this, 14));
        if (fullscreen || binding.mainLayout.getTag().equals("EXPAND") && contractProgress == 0) {
            long tapTime = System.currentTimeMillis();
            long timeDiff = tapTime - lastTapTime;
            // a second tap within 300 ms is a double tap
            if (timeDiff < 300) {
                tapHandler.removeCallbacks(tapRunnable);
                binding.playerView.hideController();
                if (clickX <= screenWidth * 0.3f) {
                    binding.rewindArea.performClick();
                } else if (clickX >= screenWidth * 0.7f) {
                    binding.forwardArea.performClick();
                }
            } else {
                tapHandler.postDelayed(tapRunnable = new PlayerHideRunnable(this, 2), 300);
            }
            lastTapTime = tapTime;
        }
        if (binding.mainLayout.getTag().equals("CONTRACT") && contractProgress == 1) {
            binding.motionLayout.transitionToStart();
        }
    }

    /**
     * Flips the active engine between playing and paused; with no engine it does nothing.
     */
    public final void togglePlayback() {
        if (usingExoPlayer) {
            if (exoPlayer != null) {
                if (exoPlayer.isPlaying()) exoPlayer.setPlayWhenReady(false);
                else exoPlayer.setPlayWhenReady(true);
            }
        } else if (audioPlayer != null) {
            if (audioPlayer.isPlaying()) audioPlayer.pause();
            else audioPlayer.play();
        }
    }

    /**
     * Reports whether the panel is expanded or an expansion was requested, and always clears the
     * request, so it counts once.
     */
    public final boolean consumeExpandState() {
        boolean expanding = binding.mainLayout.getTag().equals("EXPAND") || expandRequested;
        expandRequested = false;
        return expanding;
    }

    public final boolean isVerticalVideo() {
        return card != null && "vertical".equals(card.orientation);
    }

    public final boolean isHorizontalFullscreen() {
        return fullscreen && !isVerticalVideo();
    }

    /**
     * Rebuilds the player's queue around the current item: it removes the tail, then the head
     * (tail first keeps the current index valid), then inserts each other playlist entry at its
     * playlist index. The current item is matched by the part of buildMediaId before its first
     * "_". With playlist [A, B, C] playing B: [B], then A inserted at 0, B skipped, C at 2, giving
     * [A, B, C]. With no current media item, requireNonNull throws.
     */
    public final void syncPlaylist() {
        playlistItems = (ArrayList) viewModel.getItems("VIDEO").getValue();
        ExoPlayer player = exoPlayer;
        player.removeMediaItems(player.getCurrentMediaItemIndex() + 1, exoPlayer.getMediaItemCount());
        ExoPlayer player1 = exoPlayer;
        player1.removeMediaItems(0, player1.getCurrentMediaItemIndex());
        int index = 0;

        for (Object playlistItem : playlistItems) {
            Product item = (Product) playlistItem;
            MediaItem currentMediaItem = exoPlayer.getCurrentMediaItem();
            Objects.requireNonNull(currentMediaItem);
            String currentId = AppUtils.buildMediaId("MEDIA", item).split("_")[0];
            if (!currentMediaItem.mediaId.equals(currentId)) {
                MediaSource mediaSource = AppUtils.buildMediaSourceFactory(activity, item);
                ExoPlayer target = exoPlayer;
                target.addMediaSources(index, Collections.singletonList(mediaSource));
            }
            index++;
        }
    }

    /**
     * In background mode the track is 8 dp and the current segment grows to 8 dp; others stay 4
     * dp, bottom-aligned through the top margin. Padding is 10 dp only when expanded and not in
     * background mode, else 6 dp. Segments are read at child i*2 and separators at i*2+1, the
     * layout buildSegmentBar creates.
     */
    public final void updateSegmentHeights(int currentSegment) {
        int trackHeight = (int) com.google.gson.internal.sql.AppUtils.dpToPx(activity, backgroundMode ? 8 : 4);
        int paddingDp = (int) com.google.gson.internal.sql.AppUtils.dpToPx(activity, !fullscreen && !backgroundMode ? 10 : 6);
        int segmentHeight = (int) com.google.gson.internal.sql.AppUtils.dpToPx(activity, 4);
        int thumbSize = (int) com.google.gson.internal.sql.AppUtils.dpToPx(activity, 8);
        ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.segmentTrack.getLayoutParams();
        layoutParams.height = trackHeight;
        binding.segmentTrack.setLayoutParams(layoutParams);
        binding.seekContainer.setPadding(0, paddingDp, 0, paddingDp);
        for (int i = 0; i < segmentEnds.size(); i++) {
            View segment = binding.segmentTrack.getChildAt(i * 2);
            if (segment != null) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) segment.getLayoutParams();
                params.height = (i == currentSegment) && backgroundMode ? thumbSize : segmentHeight;
                // 세그먼트 높이 조정 (position은 항상 처리)
                params.setMargins(0, trackHeight - ((i == currentSegment) && backgroundMode ? thumbSize : segmentHeight), 0, 0);
                segment.setLayoutParams(params);
                segment.requestLayout();
            }

            // 세퍼레이터 처리: 마지막 세그먼트가 아닌 경우에만 존재
            if (i < segmentEnds.size() - 1) {
                View separator = binding.segmentTrack.getChildAt(i * 2 + 1);
                if (separator != null) {
                    LinearLayout.LayoutParams separatorParams = (LinearLayout.LayoutParams) separator.getLayoutParams();
                    separatorParams.setMargins(0, trackHeight - segmentHeight, 0, 0);
                    separator.setLayoutParams(separatorParams);
                    separator.requestLayout();
                }
            }
        }
    }

    public final void showSettingDialog(String type) {
        // The sheet comes from showBottomDialog, which also makes it the current settingsDialog;
        // its track list is made to wrap its content.
        AppCompatDialog settingDialog = showBottomDialog(2131558457);
        LinearLayoutCompat trackLayout = (LinearLayoutCompat) settingDialog.findViewById(2131362631);
        ViewGroup.LayoutParams params = trackLayout.getLayoutParams();
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        trackLayout.setLayoutParams(params);
        TextView title = (TextView) settingDialog.findViewById(2131363263);
        View buttonClose = (AppCompatImageButton) settingDialog.findViewById(2131362368);
        SwitchCompat captionSwitch = (SwitchCompat) settingDialog.findViewById(2131363181);
        switch (type) {
            case "LANGUAGE":
                if (title != null) {
                    title.setText(getResources().getString(2132017604));
                    title.setCompoundDrawablesWithIntrinsicBounds(2131231442, 0, 0, 0);
                }
                if (captionSwitch != null) {
                    captionSwitch.setVisibility(View.VISIBLE);
                    captionSwitch.setChecked(autoCaptions);
                    captionSwitch.setOnCheckedChangeListener(new CheckChangeListener(5, this));
                }
                // Language cells come four to a row. Width is (screen - 30 dp) / 4, in integers,
                // times 0.9: at 1080 px and 3× density, 990 / 4 = 247, then 222. With six
                // languages, row 0 is attached at i = 4 and row 1 at i = 6 after two empty cells.
                // The click listener gets a 1-based index here, unlike the 0-based index of the
                // speed options.
                ArrayList rows = new ArrayList<>();
                CardLayoutHelper.getInstance().addRow(activity, rows, 0);
                DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                // In horizontal fullscreen the sheet is 40 % of the window wide and full height;
                // otherwise it uses the display width.
                int screenWidth = isHorizontalFullscreen() ?
                        Math.round(activity.getWindow().getDecorView().getWidth() * 0.4f) : displayMetrics.widthPixels;
                if (isHorizontalFullscreen() && settingDialog.getWindow() != null)
                    settingDialog.getWindow().setLayout(screenWidth, ViewGroup.LayoutParams.MATCH_PARENT);
                int singleWidth = (int) ((screenWidth - (int) com.google.gson.internal.sql.AppUtils.dpToPx(activity, 30)) / 4 * 0.9);
                int index = 0;
                for (int i = 1; i <= languages.size(); i++) {
                    RelativeLayout relativeLayout = new RelativeLayout(activity);
                    CardLayoutHelper.getInstance().addLanguageOption(activity, (LinearLayoutCompat) rows.get(index),
                            relativeLayout, language.equals(VideoUtils.toLanguageCode((String) languages.get(i - 1))),
                            (String) languages.get(i - 1), singleWidth);
                    relativeLayout.setOnClickListener(new PlayerOptionClickListener2(this, i, settingDialog, 0));
                    // four language cells per row; the last row is padded with empty cells
                    if (i % 4 == 0 || i == languages.size()) {
                        if (i == languages.size() && i % 4 > 0) {
                            for (int j = 0; j < 4 - i % 4; j++) {
                                CardLayoutHelper.getInstance().addEmptyCell(activity, (LinearLayoutCompat) rows.get(index));
                            }
                            trackLayout.addView((View) rows.get(index));
                        } else {
                            trackLayout.addView((View) rows.get(index));
                            CardLayoutHelper.getInstance().addRow(activity, rows, ++index);
                        }
                    }
                }
                break;
            case "SPEED":
                if (title != null) {
                    title.setText(getResources().getString(2132017628));
                    title.setCompoundDrawablesWithIntrinsicBounds(2131231457, 0, 0, 0);
                }
                for (int i = 0; i < speedOptions.size(); i++) {
                    LinearLayoutCompat option = new LinearLayoutCompat(activity, null);
                    CardLayoutHelper.getInstance().bindOptionRow(activity, option,
                            speed.equals(speedOptions.get(i)), "X " + ((Double) speedOptions.get(i)).toString());
                    option.setOnClickListener(new PlayerOptionClickListener2(this, i, settingDialog, 1));
                    trackLayout.addView(option);
                }
                break;
        }
        buttonClose.setOnClickListener(new DialogDismissClickListener(settingDialog, 0));
    }

    /**
     * Closes the previous option sheet first. Outside horizontal fullscreen a bottom sheet is
     * built from the layout id; in horizontal fullscreen the layout is inflated and wrapped in a
     * ScrollView unless its root already is one. Either way the dialog becomes settingsDialog with
     * DialogDismissListener selector 1.
     */
    public final AppCompatDialog showBottomDialog(int viewId) {
        if (settingsDialog != null) settingsDialog.dismiss();
        Activity activity = this.activity;
        AppCompatDialog dialog;
        if (!isHorizontalFullscreen()) {
            BottomSheetDialog bottomSheet = new BottomSheetDialog(activity, 2132082986);
            dialog = bottomSheet;
            dialog.setOnDismissListener(new ResetOnDismissListener(viewId));
            dialog.setOnShowListener(new ShowListener(viewId, bottomSheet));
            bottomSheet.setContentView(viewId);
            dialog.show();
            View closeButton = (AppCompatImageButton) dialog.findViewById(2131362368);
            if (closeButton != null) {
                closeButton.setOnClickListener(new IndexedClickListener(18, bottomSheet));
            }
        } else {
            View view = LayoutInflater.from(activity).inflate(viewId, null, false);
            ScrollView scrollView;
            if (view instanceof ScrollView) {
                scrollView = (ScrollView) view;
            } else {
                scrollView = new ScrollView(activity);
                scrollView.addView(view, new FrameLayout.LayoutParams(-1, -2));
            }
            scrollView.setFillViewport(true);
            scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            dialog = com.google.gson.internal.sql.AppUtils.showFullScreenDialog(activity, scrollView);
        }
        settingsDialog = dialog;
        dialog.setOnDismissListener(new DialogDismissListener(this, dialog, 1));
        return dialog;
    }

    /**
     * canPlay true shows the connected views and hides the disconnected one, and false does the
     * reverse.
     */
    public static void updateConnectionViews(OptionSheetBinding playerBinding, boolean canPlay) {
        playerBinding.disconnectedView.setVisibility(canPlay ? View.GONE : View.VISIBLE);
        playerBinding.connectedView.setVisibility(canPlay ? View.VISIBLE : View.GONE);
        playerBinding.connectedLabel.setVisibility(canPlay ? View.VISIBLE : View.GONE);
    }

    public final void updateLayoutState() {
        // Fullscreen, picture-in-picture and the mini player manage their own layout, so this only
        // handles the panel.
        if (binding == null || fullscreen || inPictureInPicture || miniPlayerShown) return;
        float position = binding.motionLayout.getProgress();
        // Mid-transition only the visual progress is applied, and the bar style is left to
        // applyTransitionProgress.
        if (position > 0 && position < 1) {
            applyTransitionProgress(position);
            return;
        } else if (position == 0) {
            applyTransitionProgress(0);
            binding.playerView.setUseController(true);
            binding.mainLayout.setTag("EXPAND");
            isExpanded = true;
            translationViewModel.setContracted(false);
            binding.playerView.setOutlineProvider(new PlayerOutlineProvider(0));
            updateCaption(getCurrentPosition());
            // 8320 is 8192 + 128. Contracting clears only 8192, so 128 stays set until
            // onDestroyView clears it.
            activity.getWindow().addFlags(8320);
            Window window = activity.getWindow();
            View keyboardController = binding.getRoot();
            int sdkInt = Build.VERSION.SDK_INT;
            WindowInsetsControllerCompat insetsController;
            if (sdkInt >= 35) {
                insetsController = new WindowInsetsControllerCompat(window, keyboardController);
            } else if (sdkInt >= 30) {
                insetsController = new WindowInsetsControllerCompat(window, keyboardController);
            } else if (sdkInt >= 26) {
                insetsController = new WindowInsetsControllerCompat(window, keyboardController);
            } else {
                insetsController = new WindowInsetsControllerCompat(window, keyboardController);
            }
            insetsController.setAppearanceLightStatusBars(false);
            // Re-runs the picture-in-picture handling with the current state, which recomputes the
            // player's aspect now that the panel is expanded.
            onPictureInPictureChanged(inPictureInPicture);
        } else {
            applyTransitionProgress(1);
            binding.playerView.setUseController(false);
            binding.mainLayout.setTag("CONTRACT");
            isExpanded = false;
            translationViewModel.setContracted(true);
            // The contracted player gets PlayerOutlineProvider(15) where expanded uses 0, and the
            // mini titles are selected.
            binding.playerView.setOutlineProvider(new PlayerOutlineProvider(15));
            activity.getWindow().clearFlags(8192);
            binding.miniTitle.setSelected(true);
            binding.miniSubtitle.setSelected(true);
        }
        updateSystemBars();
    }

    public final void observeVideoList() {
        if (binding == null) return;
        // Each call registers another observer with a new loadCounter; earlier observers stay
        // registered with the view lifecycle until it ends.
        PlaylistObserver playlistObserver = new PlaylistObserver(this,
                ++loadCounter);
        viewModel.getItems("VIDEO").observe(getViewLifecycleOwner(), playlistObserver);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so other fragments of the same activity share this view model.
        viewModel = playHistoryRepository = new ViewModelProvider(requireActivity()).get(VideoViewModel.class);
    }

    /** The bars' style for the given state (see setSystemBarsDark). */
    public final void updateSystemBars(boolean dark) {
        setSystemBarsDark(dark);
    }

    /** The play queue screen's panel state; the queue screen is not built, so it is never open. */
    private static String queueScreenPanelState() {
        return null;
    }

    public final boolean isExpanded() {
        return isExpanded;
    }

    // Other names the player's helpers use for the methods above.

    public static void applyCardData(PlayerVideoFragment fragment, boolean togglePlay) {
        playCurrentItem(fragment, togglePlay);
    }

    /** A new video card was chosen (MainActivity's profile): it is the one to play now. */
    public final void observeVideoData() {
        if (viewModel != null) {
            viewModel.playingProduct = null;
        }
        observeVideoList();
    }

    public final void updatePlayerLayout(boolean firstRun, int position) {
        // The int position is widened to a long ms value.
        updateProgress(firstRun, position);
    }

    public final AppCompatDialog createBottomSheet(int layoutId) {
        return showBottomDialog(layoutId);
    }

    public final AppCompatDialog showBottomSheet(int layoutId) {
        return showBottomDialog(layoutId);
    }

    public final void openOptionSheet(String type) {
        showSettingDialog(type);
    }

    public final void showOptionSheet(String type) {
        showSettingDialog(type);
    }

    public final void showTrackListDialog() {
        showSegmentListDialog();
    }

    public final String hitTestTouchTarget(MotionEvent event) {
        return findTouchTarget(event);
    }

    public final void handleSlideGesture(float x) {
        onPlayerViewTap(x);
    }

    public final void updateCurrentCaption(long position) {
        updateCaption(position);
    }

    public final void updateSegmentProgress(int position) {
        // The int position is widened to long; the segment index itself still comes from the
        // engine's current position.
        updateActiveSegment(position);
    }

    public final void updatePlayPauseIcons(boolean playing) {
        setPlayingIcon(playing);
    }

    public final void updateCastState() {
        updateCastingView();
    }

    public final void resetProgressAndCaptions(boolean changeSeekBar) {
        resetProgress(changeSeekBar);
    }

    public final void saveWatchProgress() {
        sendPlayLog();
    }

    /** A new subtitle language: the captions (and the receiver's text track) follow it. */
    public final void updateMediaInfo() {
        loadSubtitles();
    }

    /** The receiver's stream URL is known: the card is loaded on the Cast device. */
    public final void preparePlayer() {
        startCasting();
    }

    /** While the sleep timer runs, the sheet shows its countdown. */
    public final void highlightSelection(OptionSheetBinding sheet) {
        startProgressTimer(sheet);
    }

    public static void updateSheetState(OptionSheetBinding sheet, boolean timerRunning) {
        updateConnectionViews(sheet, timerRunning);
    }

    public static void setControlsVisible(OptionSheetBinding sheet, boolean timerRunning) {
        updateConnectionViews(sheet, timerRunning);
    }
}
