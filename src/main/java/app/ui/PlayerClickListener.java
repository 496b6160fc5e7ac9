/*
 * Handles taps on the player screen's controls for PlayerFragment, choosing the action by kind.
 * Most actions read or flip shared static settings in AppConfig, such as usePrimaryPlayer,
 * repeatMode, shuffleEnabled and lyricAutoScroll, then ask the fragment to refresh the matching
 * button or view. usePrimaryPlayer links several kinds: the mode toggle writes it, and the
 * previous and next kinds read it to pick between exoPlayer and instPlayer. Actions that need the
 * network check connectivity first and return without feedback when offline.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import config.AppConfig;
import config.CardLayoutHelper;
import config.PreferenceStore;
import bindings.TimerBinding;
import app.dialog.actions.TimerStopClickListener;
import app.ui.adapter.CardAdapter;
import app.ui.listeners.CountdownTask;
import app.ui.listeners.TimerStartClickListener;
import app.dialog.DialogHelper;
import app.dialog.MyAlbumListDialog;
import config.PlayerHelper;
import util.AppUtils;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.activity.WebviewActivity;
import io.zenderen.zenderen.common.AppController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;
import java.util.Timer;

public final class PlayerClickListener implements View.OnClickListener{
    public final PlayerFragment host;
    public final int kind;

    public PlayerClickListener(PlayerFragment player, int i1) {
        kind = i1;
        host = player;
    }

    @Override
    public final void onClick(View view1) {
        switch (kind) {
            case 18: {
                host.expandPanel();
                return;
            }
            // Flips the global player choice, then sets the switch from the new value and calls
            // applyPlayerMode; the next previous or next tap uses the other player.
            case 14: {
                final PlayerFragment host1 = host;
                host1.getClass();
                final AppConfig appConfig1 = AppConfig.getInstance();
                AppConfig.getInstance().getClass();
                AppConfig.usePrimaryPlayer = !AppConfig.usePrimaryPlayer;
                appConfig1.getClass();
                host1.vocalSwitch.setChecked(AppConfig.usePrimaryPlayer);
                host1.applyPlayerMode();
                return;
            }
            case 13: {
                final BaseMusicFragment f = host;
                // The two lists are parallel and must keep the same length: option n uses
                // list.get(n) as its value and list2.get(n) as its label, e.g. n = 3 pairs 120
                // with R.string.timeout_hour2.
                final ArrayList<Integer> list = new ArrayList<Integer>(Arrays.asList(30, 60, 90, 120, 180, 240, 300));
                final ArrayList<Integer> list2 = new ArrayList<Integer>(Arrays.asList(R.string.timeout_minute, R.string.timeout_hour1_2, R.string.timeout_hour1_3, R.string.timeout_hour2, R.string.timeout_hour3, R.string.timeout_hour4, R.string.timeout_hour5));
                final DialogHelper dialog = new DialogHelper(26);
                final Activity activity = f.activity;
                final AppController appController = f.appController;
                final View inflate = DialogHelper.createDialog(activity, R.layout.dialog_timer).findViewById(R.id.dialog_layout);
                // Fails fast with NullPointerException if the dialog layout has no view with the
                // dialog_layout id.
                Objects.requireNonNull(inflate);
                final TimerBinding binding = TimerBinding.bind(inflate);
                binding.titleView.setText((CharSequence)activity.getResources().getString(R.string.timer_label));
                binding.titleView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_timer, 0, 0, 0);
                // Read once, before the options are built; it decides both the dialog's initial
                // state and whether the countdown starts.
                final boolean timerRunning = appController.ready;
                for (int n = 0; n < list.size(); ++n) {
                    final LinearLayoutCompat view = new LinearLayoutCompat(activity, null);
                    CardLayoutHelper.getInstance().getClass();
                    CardLayoutHelper.setupOptionView(activity, view, false, activity.getResources().getString((int)list2.get(n)));
                    binding.optionLayout.addView((View)view);
                    // Each option gets the whole value list plus its own index, not just its
                    // value.
                    view.setOnClickListener(new TimerStartClickListener(dialog, activity, binding, appController, (ArrayList)list, n));
                }
                // Runs after all options are added, using the running state read above.
                DialogHelper.updateTimerState(binding, timerRunning);
                if (timerRunning) {
                    final Timer timer = appController.timer;
                    // A timer left in appController.timer is cancelled before the new one replaces
                    // it, so a single countdown runs from that field. The replacement runs
                    // CountdownTask at once and then every 1000 ms.
                    if (timer != null) {
                        timer.cancel();
                    }
                    (appController.timer = new Timer()).schedule(new CountdownTask(dialog, binding, activity, appController), 0L, 1000L);
                }
                // The stop button is wired whether or not a timer was running when the dialog
                // opened.
                binding.stopButton.setOnClickListener((View.OnClickListener)new TimerStopClickListener(dialog, binding, activity, appController));
                return;
            }
            case 12: {
                final PlayerFragment host2 = host;
                // Needs both a connection and a loaded contentItem; isFullscreen is set before
                // openFullscreen is called.
                if (com.google.gson.internal.sql.AppUtils.isNetworkConnected(host2.activity) && host2.contentItem != null) {
                    host2.isFullscreen = true;
                    host2.openFullscreen();
                    return;
                }
                return;
            }
            case 11: {
                final PlayerFragment host3 = host;
                if (com.google.gson.internal.sql.AppUtils.isNetworkConnected(host3.activity) && host3.contentItem != null) {
                    // Playback is paused before the web page opens; the page title and address
                    // come from the album's subtitle and note.
                    host3.pausePlayer();
                    final Intent intent = new Intent(host3.activity, WebviewActivity.class);
                    // Like the fullscreen and album-list branches, this needs a loaded album;
                    // with none the tap does nothing.
                    intent.putExtra("title", host3.contentItem.subtitle);
                    intent.putExtra("url", host3.contentItem.note);
                    intent.putExtra("show_close", true);
                    intent.putExtra("show_header", true);
                    host3.startActivity(intent);
                    return;
                }
                return;
            }
            case 10: {
                final PlayerFragment host4 = host;
                host4.getClass();
                final AppConfig appConfig2 = AppConfig.getInstance();
                AppConfig.getInstance().getClass();
                // Example: a stored size of 2 becomes 3, and a stored 4 becomes 1.
                final int c2 = AppConfig.getLyricSize();
                int lyricSize = 1;
                // Steps the lyric size up and wraps back to 1 after 4
                if (c2 != 4) {
                    lyricSize = 1 + AppConfig.getLyricSize();
                }
                appConfig2.getClass();
                PreferenceStore.getInstance().getClass();
                // apply() updates the in-memory SharedPreferences at once and writes to disk in
                // the background.
                PreferenceStore.preferences.edit().putInt("LYRIC_SIZE", lyricSize).apply();
                final TextView rateLabelView = host4.speedText;
                AppConfig.getInstance().getClass();
                // The label and the adapter take the size back from AppConfig.getLyricSize()
                // rather than from lyricSize; the label reads like "X3".
                String str = "X" + AppConfig.getLyricSize();
                rateLabelView.setText(str);
                // findServiceView's result is cast to CardAdapter, so it must return that type or
                // the cast throws.
                final CardAdapter playerUiHelper = (CardAdapter) host4.findServiceView(CardAdapter.class);
                AppConfig.getInstance().getClass();
                playerUiHelper.sizeLevel = AppConfig.getLyricSize();
                // notifyDataSetChanged rebinds every row so all lines pick up the new sizeLevel.
                playerUiHelper.notifyDataSetChanged();
                return;
            }
            case 9: {
                final PlayerFragment i = host;
                // With no lyric lines the tap does nothing. Otherwise the mode flips and is copied
                // to AppConfig.lyricAutoScroll. Turning it on tints the icon, makes the button
                // background transparent and calls scrollToLyric(false). Turning it off clears the
                // tint and restores the rounded background.
                if (!i.lyricLines.isEmpty()) {
                    i.useInstrumentalMode = !i.useInstrumentalMode;
                    final AppConfig appConfig3 = AppConfig.getInstance();
                    appConfig3.getClass();
                    AppConfig.lyricAutoScroll = i.useInstrumentalMode;
                    if (i.useInstrumentalMode) {
                        com.google.gson.internal.sql.AppUtils.tintImageView(i.activity, i.autoScrollIcon);
                        i.autoScrollButton.setBackgroundResource(R.drawable.bg_transparent);
                        i.scrollToLyric(false);
                        return;
                    }
                    i.autoScrollIcon.clearColorFilter();
                    i.autoScrollButton.setBackgroundResource(R.drawable.bg_radius_20);
                    return;
                }
                return;
            }
            case 8: {
                final PlayerFragment j = host;
                // The toast appears when lyrics are missing or bookmarked is false. Only when both
                // conditions hold does lyricMuted flip and go to setBookmarkState.
                if (!j.lyricLines.isEmpty() && j.bookmarked) {
                    j.lyricMuted = !j.lyricMuted;
                    j.setBookmarkState(j.lyricMuted, true);
                    return;
                }
                com.google.gson.internal.sql.AppUtils.showToast(j.activity, j.getResources().getString(R.string.lyric_unavailable));
                return;
            }
            case 17: {
                final PlayerFragment k = host;
                // Kind 17 finishes the motion transition and then opens content from the product
                // fields; kind 19 only finishes the transition.
                k.motionLayout.transitionToEnd();
                k.mainActivity.openContent(k.product.price, k.product.maxQuantity);
                return;
            }
            case 7: {
                final PlayerFragment host5 = host;
                // Without a connection the tap is ignored silently; with one but no lyrics, a
                // toast replaces the language dialog.
                if (com.google.gson.internal.sql.AppUtils.isNetworkConnected(host5.activity)) {
                    if (!host5.lyricLines.isEmpty()) {
                        DialogHelper.showLanguageDialog(host5.activity, host5, host5.multiLanguageList);
                        return;
                    }
                    com.google.gson.internal.sql.AppUtils.showToast(host5.activity, host5.getResources().getString(R.string.lyric_not_exists));
                    return;
                }
                return;
            }
            case 3: {
                final PlayerFragment host6 = host;
                host6.getClass();
                AppConfig.getInstance().getClass();
                // Kinds 3 and 0 run the same step, sending the selected player and the playlist to
                // skipToPrevious.
                PlayerHelper.skipToPrevious(AppConfig.usePrimaryPlayer ? host6.exoPlayer : host6.instPlayer, host6.playlist);
                return;
            }
            case 0: {
                final PlayerFragment host7 = host;
                host7.getClass();
                AppConfig.getInstance().getClass();
                PlayerHelper.skipToPrevious(AppConfig.usePrimaryPlayer ? host7.exoPlayer : host7.instPlayer, host7.playlist);
                return;
            }
            case 16: {
                final PlayerFragment host8 = host;
                if (com.google.gson.internal.sql.AppUtils.isNetworkConnected(host8.activity) && host8.contentItem != null) {
                    // The album id is passed as text, e.g. artistId 42 becomes "42"; the tag names
                    // the dialog in the child fragment manager.
                    MyAlbumListDialog.newInstance(0, String.valueOf(host8.contentItem.artistId)).show(host8.getChildFragmentManager(), "myAlbumListDialog");
                    return;
                }
                return;
            }
            case 5: {
                final PlayerFragment host9 = host;
                // Gated on exoPlayer alone. The mode cycles 0 to 2 to 1 to 0, each step with its
                // own toast. Any other stored value is left as is with no toast, though
                // updateRepeatButton still runs.
                if (host9.exoPlayer != null) {
                    AppConfig.getInstance().getClass();
                    switch (AppConfig.repeatMode) {
                        case 0: {
                            AppConfig.getInstance().getClass();
                            AppConfig.repeatMode = 2;
                            // Moving from 0 to 2 shows player_repeat_1, from 2 to 1
                            // player_repeat_all, and from 1 to 0 player_repeat_0.
                            com.google.gson.internal.sql.AppUtils.showToast(host9.activity, host9.getResources().getString(R.string.player_repeat_1));
                            break;
                        }
                        case 1: {
                            AppConfig.getInstance().getClass();
                            AppConfig.repeatMode = 0;
                            com.google.gson.internal.sql.AppUtils.showToast(host9.activity, host9.getResources().getString(R.string.player_repeat_0));
                            break;
                        }
                        case 2: {
                            AppConfig.getInstance().getClass();
                            AppConfig.repeatMode = 1;
                            com.google.gson.internal.sql.AppUtils.showToast(host9.activity, host9.getResources().getString(R.string.player_repeat_all));
                            break;
                        }
                    }
                    host9.updateRepeatButton();
                    return;
                }
                return;
            }
            case 2: {
            /* Kinds 2 and 1 open io.zenderen.zenderen.activity.PlaylistActivity, which is left out of the build (audio, over budget); until it is in, the tap does nothing.
                final PlayerFragment host10 = host;
                final Intent intent2 = new Intent(host10.activity, PlaylistActivity.class);
                String mediaType;
                // A "VOICE" player type overrides the type taken from the album; otherwise
                // currentAlbum must be non-null for the lookup.
                if (!Objects.equals(host10.playerOptions.get("PLAYER_TYPE"), "VOICE")) {
                    mediaType = AppUtils.getMediaType(host10.contentItem);
                }
                else {
                    mediaType = "VOICE";
                }
                intent2.putExtra("playlist_type", mediaType);
                intent2.putExtra("player_status", "EXPAND");
                host10.resultLauncher.launch(intent2);
                // Zero animations make the playlist appear in place instead of sliding.
                host10.activity.overridePendingTransition(0, 0);
                return;
            */
                return;
            }
            case 1: {
            /* Kind 1: see kind 2.
                final PlayerFragment host11 = host;
                final Intent intent3 = new Intent(host11.activity, PlaylistActivity.class);
                String mediaType2;
                if (!Objects.equals(host11.playerOptions.get("PLAYER_TYPE"), "VOICE")) {
                    mediaType2 = AppUtils.getMediaType(host11.contentItem);
                }
                else {
                    mediaType2 = "VOICE";
                }
                intent3.putExtra("playlist_type", mediaType2);
                // Kind 2 opens the playlist expanded and kind 1 opens it contracted.
                intent3.putExtra("player_status", "CONTRACT");
                host11.resultLauncher.launch(intent3);
                host11.activity.overridePendingTransition(0, 0);
                return;
            */
                return;
            }
            case 15:
            case 20: {
                final PlayerFragment host12 = host;
                // Kinds 15 and 20 toggle playback from exoPlayer's isPlaying state and do nothing
                // when exoPlayer is null.
                if (host12.exoPlayer != null) {
                    if (host12.exoPlayer.isPlaying()) {
                        host12.pausePlayer();
                        return;
                    }
                    host12.startPlayer();
                }
                return;
            }
            case 4: {
                final PlayerFragment host13 = host;
                host13.getClass();
                AppConfig.getInstance().getClass();
                // Kind 4 and any kind without its own case, the default, both run this same call
                // with the selected player.
                PlayerHelper.skipToNext(AppConfig.usePrimaryPlayer ? host13.exoPlayer : host13.instPlayer);
                return;
            }
            case 6: {
                final PlayerFragment host14 = host;
                if (host14.exoPlayer != null) {
                    final AppConfig appConfig7 = AppConfig.getInstance();
                    AppConfig.getInstance().getClass();
                    appConfig7.getClass();
                    // The toast text is chosen from the flipped value, so turning shuffle on shows
                    // player_shuffle_on.
                    AppConfig.shuffleEnabled = !AppConfig.shuffleEnabled;
                    com.google.gson.internal.sql.AppUtils.showToast(host14.activity, host14.getResources().getString(AppConfig.shuffleEnabled ? R.string.player_shuffle_on : R.string.player_shuffle_off));
                    host14.updateShuffleButton();
                    return;
                }
                return;
            }
            case 19: {
                ( this.host).motionLayout.transitionToEnd();
                return;
            }
            default: {
                final PlayerFragment host15 = host;
                host15.getClass();
                AppConfig.getInstance().getClass();
                PlayerHelper.skipToNext(AppConfig.usePrimaryPlayer ? host15.exoPlayer : host15.instPlayer);
                return;
            }
        }
    }
}
