/*
 * Receives ApiResponse results for the playlist activity and acts only when
 * AppUtils.isResponseCode00 accepts them. In mode 0 with an empty list, it resets playback and
 * edit state and starts a background library load observed by a PlayerStateObserver. In mode 0
 * with a non-empty list, it runs a repository callable whose result comes back into a new consumer
 * in mode 1. Mode 0 then writes the list size into the counter for the current type. Mode 1
 * refills playlistItems from the sorted songs, then either loads the carried track or calls the
 * adapter and posts a Section event.
 */
package app.listener;

import app.api.ApiResponse;
import background.BackgroundTask;
import A0.ArgsMapper;
import common.ErrorFallback;
import config.AppConfig;
import io.zenderen.zenderen.models.Product;
import io.zenderen.zenderen.models.Reservation;
import io.zenderen.zenderen.models.Section;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import lists.ListHelper;
import repository.PlaylistRepository;
import tasks.RepositoryCallable;
import util.AppUtils;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import viewmodels.LibraryViewModel;
import viewmodels.TranslationViewModel;

/**
 * Handles playlist load responses: mode 0 refreshes the playlist state, any other mode reloads the tracks.
 */
public final class PlaylistLoadConsumer implements Consumer {
    public final int mode;
    public final io.zenderen.zenderen.activity.PlaylistActivity activity;
    /**
     * The track carried into mode 1; when it is null, mode 1 posts a Section event instead of
     * loading a single item by id.
     */
    public final io.zenderen.zenderen.models.Product track;

    public PlaylistLoadConsumer(io.zenderen.zenderen.activity.PlaylistActivity activity, io.zenderen.zenderen.models.Product track, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.track = track;
    }

    @Override public final void accept(Object response) {
        io.zenderen.zenderen.models.Product item = this.track;
        final io.zenderen.zenderen.activity.PlaylistActivity a = activity;
        final int mode_ = this.mode;
        ApiResponse apiResponse = (ApiResponse) response;
        switch (mode_) {
            case 0: {
                java.util.ArrayList<String> requestLoadType = io.zenderen.zenderen.activity.PlaylistActivity.languageCodes;
                a.getClass();
                if (AppUtils.isResponseCode00(apiResponse)) {
                    final java.util.ArrayList playlistItems = a.playlistItems;
                    // The empty-list path stops the player only when the stored profile belongs to
                    // this screen's playlist type.
                    if (playlistItems.isEmpty()) {
                        TranslationViewModel tvm = a.translationViewModel;
                        tvm.getClass();
                        Reservation profile = (Reservation) TranslationViewModel.getProfileLiveData().getValue();
                        boolean hasRestoredPlayer = false;
                        if (profile != null) {
                            TranslationViewModel tvm2 = a.translationViewModel;
                            tvm2.getClass();
                            Reservation profile2 = (Reservation) TranslationViewModel.getProfileLiveData().getValue();
                            // The profile is read a second time and is dereferenced only after the
                            // first read was non-null. A profile whose track type is VIDEO while
                            // playlistType is AUDIO leaves hasRestoredPlayer false, and playback
                            // is not touched here.
                            hasRestoredPlayer = profile2.track.type.equals(a.playlistType);
                        }
                        if (hasRestoredPlayer) {
                            // On a match, playback is toggled, the shared profile is cleared, the
                            // progress bar is set to 0 and any pending progressUpdater callback is
                            // removed from the handler, so the bar stops advancing.
                            a.togglePlayback(true);
                            TranslationViewModel tvm2 = a.translationViewModel;
                            tvm2.getClass();
                            TranslationViewModel.setProfile(null);
                            a.binding.progressBar.setProgress(0);
                            TaskRunnable progressUpdater = a.progressUpdater;
                            if (progressUpdater != null) {
                                a.handler.removeCallbacks(progressUpdater);
                            }
                        }
                        a.isEditMode = false;
                        a.setSelectedIndex(-1);
                        final boolean restorePlayer = hasRestoredPlayer;
                        LibraryViewModel vm = a.libraryViewModel;
                        vm.getClass();
                        // The library load runs on a new thread; the observer gets restorePlayer
                        // so it knows whether playback was stopped here.
                        Thread libConnectThread = new Thread(new BackgroundTask(7, vm));
                        libConnectThread.start();
                        vm.libraryLiveData.observe(a, new PlayerStateObserver(0, a, restorePlayer));
                    } else {
                        PlaylistRepository repository = a.libraryViewModel.repository;
                        repository.getClass();
                        RepositoryCallable callable = new RepositoryCallable(repository, 1);
                        Disposable disposable = new SingleFromCallable<>(callable).d(Schedulers.a)
                                .b(AndroidSchedulers.mainThread()).subscribe(new PlaylistLoadConsumer(a, item, 1), new ErrorFallback(16));
                        a.disposables.e(disposable);
                    }
                    AppUtils.collectEpisodeIds(playlistItems);
                    java.lang.String pType = a.playlistType;
                    pType.getClass();
                    int v = -1;
                    // The type string maps to an index, and the index to a count view. STORY gives
                    // 1, so storyCount shows playlistItems.size(). An unknown type leaves output
                    // null and no count is written.
                    switch (pType) {
                        case "AUDIO": v = 0; break;
                        case "STORY": v = 1; break;
                        case "VIDEO": v = 2; break;
                        case "VOICE": v = 3; break;
                    }
                    android.widget.TextView output = null;
                    int outputNo = -1;
                    switch (v) {
                        case 0: output = a.binding.audioCount; outputNo = playlistItems.size(); break;
                        case 1: output = a.binding.storyCount; outputNo = playlistItems.size(); break;
                        case 2: output = a.binding.videoCount; outputNo = playlistItems.size(); break;
                        case 3: output = a.binding.voiceCount; outputNo = playlistItems.size(); break;
                        default: break;
                    }
                    if (output == null) {
                        break; // unrecognized type
                    } else {
                        ArgsMapper.setCount(outputNo, output);
                    }
                }
                break;
            }
            default: {
                java.util.ArrayList<String> requestLoadType = io.zenderen.zenderen.activity.PlaylistActivity.languageCodes;
                a.getClass();
                if (AppUtils.isResponseCode00(apiResponse)) {
                    java.util.ArrayList playlistItems = a.playlistItems;
                    playlistItems.clear();
                    // If the sorted-songs value is missing, requireNonNull throws
                    // NullPointerException after the list was already cleared, leaving
                    // playlistItems empty.
                    java.util.ArrayList sa = (java.util.ArrayList) a.libraryViewModel.fetchSortedSongs(a.playlistType).getValue();
                    Objects.requireNonNull(sa);
                    playlistItems.addAll(sa);
                    ListHelper.arrange(playlistItems);
                    // Each item takes the edit mode as it was before the assignment below and is
                    // deselected; isEditMode becomes true only afterwards.
                    for (Object o : playlistItems) {
                        ((Product) o).editMode = a.isEditMode;
                        ((Product) o).selected = false;
                    }
                    a.isEditMode = true;
                    a.setSelectedIndex(-1);
                    if (item != null) {
                        // With a track, it is looked up by id and the result goes to a
                        // PlayerEventConsumer. Without one, adapter.g() is called and a Section
                        // event carrying the current language code is posted.
                        Disposable ert = a.libraryViewModel.loadById(item.id)
                                .subscribe(new PlayerEventConsumer(item, 0), new ErrorFallback(17));
                        a.disposables.e(ert);
                    } else {
                        a.adapter.g();
                        EventBus edBus = EventBus.getDefault();
                        AppConfig.getInstance().getClass();
                        String languageCode = AppConfig.getLanguageCode();
                        edBus.post(new Section(languageCode));
                    }
                }
                break;
            }
        }
    }
}
