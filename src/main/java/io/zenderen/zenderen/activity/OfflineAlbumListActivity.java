/*
 * Main offline screen: it hosts navigation, binds to MusicService and keeps the fragment in the
 * player container in step with playback events from EventBus. onCreate gives the nav controller
 * and two view models to the NavigationManager singleton and seeds the playback profile from the
 * current product. It then sets up shared live-data observers and the app controller, and opens
 * the home destination. onStart registers for events and binds the service, and onServiceConnected
 * hands the service to the player fragment and starts observing profile changes. onResume may
 * clear archive index entries and turns on NFC foreground dispatch, which onPause turns off, and
 * onDestroy undoes the rest. Back presses go first to the player, and on home a second press is
 * needed to finish.
 */
package io.zenderen.zenderen.activity;

import app.listener.BaseAppActivity;
import base.NavigationListener;
import app.listener.OfflineAlbumClickListener;
import app.listener.OfflineAlbumObserver;
import app.listener.AlbumLiveDataObserver;

import app.task.DispatchTask;

import util.AppUtils;

import app.ui.BaseMusicFragment;
import ui.OfflineFragment;
import app.ui.PlayerFragment;
import app.ui.SingleSubscriber;

import managers.NavigationHelper;

import app.ui.listeners.NavigationManager;

import A0.ArgsMapper;
import handlers.ErrorFallback;
import handlers.ListController;

import config.AppConfig;
import config.CardLayoutHelper;
import core.DownloadStore;
import core.MusicBinder;

import bindings.OfflineAlbumListBinding;

import navigation.EventBus2;
import navigation.NavigationOptions;

import app.util2.ViewModelFactoryHolder;

import databinding.DataBindingUtil;

import state.PlaybackState;

import listeners.BackPressListener;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.nfc.NfcAdapter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.G_2;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.gms.internal.measurement.y1_2;

import io.zenderen.zenderen.common.MusicService;
import io.zenderen.zenderen.fragment.OfflinePlayerAudioFragment;
import io.zenderen.zenderen.fragment.PlayerVideoFragment;
import io.zenderen.zenderen.models.Reservation;
import io.zenderen.zenderen.models.Product;
import io.zenderen.zenderen.models.Section;
import io.zenderen.zenderen.models.EmptyModel;
import io.zenderen.zenderen.models.ItemHolder;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import archive.ArchiveEntryStream;
import archive.ArchiveHeader;
import archive.ArchiveReader;
import archive.ArchiveRecord;

import logging.Logger;

public class OfflineAlbumListActivity extends BaseAppActivity implements ServiceConnection {
    public static final int DEFAULT_MODE = 0;
    public OfflineAlbumListBinding binding;
    /**
     * When set, and nowPlaying is set and CardLayoutHelper.isBlocked is false, back presses go to
     * it; it must implement BackPressListener because of the cast.
     */
    public BaseMusicFragment playbackController;
    /** The video player while it shows in the player container (it registers itself on resume). */
    public PlayerVideoFragment playerFragment;
    /**
     * Set in onServiceConnected and cleared in onServiceDisconnected; onResume and onDestroy check
     * it for null.
     */
    public MusicService musicService;
    public EventBus2 navController;
    public NavHostFragment navHostFragment;
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Set by the first back press on the home destination; a second press while it is still true
     * finishes the activity.
     */
    public Boolean backPressedOnce = false;
    public Reservation nowPlaying;
    /**
     * Created on each service connection and removed from the profile live data in onDestroy.
     */
    public OfflineAlbumObserver playbackListener;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (OfflineAlbumListBinding) DataBindingUtil.c(this, 2131558436);

        navHostFragment = (NavHostFragment) o().D(2131362953);
        // If the host fragment is missing, NavigationManager is given no controller and no
        // destination listener is added.
        if (navHostFragment != null) {
            navController = navHostFragment.X();

            NavigationManager instance = NavigationManager.getInstance();

            // Other screens navigate through this singleton, so it needs the controller and both
            // view models before any navigation happens.
            instance.navController = navController;
            instance.playbackState = tertiaryViewModel;
            instance.sessionState = secondaryViewModel;

            navController.addDestinationListener(new NavigationListener(this, 1));
        }

        AppConfig.getInstance();
        a_2.V(this);
        ViewModelFactoryHolder.setupWindowWithBackground(this, getWindow(), binding.coordinatorLayout, binding.coordinatorLayout, 2131230867, false, new SingleSubscriber(8, binding));

        // Only a product whose type is "AUDIO" or "STORY" becomes the playback profile. Any other
        // type, or no product, clears the profile and reloads the product, with errors handled by
        // ErrorFallback. For example, a type of "VIDEO" gives a null profile and a reload.
        Product product = (Product) settingsViewModel.getProductLiveData().d();
        if (product == null || (!Collections.unmodifiableList(new ArrayList<>(Arrays.asList
                ("AUDIO", "STORY"))).contains(product.type))) {
            PlaybackState.setProfile(null);
            new CompositeDisposable().e(settingsViewModel.loadProduct().subscribe(new ErrorFallback(15)));
        } else {
            PlaybackState.setProfile(new Reservation(product, 0L, false, false, false));
        }

        binding.backButton.setOnClickListener(new OfflineAlbumClickListener(this, 0));

        binding.actionButton.setOnClickListener(new OfflineAlbumClickListener(this, 1));

        // The static live data is created once when first needed, so it is shared by every
        // instance and exists before the observer is attached.
        if (PlaybackState.albumsLiveData == null) {
            PlaybackState.albumsLiveData = new G_2();
        }
        PlaybackState.albumsLiveData.e(this, new OfflineAlbumObserver(this, 1));

        if (PlaybackState.statusLiveData == null) {
            PlaybackState.statusLiveData = new G_2();
        }
        PlaybackState.statusLiveData.e(this, new AlbumLiveDataObserver(3));

        NavigationHelper.attach(this);

        y1_2.x(this, appController, tertiaryViewModel);

        // The controller is initialized and started only when no DownloadStore exists yet, but
        // connect() runs on every create.
        if (DownloadStore.getInstance(this) == null) {
            appController.initialize();
            appController.start();
        }
        appController.connect();

        // Reset only on a fresh start, not when the activity is recreated from saved state.
        if (savedInstanceState == null) {
            AppConfig.getInstance();
            AppConfig.reset();
        }

        // 홈 화면으로 이동
        AppConfig.getInstance();
        // Home is shown with index 0, the back button hidden and the home title shown instead of
        // the page title.
        AppConfig.currentIndex = 0;
        NavigationManager.getInstance().selectDestination(2131362978);
        NavigationOptions options = new NavigationOptions(false, false, 2131362978, true, false, -1, -1, -1, -1);
        binding.backButton.setVisibility(View.GONE);
        binding.homeTitle.setVisibility(View.VISIBLE);
        binding.pageTitle.setVisibility(View.GONE);
        NavigationManager.getInstance().getController().navigate(2131362978, null, options);
    }


    @Override
    public final void onStart() {
        super.onStart();
        // The check is needed because onStart runs on every return to the foreground, and EventBus
        // throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        final Intent intent = new Intent(this, MusicService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // BIND_AUTO_CREATE creates MusicService if it is not running; the result arrives later
            // in onServiceConnected.
            bindService(intent, this, Context.BIND_AUTO_CREATE);
        } else {
            bindService(intent, this, Context.BIND_AUTO_CREATE);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (AppConfig.getInstance() != null) {
            // Every condition must hold, and the chain stops at the first false one, so the store
            // is only read when it exists.
            if (ArgsMapper.isConnected() && ArgsMapper.isReady() && appController != null && DownloadStore.getInstance(this) != null && a_2.R(new File(getFilesDir() != null ? getFilesDir().getAbsolutePath() : "", "media")) == 0) {
                // media 폴더 크기가 0인 경우 인덱스 항목 정리
                ArchiveReader reader = DownloadStore.getInstance(this).reader;
                if (reader != null) {
                    try {
                        // Each entry's record key is removed from the store; entries with no
                        // record or no key are skipped.
                        ArchiveEntryStream itr = reader.openEntries();
                        while (itr.hasNext()) {
                            ArchiveHeader header = ArchiveReader.readHeader(itr.current);
                            ArchiveRecord record = header.record;
                            if (record != null) {
                                String key = record.key;
                                if (key != null) {
                                    DownloadStore.getInstance(this).removeEntry(key);
                                }
                            }
                        }

                        itr.close();
                    } catch(IOException e) {
                        // An IOException stops the loop and its message is logged; a null message
                        // makes requireNonNull throw.
                        String errStr = e.getMessage();
                        Objects.requireNonNull(errStr);
                        Logger.log(errStr);
                    }
                }
            }
        }
        final Fragment media = o().D(2131362263);
        boolean resumed = nowPlaying != null && musicService != null;
        // Offline playback resumes only with a current item, a bound service and a fragment in the
        // player container, and only for "AUDIO_OFFLINE" items while ArgsMapper reports no
        // connection.
        if (resumed && media != null) {
            if (AppUtils.getPlayType(nowPlaying).equals("AUDIO_OFFLINE") && !ArgsMapper.isConnected()) {
                AppUtils.resumeOfflinePlayback(this);
            }
        }

        NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        // SINGLE_TOP sends a discovered tag back to this running instance instead of starting a
        // new one.
        Intent intent = new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // FLAG_MUTABLE lets the system add the tag data to this Intent when it fires.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_MUTABLE);
        IntentFilter[] intentFiltersArray = new IntentFilter[] {new IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED)};

        // Devices without NFC return a null adapter, so dispatch is simply not set up on them.
        if (nfcAdapter != null){
            nfcAdapter.enableForegroundDispatch(this, pendingIntent, intentFiltersArray, null);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        // Foreground dispatch may only stay enabled while the activity is resumed, so it is paired
        // with onResume.
        if (nfcAdapter != null) {
            nfcAdapter.disableForegroundDispatch(this);
        }
    }

    @Override
    public final void onDestroy() {
        final Fragment media = o().D(2131362263);
        boolean main = media != null;
        // The controller is released only when the player container holds one of the two offline
        // fragment types, and this happens before super.onDestroy().
        if (main) {
            if (media instanceof OfflinePlayerAudioFragment) {
                appController.release();
            }
            if (media instanceof OfflineFragment) {
                appController.release();
            }
        }
        super.onDestroy();

        PlaybackState.getProfileLiveData().j(playbackListener);
        // Disposes this screen's subscriptions and the shared NavigationManager ones.
        disposables.g();

        ((CompositeDisposable) NavigationManager.getInstance().disposables).g();

        unbindService(this);

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (musicService != null) {
            // stopForeground(true) also removes the service's notification; the flag is kept in
            // step by hand.
            musicService.stopForeground(true);
            musicService.isForeground = false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFocusNowPlayingItemEvent(EmptyModel event) {
        final Fragment media = o().D(2131362263);
        // Uses the current profile value, and the container fragment, which may be null.
        AppUtils.dispatchPlayerAction(this, "ExpandPlayer", (Reservation) PlaybackState.getProfileLiveData().d(), media);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayItemChangeEvent(ItemHolder item) {
        // Any item change replaces the whole profile with a new Reservation built from the item's
        // product.
        PlaybackState.setProfile(new Reservation(item.product, 0L, true, false, true));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlaylistChange(Section item) {
        final Fragment media = o().D(2131362263);
        if (media instanceof PlayerFragment) {
            // A null refreshTarget means an in-place move from fromPosition to toPosition;
            // otherwise the player rebuilds its whole playlist.
            if (item.refreshTarget == null) {
                ((PlayerFragment) media).updatePlaylist(item.items, item.fromPosition, item.toPosition);
            } else {
                ((PlayerFragment) media).rebuildPlaylist();
            }
        } else if (media instanceof PlayerVideoFragment) {
            if (item.refreshTarget == null) {
                PlayerVideoFragment fragment = (PlayerVideoFragment) media;
                ((ListController) fragment.playlistAdapter).moveItem(item.fromPosition - 1, item.toPosition - 1);
                fragment.playlistItems.clear();
                fragment.playlistItems.addAll(item.items);
            } else {
                ((PlayerVideoFragment) media).syncPlaylistItems();
            }
        }
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        musicService = ((MusicBinder) service).service;
        final Fragment media = o().D(2131362263);
        if (media instanceof PlayerFragment) {
            ((PlayerFragment) media).musicService = musicService;
            // The old notifier is detached from its player before a new one is made for this
            // service.
            if (((PlayerFragment) media).playerNotifier != null) {
                ((PlayerFragment) media).playerNotifier.setPlayer(null);
            }
            ((PlayerFragment) media).playerNotifier = y1_2.C(((PlayerFragment) media).hostContext, ((PlayerFragment) media).playerNotifier, musicService);

            AppConfig.getInstance();
            // AppConfig.usePrimaryPlayer chooses which of the fragment's two players is attached;
            // nothing starts if that player or the notifier is null.
            ExoPlayer player = AppConfig.usePrimaryPlayer ? ((PlayerFragment) media).primaryPlayer : ((PlayerFragment) media).secondaryPlayer;
            if (((PlayerFragment) media).playerNotifier != null && player != null) {
                ((PlayerFragment) media).startPlaybackService();
                ((PlayerFragment) media).playerNotifier.setPlayer(player);
            }
        }

        playbackListener = new OfflineAlbumObserver(this, 0);
        // Profile changes are observed only once the service is connected, so the observer can
        // rely on it.
        PlaybackState.getProfileLiveData().f(playbackListener);
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        musicService = null;
    }

    @Override
    public final void onBackPressed() {
        if (playbackController != null) {
            CardLayoutHelper.getInstance();
            // Ignored while CardLayoutHelper.isBlocked is true or nothing is playing, and then
            // normal handling continues.
            if (!CardLayoutHelper.isBlocked && nowPlaying != null) {
                ((BackPressListener) playbackController).handleBackPress();
                return;
            }
        }
        final int homeId = 2131362978;
        // The current destination's id is compared with the home destination, which onCreate
        // navigated to.
        if (navController.impl.getCurrentDestination().v.a == homeId) {
            if (backPressedOnce) {
                finish();
            }
            backPressedOnce = true;

            // The first press on home shows a string resource as a message and posts a
            // DispatchTask that runs 2000 ms later.
            a_2.j0(this, getResources().getString(2132018242));
            new Handler().postDelayed(new DispatchTask(5, this), 2000);
        } else {
            super.onBackPressed();
            // Called after super.onBackPressed(), so it gets the id of the destination reached by
            // going back.
            viewModelFactory.onDestinationChanged(navController.impl.getCurrentDestination().v.a);
        }
    }
}
