package app.ui.listeners2;

import io.zenderen.zenderen.activity.TicketScanActivity;
import app.ui.DeviceDialogListener;
import app.ui.OnlineAudioPlayerFragment;
import app.ui.adapter.ClickableViewHolder;
import app.ui.adapter.ContentViewHolder;
import app.ui.listeners.NavigationManager;

import config.AppConstants;

import dialog.MessageDialog;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import io.zenderen.zenderen.activity.GalleryActivity;
import io.zenderen.zenderen.activity.IntroActivity;
import io.zenderen.zenderen.activity.QrScanActivity;
import io.zenderen.zenderen.activity.SelectiveCopyActivity;
import io.zenderen.zenderen.activity.WebviewActivity;
import io.zenderen.zenderen.fragment.DeviceManageFragment;
import io.zenderen.zenderen.fragment.WebviewWithHeaderFragment;
import io.zenderen.zenderen.models.ContentItem;
import io.zenderen.zenderen.activity.CardViewActivity;
import io.zenderen.zenderen.models.SettingItem;

import java.util.HashMap;
import io.zenderen.zenderen.fragment.VoiceMyArtistListFragment;

/**
 * Shared click handler. The kind value picks the action and the type that target is cast to, so
 * every place that builds one must pair the number with the matching target type.
 */
public final class ToolbarClickAction implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ToolbarClickAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // A value of -1 means no card. It stays -1 unless the clicked item has a nonzero cardNo,
        // and it is sent as card_no either way.
        int cardNo = -1;
        switch (kind) {
            /* Kinds 0, 13, 16, 18, 20 to 27 and the default are never created by the app; 0 and 20 to 27 are library UI code.
            case 0:
                (((SpinnerDialog) target)).dismissDialog(false, false);
                break;
            */
            case 1: {
                NavController navigationHost = IntroActivity.sNavigationHost;
                ((IntroActivity) target).onBackPressed();
                break;
            }
            /* Kind 2 serves only OfflineCardViewActivity, which stays out of the build.
            case 2: {
                int defaultMode = OfflineCardViewActivity.DEFAULT_MODE;
                com.google.gson.internal.sql.a_2.b0((OfflineCardViewActivity) target, "오프라인_카드확대", "닫기");
                ((OfflineCardViewActivity) target).finish();
                break;
            }
            */
            case 3: {
                int defaultScanMode = QrScanActivity.INITIAL_STATE;
                com.google.gson.internal.sql.AppUtils.logButtonClick((QrScanActivity) target, "QR스캐너", "닫기");
                ((QrScanActivity) target).finish();
                break;
            }
            case 4: {
                int defaultCopyMode = SelectiveCopyActivity.DEFAULT_VALUE;
                ((SelectiveCopyActivity) target).finish();
                break;
            }
            case 5: {
                int defaultTicketMode = TicketScanActivity.REQUEST_FLAG;
                com.google.gson.internal.sql.AppUtils.logButtonClick((TicketScanActivity) target, "티켓스캐너", "닫기");
                ((TicketScanActivity) target).finish();
                break;
            }
            case 6: {
                int position = ((ClickableViewHolder) target).getBindingAdapterPosition();
                // A position of -1 is treated as an unbound holder, so the click is dropped before
                // any list lookup.
                if(position == -1) {
                    break;
                }

                ContentItem item = (ContentItem) ((ClickableViewHolder) target).outerAdapter.items.get(position);
                int itemCardNo = item.artistId;
                if(itemCardNo != 0) {
                    cardNo = itemCardNo;
                }

                String type = item.name;
                Context context = ((ClickableViewHolder) target).context;
                // GALLERY opens the gallery and BANNER opens a web page. Every other type goes to
                // album detail unless the item is restricted. A null type throws here.
                if(!type.equals("GALLERY")) {
                    if(!type.equals("BANNER")) {
                        // Restricted items only show a message and never navigate.
                        if(item.failed) {
                            com.google.gson.internal.sql.AppUtils.showToast(context, context.getString(2132018210));
                            break;
                        }

                        NavController navigator = NavigationManager.getInstance().navController();
                        int albumNo = item.albumId;
                        HashMap args = new HashMap();
                        args.put("album_no", albumNo);
                        args.put("card_no", cardNo);
                        Bundle bundle = new Bundle();
                        if (args.containsKey("album_no")) {
                            bundle.putInt("album_no", (Integer) args.get("album_no"));
                        }

                        if (args.containsKey("card_no")) {
                            bundle.putInt("card_no", (Integer) args.get("card_no"));
                        }

                        navigator.navigate(2131361846, bundle, null);
                    } else {
                        Intent intent = new Intent(context, WebviewActivity.class);
                        intent.putExtra("title", item.title);
                        intent.putExtra("show_header", false);
                        String boardType = item.bannerTarget;
                        // External boards open their own link as it is. Other boards get a built
                        // address: for boardType "notice" and boardNo 7 the query ends with
                        // "&notice_no=7".
                        if ("external".equals(boardType)) {
                            intent.putExtra("url", item.linkUrl);
                        } else {
                            StringBuilder url = new StringBuilder();
                            url.append(AppConstants.baseUrl);
                            url.append("customer/");
                            url.append(boardType);
                            url.append("/detail?app=ACMEMUSIC&os=a&version=1.1.8&lang=");
                            url.append(AppConstants.language);
                            url.append("&");
                            url.append(boardType);
                            url.append("_no=");
                            url.append(item.bannerType);
                            intent.putExtra("url", url.toString());
                        }

                        context.startActivity(intent);
                    }

                    break;
                }

                Intent galleryIntent = new Intent(context, GalleryActivity.class);
                galleryIntent.putExtra("album_no", item.albumId);
                context.startActivity(galleryIntent);

                break;
            }
            case 7: {
                Fragment fragment = (Fragment) target;
                // Only dialog fragments react: the click dismisses them.
                if(fragment instanceof DialogFragment) {
                    ((DialogFragment) fragment).dismiss();
                }
                break;
            }
            case 8: {
                Intent intent = new Intent((Activity) target, WebviewActivity.class);
                intent.putExtra("show_header", false);
                intent.putExtra("url", "https://www.ftc.go.kr/bizCommPop.do?wrkr_no=0000000000");
                ((Activity) target).startActivity(intent);
                break;
            }
            case 9: {
                Context context = ((ContentViewHolder) target).context;
                // a0 decides whether anything happens; when it returns false, the click is
                // ignored.
                if(com.google.gson.internal.sql.AppUtils.isNetworkConnected(context)) {
                    int position = ((ContentViewHolder) target).getBindingAdapterPosition();
                    if(position == -1) {
                        break;
                    }

                    com.google.gson.internal.sql.AppUtils.logButtonClick(context, "스와이퍼", "오디오_크게보기");
                    ContentItem item = (ContentItem) ((ContentViewHolder) target).items.get(position);
                    Intent intent = new Intent(context, CardViewActivity.class);
                    intent.putExtra("card", item);
                    context.startActivity(intent);
                }

                break;
            }
            case 10: {
                Context context = (Context) target;
                if(com.google.gson.internal.sql.AppUtils.isNetworkConnected(context)) {
                    com.google.gson.internal.sql.AppUtils.showToast(context, context.getResources().getString(2132018239));
                }

                break;
            }
            case 11:
                ((DialogFragment) target).dismiss();
                break;
            case 12:
                ((Dialog) target).dismiss();
                break;
            /*
            case 13: {
                boolean toggled = ((ToggleFragment) target).isToggled;
                ((ToggleFragment) target).isToggled = !toggled;
                ((ToggleFragment) target).updateToggleState();
                break;
            }
            */
            case 14: {
                DeviceManageFragment fragment = (DeviceManageFragment) target;
                com.google.gson.internal.sql.AppUtils.logButtonClick(fragment.activity, "등록기기관리", "등록해제하기");
                SettingItem device = fragment.selectedDevice;
                // There are three outcomes: the current device asks to log out, a deletable device
                // asks to delete, and any other device shows a cannot-delete notice. Each dialog
                // is not cancelable, so it only closes through its own buttons.
                if(device.active) {
                    Dialog dialog = new MessageDialog(fragment.activity, "CONFIRM_LOGOUT", new DeviceDialogListener(fragment, 0));
                    dialog.setCancelable(false);
                    dialog.show();
                    break;
                }

                boolean deletable = !device.hidden;
                if(deletable) {
                    Dialog dialog = new MessageDialog(fragment.activity, "CONFIRM_DELETE", new DeviceDialogListener(fragment, 1));
                    dialog.setCancelable(false);
                    dialog.show();
                    break;
                }

                if(deletable) {
                    break;
                }

                Dialog dialog = new MessageDialog(fragment.activity, "CONFIRM_CANNOT_DELETE", new DeviceDialogListener(fragment, 2));
                dialog.setCancelable(false);
                dialog.show();
                break;
            }
            case 15:
            /* Kind 15 opens io.zenderen.zenderen.activity.PlaylistActivity, which is left out of the build; until it is in, the tap does nothing.
                if(((EmptyMiniPlayerFragment) target).isPlayerActive) {
                    // The playlist opens only while a player is active. Passing 0 and 0 to
                    // overridePendingTransition turns off the transition animation.
                    Intent intent = new Intent(((EmptyMiniPlayerFragment) target).activity, PlaylistActivity.class);
                    intent.putExtra("playlist_type", "");
                    intent.putExtra("player_status", "CONTRACT");
                    ((EmptyMiniPlayerFragment) target).playlistLauncher.launch(intent);
                    ((EmptyMiniPlayerFragment) target).activity.overridePendingTransition(0, 0);
                }

            */
                break;
            /*
            case 16:
                AudioLauncher.playAudioGroups(((OfflineAlbumDetailFragment) target).activity, ((OfflineAlbumDetailFragment) target).albumNo, ((OfflineAlbumDetailFragment) target).audioGroups, ((OfflineAlbumDetailFragment) target).groupIndex, ((OfflineAlbumDetailFragment) target).albumDetail.audioOption, true);

                break;
            */
            case 17:
                if(com.google.gson.internal.sql.AppUtils.isNetworkConnected(((OnlineAudioPlayerFragment) target).activity)) {
                    com.google.gson.internal.sql.AppUtils.logButtonClick(((OnlineAudioPlayerFragment) target).activity, "오디오플레이어_온라인", "카드확대");
                    Intent intent = new Intent(((OnlineAudioPlayerFragment) target).activity, CardViewActivity.class);
                    intent.putExtra("card", ((OnlineAudioPlayerFragment) target).contentItem);
                    ((OnlineAudioPlayerFragment) target).activity.startActivity(intent);
                }

                break;
            // Each click flips showAll, then the list is rebuilt to match.
            case 18:
                ((VoiceMyArtistListFragment) target).showAll ^= true;
                ((VoiceMyArtistListFragment) target).updateList();
                break;
            case 19:
                (((WebviewWithHeaderFragment) target).activity).onBackPressed();
                break;
            /*
            case 20:
                (((AudioController) target)).playbackControl.setActive(false);
                break;
            case 21:
                (((PopupController) target)).setExpanded(!((PopupController) target).isExpanded);
                break;
            case 22: {
                PopupController controller = ((PopupHolder) target).controller;
                PlayerSession player = controller.player;
                // Track changes need command 29 to be available. With no player, or without that
                // command, the click does nothing.
                if(player == null || !player.hasCommand(29)) {
                    break;
                }

                PlayerState trackSettings = controller.player.getTrackSettings();
                PlayerSession session = controller.player;
                String userAgent = UserAgentProvider.userAgent;
                // Clears the overrides for track type 1 and enables it. The second settings row's
                // subtitle is then updated to match before the window closes.
                session.setTrackSettings(trackSettings.toBuilder().clearTypeOverrides(1).setTypeDisabled(1, false).build());
                String label = controller.getResources().getString(2132017517);
                (((String[]) controller.settingsAdapter.subTexts))[1] = label;
                controller.settingsWindow.dismiss();

                break;
            }
            case 23: {
                int position = ((PopupItemHolder) target).getHolderPosition();
                PopupController controller = ((PopupItemHolder) target).controller;
                // Row 0 opens the speed list and row 1 the track list. Any other row just closes
                // the window.
                if(position == 0) {
                    controller.showSettingsWindow(controller.speedAdapter, controller.settingsButton);
                    break;
                }

                if(position == 1) {
                    controller.showSettingsWindow(controller.trackAdapter, controller.settingsButton);
                    break;
                }

                controller.settingsWindow.dismiss();
                break;
            }
            case 24: {
                PopupController controller = ((PopupHolder) target).controller;
                PlayerSession player = controller.player;
                if(player == null || !player.hasCommand(29)) {
                    break;
                }

                PlayerState trackSettings = controller.player.getTrackSettings();
                // Resets the text-track choice by clearing the type 3 overrides, languages, roles
                // and flags in a single build.
                controller.player.setTrackSettings(trackSettings.toBuilder().clearTypeOverrides(3).clearTextLanguages().clearTextRoles().resetTextFlags().build());
                controller.settingsWindow.dismiss();

                break;
            }
            // Every click first cancels pending hide callbacks. Only the two known view ids then
            // start the show or hide overflow animation.
            case 25:
                ((BottomSheetHelper) target).removeHideCallbacks();
                if(view.getId() == 2131362212) {
                    ((BottomSheetHelper) target).showOverflowAnimator.start();
                    break;
                }

                if(view.getId() == 2131362211) {
                    ((BottomSheetHelper) target).hideOverflowAnimator.start();
                }

                break;
            case 26:
                ((androidx.mediarouter.app.d_2) target).dismiss();
                break;
            case 27:
                ((com.google.android.material.datepicker.k) target).f0();
                throw null;
            // Clears the search text when an edit text exists, then refreshes. With no edit text,
            // nothing happens.
            default: {
                EditText editText = ((SearchInputHolder) target).editText;
                if(editText != null) {
                    Editable text = editText.getText();
                    if(text != null) {
                        text.clear();
                    }

                    ((SearchInputHolder) target).refresh();
                }

                break;
            }
            */
        }
    }
}
