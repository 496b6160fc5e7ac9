package app.listener;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import A0.ArgsMapper;

import app.api.ApiService;
import app.ui.adapter.AlbumViewHolder;
import app.ui.adapter.ListItemHolder;
import app.ui.listeners.NavigationManager;

import config.AppConstants;

import core.MediaTypes;

import dialog.MessageDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.activity.ShopWebviewActivity;
import io.zenderen.zenderen.models.AlbumDetail;
import io.zenderen.zenderen.models.AlbumSummary;
import io.zenderen.zenderen.models.Channel;

import java.util.ArrayList;

import util.AppUtils;

/**
 * Clicks on list rows, by kind; each kind reads first, second and third as its screen passed them.
 * Kind 3: a row of the 1:1 inquiry list (ListItemHolder, the rows, context) opens its thread.
 * Kind 5: the menu of a purchased album (AlbumViewHolder, the albums, context) hides the album
 * after a confirmation; it moves to the hidden tab. Kind 9: a banner of the shop home
 * (BannerTextViewHolder, its context, the banner list) opens the shop page it links to.
 * Kind 10: a chapter of the video player (its holder, the chapters, PlayerVideoFragment) plays
 * the video from the chapter's start. Kind 14: the download row of the voice card player's menu
 * (PlayerFragment2, the collection flag, the menu) saves the card's file.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public ItemClickListener(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 4: {
                // A lyric line of the audio player (its holder, the lines, the player): both
                // players move to the start of the line.
                int position = ((androidx.recyclerview.widget.RecyclerView.ViewHolder) first).getAdapterPosition();
                java.util.ArrayList lines = (java.util.ArrayList) second;
                if (position < 0 || position >= lines.size()) {
                    return;
                }
                ((app.ui.PlayerFragment) third).updateProgress(true, ((io.zenderen.zenderen.models.DownloadTask) lines.get(position)).startTime);
                return;
            }
            case 3: {
                int position = ((ListItemHolder) first).getBindingAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                AlbumDetail row = (AlbumDetail) ((ArrayList) second).get(position);
                Bundle args = new Bundle();
                args.putInt("master_no", row.sequence);
                args.putInt("category_no", 0);
                NavigationManager.getInstance().navigate(R.id.inquiryDetailFragment, args);
                return;
            }
            case 5: {
                AlbumViewHolder holder = (AlbumViewHolder) first;
                int position = holder.getBindingAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                ArrayList albums = (ArrayList) second;
                Channel album = (Channel) albums.get(position);
                Context context = (Context) third;
                new MessageDialog(context, "CONFIRM_HIDE", (dialog, which) -> MediaTypes.getRetrofit().create(ApiService.class)
                        .setAlbumDisplay("ACMEMUSIC", "a", "1.1.8", AppConstants.language, AppConstants.carrier, AppConstants.mcc,
                                com.google.gson.internal.sql.AppUtils.getNetworkType(), ArgsMapper.getPrivateKey(), album.albumNo, "N")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            if (AppUtils.isResponseCode00(response)) {
                                int index = albums.indexOf(album);
                                if (index != -1) {
                                    albums.remove(index);
                                    holder.getBindingAdapter().notifyItemRemoved(index);
                                }
                            } else if (AppUtils.isResponseCode05(response)) {
                                AppUtils.showSessionExpiredDialog(context);
                            }
                        }, Throwable::printStackTrace)).show();
                return;
            }
            case 9: {
                int position = ((RecyclerView.ViewHolder) first).getBindingAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                AlbumSummary banner = (AlbumSummary) ((ArrayList) third).get(position);
                // A banner without an address only shows.
                if (banner.externalUrl == null || banner.externalUrl.isEmpty()) {
                    return;
                }
                Context context = (Context) second;
                Intent intent = new Intent(context, ShopWebviewActivity.class);
                intent.putExtra("url", banner.externalUrl);
                context.startActivity(intent);
                return;
            }
            case 10: {
                int position = ((RecyclerView.ViewHolder) first).getBindingAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                io.zenderen.zenderen.models.Draft chapter = (io.zenderen.zenderen.models.Draft) ((ArrayList) second).get(position);
                io.zenderen.zenderen.fragment.PlayerVideoFragment player = (io.zenderen.zenderen.fragment.PlayerVideoFragment) third;
                if (player.usingExoPlayer && player.exoPlayer != null) {
                    player.exoPlayer.seekTo(chapter.startTime);
                } else if (!player.usingExoPlayer && player.audioPlayer != null) {
                    player.audioPlayer.seekTo(chapter.startTime);
                }
                return;
            }
            case 14: {
                // The download row of the voice card player's menu (the player, whether the card's
                // voice book is the member's, the menu): such a card, when its file may be
                // downloaded, is saved in the device's downloads; otherwise the menu stays open.
                app.ui.PlayerFragment2 player = (app.ui.PlayerFragment2) first;
                io.zenderen.zenderen.models.OrderDetail card = player.currentVoice;
                if (!((java.util.concurrent.atomic.AtomicBoolean) second).get() || !card.downloadable) {
                    return;
                }
                ((android.app.Dialog) third).dismiss();
                String file = com.google.gson.internal.sql.AppUtils.stripQuery(card.fileUrl);
                String extension = file.substring(file.lastIndexOf('.') + 1);
                com.google.gson.internal.sql.AppUtils.startDownload(player.activity,
                        "/sdcard/download/Acme_VoicePoca_" + card.artistName + "_" + card.id + "." + extension, card.fileUrl);
                return;
            }
            default:
        }
    }
}
