/*
 * Shows the items of one media type (AUDIO, VIDEO, STORY or VOICE) picked by tabs, together with
 * the current item, its play state and a progress bar, plus edit and selection modes over the
 * list. onCreate reads the extras, fills the tab counts from settingsViewModel, picks a type and
 * calls applyPlaylistType, which empties the list and asks settingsViewModel for that type's
 * playlist through a PlaylistObserver. loadItems runs a PlaylistLoader through an Rx Single and
 * hands its result to PlaylistLoadConsumer. playlistItems is the list the adapter was built with,
 * and selection lives both in per-item flags and in the isEditMode, isAllSelected and hasSelection
 * fields. EventBus events reach this screen only between onStart and onStop, and a TaskRunnable is
 * posted in onResume and removed in onPause.
 */
package io.zenderen.zenderen.activity;

import A0.ArgsMapper;
import shared.ErrorFallback;
import shared.PlayerControl;

import app.task.DispatchTask;

import dragging.ReorderHandler;

import app.anim.BackgroundTaskRunnable;

import app.listener.BackPressCallback;
import app.listener.BaseAppActivity;
import app.listener.PlaybackRunnable;
import app.listener.PlaylistClickListener;
import app.listener.PlaylistLoadConsumer;
import app.listener.ListenerForwarder;
import app.listener.TaskRunnable;
import app.listener.TouchNoOpListener;
import app.listener.PlaylistObserver;

import app.ui.adapter.MediaListAdapter;

import player.VideoPlayer;

import layouts.Request;

import app.ui.listeners.DragCallback;

import loaders.PlaylistLoader;

import bindings.LayoutBinder;

import config.AppConfig;

import core.PlaylistRepository;

import recycler.DefaultAnimator;
import recycler.TouchHelper;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.b_2;
import com.google.android.gms.internal.measurement.y1_2;
import com.google.gson.internal.sql.AppUtils;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.models.Product;
import io.zenderen.zenderen.models.Placeholder;
import io.zenderen.zenderen.models.FlagHolder;
import io.zenderen.zenderen.models.ProductHolder;
import io.zenderen.zenderen.models.LabeledCount;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Playlist screen listing the items of one media type, with edit and selection modes
 * and the progress of the current playback.
 */
public class PlaylistActivity extends BaseAppActivity {
    /**
     * Read again from settingsViewModel in onCreate, onResume and after each audio transition
     * event; when null, showCurrentItem shows the empty layout and onCreate falls back to choosing
     * a type from the visible tabs.
     */
    public Product currentItem;
    /**
     * Static, so it is shared by every instance: true after any onStart and false after any
     * onStop.
     */
    public static boolean isStarted = false;
    /** How the player panel was shown when the queue opened (EXPAND or CONTRACT); the panel keeps it on return. */
    public static String panelState;
    /**
     * Copied from the "player_status" extra in onCreate, which also copies it into panelState.
     */
    public static String playerStatus;
    /**
     * Handed to MediaListAdapter at construction, and cleared together with adapter.items whenever
     * applyPlaylistType switches type.
     */
    public final ArrayList<Product> playlistItems = new ArrayList<>();
    public MediaListAdapter adapter;
    /**
     * isEditMode decides the header look in setSelectedIndex, hasSelection decides the selection
     * bar in updateSelectionBar, and isAllSelected is flipped by toggleSelectAll and reset by
     * setSelectedIndex.
     */
    public boolean isEditMode = false, isAllSelected = false, hasSelection = false;
    public int selectedIndex = 0;
    public String playlistType;
    public Request binding;
    public ExoPlayer videoPlayer;
    public VideoPlayer audioPlayer, secondaryAudioPlayer;
    /**
     * The no-argument Handler uses the looper of the thread that builds the activity, so posted
     * runnables run on that thread.
     */
    public final Handler handler = new Handler();
    public TaskRunnable progressUpdater;
    /**
     * Two parallel static lists filled in onCreate: entry i of languageCodes and entry i of
     * languageLabels come from the same position in the two resource arrays there.
     */
    public static final ArrayList<String> languageCodes = new ArrayList<>(), languageLabels = new ArrayList<>();
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Percent is position * 100 / duration, computed in long and truncated to int; for example a
     * position of 45000 with a duration of 180000 gives 4500000 / 180000 = 25. Multiplying before
     * dividing keeps the result from collapsing to 0 for positions shorter than the duration. For
     * audio, y1_2.E is also called when the positions of the two audio players differ by more than
     * 100.
     */
    public static void updateProgress(PlaylistActivity activity, long position) {
        if (activity.currentItem.type.equals("VIDEO")) {
            int progress = (int) (position * 100 / ((VideoPlayer) activity.videoPlayer).getDuration());
            activity.binding.progressBar.setProgress(progress);
        } else {
            int progress = (int) (position * 100 / activity.audioPlayer.getDuration());
            activity.binding.progressBar.setProgress(progress);
            if(Math.abs(activity.audioPlayer.getPosition() - activity.secondaryAudioPlayer.getPosition()) > 100)
                y1_2.E(activity.appController);
        }
    }

    /**
     * The spacer becomes INVISIBLE rather than GONE, so it keeps its space while the menu and
     * divider collapse.
     */
    public final void updateSelectionBar() {
        if(hasSelection) {
            binding.selectionMenu.setVisibility(View.VISIBLE);
            binding.selectionDivider.setVisibility(View.VISIBLE);
            binding.selectionSpacer.setVisibility(View.VISIBLE);
        } else {
            binding.selectionMenu.setVisibility(View.GONE);
            binding.selectionDivider.setVisibility(View.GONE);
            binding.selectionSpacer.setVisibility(View.INVISIBLE);
        }
    }
    /**
     * Clears every selection, copies isEditMode onto each item, then selects only newIndex; -1
     * leaves nothing selected. Any other value must be a valid index into playlistItems, or get()
     * throws. Example: with five items, setSelectedIndex(2) leaves only item 2 selected, sets
     * hasSelection and shows the selection bar.
     */
    public final void setSelectedIndex(int newIndex) {
        isAllSelected = false;
        hasSelection = false;
        if(isEditMode) {
            a_2.f(this, binding.editIcon);
            binding.editText.setTextColor(getColor(R.color.black));
            binding.cancelEditButton.setVisibility(View.VISIBLE);
            binding.normalHeader.setVisibility(View.GONE);
        } else {
            // Leaving edit mode removes the tint that a_2.f puts on the edit icon in the branch
            // above.
            binding.editIcon.clearColorFilter();
            binding.editText.setTextColor(getColor(R.color.whiteSub3));
            binding.cancelEditButton.setVisibility(View.GONE);
            binding.normalHeader.setVisibility(View.VISIBLE);
        }
        for(int i = 0; i < playlistItems.size(); i++) {
            playlistItems.get(i).editMode = isEditMode;
            playlistItems.get(i).selected = false;
        }
        if(newIndex != -1) {
            playlistItems.get(newIndex).selected = true;
            hasSelection = true;
        }
        adapter.notifyDataChanged();
        updateSelectionBar();
    }
    /**
     * With forcePause true the player always ends up paused; otherwise the call flips between
     * playing and paused. The player is read again from appController on each call, so the fields
     * follow whatever player it holds now. currentItem must be non-null here.
     */
    public final void togglePlayback(boolean forcePause) {
        if(currentItem.type.equals("VIDEO")) {
            videoPlayer = appController.getPlayer(10003);
            if (videoPlayer != null) {
                if (((PlayerControl) videoPlayer).isPlaying() || forcePause)
                    ((PlayerControl) videoPlayer).setPlayWhenReady(false);
                else
                    ((PlayerControl) videoPlayer).setPlayWhenReady(true);
            }
        } else {
            // For audio, y1_2.v is called when playing or when forced; otherwise y1_2.w is called
            // with the current item's streamUrl.
            audioPlayer = appController.streamPlayer;
            if(audioPlayer != null) {
                if(audioPlayer.isPlaying() || forcePause) {
                    y1_2.v(appController);
                } else {
                    y1_2.w(appController, currentItem.streamUrl);
                }
            }
        }
    }
    /**
     * Each item takes the new isAllSelected value. hasSelection is left as it was, so the
     * selection bar keeps whatever state setSelectedIndex last gave it.
     */
    public final void toggleSelectAll() {
        isAllSelected = !isAllSelected;
        for(int i = 0; i < playlistItems.size(); i++)
            playlistItems.get(i).selected = isAllSelected;
        adapter.notifyDataChanged();
        updateSelectionBar();
    }
    /**
     * Runs on the main thread. A null product switches to the empty layout and changes nothing
     * else. Otherwise only the item whose id equals the event product's is marked playing, and
     * currentItem is read from settingsViewModel rather than taken from the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("NotifyDataSetChanged")
    public void onAudioTransitionCompleted(ProductHolder eventData) {
        showCurrentItem(eventData.product);
        if(eventData.product != null) {
            for(Product item: playlistItems) {
                item.playing = item.id == eventData.product.id;
            }
            currentItem = (Product) settingsViewModel.getCurrentItem().d();
            adapter.notifyDataChanged();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioPlayWhenReadyChangedEvent(FlagHolder eventData) {
        // The subscriber already runs on the main thread, so runOnUiThread executes the
        // PlaybackRunnable at once instead of queueing it.
        runOnUiThread(new PlaybackRunnable(1, this, eventData.playWhenReady));
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlaylistItemDeletedEvent(Placeholder eventData) {
        // Any Placeholder event closes the screen with RESULT_OK.
        closeWithResult();
    }
    /**
     * The order matters: binding must exist before showCurrentItem, the adapter before
     * applyPlaylistType (which notifies it), and tab visibility before the fallback type choice at
     * the end.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        a_2.c0(this, "플레이리스트", "Playlist");
        binding = (Request) LayoutBinder.bindContentView(this, R.layout.activity_playlist);
        // The intent must carry an extras bundle, otherwise requireNonNull throws a
        // NullPointerException.
        playlistType = Objects.requireNonNull(getIntent().getExtras()).getString("playlist_type");
        playerStatus = Objects.requireNonNull(getIntent().getExtras()).getString("player_status");
        panelState = playerStatus;
        viewModelFactory.applyEdgeToEdge(this, getWindow(), binding.rootLayout);
        new MainActivity();
        currentItem = (Product) settingsViewModel.getCurrentItem().d();
        showCurrentItem(currentItem);
        // Back presses are routed to a BackPressCallback built with this activity.
        j().addCallback(new BackPressCallback(1, this));

        y1_2.x(this, appController, tertiaryViewModel);

        // Marks the title views as selected, which a TextView needs before a marquee ellipsis will
        // scroll.
        binding.titleText.setSelected(true);
        binding.subtitleText.setSelected(true);

        binding.progressBar.setOnTouchListener(new TouchNoOpListener(1));

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setItemAnimator(new DefaultAnimator());
        adapter = new MediaListAdapter(
                PlaylistActivity.this,
                playlistItems,
                b_2.b(this).d(this),
                settingsViewModel,
                new DispatchTask(6, this),
                this
        );
        binding.recyclerView.setAdapter(adapter);
        // Drag reordering: DragCallback works on the adapter and reports through a ReorderHandler,
        // TouchHelper drives it on the recycler view, and the same helper is then given to the
        // adapter wrapped in a ListenerForwarder.
        DragCallback dragCallback = new DragCallback(adapter, new ReorderHandler(6, this));
        TouchHelper touchHelper = new TouchHelper(dragCallback);
        touchHelper.attachTo(binding.recyclerView);
        adapter.context = new ListenerForwarder(touchHelper, 0);

        // Each PlaylistClickListener gets a distinct code (0 to 14) that tells it which control it
        // serves; codes 1 to 4 are the four type tabs.
        binding.audioTab.setOnClickListener(new PlaylistClickListener(this, 1));
        binding.videoTab.setOnClickListener(new PlaylistClickListener(this, 2));
        binding.storyTab.setOnClickListener(new PlaylistClickListener(this, 3));
        binding.voiceTab.setOnClickListener(new PlaylistClickListener(this, 4));

        binding.repeatButton.setOnClickListener(new PlaylistClickListener(this, 5));

        binding.shuffleButton.setOnClickListener(new PlaylistClickListener(this, 6));

        // A tab is made visible only when the counts list has an entry for its type; VIDEO and
        // VOICE also need featureEnabled, and entries of any other type are ignored.
        ArrayList<LabeledCount> labels = (ArrayList<LabeledCount>) settingsViewModel.getTypeCounts().d();
        if(labels != null && !labels.isEmpty()) {
            for(int i = 0; i < labels.size(); i++) {
                int count = labels.get(i).count;
                switch (labels.get(i).type) {
                    case "AUDIO":
                        ArgsMapper.setCountText(count, binding.audioCount);
                        binding.audioTab.setVisibility(View.VISIBLE);
                        break;
                    case "VIDEO":
                        if(AppConfig.getInstance().featureEnabled) {
                            ArgsMapper.setCountText(count, binding.videoCount);
                            binding.videoTab.setVisibility(View.VISIBLE);
                        }
                        break;
                    case "STORY":
                        ArgsMapper.setCountText(count, binding.storyCount);
                        binding.storyTab.setVisibility(View.VISIBLE);
                        break;
                    case "VOICE":
                        if(AppConfig.getInstance().featureEnabled) {
                            ArgsMapper.setCountText(count, binding.voiceCount);
                            binding.voiceTab.setVisibility(View.VISIBLE);
                        }
                        break;
                }
            }
        }
        // The checks run VOICE, STORY, VIDEO, AUDIO and each overwrites the previous one, so the
        // last visible tab wins. For example, with STORY and VIDEO visible and the feature
        // enabled, the type ends as VIDEO. If no tab is visible, playlistType stays as it came in.
        if (currentItem == null || playlistType.isEmpty()) {
            if (binding.voiceTab.getVisibility() == View.VISIBLE && AppConfig.getInstance().featureEnabled)
                playlistType = "VOICE";
            if (binding.storyTab.getVisibility() == View.VISIBLE)
                playlistType = "STORY";
            if (binding.videoTab.getVisibility() == View.VISIBLE && AppConfig.getInstance().featureEnabled)
                playlistType = "VIDEO";
            if (binding.audioTab.getVisibility() == View.VISIBLE)
                playlistType = "AUDIO";
        }
        applyPlaylistType(playlistType);
        // This local array shadows the static languageLabels field, which is why the loop below
        // qualifies the fields with the class name. Both arrays must keep the same length and
        // language order.
        int[] languageLabels = {
                R.string.language_ko,
                R.string.language_en,
                R.string.language_ja,
                R.string.language_zh_CN,
                R.string.language_zh_TW,
                R.string.language_es,
                R.string.language_fr,
        };
        int[] languageDescriptions = {
                R.string.language_desc_ko,
                R.string.language_desc_en,
                R.string.language_desc_ja,
                R.string.language_desc_zh_CN,
                R.string.language_desc_zh_TW,
                R.string.language_desc_es,
                R.string.language_desc_fr,
        };
        PlaylistActivity.languageCodes.clear();
        PlaylistActivity.languageLabels.clear();
        for (int i = 0; i < languageLabels.length; i++) {
            PlaylistActivity.languageCodes.add(getResources().getString(languageLabels[i]));
            PlaylistActivity.languageLabels.add(getResources().getString(languageDescriptions[i]));
            // languageText shows the description whose language string equals the configured
            // language code; with no match the text is left unchanged.
            if (PlaylistActivity.languageCodes.get(i).equals(AppConfig.getInstance().getLanguageCode()))
                binding.languageText.setText(PlaylistActivity.languageLabels.get(i));
        }
        binding.languageText.setOnClickListener(new PlaylistClickListener(this, 0));


        a_2.f(this, binding.selectAllIcon);
        binding.selectAllButton.setOnClickListener(new PlaylistClickListener(this, 7));

        binding.addToPlaylistButton.setOnClickListener(new PlaylistClickListener(this, 8));

        binding.downloadButton.setOnClickListener(new PlaylistClickListener(this, 9));

        // Only the visibility depends on the flag; the click listener is still attached further
        // down.
        if(!AppConfig.getInstance().featureEnabled)
            binding.hideButton.setVisibility(View.GONE);

        binding.cancelEditButton.setOnClickListener(new PlaylistClickListener(this, 10));

        binding.deleteButton.setOnClickListener(new PlaylistClickListener(this, 11));

        binding.hideButton.setOnClickListener(new PlaylistClickListener(this, 12));

        binding.likeButton.setOnClickListener(new PlaylistClickListener(this, 13));

        binding.favoriteButton.setOnClickListener(new PlaylistClickListener(this, 14));
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Registers the @Subscribe methods above; onStop unregisters them, so events posted while
        // the screen is stopped are not delivered here.
        EventBus.getDefault().register(this);
        PlaylistActivity.isStarted = true;
    }

    @Override
    public final void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        PlaylistActivity.isStarted = false;
    }

    /**
     * Any earlier updater is removed before a new one is posted, so two never run at once. The
     * current play state of the video or audio player is then pushed to the UI through
     * PlaybackRunnable.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if(progressUpdater != null)
            handler.removeCallbacks(progressUpdater);
        progressUpdater = new TaskRunnable(1, this);
        handler.postDelayed(progressUpdater, 0);
        currentItem = (Product) settingsViewModel.getCurrentItem().d();
        if(currentItem != null) {
            if (currentItem.type.equals("VIDEO")) {
                if(appController.getPlayer(10003) != null) {
                    boolean state = ((VideoPlayer)appController.getPlayer(10003)).isActive();
                    runOnUiThread(new PlaybackRunnable(1, this, state));
                }
            } else {
                if(appController.streamPlayer != null) {
                    boolean state = appController.streamPlayer.isActive();
                    runOnUiThread(new PlaybackRunnable(1, this, state));
                }
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if(progressUpdater != null)
            handler.removeCallbacks(progressUpdater);
        // Passing 0 for both animations turns off the transition animation when the screen leaves.
        overridePendingTransition(0, 0);
    }

    /**
     * Returns RESULT_OK with an empty intent. For any type other than VIDEO, the decor view's
     * system UI flags are then replaced by the light status bar flag alone.
     */
    public final void closeWithResult() {
        setResult(RESULT_OK, new Intent());
        finish();
        if(!playlistType.equals("VIDEO"))
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public final void showCurrentItem(Product item) {
        if(item != null) {
            binding.playerLayout.setVisibility(View.VISIBLE);
            binding.emptyPlayerLayout.setVisibility(View.GONE);
            binding.titleText.setVisibility(View.VISIBLE);
            binding.subtitleText.setVisibility(View.VISIBLE);
            binding.emptyText.setVisibility(View.GONE);
            // Filling in the item's details is left to a BackgroundTaskRunnable run on the UI
            // thread.
            runOnUiThread(new BackgroundTaskRunnable(11, this, item));
        } else {
            binding.playerLayout.setVisibility(View.GONE);
            binding.emptyPlayerLayout.setVisibility(View.VISIBLE);
            binding.titleText.setVisibility(View.GONE);
            binding.subtitleText.setVisibility(View.GONE);
            binding.emptyText.setVisibility(View.VISIBLE);
            binding.repeatButton.setImageResource(R.drawable.btn_skip_prev);
        }
    }

    /**
     * A zero-saturation ColorMatrix turns all four tab icons grey and their counts dark grey, then
     * only the matching tab is restored. A type outside the four cases leaves every tab grey, yet
     * its playlist is still requested.
     */
    public final void applyPlaylistType(String type) {
        playlistType = type;
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
        binding.audioCount.setTextColor(getColor(R.color.darkGray));
        binding.audioIcon.setColorFilter(filter);
        binding.videoCount.setTextColor(getColor(R.color.darkGray));
        binding.videoIcon.setColorFilter(filter);
        binding.storyCount.setTextColor(getColor(R.color.darkGray));
        binding.storyIcon.setColorFilter(filter);
        binding.voiceCount.setTextColor(getColor(R.color.darkGray));
        binding.voiceIcon.setColorFilter(filter);

        switch (type) {
            case "AUDIO":
                binding.audioCount.setTextColor(getColor(R.color.black));
                a_2.f(this, binding.audioIcon);
                break;
            case "VIDEO":
                binding.videoCount.setTextColor(getColor(R.color.black));
                a_2.f(this, binding.videoIcon);
                break;
            case "STORY":
                binding.storyCount.setTextColor(getColor(R.color.black));
                a_2.f(this, binding.storyIcon);
                break;
            case "VOICE":
                binding.voiceCount.setTextColor(getColor(R.color.black));
                a_2.f(this, binding.voiceIcon);
                break;
        }
        // The removed range is taken from the current size, so this must run before the list is
        // cleared.
        adapter.notifyRangeRemoved(0, playlistItems.size());
        playlistItems.clear();
        adapter.items.clear();
        adapter.notifyDataChanged();
        // The playlist for the type is requested from settingsViewModel with this activity and a
        // PlaylistObserver carrying the same type.
        settingsViewModel.getPlaylist(type).e(this, new PlaylistObserver(1, this, type));
    }
    /**
     * The loader is built from the view model's repository and the given items and wrapped in a
     * SingleFromCallable. Success goes to PlaylistLoadConsumer together with selectedItem, errors
     * go to ErrorFallback, and the subscription is added to disposables.
     */
    public final void loadItems(ArrayList<Product> items, Product selectedItem) {
        PlaylistRepository repository = settingsViewModel.repository;
        PlaylistLoader loader = new PlaylistLoader(repository, items, 1);
        Disposable loadTask = new SingleFromCallable<>(loader).d(Schedulers.a).b(AndroidSchedulers.a())
        .subscribe(new PlaylistLoadConsumer(this, selectedItem, 0), new ErrorFallback(16));
        disposables.e(loadTask);
    }
}
