/*
 * Applies the content item fetched for the selected product to the video player screen, as the
 * step after PlaylistObserver. It detaches after the first value, then drops the result unless the
 * view exists, the load counter matches, and the selected product still has the same name. A null
 * item shows a toast and deletes the product from the local library. Otherwise the item's fields
 * are copied onto the product and saved. When online, the player is either rebuilt with its
 * controls and cast wiring or simply given the card data, depending on the one-shot init_play
 * extra.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.media3.cast.CastPlayer;
import androidx.media3.cast.SessionAvailabilityListener;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.session.MediaSession;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.mediarouter.media.MediaRouteSelector;

import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.common.internal.Preconditions;

import handlers.ErrorConsumer;

import io.zenderen.zenderen.database.LibraryDao;
import io.zenderen.zenderen.fragment.PlayerVideoFragment;
import io.zenderen.zenderen.models.ContentItem;
import io.zenderen.zenderen.models.Product;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.ui.listeners.CastSessionHolder;

public final class PlaybackItemObserver implements Observer {
    public final PlaylistObserver playerFragmentRef;
    /**
     * The LiveData this observer is registered on, kept so onChanged can remove itself.
     */
    public final MutableLiveData liveData;
    public final Product item;

    public PlaybackItemObserver(PlaylistObserver playlistObserver, MutableLiveData liveData, Product product) {
        this.playerFragmentRef = playlistObserver;
        this.liveData = liveData;
        this.item = product;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        ContentItem contentItem = (ContentItem) obj;
        // Removal comes before any check, so even a stale or rejected value ends this observer.
        this.liveData.removeObserver(this);
        PlaylistObserver playlistObserver = this.playerFragmentRef;
        PlayerVideoFragment playerVideoFragment = playlistObserver.fragment;
        // Rejects stale results. For example, a result created with playlistId 4 is ignored once
        // loadCounter is 5, and nothing runs after binding becomes null.
        if (playerVideoFragment.binding != null && playlistObserver.playlistId == playerVideoFragment.loadCounter) {
            Product product = (Product) playerVideoFragment.viewModel.getSelectedProduct().getValue();
            // Compares names so that a selection changed during the fetch is not overwritten.
            if (product != null && product.productName.equals(this.item.productName)) {
                PlayerVideoFragment playerVideoFragment2 = this.playerFragmentRef.fragment;
                playerVideoFragment2.currentItem = product;
                playerVideoFragment2.card = contentItem;
                // A null item shows a toast and deletes the current product's id from the library
                // on the io scheduler. TaskAction type 3 gets the deleted list on the main thread,
                // and ErrorConsumer type 12 handles failure.
                if (contentItem == null) {
                    com.google.gson.internal.sql.AppUtils.showToast(playerVideoFragment2.activity, playerVideoFragment2.getResources().getString(2132018226));
                    ArrayList arrayList = new ArrayList();
                    arrayList.add(Integer.valueOf(this.playerFragmentRef.fragment.currentItem.id));
                    PlayerVideoFragment playerVideoFragment3 = this.playerFragmentRef.fragment;
                    // Adding the subscription to the fragment's CompositeDisposable means
                    // disposing that container cancels it.
                    CompositeDisposable disposables = playerVideoFragment3.disposables;
                    LibraryDao repository = playerVideoFragment3.viewModel.libraryDao;
                    Callable task = () -> { repository.deleteItems(arrayList); return arrayList; };
                    disposables.add(Single.fromCallable(task).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new TaskAction(3, this), new ErrorConsumer(12)));
                    return;
                }
                product.option = contentItem.title;
                product.imageUrl = contentItem.subtitle;
                product.category = contentItem.thumbnailUrl;
                product.size = contentItem.videoUrl;
                product.color = contentItem.playUrl;
                product.imageUrl = contentItem.artistName;
                product.thumbnail = contentItem.albumTitle;
                product.badge = contentItem.releaseDate;
                product.description = contentItem.description;
                product.sortOrder = contentItem.duration;
                // The database update is scheduled on the io scheduler and not awaited, so the
                // player setup below runs without waiting for the write.
                Schedulers.io().scheduleDirect(() -> playerVideoFragment2.viewModel.libraryDao.update(product));
                // When offline, none of the setup runs, only the play icon is replaced, and
                // init_play stays in the extras.
                if (com.google.gson.internal.sql.AppUtils.isNetworkConnected(this.playerFragmentRef.fragment.activity)) {
                    // Any non-null init_play value means a full rebuild; getOrDefault below then
                    // reads that value as the flag for applyCardData.
                    if (this.playerFragmentRef.fragment.extras.get("init_play") != null) {
                        PlayerVideoFragment playerVideoFragment3 = this.playerFragmentRef.fragment;
                        // The old player is released before createPlayer(10003) builds the new
                        // one, which is stored in both exoPlayer and player.
                        playerVideoFragment3.appController.releasePlayer();
                        ExoPlayer player = playerVideoFragment3.exoPlayer = playerVideoFragment3.appController.createPlayer(10003);
                        playerVideoFragment3.player = player;
                        if (playerVideoFragment3.currentItem != null) {
                            // The media session is moved to the new player only when there is a
                            // current item and a session exists.
                            MediaSession pipeline = playerVideoFragment3.appController.session;
                            if (pipeline != null) {
                                pipeline.setPlayer(player);
                            }
                        }
                        playerVideoFragment3.binding.playerView.setPlayer(playerVideoFragment3.exoPlayer);
                        // Resize mode 0 is used in either fullscreen state, and 4 otherwise.
                        playerVideoFragment3.binding.playerView.setResizeMode((playerVideoFragment3.fullscreen || playerVideoFragment3.isHorizontalFullscreen()) ? 0 : 4);
                        playerVideoFragment3.binding.playerView.setClipToOutline(true);
                        playerVideoFragment3.binding.playerView.setControllerVisibilityListener(new TaskAction(1, playerVideoFragment3));
                        playerVideoFragment3.exoPlayer.setRepeatMode(2);
                        View controllerView = playerVideoFragment3.binding.playerView.findViewById(2131362194);
                        // Controller views are looked up again on every rebuild. Play, previous
                        // and next get PlayerClickListener2 with types 10, 11 and 12, while the
                        // more button, live label and overlay are only stored.
                        playerVideoFragment3.playButton = (AppCompatImageView) controllerView.findViewById(2131362000);
                        playerVideoFragment3.prevButton = (AppCompatImageView) controllerView.findViewById(2131362001);
                        playerVideoFragment3.nextButton = (AppCompatImageView) controllerView.findViewById(2131361996);
                        playerVideoFragment3.moreButton = (AppCompatImageView) controllerView.findViewById(2131362442);
                        playerVideoFragment3.liveLabel = (TextView) controllerView.findViewById(2131363402);
                        playerVideoFragment3.overlayView = (AppCompatImageView) controllerView.findViewById(2131362444);
                        playerVideoFragment3.playButton.setOnClickListener(new PlayerClickListener2(playerVideoFragment3, 10));
                        playerVideoFragment3.prevButton.setOnClickListener(new PlayerClickListener2(playerVideoFragment3, 11));
                        playerVideoFragment3.nextButton.setOnClickListener(new PlayerClickListener2(playerVideoFragment3, 12));
                        PlayerVideoEventListener playerListener = playerVideoFragment3.playerListener = new PlayerVideoEventListener(playerVideoFragment3);
                        ExoPlayer playerImpl = playerVideoFragment3.exoPlayer;
                        playerImpl.addListener(playerListener);
                        PlayerVideoFragment playerVideoFragment4 = this.playerFragmentRef.fragment;
                        // Cast wiring runs only while the fragment lacks a cast context or cast
                        // player. After both are set, later rebuilds skip it.
                        if (playerVideoFragment4.castContext == null || playerVideoFragment4.audioPlayer == null) {
                            Context applicationContext = playerVideoFragment4.activity.getApplicationContext();
                            MediaRouteButton castButton = playerVideoFragment4.binding.castButton;
                            Preconditions.checkMainThread();
                            // Attach the cast route selector to the button
                            if (castButton != null) {
                                Preconditions.checkMainThread();
                                Preconditions.checkMainThread();
                                MediaRouteSelector routeSelector = null;
                                CastContext sharedCastContext;
                                // If CastContext cannot be obtained, the error is logged and no
                                // route selector is set, but setUpMediaRouteButton below still
                                // runs.
                                try {
                                    sharedCastContext = CastContext.getSharedInstance(applicationContext);
                                } catch (RuntimeException e) {
                                    Object[] args = {e};
                                    Log.e("CastButtonFactory",
                                            "Failed to load module from Google Play services. Cast will not work properly. Might due to outdated Google Play services. Ignoring this failure silently.",
                                            e);
                                    sharedCastContext = null;
                                }
                                if (sharedCastContext != null) {
                                    Preconditions.checkMainThread();
                                    try {
                                        if (false) {
                                            throw (RemoteException) null;
                                        }
                                        Bundle bundle = sharedCastContext.getMergedSelector().asBundle();
                                        routeSelector = MediaRouteSelector.fromBundle(bundle);
                                    } catch (RemoteException e) {
                                        Object[] args = {"getMergedSelectorAsBundle", CastContext.class.getSimpleName()};
                                        Log.e("CastButtonFactory", String.format("Unable to call %s on %s.", args), e);
                                    }
                                    // The merged selector is applied only when it could be read.
                                    if (routeSelector != null) {
                                        castButton.setRouteSelector(routeSelector);
                                    }
                                }
                                synchronized (CastButtonFactory.class) {
                                    CastButtonFactory.setUpMediaRouteButton(applicationContext, castButton);
                                }
                            }
                            // Both values come from the CastSessionHolder for this activity. A
                            // null cast player leaves audioPlayer null, so this block runs again
                            // on the next rebuild.
                            playerVideoFragment4.castContext = CastSessionHolder.getInstance(playerVideoFragment4.activity).castContext;
                            CastPlayer castPlayer = CastSessionHolder.getInstance(playerVideoFragment4.activity).player;
                            playerVideoFragment4.audioPlayer = castPlayer;
                            if (castPlayer != null) {
                                // The playback and session-availability listeners are attached
                                // only when a cast player exists.
                                castPlayer.addListener(new PlayerVideoPlaybackListener(playerVideoFragment4));
                                CastPlayer audioPlayer = playerVideoFragment4.audioPlayer;
                                SessionAvailabilityListener callback = new CastAvailabilityListener(playerVideoFragment4);
                                audioPlayer.setSessionAvailabilityListener(callback);
                            }
                        }
                        PlayerVideoFragment playerVideoFragment5 = this.playerFragmentRef.fragment;
                        // Here the key holds a non-null value, so applyCardData gets true only
                        // when that value is Boolean.TRUE.
                        PlayerVideoFragment.applyCardData(playerVideoFragment5, Boolean.TRUE.equals(playerVideoFragment5.extras.getOrDefault("init_play", Boolean.TRUE)));
                    } else {
                        PlayerVideoFragment playerVideoFragment6 = this.playerFragmentRef.fragment;
                        // With init_play absent, getOrDefault yields TRUE, so card data is applied
                        // with true.
                        PlayerVideoFragment.applyCardData(playerVideoFragment6, Boolean.TRUE.equals(playerVideoFragment6.extras.getOrDefault("init_play", Boolean.TRUE)));
                    }
                    // Removing init_play makes the rebuild a one-time step, so later online
                    // results for this screen take the branch above.
                    this.playerFragmentRef.fragment.extras.remove("init_play");
                    return;
                }
                this.playerFragmentRef.fragment.binding.playIcon.setImageResource(2131231850);
            }
        }
    }
}
