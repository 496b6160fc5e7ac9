/*
 * Holds an album row and opens the chosen album when asked. openAlbum reads the Channel at the
 * given position, may block unreleased albums behind a dialog, and otherwise navigates to the
 * swiper screen with the album number and card number 0. The items and context fields are set from
 * outside and must be assigned before openAlbum runs.
 */
package app.ui.adapter;

import common.ErrorFallback;

import databinding.AlbumBinding;

import android.content.Context;
import android.os.Bundle;
import android.view.View;


import config.AppConfig;

import dialog.MessageDialog;

import app.ui.listeners.NavigationManager;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.models.Channel;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AlbumViewHolder extends RecyclerView.ViewHolder {
    public AlbumBinding binding;

    public ArrayList items;
    public Context context;

    public AlbumViewHolder(View view) {
        super(view);
    }

    public void openAlbum(int index) {
        // -1 is RecyclerView.NO_POSITION, passed when the holder is no longer bound to a row, so
        // nothing is opened.
        if (index == -1) return;
        Channel channel = (Channel) items.get(index);
        // The release check runs only when member info is loaded, the member lacks
        // canViewUnreleased and the channel is not released; otherwise it is skipped.
        if (AppConfig.memberInfo != null && !AppConfig.memberInfo.canViewUnreleased && !channel.isReleased) {
            String releaseTime = channel.releaseMessage;
            // When AppUtils.isAfterSeoul returns false for the release message, a non-cancelable
            // dialog shows that message and the method returns without navigating.
            if (!com.google.gson.internal.sql.AppUtils.isAfterSeoul(releaseTime)) {
                ErrorFallback errorFallback = new ErrorFallback(24);
                MessageDialog messageDialog = new MessageDialog(context,"RELEASE_NOT_YET", releaseTime, errorFallback);
                messageDialog.setCancelable(false);
                messageDialog.show();
                return;
            }
        }
        // Both keys are always put, so the bundle always carries album_no from the channel and
        // card_no 0.
        Map<String, Integer> map = new HashMap<>();
        map.put("album_no", channel.albumNo);
        map.put("card_no", 0);
        Bundle b = new Bundle();
        if (map.containsKey("album_no")) {
            b.putInt("album_no", map.get("album_no"));
        }
        if (map.containsKey("card_no")) {
            b.putInt("card_no", map.get("card_no"));
        }
        NavigationManager.getInstance().navController().navigate(R.id.swiperFragment, b);
    }
}
