/*
 * Offline audio player screen built on PlayerFragment. The constructor fills playerOptions and
 * switches AppConfig into offline mode. onCreateView inflates the layout and copies its views into
 * the inherited player fields. The platform calls onCreateView before onViewCreated, so those
 * fields are set by the time super.onViewCreated runs. Lyrics come from a local .lrc file per
 * track: they are parsed into timed entries, published through live data and observed by a
 * ScreenObserver holding the caller's LyricCallback. showLyricList installs the TextListAdapter
 * that updateProgressBar and findServiceView later rely on. Track changes go through
 * contentViewModel.loadTrackById.
 */
package io.zenderen.zenderen.fragment;

import A0.ArgsMapper;

import constraint.ConstraintSetBuilder;

import app.listener.ScreenObserver;
import listeners.TouchBlockListener;

import app.ui.BaseMusicFragment;
import app.ui.PlayerFragment;
import app.ui.PlayerObserver;
import app.ui.SongCallback;
import ui.LyricCallback;

import app.ui.adapter.TextListAdapter;

import viewmodels.ContentViewModel;

import repository.Repository;

import config.AppConfig;

import callbacks.OnCardPressListener;

import bindings.OfflinePlayerAudioBinding;

import listeners.BackPressListener;

import databinding.DataBindingUtil;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.D_2;
import androidx.lifecycle.v_2;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.b_2;
import com.bumptech.glide.i_2;


import util.AppUtils;

import caching.CacheStrategy;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.activity.OfflineAlbumListActivity;
import io.zenderen.zenderen.common.MusicService;
import io.zenderen.zenderen.models.Product;
import io.zenderen.zenderen.models.OrderDetail;
import io.zenderen.zenderen.models.DownloadTask;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import transforms.CornerTransform;

import logging.Logger;

public class OfflinePlayerAudioFragment extends PlayerFragment implements OnCardPressListener {
    /**
     * Set in onCreateView and cleared in B, so it is only usable between those two calls.
     */
    public OfflinePlayerAudioBinding binding;
    /**
     * Stays null until showLyricList runs. updateProgressBar and findServiceView both depend on it
     * being set.
     */
    public TextListAdapter adapter;
    public OfflinePlayerAudioFragment() {
        // The base player reads these string flags. Values are "Y"/"N" switches or named modes.
        this.playerOptions.put("PLAYER_TYPE", "AUDIO_OFFLINE");
        this.playerOptions.put("PLAYLIST_TYPE", "AUDIO");
        this.playerOptions.put("USE_MULTI_LANGUAGE", "N");
        this.playerOptions.put("USE_MYALBUM", "N");
        this.playerOptions.put("USE_MOVE_SWIPER", "N");
        this.playerOptions.put("USE_REPEAT", "Y");
        this.playerOptions.put("USE_SHUFFLE", "Y");
        this.playerOptions.put("LYRIC_SCROLL_POSITION", "TOP");
        this.playerOptions.put("SUPPORT_SUBMEDIA", "Y");
        this.playerOptions.put("THEME_WHITE", "N");
        AppConfig.getInstance();
        // Sets a static flag as soon as the fragment is constructed, so the offline mode applies
        // app-wide and not only to this instance.
        AppConfig.offlineMode = true;
    }

    @Override
    public final void B() {
        // After this, any member that touches binding (onViewCreated, bindTrackInfo,
        // onCreateView's copies) must not run until onCreateView inflates again.
        this.binding = null;
        a0 = true;
    }

    @Override
    public final void onPlayerReset() {
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Tints the loading spinner white with SRC_IN, so the drawable keeps its shape and takes
        // the white color.
        this.binding.loadingBar.getIndeterminateDrawable().setColorFilter(this.activity.getColor(R.color.white), PorterDuff.Mode.SRC_IN);
    }

    @Override
    public final void updateProgressBar() {
        // Each progress tick refreshes the lyric adapter. This requires showLyricList to have run
        // first.
        this.adapter.refresh();
    }

    @Override
    public final void bindPlayerCallback(BackPressListener backPressListener) {
        // Only hooks up when an offline album activity is present. The listener is cast to
        // BaseMusicFragment, so passing any other BackPressListener throws ClassCastException.
        if (this.offlineAlbumActivity != null) {
            this.offlineAlbumActivity.playbackController = (BaseMusicFragment) backPressListener;
        }
    }

    @Override
    public final void showLyricList(ArrayList arrayList, ArrayList arrayList2) {
        // A new adapter is built on every call, replacing the one that updateProgressBar and
        // findServiceView use.
        this.lyricRecyclerView.setLayoutManager(new LinearLayoutManager(1));
        TextListAdapter textListAdapter = new TextListAdapter(arrayList);
        this.adapter = textListAdapter;
        this.lyricRecyclerView.setAdapter(textListAdapter);
        // Attaches a TouchBlockListener in mode 2 to the lyric list.
        this.lyricRecyclerView.setOnTouchListener(new TouchBlockListener(2));
    }

    @Override
    public final void clearLyricState() {
        // Needs at least two laid-out lyric rows. With fewer, the guideline is left unchanged.
        if (this.lyricRecyclerView.getChildCount() >= 2) {
            View childAt = this.lyricRecyclerView.getChildAt(0);
            View childAt2 = this.lyricRecyclerView.getChildAt(1);
            if (childAt != null && childAt2 != null) {
                int height = childAt.getHeight();
                ConstraintSetBuilder constraintSet = new ConstraintSetBuilder();
                constraintSet.cloneFrom(this.playPanelLayout);
                // The guideline in playPanelLayout is moved so its begin offset equals the first
                // row's height plus the second row's height. For example, rows of 48 and 60 pass
                // 108 to applyDimension.
                constraintSet.getConstraint(2131363050).layout.guideBegin = (int) android.util.TypedValue.applyDimension(0, height + childAt2.getHeight(), o().getDisplayMetrics());
                constraintSet.applyTo(this.playPanelLayout);
            }
        }
    }

    @Override
    public final void onPanelClicked(View view) {
    }

    @Override
    public final void bindTrackInfo(Product product, OrderDetail orderDetail) {
        // The explicit and 3D flags on the product decide which badge drawables are added to the
        // title.
        AppUtils.setTitleWithBadges(this.activity, product.title, this.binding.titleView, product.explicit, R.drawable.explicit_gray, product.audio3d, R.drawable.b_grayscale_3d, false);
        this.binding.descriptionView.setText(product.description);
        ((i_2) ((i_2) ((i_2) b_2.b(l()).e(this).p(product.imageUrl).f(CacheStrategy.STANDARD)).m(R.drawable.loading)).x(new CornerTransform((int) a_2.F(this.activity, 33.0f)), true)).F(this.binding.thumbnailView);
        // Makes the view clip its content to its outline shape.
        this.binding.thumbnailView.setClipToOutline(true);
    }

    @Override
    public final void requestPlaylistMove(final int position, final int productNo, final SongCallback songCallback) {
        // The playlist position is not used. The track is looked up only by productNo, and the
        // PlayerObserver receives productNo and songCallback for when the result arrives.
        this.contentViewModel.loadTrackById(productNo).f(new PlayerObserver(this, productNo, songCallback, 0));
    }

    @Override
    public final void requestTrackAt(int position, SongCallback songCallback) {
    }

    @Override
    public final void requestLyricsFor(int position, int trackId, String str, LyricCallback lyricCallback) {
        ContentViewModel contentViewModel = this.contentViewModel;
        Context context = this.activity;
        Repository repository = contentViewModel.repository;
        D_2 liveData = ArgsMapper.newLiveData(repository);
        // Lyric files live under filesDir/lyric and are named by track id. For example, track 512
        // reads lyric/512.lrc.
        File file = new File(context.getFilesDir(), "lyric");
        File file2 = new File(file, trackId + ".lrc");
        ArrayList result = new ArrayList();
        // If the file is missing, result stays empty and an empty list is still posted below, so
        // the callback always receives a list.
        if (file2.exists()) {
            result = new ArrayList<>();
            try (BufferedReader bufferedReader = new BufferedReader(new FileReader(file2))) {
                // Matches lines of the form [mm:ss.xx]text with exactly two digits in each part.
                // Lines that do not match, such as blank lines or other tags, are skipped.
                Pattern pattern = Pattern.compile("\\[(\\d{2}:\\d{2}\\.\\d{2})\\](.*)");
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    }
                    Matcher matcher = pattern.matcher(readLine);
                    if (matcher.matches()) {
                        // Prefixes an hours field so the stamp reads hh:mm:ss.xx before it is
                        // passed to a_2.A. For example, 01:23.45 becomes 00:01:23.45.
                        String str2 = "00:" + matcher.group(1);
                        String group = matcher.group(2);
                        Objects.requireNonNull(group);
                        String trim = group.trim();
                        Objects.requireNonNull(str2);
                        long startTime = a_2.A(str2);
                        // Each new line's start time becomes the previous entry's end time, stored
                        // in totalBytes. For example, lines at 00:05.00 and 00:09.50 give the
                        // first entry an end equal to the second's start.
                        if (!result.isEmpty()) {
                            ((DownloadTask) result.get(result.size() - 1)).totalBytes = startTime;
                        }
                        // In each entry, startedAt holds the start time, totalBytes the end (0
                        // until a later line sets it) and path the trimmed lyric text.
                        DownloadTask taskInfo = new DownloadTask();
                        taskInfo.startedAt = startTime;
                        taskInfo.totalBytes = 0L;
                        taskInfo.path = trim;
                        taskInfo.retryable = false;
                        taskInfo.paused = false;
                        taskInfo.canceled = false;
                        result.add(taskInfo);
                    }
                }
                // Sets the second-to-last entry's end to the last entry's start. The last entry
                // keeps an end of 0, because no later line follows it.
                if (result.size() >= 2) {
                    ((DownloadTask) result.get(result.size() - 2)).totalBytes = ((DownloadTask) result.get(result.size() - 1)).startedAt;
                }
            } catch (IOException e) {
                // On a read error, entries parsed before the failure stay in result and are still
                // posted. A null exception message makes requireNonNull throw.
                String message = e.getMessage();
                Objects.requireNonNull(message);
                Logger.log(message);
            }
        }
        // The list is set with k before e registers the observer, and the ScreenObserver carries
        // the LyricCallback that receives it.
        liveData.k(result);
        final int observerId = 22;
        liveData.e(this, new ScreenObserver(observerId, lyricCallback));
    }

    @Override
    public final void requestVoiceLyrics(int position, String str, LyricCallback lyricCallback) {
    }

    @Override
    public final Object findServiceView(Class cls) {
        // Only TextListAdapter.class is accepted; any other class throws. The returned value is
        // null if showLyricList has not run.
        if (!cls.equals(TextListAdapter.class)) {
            throw new IllegalArgumentException("Invalid adapter type");
        }
        return cls.cast(this.adapter);
    }

    @Override
    public final MusicService getMusicService() {
        // Returns null when the host activity is not an OfflineAlbumListActivity.
        if (j() instanceof OfflineAlbumListActivity) {
            return ((OfflineAlbumListActivity) j()).musicService;
        }
        return null;
    }

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        a_2.c0(this.activity, "오디오플레이어_오프라인", "OfflinePlayerAudio");
        final int initTrigger = OfflinePlayerAudioBinding.INIT_TRIGGER;
        this.binding = (OfflinePlayerAudioBinding) DataBindingUtil.inflate(layoutInflater, R.layout.offline_player_audio, viewGroup, false);
        this.binding.C((v_2) this.activity);
        this.binding.motionLayout.setOnCardPressListener(this);
        // Copies each view into the matching inherited PlayerFragment field, so the base class can
        // work with this layout's views.
        this.motionLayout = this.binding.motionLayout;
        this.expandablePanel = this.binding.expandablePanel;
        this.infoPanelLayout = this.binding.infoPanelLayout;
        this.cardLayout = this.binding.cardLayout;
        this.playPanelLayout = this.binding.playPanelLayout;
        this.menuButtonView = this.binding.menuButtonView;
        this.lyricPanelLayout = this.binding.lyricPanelLayout;
        this.bottomBarIconView = this.binding.bottomBarIconView;
        this.titleView = this.binding.titleView;
        this.artistView = this.binding.artistView;
        this.subtitleView = this.binding.subtitleView;
        this.elapsedTimeView = this.binding.elapsedTimeView;
        this.totalTimeView = this.binding.totalTimeView;
        this.playPauseButton = this.binding.playPauseButton;
        this.previousButton = this.binding.previousButton;
        this.nextButton = this.binding.nextButton;
        this.stopButton = this.binding.stopButton;
        this.volumeSeekBar = this.binding.volumeSeekBar;
        this.submediaSwitch = this.binding.submediaSwitch;
        this.thumbnailViewA = this.binding.thumbnailViewA;
        this.likeIconView = this.binding.likeIconView;
        this.repeatIconButton = this.binding.repeatIconButton;
        this.shuffleIconButton = this.binding.shuffleIconButton;
        this.repeatModeView = this.binding.repeatModeView;
        this.shuffleModeView = this.binding.shuffleModeView;
        this.progressSeekBar = this.binding.progressSeekBar;
        this.speedLabelView = this.binding.speedLabelView;
        this.lyricRecyclerView = this.binding.lyricRecyclerView;
        this.loadingBar = this.binding.loadingBar;
        this.backButtonView = this.binding.backButtonView;
        // The constraints are cloned from motionLayout, the margins are changed, and the result is
        // applied back to the same layout.
        final ConstraintSetBuilder set = new ConstraintSetBuilder();
        set.cloneFrom(this.binding.motionLayout);
        final int statusBarHeight = (int) a_2.V(this.activity);
        final int marginViewId = 2131361992;
        final int topSide = 3;
        // The top margin is the status bar height (a_2.V) plus a_2.F of 6. The second margin on
        // the same view uses a_2.F of 6 alone.
        set.setMargin(marginViewId, topSide, statusBarHeight + (int) a_2.F(this.activity, 6.0f));
        set.setMargin(2131361992, 6, (int) a_2.F(this.activity, 6.0f));
        // A second view gets a top margin of the status bar height plus a_2.F of 15.
        set.setMargin(2131362686, topSide, (int) a_2.V(this.activity) + (int) a_2.F(this.activity, 15.0f));
        set.applyTo(this.binding.motionLayout);
        return this.binding.y;
    }
}
