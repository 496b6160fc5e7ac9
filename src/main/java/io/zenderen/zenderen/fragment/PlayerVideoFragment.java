package io.zenderen.zenderen.fragment;

import A0.J_2;
import A0.S_2;
import A0.g0_2;
import A0.q_2;

import B0.f_2;

import C.p_2;

import D0.Q_2;

import E.e_2;

import G0.m_2;

import J0.C_2;

import J2.i_2;

import R.A0_2;
import R.x0_2;
import R.y0;
import R.z0_2;

import V0.L_2;
import V0.W_2;
import V0.Y_2;

import app.ui.adapter.CheckChangeListener;
import app.ui.adapter.VoiceListAdapter;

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

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiService;

import callbacks.IndexedClickListener;
import app.listener.LoggingSingleObserver;
import callbacks.NoOpTouchListener;
import callbacks.PlayerSeekListener;
import app.listener.TaskRunnable;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaTrack;
import com.google.android.gms.common.api.internal.BasePendingResult;

import config.AppConfig;
import config.AppConstants;
import config.CardLayoutHelper;

import d1.l_2;

import databinding.PlayerBinding;
import databinding.PlayerViewHolder;

import e4.r_2;

import app.ui.BaseMusicFragment;
import app.ui.DelayedActionTask;
import app.ui.DialogDismissClickListener;
import fragments.DialogDismissListener;
import app.ui.PlayerClickListener2;
import app.ui.PlayerHideRunnable;
import app.ui.PlayerLayoutListener;
import fragments.PlayerLayoutRunnable;
import app.ui.PlayerOptionClickListener2;
import fragments.PlayerOutlineProvider;
import app.ui.PlayerPreDrawListener;
import app.ui.PlayerTouchListener;
import app.ui.PlayerVideoEventListener;
import app.ui.PlayerVideoObserver;
import app.ui.PlayerVideoProgressTask;
import app.ui.PlaylistObserver;

import app.util.g_2;

import app.ui.listeners.AnalyticsHelper;
import helpers.FullscreenHelper;
import helpers.MiniPlayerView;
import app.ui.listeners.NavigationRouter;
import helpers.NotificationHelper;
import app.ui.listeners.ResetOnDismissListener;
import app.ui.listeners.ShowListener;

import M7.BackPressListener;

import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.activity.PlaylistActivity;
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
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Timer;

import layout.GlobalLayoutListener;

import listeners.PlayerPressListener;

import network.AppCallback;
import network.CardInfoCallback;
import network.SegmentCallback;

import o7.c_2;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import viewmodels.ContentViewModel;

import z0.a_2;

public class PlayerVideoFragment extends BaseMusicFragment implements BackPressListener, PlayerPressListener {

    public static final ArrayList speedOptions = new ArrayList<>(
            Arrays.asList(0.25d, 0.5d, 0.75d, 1.0d, 1.25d, 1.5d, 1.75d, 2.0d));

    public static final ArrayList seekIntervals = new ArrayList<>(
            Arrays.asList(30, 60, 90, 120, 180, 240, 300));

    public static final ArrayList intervalLabelResIds = new ArrayList<>(
            Arrays.asList(2132018034, 2132018031, 2132018032, 2132018033, 2132018035, 2132018036,
                    2132018037));

    public PlayerBinding binding;
    public PlayerVideoEventListener playerListener;
    public ExoPlayer exoPlayer;

    public final Handler handler = new Handler();
    public TaskRunnable progressRunnable;

    public ContentItem card;
    public ArrayList mediaSources = new ArrayList<>();

    public String language = AppConfig.getInstance().getLanguage();
    public final ArrayList chapters = new ArrayList<>();
    public final ArrayList chapterTimes = new ArrayList<>();

    public boolean fullscreen;
    public boolean fullscreenPending;
    public Product currentItem;
    public FullscreenHelper fullscreenHelper;

    public MiniPlayerView miniPlayer;
    public boolean miniPlayerShown;

    public ArrayList languages = new ArrayList<>();

    public int aspectWidth, aspectHeight;

    public long resumePosition = 0L;

    public final ArrayList segments = new ArrayList<>();
    public final ArrayList segmentEnds = new ArrayList<>();
    public int initialSegment = -1, currentSegment = -1, activeSegment = 0;
    public VoiceListAdapter segmentAdapter;

    public Double speed = 1.0;

    public boolean progressEnabled = true;
    public long loadCounter;

    public a_2 audioPlayer;
    public String castTitle = "";
    public g_2 remoteMediaClient;
    public f4.b_2 castContext;

    public boolean expandRequested, segmentsVisible, usingExoPlayer = true;

    public AppCompatImageView playButton, prevButton, nextButton, moreButton, overlayView;
    public TextView liveLabel;

    public i.y_2 trackDialog;
    public i.y_2 settingsDialog;
    public final Timer timer = new Timer();
    public DelayedActionTask hideTimerTask;

    public int playSeconds = 0, watchSeconds = 0;

    public int bottomInsetPx = 0;

    public boolean autoCaptions = AppConfig.getInstance().captionsEnabled;
    public Boolean systemBarsDark;
    public String lastLanguage = "", lastCaption = "";
    public boolean inPictureInPicture = false;

    public final PlayerPreDrawListener preDrawListener = new PlayerPreDrawListener(this);

    public int screenWidth = 0, screenHeight = 0;

    public final Rect playRect = new Rect();
    public final Rect miniNextRect = new Rect();
    public final Rect miniPlaylistRect = new Rect();
    public final Rect mainRect = new Rect();
    public final Rect playerViewRect = new Rect();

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
    public final HashMap initialFlags = new HashMap<>();
    public ArrayList playlistItems = new ArrayList<>();

    public VibrationEffect vibrationEffect;
    public Vibrator vibrator;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public static void playCurrentItem(PlayerVideoFragment fragment, boolean togglePlay) {
        Product item = (Product) fragment.videoData.getCurrentItem().d();
        fragment.currentItem = item;
        // With no current item there is nothing to prepare, so only an error message is shown.
        if (item == null) {
            com.google.gson.internal.sql.AppUtils.showToast(fragment.activity, "Error Occurred.");
            return;
        }
        List playlist = fragment.playlistItems;
        int uid = item.uid;
        int index = 0;
        while (true) {
            // This is a linear search by uid. If the current item is not in the playlist, index
            // stays -1 and nothing below runs.
            if (index >= playlist.size()) {
                index = -1;
                break;
            }
            if (((Product) playlist.get(index)).uid == uid) {
                break;
            }
            index++;
        }
        if (index >= 0) {
            ContentItem card = fragment.card;
            if (card != null && card.id == fragment.currentItem.cardId) {
                Activity activity = fragment.activity;
                ArrayList sources = new ArrayList<>();
                for (Object playlistItem : fragment.playlistItems) {
                    sources.add(g4.d_2.w(activity, (Product) playlistItem));
                }
                fragment.mediaSources = sources;
                Context context = fragment.activity;
                ContentItem current = fragment.card;
                m_2 httpFactory = new m_2(0);
                httpFactory.y = Q_2.H(context, context.getResources().getString(2132017619));
                c_2 dataSourceFactory = new c_2(context, httpFactory);
                V0.a_2[] source = new V0.a_2[1];
                S_2 mediaItem = g4.d_2.v(current.title, current.subtitle, "", String.valueOf(current.id), current.url,
                        current.imageUrl);
                String extension = com.google.gson.internal.sql.AppUtils.getFileExtension(Uri.parse(current.url).getLastPathSegment());
                // HLS is chosen only by an "m3u8" extension. Every other extension takes the
                // progressive path.
                if (extension.equals("m3u8")) {
                    source[0] = new HlsMediaSource.Factory(dataSourceFactory).d(mediaItem);
                } else {
                    // progressive source for mp4 and any other extension
                    l_2 extractorsFactory = new l_2();
                    W_2 extractorFactory = new W_2(0, extractorsFactory);
                    Object lock = new Object();
                    V4.c_2 loadErrorPolicy = new V4.c_2(2);
                    J_2 drmConfiguration = mediaItem.b.c;
                    M0.m_2 drmSessionManager;
                    if (drmConfiguration == null) {
                        drmSessionManager = M0.m_2.a;
                    } else {
                        synchronized (lock) {
                            if (!drmConfiguration.equals(null)) {
                                drmSessionManager = J2.m_2.n(drmConfiguration);
                            } else {
                                drmSessionManager = null;
                            }
                            drmSessionManager.getClass();
                        }
                    }
                    source[0] = new Y_2(mediaItem, dataSourceFactory, extractorFactory, drmSessionManager,
                            loadErrorPolicy, 1048576, null);
                }
                // The slot for the current item gets a freshly built source from the card URL. The
                // other slots keep the sources built from the playlist items.
                sources.set(index, new L_2(source));
                ((C_2) fragment.exoPlayer).b();
                fragment.binding.seekBar.setOnSeekBarChangeListener(null);
                // The languages are sorted in place. The 1-based cast track ids built later depend
                // on this order.
                Collections.sort(fragment.card.languages);
                String durationText = com.google.gson.internal.sql.AppUtils.formatTime(fragment.card.duration, "MSS");
                fragment.binding.titleText.setText(fragment.card.title + " \u00b7 " + fragment.card.subtitle);
                if (fragment.fullscreen) {
                    fragment.miniPlayer.apply(fragment.isVerticalVideo());
                }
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
                g4.d_2.e0(imageActivity, imageCard.title, fragment.binding.artistImage, false, 0,
                        imageCard.thumbnailUrl, 2131231550, false);
                fragment.binding.artistName.setText(fragment.card.subtitle);
                fragment.binding.infoDuration.setText(" |  ".concat(durationText));
                // If the card has languages but not the selected one, the card default is used so
                // subtitles can load.
                if (!fragment.card.languages.isEmpty() && !fragment.card.languages.contains(fragment.language)) {
                    fragment.language = fragment.card.defaultLanguage;
                }
                fragment.languages = g4.d_2.m(fragment.card.languages);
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
                if (fragment.card.orientation.equals("horizontal")) {
                    ContentViewModel contentViewModel = fragment.contentViewModel;
                    Activity callbackActivity = fragment.activity;
                    Product product = fragment.currentItem;
                    int productId = product.productId;
                    int cardId = product.cardId;
                    String platform = AppConstants.platform;
                    i_2 repository = contentViewModel.repository;
                    androidx.lifecycle.G_2 liveData = q_2.e(repository);
                    String accessToken = q_2.g();
                    ((ApiService) repository.t).getVideoSegments(accessToken, productId, cardId, platform)
                            .s(new SegmentCallback(callbackActivity, liveData, 0));
                    liveData.e(fragment.p(), new PlayerVideoObserver(fragment, 1));
                } else {
                    ArrayList segments = fragment.segments;
                    segments.clear();
                    ArrayList segmentEnds = fragment.segmentEnds;
                    segmentEnds.clear();
                    // Cards that are not horizontal get one segment spanning the whole duration,
                    // so the bar shows a single undivided track.
                    long durationMs = fragment.card.duration * 1000L;
                    segments.add(new Draft(durationMs));
                    segmentEnds.add(Long.valueOf(((Draft) segments.get(0)).endTime));
                    fragment.buildSegmentBar();
                }
                fragment.binding.contentLayout.getViewTreeObserver()
                        .addOnGlobalLayoutListener(new GlobalLayoutListener(4, fragment));
                fragment.loadSubtitles();
                fragment.resetProgress(true);
                long startPosition = fragment.resumePosition;
                // A position restored from saved state wins over the server's last position. The
                // server value is used only when nothing was restored.
                if (startPosition == 0L) {
                    Product product = fragment.currentItem;
                    if (product.resumable) {
                        int lastPosition = product.lastPosition;
                        if (lastPosition > 0) {
                            long lastSeconds = lastPosition;
                            startPosition = lastSeconds * 1000L;
                            int duration = product.duration;
                            // start over when the last session almost reached the end
                            if (duration > 0 && lastSeconds * 100000L / 1000L / duration >= 98L) {
                                startPosition = 0L;
                            }
                        }
                    }
                }
                ((C_2) fragment.exoPlayer).J1(fragment.mediaSources, index, startPosition);
                if (!fragment.usingExoPlayer) {
                    ContentViewModel contentViewModel = fragment.contentViewModel;
                    int cardId = fragment.currentItem.cardId;
                    i_2 repository = contentViewModel.repository;
                    androidx.lifecycle.G_2 liveData = q_2.e(repository);
                    ((ApiService) repository.t).getCardInfo(cardId).s(new CardInfoCallback(liveData, 0));
                    liveData.e(fragment.p(), new PlayerVideoObserver(fragment, 0));
                }
                if (togglePlay) {
                    fragment.togglePlayback();
                }
                fragment.updateCastingView();
                // The restored position is used once. Later items start from their own last
                // position or from zero.
                fragment.resumePosition = 0L;
            }
        }
    }

    @Override
    public final View z(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        com.google.gson.internal.sql.AppUtils.logScreenView(activity, "비디오플레이어", "PlayerVideo");
        PlayerBinding b = binding = (PlayerBinding) Z.d_2.b(inflater, 2131558556, container, false);
        systemBarsDark = null;
        b.motionLayout.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
        binding.motionLayout.setOnPlayerViewPressListener(this);
        binding.motionLayout.addOnLayoutChangeListener(new PlayerLayoutListener(this, 0));
        binding.segmentTrack.addOnLayoutChangeListener(new PlayerLayoutListener(this, 1));
        binding.topBar.setPadding(0, com.google.gson.internal.sql.AppUtils.getStatusBarHeight(activity)
                        + (int) com.google.gson.internal.sql.AppUtils.dpToPx(activity, 5), 0,
                (int) com.google.gson.internal.sql.AppUtils.dpToPx(activity, 5));
        fullscreenHelper = new FullscreenHelper(binding);
        miniPlayer = new MiniPlayerView(activity);
        return binding.y;
    }

    @Override
    public final void K(View view, Bundle savedInstanceState) {
        BaseBundle args = A;
        if (args != null) {
            initialFlags.put("init_play", args.getBoolean("init_play"));
            if (!Objects.equals(PlaylistActivity.expandState, "EXPAND")
                    && Boolean.FALSE.equals(A.getBoolean("init_expand"))) {
                binding.motionLayout.setProgress(1f);
                binding.motionLayout.D();
                binding.mainLayout.setTag("CONTRACT");
                translationViewModel.setContracted(true);
                binding.miniTitle.setSelected(true);
                binding.miniSubtitle.setSelected(true);
            }
        }

        screenWidth = com.google.gson.internal.sql.AppUtils.getDisplayWidth(activity);
        screenHeight = com.google.gson.internal.sql.AppUtils.getDisplayHeight(activity, false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrationEffect = f_2.B();
            vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        }

        if (savedInstanceState != null) {
            card = savedInstanceState.getParcelable("card");
            fullscreenPending = savedInstanceState.getBoolean("fullscreen");
            resumePosition = savedInstanceState.getLong("video_position");
            initialFlags.put("init_play", savedInstanceState.getBoolean("video_play_when_ready"));
            speed = savedInstanceState.getDouble("video_speed", 1d);
            language = savedInstanceState.getString("video_language", language);
        }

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

        PlayerTouchListener flingTouchListener = new PlayerTouchListener(this, 0);
        binding.rewindArea.setOnTouchListener(flingTouchListener);
        binding.forwardArea.setOnTouchListener(flingTouchListener);

        binding.miniProgressBar.setOnTouchListener(new NoOpTouchListener(3));
        binding.seekContainer.setOnTouchListener(new PlayerTouchListener(this, 1));
        binding.motionLayout.setOnTouchListener(new PlayerTouchListener(this, 2));

        binding.motionLayout.setTransitionListener(new AnalyticsHelper(14, this));
        observeVideoList();
    }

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
            binding.castText.setText(castTitle + o().getString(2132018013));
            binding.castText.setAlpha(1);
            binding.castText.setVisibility(View.VISIBLE);
        }
    }

    public final void loadSubtitles() {
        if (!usingExoPlayer) {
            f4.b_2 cast = castContext;
            q4.y_2.d();
            f4.d_2 session = cast.c.c();
            q4.y_2.d();
            g_2 client = session.j;
            // Cast text track ids are 1-based positions in the card's language list, matching the
            // ids given to the MediaTrack objects in startCasting.
            long[] trackIds = {card.languages.indexOf(language) + 1};
            q4.y_2.d();
            if (!client.y()) {
                g_2.t();
            } else {
                g_2.z(new g4.m_2(client, trackIds, 2));
            }
        }
        progressEnabled = false;
        ContentViewModel contentViewModel = this.contentViewModel;
        Activity activity = this.activity;
        Product item = currentItem;
        int productId = item.productId;
        int cardId = item.cardId;
        String language = this.language;
        i_2 repository = contentViewModel.repository;
        androidx.lifecycle.G_2 liveData = q_2.e(repository);
        String accessToken = q_2.g();
        ((ApiService) repository.t).getSubtitles(accessToken, productId, cardId, language)
                .s(new AppCallback(activity, language, liveData));
        liveData.e(p(), new PlayerVideoObserver(this, 3));
    }


    public final void setPlayingIcon(boolean playing) {
        if (binding != null) {
            playButton.setImageResource(playing ? 2131232044 : 2131232045);
            binding.miniPlayButton.setImageResource(playing ? 2131230965 : 2131230967);
            if (PlaylistActivity.isVisible) {
                EventBus.getDefault().post(new FlagHolder(playing));
            }
        }
    }

    @Override
    public final void onBackPressed() {
        if (fullscreen) {
            setFullscreen(false);
        } else if (binding != null && binding.motionLayout.getProgress() == 0) {
            binding.motionLayout.D();
        }
    }

    public final void setBackgroundMode(boolean isBGMode) {
        backgroundMode = isBGMode;
        if (isBGMode) {
            binding.segmentTrack.setBackgroundColor(activity.getColor(2131100586));
            binding.seekBar.setThumb(activity.getDrawable(2131231954));
            // The segment label appears only when there is more than one segment.
            if (segments.size() > 1) binding.segmentLabel.setAlpha(1);
        } else {
            binding.segmentTrack.setBackgroundColor(activity.getColor(2131099833));
            binding.seekBar.setThumb(activity.getDrawable(2131231953));
            if (segments.size() > 1) binding.segmentLabel.setAlpha(0);
            long progressPercent = binding.seekBar.getProgress();
            // The bar percentage is turned back into milliseconds to find the segment to
            // highlight.
            updateSegmentHeights(g4.d_2.D(getDuration() * progressPercent / 100, segmentEnds));
        }
    }

    public final void buildSegmentBar() {
        // Nothing is built until the track has a width and the last end time is positive. The last
        // end time is the divisor for every ratio below.
        if (binding == null || binding.segmentTrack.getWidth() <= 0 || segmentEnds.isEmpty() ||
                ((Long) n.d_2.d(1, segmentEnds)).longValue() <= 0) return;
        binding.segmentTrack.removeAllViews();
        int trackHeight = (int) com.google.gson.internal.sql.AppUtils.dpToPx(activity, 4);
        int paddingDp = (int) com.google.gson.internal.sql.AppUtils.dpToPx(activity, fullscreen ? 6 : 10);
        int segmentHeight = (int) com.google.gson.internal.sql.AppUtils.dpToPx(activity, 4);
        ViewGroup.MarginLayoutParams trackParams = (C.e_2) binding.segmentTrack.getLayoutParams();
        trackParams.height = trackHeight;
        binding.segmentTrack.setLayoutParams(trackParams);
        binding.seekContainer.setPadding(0, paddingDp, 0, paddingDp);
        int totalWidth = binding.segmentTrack.getWidth();
        int accumulatedWidth = 0;
        for (int i = 0; i < segmentEnds.size(); i++) {
            float startRatio = i == 0 ? 0 :
                    (float) ((Long) segmentEnds.get(i - 1)).longValue()
                            / ((Long) n.d_2.d(1, segmentEnds)).longValue();
            float endRatio = (float) ((Long) segmentEnds.get(i)).longValue()
                    / ((Long) n.d_2.d(1, segmentEnds)).longValue();
            // Inner segments lose 2 px for the separator that follows them. The last segment takes
            // whatever width is left, which absorbs rounding. For example, width 300 with ends 100
            // and 300 gives 98 + 2 + 200.
            int segmentWidth = (int) ((endRatio - startRatio) * totalWidth);
            if (i < segmentEnds.size() - 1) {
                segmentWidth -= 2;
            } else {
                segmentWidth = totalWidth - accumulatedWidth;
            }

            View progressBar = new View(activity);
            LinearLayout.LayoutParams segParams = new LinearLayout.LayoutParams(segmentWidth, segmentHeight);
            segParams.setMargins(0, trackHeight - segmentHeight, 0, 0);
            progressBar.setLayoutParams(segParams);

            ColorDrawable layerDrawable = new ColorDrawable(activity.getColor(2131100531));
            ClipDrawable layerDrawable1 = new ClipDrawable(layerDrawable, 3, 1);
            progressBar.setBackground(
                    new LayerDrawable(new Drawable[]{new ColorDrawable(activity.getColor(2131099833)),
                            layerDrawable1}));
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
        PlayerSeekListener seekListener = new PlayerSeekListener(2, this);
        binding.seekBar.setOnSeekBarChangeListener(seekListener);
        // The listener is called once right away so the new segment views show the current
        // progress before the user touches the bar.
        seekListener.onProgressChanged(binding.seekBar, binding.seekBar.getProgress(), false);
    }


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

    public final long getCurrentPosition() {
        if (usingExoPlayer && exoPlayer != null) return ((C_2) exoPlayer).b1();
        else if (!usingExoPlayer && audioPlayer != null) return ((g0_2) audioPlayer.t).b1();
        // This returns 1 rather than 0 when no player is available, so callers can divide by it.
        return 1;
    }

    public final long getDuration() {
        if (usingExoPlayer && exoPlayer != null) return ((C_2) exoPlayer).w0();
        else if (!usingExoPlayer && audioPlayer != null) return ((g0_2) audioPlayer.t).w0();
        return 1;
    }

    public final void updateProgress(boolean firstRun, long position) {
        if (progressEnabled && binding != null) {
            // Progress is a percentage from 0 to 100. For example, 45 000 ms of 90 000 ms gives
            // 50.
            int progress = (int) (position * 100 / getDuration());
            if (!backgroundMode) {
                binding.seekBar.setProgress(progress);
                binding.miniProgressBar.setProgress(progress);
                String formattedTime1 = com.google.gson.internal.sql.AppUtils.formatTime((int) (position / 1000), "MSS");
                binding.currentTimeText.setText(formattedTime1);
            }

            // On the first run the player also seeks to the given position, and any open segment
            // list is dismissed.
            if (firstRun) {
                if (trackDialog != null) trackDialog.dismiss();
                if (usingExoPlayer) {
                    if (exoPlayer != null) ((A0.h_2) exoPlayer).o1(position, 5);
                } else if (audioPlayer != null) {
                    audioPlayer.o(position);
                }
            }

            updateCaption(position);
            updateActiveSegment(position);
        }
    }

    public final void updateCaptionView(int trackIndex, boolean exactIndex) {
        if (!fullscreen && binding.motionLayout.getProgress() != 0) return;
        if (exactIndex && usingExoPlayer) {
            binding.captionText.setText(((Download) chapters.get(trackIndex)).text);
        }
        if (trackIndex < chapters.size() && trackIndex != -1 && !chapters.isEmpty()) {
            String topOrBottom = "BOTTOM";
            // A cue whose line setting is below 50 percent (for example "line:10%") is shown at
            // the top. Anything else, including a missing line setting, is shown at the bottom.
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
                if (helper.captionAtTop != top) {
                    helper.captionAtTop = top;
                    if (helper.container != null) {
                        helper.update(helper.pictureInPicture);
                    }
                }
            } else {
                p_2 constraintSet = binding.motionLayout.v(2131363156);
                C.l_2 captionLayout = constraintSet.n(2131363247).e;
                // If the caption is already anchored on the wanted side, the constraint set is
                // left as is to avoid a needless relayout.
                boolean alreadyPlaced = "TOP".equals(topOrBottom) &&
                        captionLayout.m == 2131363017 &&
                        captionLayout.o == -1 &&
                        captionLayout.p == -1 ||
                        "BOTTOM".equals(topOrBottom) &&
                                captionLayout.p == 2131363017 &&
                                captionLayout.m == -1 &&
                                captionLayout.n == -1;
                if (!alreadyPlaced) {
                    constraintSet.f(binding.captionText.getId(), 4);
                    constraintSet.f(binding.captionText.getId(), 3);
                    switch (topOrBottom) {
                        case "TOP":
                            constraintSet.i(
                                    binding.captionText.getId(), 3,
                                    binding.playerView.getId(), 3);
                            constraintSet.v(binding.captionText.getId(), 3, (int) o().getDimension(2131166289));
                            break;
                        case "BOTTOM":
                            constraintSet.i(
                                    binding.captionText.getId(), 4,
                                    fullscreen && !inPictureInPicture ? 2131362708 : 2131363017,
                                    fullscreen && !inPictureInPicture ? 3 : 4);
                            constraintSet.v(binding.captionText.getId(), 4, (int) o().getDimension(2131166289));
                            break;
                    }
                    binding.motionLayout.G(2131363156, constraintSet);
                }
            }
        }
        // The caption is visible only inside a cue, with local playback, captions on and no
        // picture-in-picture. In background mode it stays visible only when there are no cues.
        binding.captionText.setAlpha(!inPictureInPicture &&
                autoCaptions &&
                exactIndex &&
                usingExoPlayer && (!backgroundMode || chapters.isEmpty()) ? 1 : 0);
    }

    public final void updateCaption(long currentPosition) {
        // The index comes from the cue start times. exactIndex is true only while the position
        // lies inside that cue, so gaps between cues hide the caption.
        int trackIndex = g4.d_2.D(currentPosition, chapterTimes);
        if (chapters.isEmpty() || trackIndex > chapters.size() - 1) return;
        if (trackIndex == -1) return;
        updateCaptionView(trackIndex, currentPosition >= ((Download) chapters.get(trackIndex)).startTime &&
                currentPosition <= ((Download) chapters.get(trackIndex)).endTime);
    }

    public final void updateActiveSegment(long currentPosition) {
        if (segmentsVisible && !segments.isEmpty()) {
            // The active segment is looked up from the player position, not from the argument. The
            // argument only gates the reselect below.
            activeSegment = g4.d_2.D(getCurrentPosition(), segmentEnds);
            if (activeSegment == -1) return;
            binding.segmentTitle.setText(((Draft) segments.get(activeSegment)).title);
            // The list is refreshed and scrolled only when the active segment changes and the
            // position is inside it.
            if (currentSegment == activeSegment ||
                    currentPosition < ((Draft) segments.get(activeSegment)).startTime ||
                    currentPosition > ((Draft) segments.get(activeSegment)).endTime) return;
            currentSegment = activeSegment;
            for (int i = 0; i < segments.size(); i++) {
                ((Draft) segments.get(i)).selected = i == activeSegment;
            }
            segmentAdapter.g();
            NestedScrollView scrollView = binding.segmentScrollView;
            int itemHeightPx = (int) com.google.gson.internal.sql.AppUtils.dpToPx(activity, 79);
            // Scrolling assumes each list row is 79 dp tall.
            scrollView.u(0 - scrollView.getScrollX(),
                    (activeSegment * itemHeightPx) - scrollView.getScrollY(), false);
        }
    }

    public final void resetProgress(boolean changeSeekBar) {
        if (binding != null) {
            binding.seekBar.setProgress(0);
            binding.miniProgressBar.setProgress(0);
        }
        for (int i = 0; i < chapters.size(); i++) {
            ((Download) chapters.get(i)).getClass();
        }
        if (changeSeekBar) {
            // Any pending progress runnable is removed before a new one is posted, so only one
            // progress loop runs.
            if (progressRunnable != null) handler.removeCallbacks(progressRunnable);
            handler.postDelayed(progressRunnable = new TaskRunnable(12, this), 0);
        }
    }

    public final void showSegmentListDialog() {
        if (!fullscreen || !segmentsVisible) return;
        if (trackDialog != null) trackDialog.dismiss();
        View bottomSheetLayout = LayoutInflater.from(activity).inflate(2131558732, null, false);
        RecyclerView voiceList = bottomSheetLayout.findViewById(2131363050);
        voiceList.setLayoutManager(new LinearLayoutManager(1));
        voiceList.setAdapter(new VoiceListAdapter(activity, segments, this));
        ((TextView) bottomSheetLayout.findViewById(2131362975)).
                setText(String.format(Locale.ROOT, "(%s)", segments.size()));
        i.y_2 dialog;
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
        } else {
            W4.h_2 bottomSheet = new W4.h_2(activity, 2132082986);
            bottomSheet.setContentView(bottomSheetLayout);
            View closeButton = bottomSheetLayout.findViewById(2131362368);
            closeButton.setOnClickListener(new IndexedClickListener(12, bottomSheet));
            bottomSheet.show();
            dialog = bottomSheet;
        }
        trackDialog = dialog;
        dialog.setOnDismissListener(new DialogDismissListener(this, dialog, 0));
        voiceList.j0(Math.max(0, activeSegment));
    }

    @Override
    public final void G() {
        a0 = true;
        // This restarts the single progress loop and registers this fragment with whichever host
        // activity is present.
        if (progressRunnable != null) handler.removeCallbacks(progressRunnable);
        handler.postDelayed(progressRunnable = new TaskRunnable(12, this), 0);
        if (mainActivity != null) mainActivity.playerFragment = this;
        if (offlineAlbumActivity != null) offlineAlbumActivity.playerFragment = this;
        if (fullscreen) {
            miniPlayer.apply(isVerticalVideo());
            fullscreenHelper.update(inPictureInPicture);
        } else {
            updateLayoutState();
        }
    }

    @Override
    public final void F() {
        super.F();
        com.google.gson.internal.sql.AppUtils.setMargins(binding.motionLayout, 0, 0, 0, 0);
        if (hideTimerTask != null) hideTimerTask.cancel();
        if (progressRunnable != null) handler.removeCallbacks(progressRunnable);
    }

    public final void applyTransitionProgress(float progress) {
        boolean colorAboveTheSystemBarForeground = fullscreen || progress == 0;
        // systemBarsDark starts null (reset in z), which forces the first call. After that, the
        // bars change only when the wanted state flips.
        if (systemBarsDark == null || systemBarsDark != colorAboveTheSystemBarForeground) {
            setSystemBarsDark(colorAboveTheSystemBarForeground);
        }
        if (mainActivity != null) NavigationRouter.applyProgress(mainActivity.binding, progress, false);
        binding.playerView.d();
        // The cast label is fully opaque up to progress 0.3 and hidden past 0.7.
        binding.castText.setAlpha(1.3f - progress);
        binding.castText.setVisibility(progress > 0.7f ? View.GONE : View.VISIBLE);
        float scale = 1.8f - progress;
        // The handle keeps full size until progress 0.8, then shrinks to 0.8 at progress 1.
        binding.dragHandle.setScaleX(scale > 1 ? 1 : scale);
        binding.dragHandle.setScaleY(scale > 1 ? 1 : scale);
        LayerDrawable drawable = (LayerDrawable) activity.getDrawable(2131230916);
        if (drawable != null) {
            // The inset goes from 16 dp when expanded to 11 dp when contracted.
            drawable.setLayerInset(1, 0,
                    (int) com.google.gson.internal.sql.AppUtils.dpToPx(activity, 16f - progress * 5f), 0, 0);
        }
        binding.seekContainer.setBackground(drawable);
    }

    public final void startCasting() {
        f4.b_2 cast = castContext;
        q4.y_2.d();
        f4.d_2 session = cast.c.c();
        q4.y_2.d();
        castTitle = session.k.x;
        q4.y_2.d();
        g_2 client = session.j;
        remoteMediaClient = client;
        q4.y_2.d();

        if (!client.y()) {
            g_2.t();
        } else {
            g_2.z(new g4.j(client, 4));
        }

        g_2 remoteMediaClient = this.remoteMediaClient;
        Boolean autoPlay = true;
        Context context = activity;
        ContentItem video = this.card;
        e4.l_2 mediaMetadata = new e4.l_2(2);
        mediaMetadata.u("com.google.android.gms.cast.metadata.TITLE", video.title);
        mediaMetadata.u("com.google.android.gms.cast.metadata.SUBTITLE", video.subtitle);
        mediaMetadata.t.add(new p4.a_2(Uri.parse(video.imageUrl), 0, 0));
        ArrayList mediaTracks = new ArrayList<>();
        // Track ids start at 1 and follow the order of card.languages, which loadSubtitles relies
        // on when it selects a track.
        for (int i = 1; i <= video.languages.size(); i++) {
            String trackId = (String) video.languages.get(i - 1);
            String trackTitle = (String) video.languageNames.get(trackId);
            mediaTracks.add(new MediaTrack(i, 1,
                    trackTitle, null, trackId, trackId.replace("_", "-"), 2, null, null));
        }
        String mediaUrl = video.url;
        r_2 textTrackStyle = new r_2();
        CaptioningManager captioningManager = (CaptioningManager)
                context.getSystemService(Context.CAPTIONING_SERVICE);
        if (captioningManager != null) {
            textTrackStyle.t = captioningManager.getFontScale();
            CaptioningManager.CaptionStyle captionStyle = captioningManager.getUserStyle();
            textTrackStyle.w = captionStyle.backgroundColor;
            textTrackStyle.v = captionStyle.foregroundColor;
            switch (captionStyle.edgeType) {
                case 0:
                default:
                    textTrackStyle.s(0);
                    break;
                case 1:
                    textTrackStyle.s(1);
                    break;
                case 2:
                    textTrackStyle.s(2);
                    break;
            }
            textTrackStyle.y = captionStyle.edgeColor;
            Typeface trackFont = captionStyle.getTypeface();
            if (trackFont != null) {
                if (Typeface.MONOSPACE.equals(trackFont)) {
                    textTrackStyle.u(1);
                } else if (Typeface.SANS_SERIF.equals(trackFont)) {
                    textTrackStyle.u(0);
                } else if (Typeface.SERIF.equals(trackFont)) {
                    textTrackStyle.u(2);
                } else {
                    textTrackStyle.u(0);
                }

                boolean isBold = trackFont.isBold();
                boolean isItalic = trackFont.isItalic();
                if (isBold && isItalic) {
                    textTrackStyle.v(3);
                } else if (isBold) {
                    textTrackStyle.v(1);
                } else if (isItalic) {
                    textTrackStyle.v(2);
                } else {
                    textTrackStyle.v(0);
                }
            }
        }

        JSONObject customData = new JSONObject();
        try {
            JSONObject mediaItemData = new JSONObject();
            mediaItemData.put("uri", video.url);
            mediaItemData.put("mediaId", video.id + "_main");
            customData.put("mediaItem", mediaItemData);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String customDataString = customData.toString();
        Uri mediaUri = Uri.parse(video.url);
        String contentType = null;
        // The content type is picked from the last path segment. Anything other than mp3, mp4 or
        // m3u8 is sent with a null type.
        if (mediaUri.getLastPathSegment().contains("mp3") ||
                mediaUri.getLastPathSegment().contains("mp4")) {
            contentType = "video/mp4";
        } else if (mediaUri.getLastPathSegment().contains("m3u8")) {
            contentType = "application/x-mpegURL";
        }

        MediaInfo mediaInfo = new MediaInfo(mediaUrl, 1, contentType,
                mediaMetadata, -1L, mediaTracks, textTrackStyle, customDataString, null,
                null, null, null, -1L, null,
                null, null, null);
        // The cast receiver starts at the local player's current position.
        long startTime = ((C_2) exoPlayer).b1();
        BasePendingResult result = remoteMediaClient.n(new
                e4.k(mediaInfo, null, autoPlay, startTime, 1d, null,
                null, null, null, null, null, 0L));
        W2.d_2 resultCallback = new W2.d_2(12, this);
        // This follows the pending-result rule that then() may be attached only once, and not
        // after callbacks, consumption or cancel.
        q4.y_2.j("Result has already been consumed.", !result.i);
        synchronized (result.a) {
            q4.y_2.j("Cannot call then() twice.", result.l == null);
            q4.y_2.j("Cannot call then() if callbacks are set.", result.f == null);
            q4.y_2.j("Cannot call then() if result was canceled.", !result.j);
            result.l = new o4.C_2(result.c);
            o4.C_2 pendingResultCallback = result.l;
            synchronized (pendingResultCallback.d) {
                q4.y_2.j("Cannot call then() twice.", pendingResultCallback.a == null);
                pendingResultCallback.a = resultCallback;
                pendingResultCallback.b = new o4.C_2(pendingResultCallback.f);
                pendingResultCallback.c();
            }

            // A result that is already complete is delivered at once. Otherwise the chained
            // callback is stored to run on completion.
            if (result.e()) {
                result.b.a(result.l, result.g());
            } else {
                result.f = result.l;
            }
        }
        ((A0.h_2) exoPlayer).s(false);
        audioPlayer.b();
        audioPlayer.s(true);
        setPlayingIcon(true);
        updateCastingView();
    }

    @Override
    public final void H(Bundle outState) {
        outState.putParcelable("card", card);
        outState.putBoolean("fullscreen", fullscreen);
        // These keys must match the ones read back in K. Without a player, the pending resume
        // position is saved instead.
        outState.putLong("video_position", exoPlayer == null ? resumePosition :
                ((C_2) exoPlayer).b1());
        outState.putBoolean("video_play_when_ready", exoPlayer != null && ((C_2) exoPlayer).E());
        outState.putDouble("video_speed", speed);
        outState.putString("video_language", language);
    }

    public final void sendPlayLog() {
        // A log is sent only when some play time was counted. Both counters are reset afterwards,
        // so a second call sends nothing.
        if (com.google.gson.internal.sql.AppUtils.isNetworkConnected(activity) && card != null && playSeconds != 0) {
            if (card.historyEnabled && mainActivity != null) {
                // Watch progress is rounded to a whole percent of the card duration. For example,
                // 45 of 60 s gives 75.
                mainActivity.logWatchHistory(currentItem.productId, card.id, card.title,
                        Math.round(watchSeconds * 100f / card.duration), watchSeconds);
            }
            if (hideTimerTask != null) hideTimerTask.cancel();
            if (currentItem.resumable) {
                if (AppConfig.getInstance().progressList == null) {
                    AppConfig.getInstance().progressList = new ArrayList<>();
                }
                // This uses integer percent of the product duration. For example, 59 of 60 s gives
                // 98.
                AppConfig.getInstance().progressList.add(new Slot(currentItem.productId, currentItem.cardId,
                        watchSeconds * 100 / currentItem.duration, currentItem.productName));
            }
            Single single1 = playHistoryRepository.postPlayLog(com.google.gson.internal.sql.AppUtils.getCountryCode(activity),
                    com.google.gson.internal.sql.AppUtils.getLanguageCode(activity), currentItem.productId, card.id, "vhl", "1080p",
                    language, playSeconds, watchSeconds)
                    .d(Schedulers.b).b(AndroidSchedulers.a());
            LoggingSingleObserver observer = new LoggingSingleObserver(2);
            single1.subscribe(observer);
            loadObserver = observer;
            playSeconds = 0;
            watchSeconds = 0;
        }
    }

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
                binding.playerView.d();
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
                binding.playerView.d();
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
                                    // The bottom inset is measured once and cached. Later layouts
                                    // reuse it until it is reset to 0.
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
                                        // When a navigation bar takes height away from the visible
                                        // display, the gap between real and visible height is
                                        // added to the inset.
                                        bottomInsetPx = statusBarHeight
                                                + (realHeight > visibleHeight ? realHeight - visibleHeight : 0)
                                                + measuredInset;
                                    }
                                }
                                // Height follows the card's ratio at full screen width, but never
                                // exceeds the space left under the status bar and the controls.
                                aspectHeight = Math.min(card.height * screenWidth / card.width,
                                        screenHeight - com.google.gson.internal.sql.AppUtils.getStatusBarHeight(activity) - bottomInsetPx);
                            }
                        } else {
                            aspectHeight = 1;
                        }
                    } else {
                        aspectHeight = 9;
                    }
                    binding.motionLayout.post(new PlayerLayoutRunnable(this, binding, 0));
                    p_2 set = binding.motionLayout.v(2131363156);
                    set.m(2131362557).c.d = 1f;
                    set.m(2131363024).c.d = 1f;
                    set.m(2131362708).c.d = 1f;
                    set.i(binding.mainLayout.getId(), 3, binding.topBar.getId(), 4);
                    // The ratio string is "width:height". A negative height falls back to a
                    // square.
                    set.u(2131362805, String.format(Locale.ROOT, "%s:%s", aspectWidth,
                            aspectHeight < 0 ? aspectWidth : aspectHeight));
                    set.m(2131362805).e.d = 0;
                    binding.motionLayout.G(2131363156, set);
                }
            }
        }
    }

    public final Rational getPictureInPictureAspectRatio() {
        int videoWidth;
        if (exoPlayer != null) {
            C_2 player = (C_2) exoPlayer;
            player.T1();
            videoWidth = player.H0.a;
        } else {
            videoWidth = 0;
        }
        int videoHeight;
        if (exoPlayer != null) {
            C_2 player = (C_2) exoPlayer;
            player.T1();
            videoHeight = player.H0.b;
        } else {
            videoHeight = 0;
        }
        // The source of the ratio falls back in order: decoded video size, then the card's
        // declared size, then 16:9 or 9:16 by orientation.
        if (videoWidth <= 0 || videoHeight <= 0) {
            videoWidth = card != null ? card.width : 0;
            videoHeight = card != null ? card.height : 0;
        }
        if (videoWidth <= 0 || videoHeight <= 0) {
            videoWidth = isVerticalVideo() ? 9 : 16;
            videoHeight = isVerticalVideo() ? 16 : 9;
        }
        double aspectWRatio = (double) videoWidth / videoHeight;
        // Android only accepts picture-in-picture ratios between about 1:2.39 and 2.39:1, so
        // anything outside is clamped to the nearest limit. For example, 9:32 (0.28) becomes
        // 100:239.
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
        if (inPictureInPicture && mainActivity != null) {
            Rational aspect = getPictureInPictureAspectRatio();
            MainActivity activity = mainActivity;
            Rational rational = new Rational(aspect.getNumerator(), aspect.getDenominator());
            // Picture-in-picture parameters exist only from API 26.
            if (activity.pipParamsBuilder != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                f_2.u(activity.pipParamsBuilder, rational);
                activity.setPictureInPictureParams(activity.pipParamsBuilder.build());
            }
        }
    }


    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        a0 = true;
        if (binding != null) binding.motionLayout.requestLayout();
    }

    @Override
    public final void B() {
        if (settingsDialog != null) settingsDialog.dismiss();
        if (trackDialog != null) trackDialog.dismiss();
        if (binding != null && binding.motionLayout.getViewTreeObserver().isAlive()) {
            binding.motionLayout.getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
        }
        if (miniPlayer != null) {
            miniPlayer.reset();
            View targetView = miniPlayer.targetView;
            if (targetView != null) {
                e_2 savedLayoutParams = miniPlayer.savedLayoutParams;
                if (savedLayoutParams != null) {
                    targetView.setLayoutParams(savedLayoutParams);
                }
            }
        }
        fullscreen = false;
        tapHandler.removeCallbacksAndMessages(null);
        hideHandler.removeCallbacksAndMessages(null);
        handler.removeCallbacksAndMessages(null);
        a0 = true;

        // binding is cleared first so updateSystemBars below resolves to the light state.
        binding = null;
        updateSystemBars();
        // This bumps the counter handed to observers when they are created, so values given to
        // earlier observers no longer match.
        loadCounter++;
        disposables.g();
        activity.getWindow().clearFlags(128);
        if (hideTimerTask != null) hideTimerTask.cancel();
        if (audioPlayer != null) {
            NotificationHelper notificationHelper = NotificationHelper.getInstance(activity);
            NotificationHelper.callback = null;
            ((a_2) notificationHelper.player).a();
            audioPlayer.a();
        }
        if (playerListener != null && exoPlayer != null) {
            ((C_2) exoPlayer).v0(playerListener);
        }
    }

    public final void startProgressTimer(PlayerViewHolder holder) {
        Timer delayed = appController.progressTimer;
        // Only one progress timer lives on the controller. The old one is cancelled before a new
        // one fires every 1000 ms.
        if (delayed != null) delayed.cancel();
        overlayView.setVisibility(View.VISIBLE);
        AppController controller = appController;
        controller.progressTimer = new Timer();
        appController.progressTimer.schedule(new PlayerVideoProgressTask(this, holder), 0, 1000);
    }

    public final void pausePlayback() {
        sendPlayLog();
        handler.removeCallbacks(progressRunnable);
        if (usingExoPlayer) {
            ((A0.h_2) exoPlayer).s(false);
            return;
        }
        audioPlayer.d();
    }

    public final void updateSystemBars() {
        setSystemBarsDark(binding != null && (fullscreen || binding.motionLayout.getProgress() == 0));
    }

    public final void setSystemBarsDark(boolean appearance) {
        systemBarsDark = appearance;
        if (binding != null) {
            int color = appearance ? Color.BLACK : Color.TRANSPARENT;
            binding.motionLayout.setBackgroundColor(color);
        }
        if (appearance) {
            Window window = activity.getWindow();
            View rootView = activity.getWindow().getDecorView();
            W2.d_2 keyboardController = new W2.d_2(rootView);
            int sdkInt = Build.VERSION.SDK_INT;
            M8.d_2 insetsController;
            if (sdkInt >= 35) {
                insetsController = new A0_2(window, keyboardController);
            } else if (sdkInt >= 30) {
                insetsController = new z0_2(window, keyboardController);
            } else if (sdkInt >= 26) {
                insetsController = new y0(window, keyboardController);
            } else {
                insetsController = new x0_2(window, keyboardController);
            }
            insetsController.q(false);
            insetsController.p(false);
        }
        R.F_2.c(activity.getWindow().getDecorView());
    }

    public final void setFullscreen(boolean fullscreen) {
        // Repeated calls with the current state do nothing, which keeps enter and exit paired.
        if (binding == null || card == null || this.fullscreen == fullscreen) return;
        if (settingsDialog != null) settingsDialog.dismiss();
        if (trackDialog != null) trackDialog.dismiss();
        this.fullscreen = fullscreen;
        if (fullscreen) {
            binding.motionLayout.setProgress(0);
            translationViewModel.setContracted(false);
            binding.mainLayout.setTag("EXPAND");
            binding.playerView.setOutlineProvider(new PlayerOutlineProvider(0));
            fullscreenHelper.enter();
            miniPlayer.apply(isVerticalVideo());
            binding.playerView.setUseController(true);
            PlayerView playerView = binding.playerView;
            playerView.j(playerView.i());
        } else {
            fullscreenHelper.exit();
            miniPlayer.reset();
            binding.motionLayout.requestLayout();
        }
        updateSystemBars();
    }

    public final void onPlayerViewTap(float clickX) {
        binding.rewindArea.setOnClickListener(new PlayerClickListener2(this, 13));
        binding.forwardArea.setOnClickListener(new PlayerClickListener2(this, 14));
        // Double taps seek only when expanded or fullscreen. The left 30% rewinds, the right 30%
        // goes forward, and the middle does nothing.
        if (fullscreen || binding.mainLayout.getTag().equals("EXPAND") && contractProgress == 0) {
            long tapTime = System.currentTimeMillis();
            long timeDiff = tapTime - lastTapTime;
            // a second tap within 300 ms is a double tap
            if (timeDiff < 300) {
                tapHandler.removeCallbacks(tapRunnable);
                binding.playerView.d();
                if (clickX <= screenWidth * 0.3f) {
                    binding.rewindArea.performClick();
                } else if (clickX >= screenWidth * 0.7f) {
                    binding.forwardArea.performClick();
                }
            } else {
                // A single tap is deferred by 300 ms so that a second tap can cancel it.
                tapHandler.postDelayed(tapRunnable = new PlayerHideRunnable(this, 2), 300);
            }
            lastTapTime = tapTime;
        }
        // A tap on the fully contracted player expands it.
        if (binding.mainLayout.getTag().equals("CONTRACT") && contractProgress == 1) {
            binding.motionLayout.E();
        }
    }

    public final void togglePlayback() {
        if (usingExoPlayer) {
            if (exoPlayer != null) {
                if (((A0.h_2) exoPlayer).P()) ((A0.h_2) exoPlayer).s(false);
                else ((A0.h_2) exoPlayer).s(true);
            }
        } else if (audioPlayer != null) {
            if (((g0_2) audioPlayer.t).P()) audioPlayer.d();
            else audioPlayer.j();
        }
    }

    public final boolean consumeExpandState() {
        // expandRequested is a one-shot flag. Reading it here clears it.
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

    public final void syncPlaylist() {
        playlistItems = (ArrayList) videoData.getItems("VIDEO").d();
        C_2 player = (C_2) exoPlayer;
        player.K0(player.a0() + 1, ((A0.h_2) exoPlayer).x0().o());
        C_2 player1 = (C_2) exoPlayer;
        player1.K0(0, player1.a0());
        int index = 0;

        for (Object playlistItem : playlistItems) {
            Product item = (Product) playlistItem;
            S_2 currentMediaItem = ((A0.h_2) exoPlayer).H();
            Objects.requireNonNull(currentMediaItem);
            // Only the part of the media id before the first underscore is compared with the
            // current item's id.
            String currentId = g4.d_2.J("MEDIA", item).split("_")[0];
            if (!currentMediaItem.a.equals(currentId)) {
                L_2 mediaSource = g4.d_2.w(activity, item);
                C_2 target = (C_2) exoPlayer;
                target.T1();
                target.r1(index, Collections.singletonList(mediaSource));
            }
            index++;
        }
    }

    public final void updateSegmentHeights(int currentSegment) {
        int trackHeight = (int) com.google.gson.internal.sql.AppUtils.dpToPx(activity, backgroundMode ? 8 : 4);
        int paddingDp = (int) com.google.gson.internal.sql.AppUtils.dpToPx(activity, !fullscreen && !backgroundMode ? 10 : 6);
        int segmentHeight = (int) com.google.gson.internal.sql.AppUtils.dpToPx(activity, 4);
        int thumbSize = (int) com.google.gson.internal.sql.AppUtils.dpToPx(activity, 8);
        ViewGroup.MarginLayoutParams layoutParams = (C.e_2) binding.segmentTrack.getLayoutParams();
        layoutParams.height = trackHeight;
        binding.segmentTrack.setLayoutParams(layoutParams);
        binding.seekContainer.setPadding(0, paddingDp, 0, paddingDp);
        for (int i = 0; i < segmentEnds.size(); i++) {
            // Children alternate segment and separator as built in buildSegmentBar. Segment i is
            // at child 2i and its separator at 2i+1, so that build order must not change.
            View segment = binding.segmentTrack.getChildAt(i * 2);
            if (segment != null) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) segment.getLayoutParams();
                // Only in background mode does the current segment grow to thumb size. The top
                // margin shrinks by the same amount so the bottom edges stay aligned.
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
        i.y_2 settingDialog = showBottomDialog(2131558457);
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
                    title.setText(o().getString(2132017604));
                    title.setCompoundDrawablesWithIntrinsicBounds(2131231442, 0, 0, 0);
                }
                if (captionSwitch != null) {
                    captionSwitch.setVisibility(View.VISIBLE);
                    captionSwitch.setChecked(autoCaptions);
                    captionSwitch.setOnCheckedChangeListener(new CheckChangeListener(5, this));
                }
                ArrayList rows = new ArrayList<>();
                CardLayoutHelper.getInstance().addRow(activity, rows, 0);
                DisplayMetrics displayMetrics = o().getDisplayMetrics();
                // In horizontal fullscreen the dialog is a side panel 40% of the window wide.
                // Otherwise it uses the full display width.
                int screenWidth = isHorizontalFullscreen() ?
                        Math.round(activity.getWindow().getDecorView().getWidth() * 0.4f) : displayMetrics.widthPixels;
                if (isHorizontalFullscreen() && settingDialog.getWindow() != null)
                    settingDialog.getWindow().setLayout(screenWidth, ViewGroup.LayoutParams.MATCH_PARENT);
                // Cells are 90% of a quarter of the width left after 30 dp. For example, 390 px
                // minus 90 px gives 300 / 4 = 75, and 75 × 0.9 gives 67.
                int singleWidth = (int) ((screenWidth - (int) com.google.gson.internal.sql.AppUtils.dpToPx(activity, 30)) / 4 * 0.9);
                int index = 0;
                for (int i = 1; i <= languages.size(); i++) {
                    RelativeLayout relativeLayout = new RelativeLayout(activity);
                    CardLayoutHelper.getInstance().addLanguageOption(activity, (LinearLayoutCompat) rows.get(index),
                            relativeLayout, language.equals(g4.d_2.E((String) languages.get(i - 1))),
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
                    title.setText(o().getString(2132017628));
                    title.setCompoundDrawablesWithIntrinsicBounds(2131231457, 0, 0, 0);
                }
                for (int i = 0; i < speedOptions.size(); i++) {
                    LinearLayoutCompat option = new LinearLayoutCompat(activity, null);
                    CardLayoutHelper.getInstance().setupSpeedOption(activity, option,
                            speed.equals(speedOptions.get(i)), "X " + ((Double) speedOptions.get(i)).toString());
                    option.setOnClickListener(new PlayerOptionClickListener2(this, i, settingDialog, 1));
                    trackLayout.addView(option);
                }
                break;
        }
        buttonClose.setOnClickListener(new DialogDismissClickListener(settingDialog, 0));
    }

    public final i.y_2 showBottomDialog(int viewId) {
        if (settingsDialog != null) settingsDialog.dismiss();
        Activity activity = this.activity;
        i.y_2 dialog;
        if (!isHorizontalFullscreen()) {
            W4.h_2 bottomSheet = new W4.h_2(activity, 2132082986);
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
        // Only one settings dialog is tracked. A previous one is dismissed at the top of this
        // method.
        settingsDialog = dialog;
        dialog.setOnDismissListener(new DialogDismissListener(this, dialog, 1));
        return dialog;
    }

    public static void updateConnectionViews(PlayerViewHolder playerBinding, boolean canPlay) {
        playerBinding.disconnectedView.setVisibility(canPlay ? View.GONE : View.VISIBLE);
        playerBinding.connectedView.setVisibility(canPlay ? View.VISIBLE : View.GONE);
        playerBinding.connectedLabel.setVisibility(canPlay ? View.VISIBLE : View.GONE);
    }

    public final void updateLayoutState() {
        if (binding == null || fullscreen || inPictureInPicture || miniPlayerShown) return;
        float position = binding.motionLayout.getProgress();
        // During a drag only the visual progress is applied. The tag and controller state change
        // only at the ends.
        if (position > 0 && position < 1) {
            applyTransitionProgress(position);
            return;
        } else if (position == 0) {
            applyTransitionProgress(0);
            binding.playerView.setUseController(true);
            binding.mainLayout.setTag("EXPAND");
            translationViewModel.setContracted(false);
            binding.playerView.setOutlineProvider(new PlayerOutlineProvider(0));
            updateCaption(getCurrentPosition());
            // 8320 is 128 plus 8192. Contracting clears only 8192, and teardown clears 128.
            activity.getWindow().addFlags(8320);
            Window window = activity.getWindow();
            W2.d_2 keyboardController = new W2.d_2(binding.y);
            int sdkInt = Build.VERSION.SDK_INT;
            M8.d_2 insetsController;
            if (sdkInt >= 35) {
                insetsController = new A0_2(window, keyboardController);
            } else if (sdkInt >= 30) {
                insetsController = new z0_2(window, keyboardController);
            } else if (sdkInt >= 26) {
                insetsController = new y0(window, keyboardController);
            } else {
                insetsController = new x0_2(window, keyboardController);
            }
            insetsController.q(false);
            onPictureInPictureChanged(inPictureInPicture);
        } else {
            applyTransitionProgress(1);
            binding.playerView.setUseController(false);
            binding.mainLayout.setTag("CONTRACT");
            translationViewModel.setContracted(true);
            binding.playerView.setOutlineProvider(new PlayerOutlineProvider(15));
            activity.getWindow().clearFlags(8192);
            binding.miniTitle.setSelected(true);
            binding.miniSubtitle.setSelected(true);
        }
        updateSystemBars();
    }

    public final void observeVideoList() {
        if (binding == null) return;
        // Each load gets a new counter value, which is also advanced on teardown.
        PlaylistObserver playlistObserver = new PlaylistObserver(this,
                ++loadCounter);
        videoData.getItems("VIDEO").e(p(), playlistObserver);
    }
}
