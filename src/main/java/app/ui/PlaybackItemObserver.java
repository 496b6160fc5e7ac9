package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Observer;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.mediarouter.app.MediaRouteButton;

import io.zenderen.zenderen.fragment.PlayerVideoFragment;
import io.zenderen.zenderen.models.ContentItem;
import io.zenderen.zenderen.models.Product;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import app.callback.FragmentCallback;
import app.executor.BackgroundTask;
import app.executor.TaskExecutorType;
import app.executor.TaskExecutors;
import app.lambda.LambdaFactory;
import app.pipeline.PipelineController;
import app.repository.PlaylistRepository;
import app.anim.BackgroundTaskRunnable;
import app.tasks.PlaylistTask;
import app.ui.listeners.CastSessionHolder;

/**
 * Receives one card lookup for the selected product and either fills the product from it or, if
 * the card is missing, starts a playlist task for the current item.
 */
public final class PlaybackItemObserver implements Observer {
    public final PlaylistObserver playerFragmentRef;
    public final androidx.lifecycle.G_2 liveData;
    public final Product item;

    public PlaybackItemObserver(PlaylistObserver playlistObserver, androidx.lifecycle.G_2 liveData, Product product) {
        this.playerFragmentRef = playlistObserver;
        this.liveData = liveData;
        this.item = product;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        ContentItem contentItem = (ContentItem) obj;
        // The observer removes itself first, so only the first card value is ever handled.
        this.liveData.j(this);
        PlaylistObserver playlistObserver = this.playerFragmentRef;
        PlayerVideoFragment playerVideoFragment = playlistObserver.fragment;
        // A result is ignored once the view is gone or a newer load has raised loadCounter past
        // this observer's playlistId.
        if (playerVideoFragment.binding != null && playlistObserver.playlistId == playerVideoFragment.loadCounter) {
            Product product = (Product) playerVideoFragment.viewModel.getSelectedProduct().d();
            // The result is dropped if the selection changed to a product of another type while
            // the card was loading.
            if (product != null && product.type == this.item.type) {
                PlayerVideoFragment playerVideoFragment2 = this.playerFragmentRef.fragment;
                playerVideoFragment2.currentItem = product;
                playerVideoFragment2.card = contentItem;
                // A null card shows a message and sends the current item's id to a PlaylistTask,
                // which runs on Schedulers.a with its result on the main thread.
                if (contentItem == null) {
                    com.google.gson.internal.sql.AppUtils.showToast(playerVideoFragment2.activity, playerVideoFragment2.o().getString(2132018226));
                    ArrayList arrayList = new ArrayList();
                    arrayList.add(Integer.valueOf(this.playerFragmentRef.fragment.currentItem.id));
                    PlayerVideoFragment playerVideoFragment3 = this.playerFragmentRef.fragment;
                    CompositeDisposable disposables = playerVideoFragment3.disposables;
                    PlaylistRepository repository = playerVideoFragment3.viewModel.repository;
                    PlaylistTask task = new PlaylistTask(repository, arrayList, 0);
                    disposables.e(new SingleFromCallable<>(task).d(Schedulers.a).b(AndroidSchedulers.mainThread())
                            .subscribe(new TaskAction(3, this), new LambdaFactory(12)));
                    return;
                }
                // The card's display fields are copied onto the selected product, overwriting
                // whatever it held.
                product.title = contentItem.title;
                product.subtitle = contentItem.subtitle;
                product.thumbnailUrl = contentItem.thumbnailUrl;
                product.videoUrl = contentItem.videoUrl;
                product.playUrl = contentItem.playUrl;
                product.artistName = contentItem.artistName;
                product.albumTitle = contentItem.albumTitle;
                product.releaseDate = contentItem.releaseDate;
                product.description = contentItem.description;
                TaskExecutorType executorType = TaskExecutors.defaultType;
                // Further handling of the card runs on a background executor, separate from the UI
                // setup below.
                new BackgroundTask().execute(new BackgroundTaskRunnable(26, this, contentItem));
                if (com.google.gson.internal.sql.AppUtils.isNetworkConnected(this.playerFragmentRef.fragment.activity)) {
                    // The presence of "init_play" decides whether the player is rebuilt; the key
                    // is removed afterwards, so this rebuild happens once per set of extras.
                    if (this.playerFragmentRef.fragment.extras.get("init_play") != null) {
                        PlayerVideoFragment playerVideoFragment3 = this.playerFragmentRef.fragment;
                        // The old player is released before a new one is created, so two players
                        // never hold resources at once.
                        playerVideoFragment3.appController.releasePlayer();
                        ExoPlayer player = playerVideoFragment3.exoPlayer = playerVideoFragment3.appController.createPlayer(10003);
                        if (playerVideoFragment3.currentItem != null) {
                            PipelineController pipeline = playerVideoFragment3.appController.pipeline;
                            // The pipeline attaches only when an item is selected and the
                            // controller has a pipeline.
                            if (pipeline != null) {
                                pipeline.attach(player);
                            }
                        }
                        playerVideoFragment3.binding.playerView.setPlayer(playerVideoFragment3.exoPlayer);
                        // Fullscreen in either orientation uses resize mode 0; otherwise mode 4 is
                        // used.
                        playerVideoFragment3.binding.playerView.setResizeMode((playerVideoFragment3.fullscreen || playerVideoFragment3.horizontalFullscreen) ? 0 : 4);
                        playerVideoFragment3.binding.playerView.setClipToOutline(true);
                        playerVideoFragment3.binding.playerView.setControllerVisibilityListener(new TaskAction(1, playerVideoFragment3));
                        ((J0.C_2) playerVideoFragment3.exoPlayer).l(2);
                        // Controller buttons are looked up again on each rebuild, because the
                        // player view's controller layout is created anew with the player.
                        View controllerView = playerVideoFragment3.binding.playerView.findViewById(2131362194);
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
                        J0.C_2 playerImpl = (J0.C_2) playerVideoFragment3.exoPlayer;
                        playerImpl.H.a(playerListener);
                        PlayerVideoFragment playerVideoFragment4 = this.playerFragmentRef.fragment;
                        // Cast setup runs only while either the cast context or the audio player
                        // is still missing, so it is not repeated once both exist.
                        if (playerVideoFragment4.castContext == null || playerVideoFragment4.audioPlayer == null) {
                            Context applicationContext = playerVideoFragment4.activity.getApplicationContext();
                            MediaRouteButton castButton = playerVideoFragment4.binding.castButton;
                            ArrayList castButtons = f4.a_2.a;
                            q4.y_2.d();
                            // Attach the cast route selector to the button
                            if (castButton != null) {
                                q4.y_2.d();
                                j4.b_2 logger = f4.b_2.k;
                                q4.y_2.d();
                                R1.v_2 routeSelector = null;
                                f4.b_2 sharedCastContext;
                                try {
                                    sharedCastContext = f4.b_2.b(applicationContext);
                                } catch (RuntimeException e) {
                                    Object[] args = {e};
                                    j4.b_2 castLogger = f4.b_2.k;
                                    Log.e(castLogger.a,
                                            castLogger.d("Failed to load module from Google Play services. Cast will not work properly. Might due to outdated Google Play services. Ignoring this failure silently.",
                                            args));
                                    sharedCastContext = null;
                                }
                                if (sharedCastContext != null) {
                                    q4.y_2.d();
                                    try {
                                        if (false) {
                                            throw (RemoteException) null;
                                        }
                                        C4.a_2 binder = (f4.j) sharedCastContext.b;
                                        Parcel parcel = binder.X(binder.p(), 1);
                                        Bundle bundle = (Bundle) com.google.android.gms.internal.cast.B_2.a(parcel,
                                                Bundle.CREATOR);
                                        parcel.recycle();
                                        routeSelector = R1.v_2.b(bundle);
                                    } catch (RemoteException e) {
                                        Object[] args = {"getMergedSelectorAsBundle", f4.l_2.class.getSimpleName()};
                                        f4.b_2.k.a(e, "Unable to call %s on %s.", args);
                                    }
                                    if (routeSelector != null) {
                                        castButton.setRouteSelector(routeSelector);
                                    }
                                }
                                // Buttons are held weakly in a shared list, guarded by its lock,
                                // so that list never keeps a destroyed view alive.
                                synchronized (f4.a_2.b) {
                                    f4.a_2.a.add(new WeakReference(castButton));
                                }
                            }
                            com.google.android.gms.internal.cast.w0_2.a(com.google.android.gms.internal.cast.x0_2.CAST_DEFAULT_MEDIA_ROUTER_DIALOG);
                            playerVideoFragment4.castContext = (f4.b_2) CastSessionHolder.getInstance(playerVideoFragment4.activity).castContext;
                            z0.a_2 castPlayer = (z0.a_2) CastSessionHolder.getInstance(playerVideoFragment4.activity).player;
                            playerVideoFragment4.audioPlayer = castPlayer;
                            // The playback listener and callback are attached only when the holder
                            // supplies a player.
                            if (castPlayer != null) {
                                castPlayer.q0(new PlayerVideoPlaybackListener(playerVideoFragment4));
                                z0.a_2 audioPlayer = playerVideoFragment4.audioPlayer;
                                FragmentCallback callback = new FragmentCallback(15, playerVideoFragment4);
                                audioPlayer.w.H = callback;
                            }
                        }
                        PlayerVideoFragment playerVideoFragment5 = this.playerFragmentRef.fragment;
                        // "init_play" defaults to true when the key is absent, so the card starts
                        // playing unless it was explicitly set to false.
                        PlayerVideoFragment.applyCardData(playerVideoFragment5, Boolean.TRUE.equals(playerVideoFragment5.extras.getOrDefault("init_play", Boolean.TRUE)));
                    } else {
                        PlayerVideoFragment playerVideoFragment6 = this.playerFragmentRef.fragment;
                        PlayerVideoFragment.applyCardData(playerVideoFragment6, Boolean.TRUE.equals(playerVideoFragment6.extras.getOrDefault("init_play", Boolean.TRUE)));
                    }
                    this.playerFragmentRef.fragment.extras.remove("init_play");
                    return;
                }
                // On devices where the check above fails, only the play icon is updated and no
                // player is built.
                this.playerFragmentRef.fragment.binding.playIcon.setImageResource(2131231850);
            }
        }
    }
}
