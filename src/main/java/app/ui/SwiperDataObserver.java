/*
 * Handles three chained LiveData results for the swiper screen and picks its branch by kind. Kind
 * 1 takes the channel, stores it as cardInfo and subscribes a kind 2 observer to the content list.
 * That branch picks the current track, sorts the remaining items into lists and subscribes a kind
 * 0 observer to the albums. Kind 0 merges the albums into allTracks, works out the starting page
 * and screen-dependent sizes, builds the header and action bar, and wires the pager. All state
 * lives in fields of the shared SwiperFragment, so each stage depends on fields filled by the
 * stage before it.
 */
package app.ui;

import app.ui.adapter.ContentAdapter2;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import androidx.core.content.res.ResourcesCompat;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import app.listener.ActionClickListener;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.media3.exoplayer.ExoPlayer;

import android.app.Activity;
import android.graphics.Point;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.gson.internal.sql.AppUtils;

import io.zenderen.zenderen.fragment.SwiperFragment;
import io.zenderen.zenderen.models.AlbumSummary;
import io.zenderen.zenderen.models.Channel;
import io.zenderen.zenderen.models.ContentItem;
import io.zenderen.zenderen.models.Product;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

public final class SwiperDataObserver implements androidx.lifecycle.Observer {
    /**
     * Selects the branch in onChanged: 0 for the album list, 1 for the channel, and any other
     * value for the content list.
     */
    public final int kind;
    public final SwiperFragment fragment;

    public SwiperDataObserver(SwiperFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object object) {
        SwiperFragment fragment = this.fragment;
        Activity activity = fragment.activity;
        switch (this.kind) {
            case 0:
                ArrayList albums = (ArrayList) object;
                // A null album list shows an error toast and leaves every fragment field
                // untouched.
                if (albums == null) {
                    HashMap iconMap = SwiperFragment.resourceIconMap;
                    AppUtils.showToast(activity, fragment.getResources().getString(2132018231));
                } else {
                    ArrayList allTracks = fragment.allTracks;
                    Iterator it = allTracks.iterator();
                    // The scan stops at the first item named GALLERY; only whether one exists is
                    // kept.
                    boolean hasGallery = false;
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        } else if (((ContentItem) it.next()).name.equals("GALLERY")) {
                            hasGallery = true;
                            break;
                        }
                    }
                    // Inserting at size - 1 each time keeps the albums in their incoming order:
                    // with [A, G] and albums X and Y, X goes to index 1 giving [A, X, G], then Y
                    // goes to index 2 giving [A, X, Y, G].
                    Iterator albumIterator = albums.iterator();
                    while (albumIterator.hasNext()) {
                        AlbumSummary albumSummary = (AlbumSummary) albumIterator.next();
                        // Albums go in front of the gallery entry when there is one
                        allTracks.add(allTracks.size() - (hasGallery ? 1 : 0), new ContentItem(albumSummary.id, albumSummary.title, albumSummary.origin, albumSummary.type, albumSummary.externalUrl));
                    }
                    // trackProgressIndex records the length of one copy of the list; with three or
                    // more entries isDownloading is set and the list is later repeated three
                    // times.
                    int size = allTracks.size();
                    fragment.trackProgressIndex = size;
                    fragment.isDownloading = size >= 3;
                    int cardNo = fragment.cardNo;
                    // cardNo selects the starting item: -1 means the last entry, 0 the first, and
                    // any other value the entry whose artistId matches it.
                    if (cardNo == -1) {
                        fragment.pageCount = size - 1;
                    } else if (cardNo != 0) {
                        allTracks.forEach(new SelectedIndexUpdater(fragment));
                    } else {
                        fragment.pageCount = 0;
                    }
                    // With 4 tracks displayTracks gains 12 entries, three copies in a row; with 2
                    // tracks it gains a single copy of 2.
                    for (int copy = 0; copy < (fragment.isDownloading ? 3 : 1); copy++) {
                        fragment.displayTracks.addAll(allTracks);
                    }
                    // The layout work runs only when the view binding, the channel from kind 1 and
                    // the current track from the content branch are all set.
                    if (fragment.binding != null && fragment.cardInfo != null && fragment.currentTrack != null) {
                        Point point = new Point();
                        // getRealSize gives the full display width in pixels, which is the divisor
                        // for the pager's height ratio below.
                        fragment.activity.getWindowManager().getDefaultDisplay().getRealSize(point);
                        int height = fragment.binding.pager.getHeight();
                        // Side padding of the pager follows its height-to-width ratio on larger screens
                        double sidePadding;
                        // Screens whose AppUtils aspect-ratio value is below 193 get a fixed 50dp
                        // side padding and, further down, the compact layout.
                        if (AppUtils.getDisplayAspectRatio(fragment.activity) < 193) {
                            sidePadding = AppUtils.dpToPx(fragment.activity, 50.0f);
                        } else {
                            // Integer percentage of pager height over display width. For example,
                            // height 1200 and width 1080 give 111, which is at most 124, so the
                            // padding is 0.13 * 1200 = 156 px; a ratio of 140 would use 0.09, and
                            // 150 or more would use 0.06.
                            int ratio = height * 100 / point.x;
                            sidePadding = height * (ratio <= 124 ? 0.13 : ratio < 150 ? 0.09 : 0.06);
                        }
                        // Truncated to int and kept in downloadedCount, which later becomes the
                        // pager's left and right padding.
                        fragment.downloadedCount = (int) sidePadding;
                        // 8 is View.GONE, so the loading indicator is hidden once data is ready.
                        fragment.binding.loadingView.setVisibility(8);
                        int coverWidth;
                        float coverHeightPx;
                        // Compact screens shrink the cover to 38 by 60 dp and tighten margins,
                        // padding and text sizes; other screens only set a 55 by 87 dp cover.
                        if (AppUtils.getDisplayAspectRatio(fragment.activity) < 193) {
                            fragment.binding.coverView.setMaxHeight((int) AppUtils.dpToPx(fragment.activity, 40.0f));
                            AppUtils.setMargins(fragment.binding.coverView, (int) AppUtils.dpToPx(fragment.activity, 19.0f), 0, 0, 0);
                            AppUtils.setMargins(fragment.binding.headerLayout, (int) AppUtils.dpToPx(fragment.activity, 10.0f), 0, 0, 0);
                            AppUtils.setMargins(fragment.binding.footerLayout, 0, (int) AppUtils.dpToPx(fragment.activity, 5.0f), 0, 0);
                            fragment.binding.cardContainer.setPadding((int) AppUtils.dpToPx(fragment.activity, 10.0f), (int) AppUtils.dpToPx(fragment.activity, 10.0f), (int) AppUtils.dpToPx(fragment.activity, 10.0f), (int) AppUtils.dpToPx(fragment.activity, 10.0f));
                            // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so these text sizes are in
                            // dp.
                            fragment.binding.titleView.setTextSize(1, 10.0f);
                            fragment.binding.subtitleView.setTextSize(1, 14.0f);
                            fragment.binding.subtitleView.setMaxLines(1);
                            fragment.binding.captionView.setTextSize(1, 12.0f);
                            coverWidth = (int) AppUtils.dpToPx(fragment.activity, 38.0f);
                            coverHeightPx = AppUtils.dpToPx(fragment.activity, 60.0f);
                        } else {
                            coverWidth = (int) AppUtils.dpToPx(fragment.activity, 55.0f);
                            coverHeightPx = AppUtils.dpToPx(fragment.activity, 87.0f);
                        }
                        int coverHeight = (int) coverHeightPx;
                        fragment.binding.titleView.setText(fragment.cardInfo.title);
                        fragment.binding.subtitleView.setText(fragment.cardInfo.subtitle);
                        fragment.binding.captionView.setText(fragment.cardInfo.caption);
                        AlbumBadges.show(fragment.cardInfo, fragment.binding.frontView, fragment.binding.backView, 1);
                        String layoutType = fragment.cardInfo.albumType;
                        // getClass() throws NullPointerException if albumType is null, before the
                        // switch is reached.
                        layoutType.getClass();
                        // The album type adjusts the cover frame: tagtape, figure, smini and taglp
                        // get no border and no corner rounding, while nemocard gets 10dp corners
                        // and a 1dp border.
                        switch (layoutType) {
                            case "tagtape":
                            case "figure":
                                fragment.binding.coverView.setBorderColor(fragment.activity.getColor(2131100586));
                                fragment.binding.coverView.setCornerRadius(0.0f);
                                fragment.binding.coverView.setBorderWidth(0.0f);
                                break;
                            case "smini":
                                // smini shrinks the height to 80% and derives the width from the
                                // new height, so 261 px tall becomes 208 px tall and then 218 px
                                // wide; it also adds 10dp of bottom padding.
                                coverHeight = (int) (coverHeight * 0.8);
                                coverWidth = (int) (coverHeight * 1.05);
                                fragment.binding.coverView.setBorderColor(fragment.activity.getColor(2131100586));
                                fragment.binding.coverView.setCornerRadius(0.0f);
                                fragment.binding.coverView.setBorderWidth(0.0f);
                                fragment.binding.coverView.setPadding(0, 0, 0, (int) AppUtils.dpToPx(fragment.activity, 10.0f));
                                break;
                            case "taglp":
                                fragment.binding.coverView.setBorderColor(fragment.activity.getColor(2131100586));
                                fragment.binding.coverView.setCornerRadius(0.0f);
                                fragment.binding.coverView.setBorderWidth(0.0f);
                                // taglp makes the cover square, using its height for both sides.
                                coverWidth = coverHeight;
                                break;
                            case "nemocard":
                                fragment.binding.coverView.setBorderColor(fragment.activity.getColor(2131099823));
                                fragment.binding.coverView.setCornerRadius(AppUtils.dpToPx(fragment.activity, 10.0f));
                                fragment.binding.coverView.setBorderWidth(AppUtils.dpToPx(fragment.activity, 1.0f));
                                break;
                            // Other types keep the view's existing style; the cover is then loaded
                            // by Glide at the computed width and height, bypassing the memory
                            // cache.
                            default:
                                break;
                        }
                        ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(fragment)
                                .load(fragment.currentTrack.imageUrl).override(coverWidth, coverHeight)).skipMemoryCache(true)).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).into(fragment.binding.coverView);
                        // trackProgressIndex is the merged count of content items and albums, so 0
                        // means there is nothing to show, and the empty view (0 is View.VISIBLE)
                        // is shown instead of the action bar.
                        if (fragment.trackProgressIndex == 0) {
                            fragment.binding.emptyView.setVisibility(0);
                        } else {
                            fragment.binding.infoContainer.setVisibility(0);
                            ArrayList actions = new ArrayList();
                            // The action order is fixed: PLAYALL when any album, extra or pending
                            // track exists, ALBUMINFO always, EMAIL when the channel's emailFlag
                            // is Y, and PCVIEW when a featured item has set swipeCount above 0.
                            if (fragment.pendingTracks.size() + fragment.albumTracks.size() + fragment.extraTracks.size() > 0) {
                                actions.add("PLAYALL");
                            }
                            actions.add("ALBUMINFO");
                            if (fragment.cardInfo.emailFlag.equals("Y")) {
                                actions.add("EMAIL");
                            }
                            if (fragment.swipeCount > 0) {
                                actions.add("PCVIEW");
                            }
                            // Existing buttons are removed before new ones are added; orientation
                            // 0 is horizontal.
                            fragment.binding.actionContainer.removeAllViews();
                            fragment.binding.actionContainer.setOrientation(0);
                            for (int index = 0; index < actions.size(); index++) {
                                String action = (String) actions.get(index);
                                LinearLayoutCompat actionLayout = new LinearLayoutCompat(activity, null);
                                actionLayout.setOrientation(0);
                                actionLayout.setGravity(17);
                                // A width of 0 with weight 1 and a MATCH_PARENT height splits the
                                // bar into equal slots; gravity 17 centres the icon and text.
                                actionLayout.setLayoutParams(new LinearLayoutCompat.LayoutParams(0, -1, 1.0f));
                                AppCompatImageView iconView = new AppCompatImageView(activity, null);
                                iconView.setLayoutParams(new LinearLayoutCompat.LayoutParams(-2, -2));
                                HashMap icons = SwiperFragment.resourceIconMap;
                                // Both maps are looked up by the action string, so every action
                                // added above needs an entry in resourceIconMap and
                                // resourceTextMap, or unboxing throws.
                                iconView.setImageResource(((Integer) icons.get(action)).intValue());
                                if (((Integer) icons.get(action)).intValue() == 2131231602) {
                                    AppUtils.tintImageView(fragment.activity, iconView);
                                }
                                TextView textView = new TextView(activity);
                                textView.setText(((Integer) SwiperFragment.resourceTextMap.get(action)).intValue());
                                textView.setTypeface(ResourcesCompat.getFont(fragment.activity, 2131296258));
                                // PLAYALL gets a different text colour from the other actions.
                                textView.setTextColor(fragment.activity.getColor(action.equals("PLAYALL") ? 2131100520 : 2131099833));
                                textView.setTextSize(1, 12.0f);
                                textView.setPadding((int) AppUtils.dpToPx(fragment.activity, 4.0f), 0, 0, (int) AppUtils.dpToPx(fragment.activity, 2.0f));
                                actionLayout.addView(iconView);
                                actionLayout.addView(textView);
                                fragment.binding.actionContainer.addView(actionLayout);
                                // A 1dp divider goes only between neighbouring actions, never
                                // after the last one.
                                if (index < actions.size() - 1) {
                                    View divider = new View(activity);
                                    divider.setBackgroundColor(fragment.activity.getColor(2131099820));
                                    divider.setLayoutParams(new LinearLayoutCompat.LayoutParams((int) AppUtils.dpToPx(fragment.activity, 1.0f), -1));
                                    fragment.binding.actionContainer.addView(divider);
                                }
                                actionLayout.setOnClickListener(new ActionClickListener(13, fragment, action));
                            }
                        }
                        // When the list is tripled, the pager starts on the same item in the
                        // middle copy: 4 tracks and pageCount 1 give page 5, leaving a full copy
                        // on each side.
                        fragment.currentPage = fragment.isDownloading ? fragment.trackProgressIndex + fragment.pageCount : fragment.pageCount;
                        fragment.cardAdapter = new ContentAdapter2(fragment, fragment.displayTracks);
                        fragment.binding.pager.setAdapter(fragment.cardAdapter);
                        fragment.binding.pager.setClipToPadding(false);
                        fragment.binding.pager.setClipChildren(false);
                        // Three offscreen pages, together with side padding and no clipping, let
                        // the neighbouring cards show at the edges.
                        fragment.binding.pager.setOffscreenPageLimit(3);
                        fragment.binding.pager.setCurrentItem(fragment.currentPage, false);
                        // Mode 2 is View.OVER_SCROLL_NEVER, applied to the pager's inner child
                        // view.
                        fragment.binding.pager.getChildAt(0).setOverScrollMode(2);
                        fragment.binding.pager.setPadding(fragment.downloadedCount, 0, fragment.downloadedCount, 0);
                        CompositePageTransformer compositeTransformer = new CompositePageTransformer();
                        compositeTransformer.addTransformer(new ScalePageTransformer(0));
                        fragment.binding.pager.setPageTransformer(compositeTransformer);
                        fragment.binding.pager.registerOnPageChangeCallback(new PageChangeListener(fragment, 0));
                        // Downloads start from the starting page, after the adapter is attached
                        // and the current item is set.
                        fragment.startTrackDownloads(fragment.cardAdapter, fragment.currentPage);
                        // The last played product restores progress only when it is marked
                        // checked.
                        Product product = (Product) fragment.libraryViewModel.fetchLastPlayed().getValue();
                        if (product != null && product.checked) {
                            String playedKind = product.productName;
                            playedKind.getClass();
                            // STORY reads player 10001 and VIDEO reads player 10003; the position
                            // in ms is cast to int and turned into a percentage of sortOrder
                            // seconds, so 30000 ms with sortOrder 120 gives 30000 * 100 / 1000 /
                            // 120 = 25. Any other kind gives 0.
                            int progress = !playedKind.equals("STORY")
                                    ? !playedKind.equals("VIDEO") ? 0
                                    : (int) fragment.appController.getPlayer(10003).getCurrentPosition() * 100 / 1000 / product.sortOrder
                                    : (int) fragment.appController.getPlayer(10001).getCurrentPosition() * 100 / 1000 / product.sortOrder;
                            fragment.setTrackProgress(product.maxQuantity, progress);
                        }
                        // prepareDownloads runs last, after the pager and the progress are set.
                        fragment.prepareDownloads();
                    }
                }
                break;
            case 1:
                // This stage must come first, because kind 0 skips all layout work while cardInfo
                // is null.
                Channel channel = (Channel) object;
                if (channel == null) {
                    HashMap channelIconMap = SwiperFragment.resourceIconMap;
                    AppUtils.showToast(activity, fragment.getResources().getString(2132018231));
                } else {
                    fragment.cardInfo = channel;
                    fragment.binding.coverView.setOnClickListener(new SwiperClickListener(fragment, 1));
                    // Requests every content item for albumNo and chains the content branch
                    // through a kind 2 observer tied to the view lifecycle.
                    fragment.contentViewModel.loadContents(fragment.activity, fragment.albumNo, "ALL", false).observe(fragment.getViewLifecycleOwner(), new SwiperDataObserver(fragment, 2));
                }
                break;
            default:
                // A null list shows the error toast; an empty list hides the loading view and
                // shows the empty view, and in both cases albums are never requested.
                ArrayList contents = (ArrayList) object;
                HashMap contentsIconMap = SwiperFragment.resourceIconMap;
                if (contents == null) {
                    AppUtils.showToast(activity, fragment.getResources().getString(2132018231));
                } else if (contents.isEmpty()) {
                    fragment.binding.loadingView.setVisibility(View.GONE);
                    fragment.binding.emptyView.setVisibility(View.VISIBLE);
                } else {
                    // The first element is taken as the current track and removed from allTracks.
                    // An empty list is handled above and shows the empty view.
                    fragment.currentTrack = (ContentItem) contents.get(0);
                    fragment.allTracks.clear();
                    fragment.allTracks.addAll(contents);
                    fragment.allTracks.remove(0);
                    fragment.albumTracks.clear();
                    fragment.extraTracks.clear();
                    fragment.pendingTracks.clear();
                    // Each remaining item lands in at most one list. AUDIO items with a start date
                    // go to albumTracks, or to extraTracks if they have subtitles. DVD items whose
                    // status is not YOUTUBE in any letter case go to pendingTracks, and anything
                    // else goes to no list.
                    Iterator trackIterator = fragment.allTracks.iterator();
                    while (trackIterator.hasNext()) {
                        ContentItem contentItem = (ContentItem) trackIterator.next();
                        if (contentItem.name.equals("AUDIO") && !contentItem.hasSubtitles && !contentItem.startDate.isEmpty()) {
                            fragment.albumTracks.add(contentItem);
                        } else if (contentItem.name.equals("AUDIO") && contentItem.hasSubtitles && !contentItem.startDate.isEmpty()) {
                            fragment.extraTracks.add(contentItem);
                        } else if (contentItem.name.equals("DVD") && !contentItem.status.toUpperCase(Locale.ROOT).equals("YOUTUBE")) {
                            fragment.pendingTracks.add(contentItem);
                        }
                        // A featured item sets swipeCount to its artistId only while swipeCount is
                        // still 0. Its time is score * rating / 100 seconds for subtitled items
                        // (for example 600 * 50 / 100 = 300) and 0 otherwise, formatted as HHMMSS
                        // into downloadStatus.
                        if (contentItem.featured && fragment.swipeCount == 0) {
                            fragment.swipeCount = contentItem.artistId;
                            int playedSeconds = 0;
                            if (contentItem.hasSubtitles) {
                                playedSeconds = (contentItem.score * contentItem.rating) / 100;
                            }
                            fragment.downloadStatus = AppUtils.formatTime(playedSeconds, "HHMMSS");
                        }
                    }
                    // The album request starts only after the content lists are filled, because
                    // kind 0 reads allTracks and the three lists.
                    fragment.contentViewModel.loadAlbums(fragment.albumNo).observe(fragment.getViewLifecycleOwner(), new SwiperDataObserver(fragment, 0));
                }
                break;
        }
    }
}
