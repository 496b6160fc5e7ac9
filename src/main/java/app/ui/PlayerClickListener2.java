package app.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.databinding.PlayerSettingsBinding;
import app.databinding.PlaylistPopupBinding;
import app.dialog.MyAlbumListDialog;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.activity.PlaylistActivity;
import io.zenderen.zenderen.fragment.PlayerVideoFragment;

import java.util.Objects;

/**
 * The action code selects the player control. Codes 13 and higher seek back or forward in
 * 10-second steps, and repeated taps build up within the hide delay.
 */
public final class PlayerClickListener2 implements View.OnClickListener {
    public final int action;
    public final PlayerVideoFragment fragment;

    public PlayerClickListener2(PlayerVideoFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        h3.j options = h3.j.b;
        PlayerVideoFragment fragment = this.fragment;
        switch (action) {
            case 0:
                fragment.binding.playerLayout.D();
                break;
            case 1:
                Intent r0 = new Intent(fragment.activity, PlaylistActivity.class);
                r0.putExtra("playlist_type", "VIDEO");
                r0.putExtra("player_status", "EXPAND");
                fragment.V(r0);
                fragment.activity.overridePendingTransition(0, 0);
                break;
            case 2:
                // Options and dialogs open only when a_2.a0(activity) is true.
                if (com.google.gson.internal.sql.AppUtils.isNetworkConnected(fragment.activity)) {
                    com.google.gson.internal.sql.AppUtils.logButtonClick(fragment.activity, "비디오플레이어", "언어변경");
                    if (!fragment.captions.isEmpty()) {
                        fragment.openOptionSheet("LANGUAGE");
                        break;
                    } else {
                        com.google.gson.internal.sql.AppUtils.showToast(fragment.activity, fragment.o().getString(R.string.msg_error_no_captions));
                        break;
                    }
                }
                break;
            case 3:
                if (com.google.gson.internal.sql.AppUtils.isNetworkConnected(fragment.activity)) {
                    i.y_2 dialog = fragment.createBottomSheet(R.layout.playlist_popup);
                    PlaylistPopupBinding popupBinding = (PlaylistPopupBinding) DataBindingUtil.a.c(Objects.requireNonNull(dialog.findViewById(R.id.design_bottom_sheet)), R.layout.playlist_popup);
                    popupBinding.playlistButton.setOnClickListener(new PlayerOptionClickListener(fragment, dialog, 2));
                    popupBinding.queueButton.setOnClickListener(new PlayerOptionClickListener(fragment, dialog, 3));
                }
                break;
            case 4:
                if (com.google.gson.internal.sql.AppUtils.isNetworkConnected(fragment.activity)) {
                    i.y_2 dialog = fragment.createBottomSheet(R.layout.player_settings);
                    PlayerSettingsBinding settingsBinding = (PlayerSettingsBinding) DataBindingUtil.a.c(Objects.requireNonNull(dialog.findViewById(R.id.design_bottom_sheet)), R.layout.player_settings);
                    settingsBinding.qualityButton.setOnClickListener(new PlayerOptionClickListener(fragment, dialog, 0));
                    settingsBinding.speedButton.setOnClickListener(new PlayerOptionClickListener(fragment, dialog, 1));
                    // A null cast context, or one whose a() returns 1, is shown in the off style.
                    if (fragment.castContext == null || fragment.castContext.a() == 1) {
                        settingsBinding.castButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.player_setting_cast_off, 0, 0, 0);
                        settingsBinding.castButton.setTextColor(fragment.activity.getColor(R.color.white));
                    } else {
                        settingsBinding.castButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.player_setting_cast_on, 0, 0, 0);
                        settingsBinding.castButton.setTextColor(fragment.activity.getColor(R.color.color_3f93fc));
                    }
                    // The video button uses the off icon only when the card is featured and video
                    // is enabled; otherwise it uses the on icon.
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
                fragment.binding.playerLayout.D();
                fragment.mainActivity.openProduct(fragment.currentItem.id, fragment.currentItem.type);
                break;
            case 6:
                if (com.google.gson.internal.sql.AppUtils.isNetworkConnected(fragment.activity) && fragment.card != null) {
                    MyAlbumListDialog.newInstance(0, String.valueOf(fragment.card.id)).e0(fragment.k(), "myAlbumListDialog");
                    break;
                }
                break;
            case 7:
                com.google.gson.internal.sql.AppUtils.logButtonClick(fragment.activity, "비디오플레이어", "전체화면");
                // Fullscreen can always be left, but it is entered only when video is enabled.
                if (fragment.videoEnabled || fragment.fullscreen) {
                    fragment.setFullscreen(!fragment.fullscreen);
                    break;
                }
                break;
            case 8:
            case 9:
                fragment.showTrackListDialog();
                break;
            case 10:
                fragment.togglePlayback();
                break;
            case 11:
                com.google.android.gms.internal.measurement.y1_2.b(fragment.exoPlayer, fragment.playbackParams);
                break;
            case 12:
                com.google.android.gms.internal.measurement.y1_2.a(fragment.exoPlayer);
                break;
            case 13:
                fragment.binding.rewindLayout.setVisibility(View.VISIBLE);
                fragment.rewindCount = fragment.rewindCount + 1;
                ((com.bumptech.glide.i_2) ((com.bumptech.glide.i_2) com.bumptech.glide.b_2.b(fragment.l()).e(fragment).b(Drawable.class).I(Integer.valueOf(R.drawable.rewind)).y(e3.j.class, new e3.l_2(new o3.h_2()), false)).f(options)).F(fragment.binding.rewindImage);
                TextView textView = fragment.binding.rewindText;
                // The label shows the accumulated amount: three quick taps give "30" plus the
                // seconds text. The seek itself always moves 10000 ms from the current position.
                textView.setText((fragment.rewindCount * 10) + fragment.o().getString(R.string.text_second));
                // The position is clamped at 0: at 4000 ms a rewind goes to 0 instead of -6000.
                if (fragment.getCurrentPosition() > 10000) {
                    fragment.updateProgress(true, (int) fragment.getCurrentPosition() - 10000);
                } else {
                    fragment.updateProgress(true, 0);
                }
                if (fragment.rewindHideRunnable != null) {
                    fragment.hideHandler.removeCallbacks(fragment.rewindHideRunnable);
                }
                // Any pending hide is cancelled first, so the overlay stays for a full 1000 ms
                // after the last tap and the count keeps adding up.
                fragment.hideHandler.postDelayed(fragment.rewindHideRunnable = new PlayerHideRunnable(fragment, 0), 1000);
                break;
            default:
                fragment.binding.forwardLayout.setVisibility(View.VISIBLE);
                fragment.forwardCount = fragment.forwardCount + 1;
                ((com.bumptech.glide.i_2) ((com.bumptech.glide.i_2) com.bumptech.glide.b_2.b(fragment.l()).e(fragment).b(Drawable.class).I(Integer.valueOf(R.drawable.forward)).y(e3.j.class, new e3.l_2(new o3.h_2()), false)).f(options)).F(fragment.binding.forwardImage);
                TextView textView2 = fragment.binding.forwardText;
                textView2.setText((fragment.forwardCount * 10) + fragment.o().getString(R.string.text_second));
                // The position is clamped at the duration: with 6000 ms left a forward jump lands
                // exactly at the end.
                if (fragment.getDuration() - fragment.getCurrentPosition() > 10000) {
                    fragment.updateProgress(true, (int) fragment.getCurrentPosition() + 10000);
                } else {
                    fragment.updateProgress(true, (int) fragment.getDuration());
                }
                if (fragment.forwardHideRunnable != null) {
                    fragment.hideHandler.removeCallbacks(fragment.forwardHideRunnable);
                }
                // Replaces the pending forward hide in the same way, so the count resets only
                // after 1000 ms without a tap.
                fragment.hideHandler.postDelayed(fragment.forwardHideRunnable = new PlayerHideRunnable(fragment, 1), 1000);
                break;
        }

    }
}
