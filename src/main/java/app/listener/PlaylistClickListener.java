/*
 * Dispatches clicks on the playlist screen by the mode chosen at construction. Modes 0 to 4 open
 * the language selection or switch the playlist type. Modes 5 to 11 handle playback, closing, and
 * edit or selection state. Mode 12, mode 13 and any other mode work on the activity's
 * playlistItems: they send selected album ids to an album dialog, delete duplicates, or delete
 * selected items. The deleting modes remove entries from the list and the adapter as they go, then
 * pass the removed ids and the item that took over playback to removeItems.
 */
package app.listener;

import android.text.TextUtils;
import android.view.View;

import albums.MyAlbumListDialog;
import config.AppConfig;
import app.dialog.DialogHelper;
import io.zenderen.zenderen.R;

import org.greenrobot.eventbus.EventBus;

/**
 * Click handler for the playlist screen; the mode selects the action.
 */
public final class PlaylistClickListener implements android.view.View.OnClickListener {
    public final int mode;
    public final io.zenderen.zenderen.activity.PlaylistActivity activity;

    public PlaylistClickListener(io.zenderen.zenderen.activity.PlaylistActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override public final void onClick(View uiV) {
        io.zenderen.zenderen.activity.PlaylistActivity a = activity;
        // Set by the deleting modes to the neighbour that inherits the playing flag. It stays null
        // when no removed item was playing, or when the playing item had no neighbour.
        io.zenderen.zenderen.models.Product current = null;
        switch (mode) {
            case 0: {
                java.util.ArrayList<String> requestLoadType = io.zenderen.zenderen.activity.PlaylistActivity.languageCodes;
                DialogHelper dialogHelper = a.dialogHelper;
                java.util.ArrayList codes = io.zenderen.zenderen.activity.PlaylistActivity.languageCodes;
                java.util.ArrayList labels = io.zenderen.zenderen.activity.PlaylistActivity.languageLabels;
                AppConfig.getInstance().getClass();
                String languageCode = AppConfig.getLanguageCode();
                dialogHelper.getClass();
                // Codes and labels go in as parallel lists, with the current language code from
                // AppConfig as the last argument.
                DialogHelper.showSelection(a, null, codes, labels, languageCode);
                break;
            }
            case 1: {
                java.util.ArrayList<String> requestLoadType = io.zenderen.zenderen.activity.PlaylistActivity.languageCodes;
                // Modes 1 to 4 differ only in the type string given to applyPlaylistType: AUDIO,
                // VIDEO, STORY or VOICE.
                a.applyPlaylistType("AUDIO");
                break;
            }
            case 2: {
                java.util.ArrayList<String> requestLoadType = io.zenderen.zenderen.activity.PlaylistActivity.languageCodes;
                a.applyPlaylistType("VIDEO");
                break;
            }
            case 3: {
                java.util.ArrayList<String> requestLoadType = io.zenderen.zenderen.activity.PlaylistActivity.languageCodes;
                a.applyPlaylistType("STORY");
                break;
            }
            case 4: {
                java.util.ArrayList<String> requestLoadType = io.zenderen.zenderen.activity.PlaylistActivity.languageCodes;
                a.applyPlaylistType("VOICE");
                break;
            }
            case 5: {
                java.util.ArrayList<String> requestLoadType = io.zenderen.zenderen.activity.PlaylistActivity.languageCodes;
                // The last played value is copied into currentItem first. Playback is toggled only
                // when it is not null, so a missing value leaves playback untouched but still sets
                // currentItem to null.
                a.currentItem = (io.zenderen.zenderen.models.Product) a.libraryViewModel.fetchLastPlayed().getValue();
                if (a.currentItem != null) {
                    a.togglePlayback(false);
                }
                break;
            }
            case 6: {
                java.util.ArrayList<String> requestLoadType = io.zenderen.zenderen.activity.PlaylistActivity.languageCodes;
                a.closeWithResult();
                break;
            }
            case 7: {
                java.util.ArrayList<String> requestLoadType = io.zenderen.zenderen.activity.PlaylistActivity.languageCodes;
                a.closeWithResult();
                // Modes 7 and 8 close the same way as mode 6, then post an EmptyModel event on the
                // default EventBus.
                EventBus.getDefault().post(new io.zenderen.zenderen.models.EmptyModel());
                break;
            }
            case 8: {
                java.util.ArrayList<String> requestLoadType = io.zenderen.zenderen.activity.PlaylistActivity.languageCodes;
                a.closeWithResult();
                EventBus.getDefault().post(new io.zenderen.zenderen.models.EmptyModel());
                break;
            }
            case 9: {
                // Edit mode is flipped and the selection is reset with -1 together; each click
                // toggles, so two clicks return to the starting mode.
                a.isEditMode = !a.isEditMode;
                a.setSelectedIndex(-1);
                break;
            }
            case 10: {
                java.util.ArrayList<String> requestLoadType = io.zenderen.zenderen.activity.PlaylistActivity.languageCodes;
                // Modes 10 and 11 both call toggleSelectAll.
                a.toggleSelectAll();
                break;
            }
            case 11: {
                java.util.ArrayList<String> requestLoadType = io.zenderen.zenderen.activity.PlaylistActivity.languageCodes;
                a.toggleSelectAll();
                break;
            }
            case 12: {
                java.util.ArrayList<String> requestLoadType = io.zenderen.zenderen.activity.PlaylistActivity.languageCodes;
                java.util.ArrayList<Integer> sectionData = new java.util.ArrayList();
                for (Object o : a.playlistItems) {
                    io.zenderen.zenderen.models.Product p = (io.zenderen.zenderen.models.Product) o;
                    if (p.selected) {
                        // Album ids of selected items are joined with commas; selected items with
                        // album ids 12 and 40 give "12,40". With nothing selected no dialog is
                        // shown.
                        sectionData.add(Integer.valueOf(p.albumId));
                    }
                }
                if (!sectionData.isEmpty()) {
                    MyAlbumListDialog.newInstance(0, TextUtils.join(",", sectionData)).show(a.fragmentManager(), "myAlbumListDialog");
                }
                break;
            }
            case 13: {
                // removes every later duplicate of an album, walking from the end
                java.util.ArrayList<String> requestLoadType = io.zenderen.zenderen.activity.PlaylistActivity.languageCodes;
                java.util.ArrayList<Integer> sectionData = new java.util.ArrayList();
                java.util.HashSet<Integer> duplicates = new java.util.HashSet();
                java.util.ArrayList playlistItems = a.playlistItems;
                // Walking from the end lets remove(i) run without shifting indices still to be
                // visited, and keeps the last occurrence of each album. For album ids [5, 8, 5],
                // index 2 and index 1 are kept and index 0 is removed.
                for (int i = playlistItems.size() - 1; i >= 0; i--) {
                    int albumId = ((io.zenderen.zenderen.models.Product) playlistItems.get(i)).albumId;
                    if (duplicates.contains(albumId)) {
                        // A removed playing item passes the playing flag to the next item, which
                        // is a kept one already visited, or to the previous item when it is the
                        // last in the list.
                        if (((io.zenderen.zenderen.models.Product) playlistItems.get(i)).playing) {
                            if (i + 1 <= playlistItems.size() - 1) {
                                current = (io.zenderen.zenderen.models.Product) playlistItems.get(i + 1);
                                current.playing = true;
                            } else if (i - 1 >= 0) {
                                current = (io.zenderen.zenderen.models.Product) playlistItems.get(i - 1);
                                current.playing = true;
                            }
                        }
                        // The item's own id, not its album id, is collected for removeItems.
                        sectionData.add(Integer.valueOf(((io.zenderen.zenderen.models.Product) playlistItems.get(i)).id));
                        playlistItems.remove(i);
                        a.adapter.l(i);
                    } else {
                        duplicates.add(albumId);
                    }
                }
                // With no duplicates nothing was removed and only a message is shown; removeItems
                // runs only when at least one id was collected.
                if (sectionData.isEmpty()) {
                    com.google.gson.internal.sql.a_2.j0(a, a.getResources().getString(R.string.str_play_list_dialog_no_deletion_candidate));
                } else {
                    a.removeItems(sectionData, current);
                }
                break;
            }
            default: {
                java.util.ArrayList<String> requestLoadType = io.zenderen.zenderen.activity.PlaylistActivity.languageCodes;
                a.getClass();
                java.util.ArrayList<Integer> sectionData = new java.util.ArrayList();
                java.util.ArrayList<io.zenderen.zenderen.models.Product> currPlaylistItems = a.playlistItems;
                // Any other mode deletes every selected item. It walks backwards for the same
                // index reason as the duplicate case and passes the playing flag on the same way.
                for (int i = currPlaylistItems.size() -1; i >= 0; i--) {
                    if (currPlaylistItems.get(i).selected) {
                        if (currPlaylistItems.get(i).playing) {
                            if (i + 1 <= currPlaylistItems.size() - 1) {
                                current = currPlaylistItems.get(i + 1);
                                current.playing = true;
                            } else if (i - 1 >= 0) {
                                current = currPlaylistItems.get(i - 1);
                                current.playing = true;
                            }
                        }
                        sectionData.add(Integer.valueOf(currPlaylistItems.get(i).id));
                        currPlaylistItems.remove(i);
                        a.adapter.l(i);
                    }
                }
                // Unlike the duplicate case, removeItems is called even when nothing was selected,
                // with an empty id list.
                a.removeItems(sectionData, current);
            }
        }
    }
}
