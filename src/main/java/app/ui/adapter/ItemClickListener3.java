/*
 * Handles taps on cards held by a ContentViewHolder. It reads the tapped ContentItem from the
 * shared list at the holder's current adapter position and starts an activity for it. Kind 0 opens
 * GalleryActivity for the item's album, and every other kind opens WebviewActivity for a banner.
 * Each accepted tap is logged with fixed labels before the activity starts.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.gson.internal.sql.AppUtils;

import config.AppConstants;
import io.zenderen.zenderen.activity.GalleryActivity;
import io.zenderen.zenderen.activity.WebviewActivity;
import io.zenderen.zenderen.models.ContentItem;

import java.util.ArrayList;

// Click listener for the gallery and banner cards.
public final class ItemClickListener3 implements View.OnClickListener {
    public final Context context;
    public final ArrayList items;
    public final ContentViewHolder owner;
    public final int kind;

    @Override
    public void onClick(View v) {
        switch (this.kind) {
            case 0:
                ContentViewHolder holder = this.owner;
                Context context = this.context;
                // Gallery cards do nothing while offline; banner taps skip this check.
                if (AppUtils.isNetworkConnected(context)) {
                    int position = holder.getBindingAdapterPosition();
                    // -1 is RecyclerView.NO_POSITION, which occurs while the holder is being
                    // removed or rebound; the tap is then ignored.
                    if (position != -1) {
                        AppUtils.logButtonClick(context, "스와이퍼", "갤러리_카드");
                        ContentItem item = (ContentItem) this.items.get(position);
                        Intent intent = new Intent(context, GalleryActivity.class);
                        // seasonId is sent under the album_no key.
                        intent.putExtra("album_no", item.seasonId);
                        context.startActivity(intent);
                        break;
                    }
                }
                break;
            default:
                int position2 = this.owner.getBindingAdapterPosition();
                if (position2 != -1) {
                    Context context2 = this.context;
                    AppUtils.logButtonClick(context2, "스와이퍼", "배너_카드");
                    ContentItem item2 = (ContentItem) this.items.get(position2);
                    Intent intent2 = new Intent(context2, WebviewActivity.class);
                    // bannerUrl is used as the page title, and the web view's header is turned
                    // off.
                    intent2.putExtra("title", item2.bannerUrl);
                    intent2.putExtra("show_header", false);
                    String linkUrl = item2.linkUrl;
                    // A linkUrl of "external" means bannerTarget is already the full address. The
                    // constant-first equals also sends a null linkUrl to the other branch.
                    if ("external".equals(linkUrl)) {
                        intent2.putExtra("url", item2.bannerTarget);
                    } else {
                        // Otherwise a page under the base URL is built, with linkUrl naming both
                        // the path segment and the id parameter. For example, linkUrl "notice"
                        // with bannerType 7 ends in customer/notice/detail?...&notice_no=7.
                        intent2.putExtra("url", AppConstants.baseUrl + "customer/" + linkUrl + "/detail?app=SAMPLEAPP&os=a&version=1.1.8&lang=" + AppConstants.language + "&" + linkUrl + "_no=" + item2.bannerType);
                    }
                    context2.startActivity(intent2);
                    break;
                }
                break;
        }
    }

    public ItemClickListener3(ContentViewHolder contentViewHolder, Context context, ArrayList arrayList, int i) {
        this.kind = i;
        this.owner = contentViewHolder;
        this.context = context;
        this.items = arrayList;
    }
}
