/*
 * Handles clicks on the video player controls, chosen by action; most branches call
 * PlayerVideoFragment. Cases 2, 3, 4 and 6 act only while the network is connected. Cases 3 and 4
 * build a bottom sheet and wire its buttons to PlayerOptionClickListener modes. The rewind case
 * (13) and the default forward case share one pattern: show the overlay, increase a tap counter,
 * seek by ten seconds within the track, and post a PlayerHideRunnable one second later to hide the
 * overlay and reset the counter. Taps within that second add up in the label.
 */
package app.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import config.PlayerHelper;

import app.databinding.PlayerSettingsBinding;
import app.databinding.PlaylistPopupBinding;
import app.dialog.MyAlbumListDialog;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.fragment.PlayerVideoFragment;

import java.util.Objects;

public final class PlayerClickListener2 implements View.OnClickListener {
    public final int action;
    public final PlayerVideoFragment fragment;

    public PlayerClickListener2(PlayerVideoFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Used only by the Glide loads in the rewind and forward branches.
        DiskCacheStrategy options = DiskCacheStrategy.AUTOMATIC;
        PlayerVideoFragment fragment = this.fragment;
        switch (action) {
            case 0:
                // Cases 0 and 5 both finish the player layout's motion transition; case 5 then
                // opens the product.
                fragment.binding.playerLayout.transitionToEnd();
                break;
            case 1:
                /* Not built: io.zenderen.zenderen.activity.PlaylistActivity is left out of the build (audio, over budget).
                Intent r0 = new Intent(fragment.activity, PlaylistActivity.class);
                r0.putExtra("playlist_type", "VIDEO");
                r0.putExtra("player_status", "EXPAND");
                fragment.startActivity(r0);
                fragment.activity.overridePendingTransition(0, 0);
                */
                break;
            case 2:
                if (com.google.gson.internal.sql.AppUtils.isNetworkConnected(fragment.activity)) {
                    com.google.gson.internal.sql.AppUtils.logButtonClick(fragment.activity, "비디오플레이어", "언어변경");
                    // With no captions, a toast is shown instead of the language sheet; when
                    // offline, nothing happens at all.
                    if (!fragment.captions.isEmpty()) {
                        fragment.openOptionSheet("LANGUAGE");
                        break;
                    } else {
                        com.google.gson.internal.sql.AppUtils.showToast(fragment.activity, fragment.getResources().getString(R.string.msg_error_no_captions));
                        break;
                    }
                }
                break;
            case 3:
                if (com.google.gson.internal.sql.AppUtils.isNetworkConnected(fragment.activity)) {
                    AppCompatDialog dialog = fragment.createBottomSheet(R.layout.playlist_popup);
                    PlaylistPopupBinding popupBinding = PlaylistPopupBinding.bind(Objects.requireNonNull(dialog.findViewById(R.id.design_bottom_sheet)));
                    // Modes 2 and 3 map to the playlist and queue buttons; the settings sheet
                    // below uses 0 and 1 for quality and speed.
                    popupBinding.playlistButton.setOnClickListener(new PlayerOptionClickListener(fragment, dialog, 2));
                    popupBinding.queueButton.setOnClickListener(new PlayerOptionClickListener(fragment, dialog, 3));
                }
                break;
            case 4:
                if (com.google.gson.internal.sql.AppUtils.isNetworkConnected(fragment.activity)) {
                    AppCompatDialog dialog = fragment.createBottomSheet(R.layout.player_settings);
                    PlayerSettingsBinding settingsBinding = PlayerSettingsBinding.bind(Objects.requireNonNull(dialog.findViewById(R.id.design_bottom_sheet)));
                    settingsBinding.qualityButton.setOnClickListener(new PlayerOptionClickListener(fragment, dialog, 0));
                    settingsBinding.speedButton.setOnClickListener(new PlayerOptionClickListener(fragment, dialog, 1));
                    // With no cast context or a cast state of 1, the cast button shows the off
                    // icon in white; any other state shows the on icon in the highlight color.
                    if (fragment.castContext == null || fragment.castContext.getCastState() == 1) {
                        settingsBinding.castButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.player_setting_cast_off, 0, 0, 0);
                        settingsBinding.castButton.setTextColor(fragment.activity.getColor(R.color.white));
                    } else {
                        settingsBinding.castButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.player_setting_cast_on, 0, 0, 0);
                        settingsBinding.castButton.setTextColor(fragment.activity.getColor(R.color.color_3f93fc));
                    }
                    // The off icon in the highlight color appears only when the card is featured
                    // and video is enabled; otherwise the on icon in white is shown.
                    if (!fragment.card.featured || !fragment.videoEnabled) {
                        settingsBinding.videoButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.player_setting_video_on, 0, 0, 0);
                        settingsBinding.videoButton.setTextColor(fragment.activity.getColor(R.color.white));
                        break;
                    } else {
                        settingsBinding.videoButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.player_setting_video_off, 0, 0, 0);
                        settingsBinding.videoButton.setTextColor(fragment.activity.getColor(R.color.color_3f93fc));
                        break;
                    }
                }
                break;
            case 5:
                fragment.binding.playerLayout.transitionToEnd();
                fragment.mainActivity.openProduct(fragment.currentItem.price, fragment.currentItem.maxQuantity);
                break;
            case 6:
                // The card null check comes before its id is read for the album list dialog.
                if (com.google.gson.internal.sql.AppUtils.isNetworkConnected(fragment.activity) && fragment.card != null) {
                    MyAlbumListDialog.newInstance(0, String.valueOf(fragment.card.id)).show(fragment.getChildFragmentManager(), "myAlbumListDialog");
                    break;
                }
                break;
            case 7:
                com.google.gson.internal.sql.AppUtils.logButtonClick(fragment.activity, "비디오플레이어", "전체화면");
                // Fullscreen is toggled only when video is enabled or the player is already
                // fullscreen, so leaving fullscreen works even with video disabled.
                if (fragment.videoEnabled || fragment.fullscreen) {
                    fragment.setFullscreen(!fragment.fullscreen);
                    break;
                }
                break;
            case 8:
            // Cases 8 and 9 both open the track list dialog.
            case 9:
                fragment.showTrackListDialog();
                break;
            case 10:
                fragment.togglePlayback();
                break;
            case 11:
                // Going to the previous item also needs the playlist items, while going to the
                // next one needs only the player.
                PlayerHelper.skipToPrevious(fragment.exoPlayer, fragment.playlistItems);
                break;
            case 12:
                PlayerHelper.skipToNext(fragment.exoPlayer);
                break;
            case 13:
                fragment.binding.rewindLayout.setVisibility(View.VISIBLE);
                // The counter counts taps since the overlay appeared, and the label shows ten
                // seconds per tap: three quick taps show 30 followed by the seconds text.
                fragment.rewindCount = fragment.rewindCount + 1;
                Glide.with(fragment).load(Integer.valueOf(R.drawable.rewind)).optionalTransform(new CenterCrop()).diskCacheStrategy(options).into(fragment.binding.rewindImage);
                TextView textView = fragment.binding.rewindText;
                textView.setText((fragment.rewindCount * 10) + fragment.getResources().getString(R.string.text_second));
                // Each tap seeks 10000 ms back from the current position and stops at 0: 25000
                // goes to 15000, and 8000 goes to 0.
                if (fragment.getCurrentPosition() > 10000) {
                    fragment.updateProgress(true, (int) fragment.getCurrentPosition() - 10000);
                } else {
                    fragment.updateProgress(true, 0);
                }
                // Removing the pending hide keeps the overlay up until one second after the last
                // tap.
                if (fragment.rewindHideRunnable != null) {
                    fragment.hideHandler.removeCallbacks(fragment.rewindHideRunnable);
                }
                // The new runnable is saved in the field before posting, so the next tap can
                // cancel it.
                fragment.hideHandler.postDelayed(fragment.rewindHideRunnable = new PlayerHideRunnable(fragment, 0), 1000);
                break;
            default:
                fragment.binding.forwardLayout.setVisibility(View.VISIBLE);
                fragment.forwardCount = fragment.forwardCount + 1;
                Glide.with(fragment).load(Integer.valueOf(R.drawable.forward)).optionalTransform(new CenterCrop()).diskCacheStrategy(options).into(fragment.binding.forwardImage);
                TextView textView2 = fragment.binding.forwardText;
                textView2.setText((fragment.forwardCount * 10) + fragment.getResources().getString(R.string.text_second));
                // Moves 10000 ms forward unless less than that remains, then seeks to the
                // duration: with duration 60000 and position 55000, it goes to 60000.
                if (fragment.getDuration() - fragment.getCurrentPosition() > 10000) {
                    fragment.updateProgress(true, (int) fragment.getCurrentPosition() + 10000);
                } else {
                    fragment.updateProgress(true, (int) fragment.getDuration());
                }
                if (fragment.forwardHideRunnable != null) {
                    fragment.hideHandler.removeCallbacks(fragment.forwardHideRunnable);
                }
                // Mode 1 hides the forward overlay and resets forwardCount, matching mode 0 for
                // rewind above.
                fragment.hideHandler.postDelayed(fragment.forwardHideRunnable = new PlayerHideRunnable(fragment, 1), 1000);
                break;
        }

    }
}
