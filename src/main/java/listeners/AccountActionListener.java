/*
 * Sends the hidden album's number with display "Y" on an I/O thread and handles the reply on the
 * main thread. A reply code of 05 shows the session-expired dialog. Code 00 removes the album from
 * the list it shares with the adapter and redraws the list. Any other code changes nothing, and
 * errors are only printed.
 */
package listeners;

import android.view.View;

import A0.ArgsMapper;

import app.api.ApiService;
import app.ui.adapter.AlbumViewHolder4;

import config.AppConstants;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import io.zenderen.zenderen.models.Channel;

import java.util.ArrayList;

import util.AppUtils;

import viewmodels.AccountViewModel;

/**
 * Kind 1: the "show again" button of a hidden album row. The album is shown in the member's lists
 * again (member/member/album_display, display Y) and leaves the hidden list.
 */
public final class AccountActionListener implements View.OnClickListener {
    public final AlbumViewHolder4 holder;
    public final ArrayList items;
    public final AccountViewModel accountViewModel;
    public final int kind;

    public AccountActionListener(AlbumViewHolder4 holder, ArrayList items, AccountViewModel accountViewModel, int kind) {
        this.holder = holder;
        this.items = items;
        this.accountViewModel = accountViewModel;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        int position = holder.getBindingAdapterPosition();
        // -1 means the row has no adapter position, for instance while it is being removed, so
        // there is no album to send.
        if (position == -1) {
            return;
        }
        // The album object, not the position, is kept for the reply, since rows can move while the
        // request is out.
        Channel album = (Channel) items.get(position);
        ((ApiService) accountViewModel.repository.primary).setAlbumDisplay("ACMEMUSIC", "a", "1.1.8", AppConstants.language,
                        AppConstants.carrier, AppConstants.mcc, com.google.gson.internal.sql.AppUtils.getNetworkType(),
                        ArgsMapper.getPrivateKey(), album.albumNo, "Y")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (AppUtils.isResponseCode05(response)) {
                        AppUtils.showSessionExpiredDialog(holder.context);
                    } else if (AppUtils.isResponseCode00(response)) {
                        // Searched again with indexOf because the position may have shifted. If
                        // the album has already left the list, nothing happens.
                        int index = items.indexOf(album);
                        if (index != -1) {
                            items.remove(index);
                            if (holder.getBindingAdapter() != null) {
                                holder.getBindingAdapter().notifyDataSetChanged();
                            }
                        }
                    }
                }, Throwable::printStackTrace);
    }
}
