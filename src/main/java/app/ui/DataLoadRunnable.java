package app.ui;

import android.view.View;

import io.zenderen.zenderen.database.LibraryDao;
import common.ErrorFallback;
import io.zenderen.zenderen.models.ContentItem;
import io.zenderen.zenderen.models.OrderDetail;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import tasks.CallableTask;
import viewmodels.LibraryViewModel;

/**
 * Runs one of three loads chosen by mode: 0 for the current album, 1 to reset lyrics, any other
 * value for the current voice order.
 */
public final class DataLoadRunnable implements Runnable {
    public final int mode;
    public final PlayerFragment target;

    public DataLoadRunnable(PlayerFragment target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (mode) {
            // Cases use arrow labels, so each branch ends on its own without falling through into
            // the next.
            /* Not built: no caller creates kinds 0 (the current album) and 1 (the lyric list) in this version.
            case 0 -> {
                PlayerFragment playerFragment = target;
                LibraryViewModel viewModel = playerFragment.libraryViewModel;
                ContentItem currentAlbum = playerFragment.currentAlbum;

                final LibraryRepository repository = viewModel.repository;
                // Throws NullPointerException here when the view model has no repository, before
                // any work is queued.
                repository.getClass();
                // The callable runs on a background scheduler and both callbacks arrive on the
                // main thread; the album may be null when passed in.
                new SingleFromCallable<>(new CallableTask(9, repository, currentAlbum))
                        .subscribeOn(Schedulers.a).b(AndroidSchedulers.mainThread())
                        .subscribe(new ErrorFallback(11), new ErrorFallback(12));
            }
            case 1 -> {
                PlayerFragment playerFragment = target;
                // Lyric state is cleared before the list is shown, so the list never shows lines
                // from the previous track.
                playerFragment.clearLyricState();
                playerFragment.lyricRecyclerView.setVisibility(View.VISIBLE);
            }
            */
            default -> {
                PlayerFragment playerFragment = target;
                LibraryViewModel viewModel = playerFragment.libraryViewModel;
                OrderDetail currentVoice = ((PlayerFragment2) playerFragment).currentVoice;

                final LibraryDao repository = viewModel.repository;
                repository.getClass();
                // Same pipeline as mode 0, except task 10 with the voice order instead of task 9
                // with the album.
                new SingleFromCallable<>(new CallableTask(10, repository, currentVoice))
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ErrorFallback(11), new ErrorFallback(12));
            }
        }
    }
}
