/*
 * Opens the item behind a tapped album row. The list entry is found through the holder's
 * binding-adapter position. Internal items open in MainActivity through openContent, unless the
 * member's release gate stops them with a dialog. Other items open in WebviewActivity, either at
 * the item's own external URL or at a board detail URL built from AppConstants. The two modes run
 * the same steps, except that mode 0 first skips null items and items whose itemType is -100.
 */
package app.ui.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.gson.internal.sql.AppUtils;

import config.AppConfig;
import config.AppConstants;

import dialog.MessageDialog;

import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.activity.WebviewActivity;
import io.zenderen.zenderen.models.Channel;

import java.util.ArrayList;

public final class ItemClickListener2 implements View.OnClickListener {
    public final int mode;
    public final ArrayList items;
    public final AlbumViewHolder3 holder;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                AlbumViewHolder3 artistHolder = holder;

                // getBindingAdapterPosition returns -1 (RecyclerView.NO_POSITION) when the holder
                // is no longer bound to a position, for example after its item was removed; the
                // tap is then ignored.
                int index = artistHolder.getBindingAdapterPosition();

                if (index != -1) {
                    // The position indexes the list this listener was given, so that list must be
                    // the one the adapter displays, or the wrong item opens.
                    Channel item = (Channel)items.get(index);

                    // A null entry or an itemType of -100 makes the tap do nothing in this mode.
                    if (item == null || item.itemType == -100) {
                        return;
                    }

                    Context context = artistHolder.context;

                    Intent intent;

                    // Internal items go to MainActivity, so the context must be a MainActivity.
                    // startIndex is clamped with Math.max, so, for example, -3 opens at 0 while 7
                    // opens at 7.
                    if (item.isInternal) {
                        Dialog dialog;

                        // The release gate applies only when memberInfo is set. With memberInfo
                        // null the content opens directly. It blocks only when the member lacks
                        // canViewUnreleased, the item is not released, and AppUtils.isAfterSeoul
                        // returns false for releaseMessage.
                        if (AppConfig.memberInfo !=  null) {
                            if (!AppConfig.memberInfo.canViewUnreleased &&
                                    item.isReleased == false) {
                                if (!AppUtils.isAfterSeoul(item.releaseMessage)) {
                                    // releaseMessage is both the value checked and the text shown.
                                    // The dialog cannot be cancelled, and the return keeps
                                    // openContent from running.
                                    dialog = new MessageDialog(context, "RELEASE_NOT_YET", item.releaseMessage, null);
                                    dialog.setCancelable(false);
                                    dialog.show();
                                    return;
                                }
                            }

                        }

                        ((MainActivity)context).openContent(item.contentId, Math.max(item.startIndex, 0));

                    } else {
                        intent = new Intent(context, WebviewActivity.class);
                        intent.putExtra("title", item.webTitle);
                        intent.putExtra("show_header", false);
                        // boardType selects the URL. The literal external uses externalUrl as
                        // given. Any other value builds a board detail URL: a boardType of notice
                        // with boardNo 12 gives baseUrl + customer/notice/detail?..., ending with
                        // lang=<AppConstants.language>&notice_no=12.
                        String link = item.boardType;
                        if ("external".equals(link)) {
                            intent.putExtra("url", item.externalUrl);

                        } else {
                            // The app, os and version query values are fixed literals here and do
                            // not depend on the item; only lang, the board type and the board
                            // number vary.
                            intent.putExtra(
                                    "url",
                                    AppConstants.baseUrl + "customer/" +
                                            link + "/detail?app=ACMEMUSIC&os=a&version=1.1.8" +
                                            "&lang=" + AppConstants.language + "&" + link + "_no=" + item.boardNo
                            );
                        }

                        // The webview is launched from the holder's context; this branch needs no
                        // MainActivity cast.
                        context.startActivity(intent);
                    }
                }

                break;

            // Unlike mode 0, this branch does not skip null entries or itemType -100; every bound
            // position goes straight to the isInternal check.
            default:
                AlbumViewHolder3 releaseHolder = holder;

                index = releaseHolder.getBindingAdapterPosition();

                if (index != -1) {
                    Channel item = (Channel) items.get(index);

                    Context context = releaseHolder.context;
                    // The intent stays null for internal items; it is created only on the webview
                    // path.
                    Intent intent = null;

                    if (item.isInternal) {
                        Dialog dialog;

                        if (AppConfig.memberInfo !=  null) {
                            if (!AppConfig.memberInfo.canViewUnreleased &&
                                    item.isReleased == false) {
                                if (!AppUtils.isAfterSeoul(item.releaseMessage)) {
                                    // As in mode 0, the dialog replaces opening the content, and
                                    // the return ends the tap here.
                                    dialog = new MessageDialog(context, "RELEASE_NOT_YET", item.releaseMessage, null);
                                    dialog.setCancelable(false);
                                    dialog.show();
                                    return;
                                }
                            }
                        }

                        ((MainActivity)context).openContent(item.contentId, Math.max(item.startIndex, 0));

                    } else {
                        intent = new Intent(context, WebviewActivity.class);
                        intent.putExtra("title", item.webTitle);
                        intent.putExtra("show_header", false);
                        String link = item.boardType;
                        if ("external".equals(link)) {
                            intent.putExtra("url", item.externalUrl);

                        } else {
                            intent.putExtra(
                                    "url",
                                    AppConstants.baseUrl + "customer/" +
                                            link + "/detail?app=ACMEMUSIC&os=a&version=1.1.8" +
                                            "&lang=" + AppConstants.language + "&" + link + "_no=" + item.boardNo
                            );
                        }

                        // Both URL choices share this single launch, with the title and
                        // show_header extras already set.
                        context.startActivity(intent);
                    }
                }

                break;
        }
    }

    public ItemClickListener2(AlbumViewHolder3 holder, ArrayList items, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.items = items;
    }
}
