/*
 * Shows one list of items in a RecyclerView, with every row drawn in one of five layouts chosen
 * once per adapter by the final viewType. Type 0 draws media rows with section headers, 1 labelled
 * list entries, 2 notices, and 3 cards with badges. Type 4 draws rich content cards that switch
 * among video, audio, gallery and banner sub-layouts. onCreateViewHolder inflates a data binding,
 * wires click listeners and gives the holder the shared items list plus a Context or Glide
 * RequestManager; onBindViewHolder then reads the item at the holder's binding position and fills
 * its views, loading images through Glide. The constructors seed the shared binding and
 * glideOrContext fields that onCreateViewHolder later reads or overwrites, so the constructor used
 * must match the viewType.
 */
package app.ui.adapter;

import app.listener.ItemClickListener;

import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.Fragment;
import androidx.databinding.DataBindingUtil;
import downloads.DownloadUtils;
import app.ui.AlbumBadges;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import databinding.AlbumBinding;
import databinding.ArtistItemBinding;
import databinding.ContentBinding;
import databinding.ListItemBinding;
import databinding.MessageItemBinding;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;

import com.makeramen.roundedimageview.RoundedImageView;

import app.ui.RecyclerFragment;

import io.zenderen.zenderen.models.AlbumDetail;
import io.zenderen.zenderen.models.Channel;
import io.zenderen.zenderen.models.ContentItem;
import io.zenderen.zenderen.models.ImageInfo;
import io.zenderen.zenderen.models.NoticeItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import app.listener.ActionClickListener;

import transforms.ImageTransformation;

import utils.ContentUtils;

/**
 * Single-layout adapter: both create and bind branch on the viewType field, so all rows of one
 * instance share a holder class and item class, and each cast in those branches assumes the list
 * holds only that class.
 */
public final class ContentAdapter2 extends RecyclerView.Adapter {

    /**
     * Raw list shared by reference with every holder and click listener created later; elements
     * must be ContentItem for viewTypes 0 and 4, AlbumDetail for 1, NoticeItem for 2 and Channel
     * for 3. A null list gives a count of zero.
     */
    public ArrayList items;

    /**
     * Reassigned to the latest inflated binding on every row created for viewTypes 0 to 3; for
     * viewType 4 it holds the fragment and must not be overwritten, because the default branch of
     * o() casts it back to Fragment.
     */
    public Object binding;
    /**
     * Holds a Glide RequestManager for viewTypes 0 and 4, set by their constructors and cast back
     * in onCreateViewHolder. For viewTypes 1 to 3 it is overwritten with the parent's Context each
     * time a row is created.
     */
    public Object glideOrContext;
    /**
     * Fixed at construction and read by every switch here; the itemViewType argument of
     * onCreateViewHolder is not consulted.
     */
    public final int viewType;

    /**
     * Sets only the viewType; items and glideOrContext stay null, so the count is zero until items
     * is assigned from outside.
     */
    public ContentAdapter2(int viewType) {
        super();
        this.viewType = viewType;
    }

    /**
     * Builds a viewType 0 adapter whose image loads go through a RequestManager tied to the
     * fragment's lifecycle by Glide.with.
     */
    public ContentAdapter2(Context context, ArrayList items, RecyclerFragment fragment) {
        super();
        this.viewType = 0;
        this.items = items;
        this.glideOrContext = Glide.with(fragment);
    }

    /**
     * Builds a viewType 4 adapter; the fragment is stored in binding so each ContentViewHolder can
     * receive it at creation.
     */
    public ContentAdapter2(Fragment fragment, ArrayList items) {
        super();
        this.viewType = 4;
        this.glideOrContext = Glide.with(fragment);
        this.items = items;
        this.binding = fragment;
    }

    /**
     * Builds a viewType 1 adapter; no RequestManager is kept because that branch takes its Context
     * from the parent view group.
     */
    public ContentAdapter2(ArrayList items) {
        super();
        this.viewType = 1;
        this.items = items;
    }

    /**
     * Every branch returns the same value, the size of items or 0 when items is null, whatever the
     * viewType.
     */
    @Override
    public final int getItemCount() {
        switch(this.viewType) {
            case 0: {
                return this.items != null ? this.items.size() : 0;
            }
            case 1: {
                return this.items != null ? this.items.size() : 0;
            }
            case 2: {
                return this.items != null ? this.items.size() : 0;
            }
            case 3: {
                return this.items != null ? this.items.size() : 0;
            }
            default: {
                return this.items != null ? this.items.size() : 0;
            }
        }
    }

    /**
     * Fills a recycled holder for the row at its binding adapter position, taking the holder
     * class, item class and field mapping from viewType; each branch sets every view it uses so a
     * reused row does not keep the last item's values.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Disk cache strategy shared by most of the Glide loads below; the bitmap load into
        // ThumbnailTarget in the video branch does not use it.
        DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.AUTOMATIC;
        switch(this.viewType) {
            case 0: {
                ClickableViewHolder holder = (ClickableViewHolder) viewHolder;
                // -1 is RecyclerView.NO_POSITION, returned while the holder is not bound to a
                // position in the adapter; in that case this branch binds nothing.
                int adapterPosition = holder.getBindingAdapterPosition();
                if(adapterPosition != -1) {
                    // Items are read through the holder's outer adapter, which is this adapter,
                    // since onCreateViewHolder passes this to ClickableViewHolder.
                    ContentAdapter2 adapter = holder.outerAdapter;
                    ContentItem item = (ContentItem) adapter.items.get(adapterPosition);
                    ArtistItemBinding binding = holder.binding;
                    // 0 is View.VISIBLE; the subtitle is made visible first because the BANNER
                    // case hides it and holders are reused for other item types.
                    binding.subtitleText.setVisibility(0);
                    binding.headerText.setText(item.code);
                    View headerView = binding.headerView;
                    // Header rule example: codes A, A, B show the header at rows 0 and 2 but not
                    // at row 1; a null code on this item or the previous one hides it.
                    if(adapterPosition > 0) {
                        // The header only shows where the code differs from the previous item's code
                        int visibility;
                        if(item.code != null) {
                            ContentItem previous = (ContentItem) adapter.items.get(adapterPosition - 1);
                            if(previous.code != null && !item.code.equals(previous.code)) {
                                visibility = 0;
                            }
                            else {
                                visibility = 8;
                            }
                        }
                        else {
                            visibility = 8;
                        }
                        headerView.setVisibility(visibility);
                    }
                    else if(adapterPosition == 0) {
                        // The first row has no previous item, so its header shows whenever it has
                        // a non-empty code; 8 is View.GONE.
                        headerView.setVisibility(item.code != null && !item.code.equals("") ? 0 : 8);
                    }
                    TextView lyricsBadge = binding.lyricsBadge;
                    com.google.gson.internal.sql.AppUtils.tintStartDrawable(lyricsBadge);
                    TextView durationText = binding.durationText;
                    AppCompatImageView typeIcon = binding.typeIcon;
                    View highlightView = binding.highlightView;
                    RoundedImageView thumbnailImage = binding.thumbnailImage;
                    TextView titleText = binding.titleText;
                    TextView subtitleText = binding.subtitleText;
                    RequestManager requestManager = holder.glideManager;
                    Context context = holder.context;
                    // The name picks how the row is drawn and must not be null, since a switch on
                    // a String dereferences it; unknown names leave the views as they were.
                    switch(item.name) {
                        case "DVD": {
                            String title = ContentUtils.buildTitle(item.title, item.artist);
                            ContentUtils.setTextWithIcons(holder.context, title, binding.titleText, item.explicit, 2131231604, false, 0, false);
                            subtitleText.setText(item.subtitle);
                            // Duration text comes from formatTime with the pattern argument MSS,
                            // the same call used by the AUDIO case and the content card branch.
                            durationText.setText(com.google.gson.internal.sql.AppUtils.formatTime(item.duration, "MSS"));
                            ((RequestBuilder) ((RequestBuilder) requestManager.load(item.iconUrl)
                                    .apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(),
                                    new RoundedCorners((int) com.google.gson.internal.sql.AppUtils.dpToPx(context, 7.0f)))))
                                    .apply(new RequestOptions()
                                    .override((int) com.google.gson.internal.sql.AppUtils.dpToPx(context, 55.0f),
                                    (int) com.google.gson.internal.sql.AppUtils.dpToPx(context, 55.0f))).diskCacheStrategy(diskCacheStrategy))
                                    .placeholder(2131231845)).into(thumbnailImage);
                            // Uppercasing with Locale.ROOT makes the comparison case-insensitive
                            // without locale-specific casing rules, so youtube and YouTube both
                            // pick the first icon.
                            typeIcon.setImageResource(item.status.toUpperCase(Locale.ROOT).equals("YOUTUBE") ? 2131231480 : 2131231479);
                            lyricsBadge.setVisibility(item.hasLyrics ? 0 : 8);
                            // The visible flag switches the highlight view on and gives both texts
                            // the same color; otherwise the highlight is gone and title and
                            // subtitle take separate colors.
                            if(item.visible) {
                                highlightView.setVisibility(0);
                                titleText.setTextColor(context.getColor(2131099807));
                                subtitleText.setTextColor(context.getColor(2131099807));
                            }
                            else {
                                highlightView.setVisibility(8);
                                titleText.setTextColor(context.getColor(2131099833));
                                subtitleText.setTextColor(context.getColor(2131099805));
                            }
                            break;
                        }
                        case "AUDIO": {
                            String title = ContentUtils.buildTitle(item.title, item.artist);
                            ContentUtils.setTextWithIcons(holder.context, title, binding.titleText, item.explicit, 2131231604, false, 0, false);
                            subtitleText.setText(item.subtitle);
                            // Same as the DVD case except the thumbnail override height is 87
                            // dp-converted units instead of 55, and the type icon depends on
                            // hasSubtitles instead of status.
                            durationText.setText(com.google.gson.internal.sql.AppUtils.formatTime(item.duration, "MSS"));
                            ((RequestBuilder) ((RequestBuilder) requestManager.load(item.iconUrl)
                                    .apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(),
                                    new RoundedCorners((int) com.google.gson.internal.sql.AppUtils.dpToPx(context, 7.0f)))))
                                    .apply(new RequestOptions()
                                    .override((int) com.google.gson.internal.sql.AppUtils.dpToPx(context, 55.0f),
                                    (int) com.google.gson.internal.sql.AppUtils.dpToPx(context, 87.0f))).diskCacheStrategy(diskCacheStrategy))
                                    .placeholder(2131231845)).into(thumbnailImage);
                            typeIcon.setImageResource(item.hasSubtitles ? 2131231478 : 2131231476);
                            lyricsBadge.setVisibility(item.hasLyrics ? 0 : 8);
                            if(item.visible) {
                                highlightView.setVisibility(0);
                                titleText.setTextColor(context.getColor(2131099807));
                                subtitleText.setTextColor(context.getColor(2131099807));
                            }
                            else {
                                highlightView.setVisibility(8);
                                titleText.setTextColor(context.getColor(2131099833));
                                subtitleText.setTextColor(context.getColor(2131099805));
                            }
                            break;
                        }
                        case "GALLERY": {
                            // Gallery rows show fixed resource strings, with the subtitle followed
                            // by a space and the entry total, and no duration.
                            titleText.setText(context.getString(2132017611));
                            subtitleText.setText(context.getString(2132017615) + " " + item.total);
                            typeIcon.setImageResource(2131231477);
                            lyricsBadge.setVisibility(8);
                            durationText.setText("");
                            ((RequestBuilder) ((RequestBuilder) requestManager.load(((ImageInfo) item.entries.get(0)).caption)
                                    .apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(),
                                    new RoundedCorners((int) com.google.gson.internal.sql.AppUtils.dpToPx(context, 7.0f)))))
                                    .apply(new RequestOptions()
                                    .override((int) com.google.gson.internal.sql.AppUtils.dpToPx(context, 55.0f),
                                    (int) com.google.gson.internal.sql.AppUtils.dpToPx(context, 55.0f))).placeholder(2131231845))
                                    .diskCacheStrategy(diskCacheStrategy)).into(thumbnailImage);
                            break;
                        }
                        case "BANNER": {
                            // Concatenating with an empty string turns the value into text, so a
                            // null bannerUrl shows as the word null.
                            titleText.setText("" + item.bannerUrl);
                            subtitleText.setVisibility(8);
                            ((RequestBuilder) ((RequestBuilder) requestManager.load(item.iconUrl)
                                    .apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(),
                                    new RoundedCorners((int) com.google.gson.internal.sql.AppUtils.dpToPx(context, 7.0f)))))
                                    .apply(new RequestOptions()
                                    .override((int) com.google.gson.internal.sql.AppUtils.dpToPx(context, 55.0f),
                                    (int) com.google.gson.internal.sql.AppUtils.dpToPx(context, 87.0f))).diskCacheStrategy(diskCacheStrategy)).placeholder(2131231845))
                                    .into(thumbnailImage);
                            break;
                        }
                        default: {
                            break;
                        }
                    }
                }
                return;
            }
            case 1: {
                // Unlike viewType 0, this branch and the next three do not test for NO_POSITION
                // before calling get.
                ListItemHolder listItemHolder = (ListItemHolder) viewHolder;
                int adapterPosition = listItemHolder.getBindingAdapterPosition();
                AlbumDetail albumDetail = (AlbumDetail) listItemHolder.items.get(adapterPosition);
                String date = albumDetail.date;
                Context context = listItemHolder.context;
                String label;
                // The single-letter date code picks the bracketed label; any other code gives an
                // empty label, shown as a bare pair of brackets.
                switch(date) {
                    case "A": {
                        label = context.getResources().getString(2132017572);
                        break;
                    }
                    case "E": {
                        label = context.getResources().getString(2132017570);
                        break;
                    }
                    case "I": {
                        label = context.getResources().getString(2132017571);
                        break;
                    }
                    default: {
                        label = "";
                        break;
                    }
                }
                // When the thumbnail text is empty, the preview is derived from the lyrics file
                // name: a video gives one parenthesised label, and an extension from the list
                // below gives another; anything else keeps the empty text.
                String preview = albumDetail.thumbnail;
                if(preview.equals("")) {
                    String lyrics = albumDetail.lyrics;
                    if(com.google.gson.internal.sql.AppUtils.isVideoFile(lyrics)) {
                        preview = "(" + context.getResources().getString(2132017642) + ")";
                    }
                    else {
                        // Extensions are matched exactly as getFileExtension returns them against
                        // this fixed list.
                        List list = Arrays.asList(new String[]{"jpg", "png", "gif", "webp", "flif", "cr2", "tif", "bmp", "jxr", "psd", "ico"});
                        if(new ArrayList<>(list).contains(com.google.gson.internal.sql.AppUtils.getFileExtension(lyrics))) {
                            preview = "(" + context.getResources().getString(2132017615) + ")";
                            // Compares the resolved resource string with one fixed literal and
                            // swaps in another, so the result depends on the active locale's
                            // strings.
                            if(preview.equals("(이미지)")) {
                                preview = "(사진)";
                            }
                        }
                    }
                }
                ListItemBinding listItemBinding = listItemHolder.binding;
                // Rows with date code E get a distinct background color; all other codes share one
                // color.
                listItemBinding.itemLayout.setBackgroundColor(context.getColor(albumDetail.date.equals("E") ? 2131099826 : 2131100613));
                TextView titleText = listItemBinding.titleText;
                // Example: a label L and url U give the title [L] U.
                titleText.setText("[" + label + "] " + albumDetail.url);
                listItemBinding.previewText.setText(preview);
                listItemBinding.subText.setText(albumDetail.genre);
                // Passing 0 for a side means no drawable there, so only explicit entries get an
                // end icon.
                titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, (albumDetail.explicit ? 2131231508 : 0), 0);
                return;
            }
            case 2: {
                MessageItemHolder section = (MessageItemHolder) viewHolder;
                int adapterPosition = section.getBindingAdapterPosition();
                NoticeItem noticeItem = (NoticeItem) section.items.get(adapterPosition);
                // Uses Glide.with on the holder's context, since a viewType 2 adapter keeps no
                // RequestManager; the notice code is passed as the image model.
                RequestBuilder request = (RequestBuilder) Glide.with(section.context).load(noticeItem.code).diskCacheStrategy(diskCacheStrategy);
                MessageItemBinding messageItemBinding = section.binding;
                request.into(messageItemBinding.thumbnailImage);
                messageItemBinding.labelText.setText(noticeItem.label);
                messageItemBinding.detailText.setText(noticeItem.detail);
                return;
            }
            case 3: {
                AlbumViewHolder albumViewHolder = (AlbumViewHolder) viewHolder;
                int adapterPosition = albumViewHolder.getBindingAdapterPosition();
                Channel channel = (Channel) albumViewHolder.items.get(adapterPosition);
                String serialNumber = channel.serialNumber;
                // serialNumber must hold at least 16 characters, or substring throws; example:
                // 1234567812345678 becomes 1234-5678-1234-5678.
                String formattedSerial = serialNumber.substring(0, 4) + "-" + serialNumber.substring(4, 8) + "-" + serialNumber.substring(8, 12) + "-" + serialNumber.substring(12, 16);
                Context context = albumViewHolder.context;
                // skipMemoryCache(true) stops Glide from serving this image from its memory cache;
                // the transform's corner radius is 5 for nemocard cards and 1 otherwise, both
                // passed through dpToPx.
                RequestBuilder request = (RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(context)
                        .load(channel.imageUrl).apply(RequestOptions.centerInsideTransform()).diskCacheStrategy(diskCacheStrategy)).skipMemoryCache(true)).placeholder(2131231845))
                        .transform(new RoundedCorners((int) com.google.gson.internal.sql.AppUtils.dpToPx(context,
                        channel.albumType.equals("nemocard") ? 5.0f : 1.0f)));
                AlbumBinding albumBinding = albumViewHolder.binding;
                request.into(albumBinding.cardImage);
                RoundedImageView cardImage = albumBinding.cardImage;
                int defaultBorderColor = 2131100586;
                // nemocard cards get a colored border, a corner radius and a border width; other
                // cards reset radius and width to zero so a reused view loses them.
                if(channel.albumType.equals("nemocard")) {
                    cardImage.setBorderColor(context.getColor(2131099823));
                    cardImage.setCornerRadius(com.google.gson.internal.sql.AppUtils.dpToPx(context, 8.0f));
                    cardImage.setBorderWidth(com.google.gson.internal.sql.AppUtils.dpToPx(context, 1.0f));
                }
                else {
                    cardImage.setBorderColor(context.getColor(2131100586));
                    cardImage.setCornerRadius(0.0f);
                    cardImage.setBorderWidth(0.0f);
                }
                AppCompatImageView firstBadge = albumBinding.firstBadge;
                AppCompatImageView secondBadge = albumBinding.secondBadge;
                // AlbumBadges.show decides each badge's visibility; the container is then gone
                // only when neither badge is View.VISIBLE, so one shown badge keeps it visible.
                AlbumBadges.show(channel, firstBadge, secondBadge, 1);
                albumBinding.badgeContainer.setVisibility(firstBadge.getVisibility() != 0 && secondBadge.getVisibility() != 0 ? 8 : 0);
                // Applies the same border color choice as the block above.
                cardImage.setBorderColor(context.getColor(channel.albumType.equals("nemocard") ? 2131099823 : defaultBorderColor));
                albumBinding.titleText.setText(channel.title);
                albumBinding.subtitleText.setText(channel.subtitle);
                // Serial and info lines are a resource label, a spaced colon, then the value.
                albumBinding.serialText.setText(context.getResources().getString(2132017633) + " : " + formattedSerial);
                albumBinding.infoText.setText(context.getResources().getString(2132017954) + " : " + channel.infoText);
                com.google.gson.internal.sql.AppUtils.tintImageView(context, albumBinding.actionView);
                return;
            }
            default: {
                // viewType 4 and any other value land here; the holder must be a ContentViewHolder
                // and the item a ContentItem.
                ContentViewHolder contentViewHolder = (ContentViewHolder) viewHolder;
                ContentItem contentItem = (ContentItem) contentViewHolder.items.get(contentViewHolder.getBindingAdapterPosition());
                String message = contentItem.message;
                RequestManager requestManager = contentViewHolder.requestManager;
                ContentBinding contentBinding = contentViewHolder.binding;
                // Each case first calls showOnly with its sub-layout, except GALLERY, which does
                // so only when it has entries; unknown names change nothing.
                switch(contentItem.name) {
                    case "DVD": {
                        contentViewHolder.showOnly(contentBinding.videoLayout);
                        String status = contentItem.status;
                        // Badge and overlay are hidden (8, View.GONE) for a YOUTUBE status in any
                        // letter case and shown (0) otherwise.
                        contentBinding.videoBadge.setVisibility((status.toUpperCase(Locale.ROOT).equals("YOUTUBE") ? 8 : 0));
                        contentBinding.videoOverlay.setVisibility((status.toUpperCase(Locale.ROOT).equals("YOUTUBE") ? 8 : 0));
                        // The code row and its text are hidden together when the code is empty;
                        // code must not be null.
                        contentBinding.videoCodeLayout.setVisibility((contentItem.code.isEmpty() ? 8 : 0));
                        TextView videoCodeText = contentBinding.videoCodeText;
                        videoCodeText.setVisibility((contentItem.code.isEmpty() ? 8 : 0));
                        videoCodeText.setText(contentItem.code);
                        // Height comes from maxAge and width from minAge; they drive both the
                        // aspect test and the size override below.
                        int height = contentItem.maxAge;
                        int width = contentItem.minAge;
                        AppCompatImageView posterImage = contentBinding.videoPosterImage;
                        RoundedImageView thumbnailImage = contentBinding.videoThumbnailImage;
                        Context context = contentViewHolder.context;
                        // A loaded item shows its venue image in the poster view and leaves the
                        // thumbnail invisible (4 keeps its space); otherwise the icon goes into
                        // the thumbnail view and the poster is hidden.
                        if(contentItem.loaded) {
                            // Wide images get square corners, the others rounded top corners
                            MultiTransformation transformation = width > 0 && height > 0 && (float) width / height > 1.6
                                    ? new MultiTransformation<>(new CenterCrop(), new GranularRoundedCorners(0.0f, 0.0f, 0.0f, 0.0f))
                                    : new MultiTransformation<>(new CenterCrop(),
                                    new GranularRoundedCorners(com.google.gson.internal.sql.AppUtils.dpToPx(context, 28.0f),
                                    com.google.gson.internal.sql.AppUtils.dpToPx(context, 28.0f), 0.0f, 0.0f));
                            ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) requestManager.load(contentItem.venue)
                                    .transform(transformation)).diskCacheStrategy(diskCacheStrategy)).placeholder(2131231846)).into(posterImage);
                            posterImage.setVisibility(0);
                            thumbnailImage.setVisibility(4);
                        }
                        else {
                            // Same 1.6 ratio test as the poster; example: 1920 by 1080 gives about
                            // 1.78, so square corners and a 53 dp-converted top margin; 800 by 600
                            // gives about 1.33, so rounded top corners and no margin; a zero side
                            // always takes the rounded branch.
                            if(width > 0 && height > 0 && (float) width / height > 1.6) {
                                thumbnailImage.setCornerRadius(0.0f, 0.0f, 0.0f, 0.0f);
                                com.google.gson.internal.sql.AppUtils.setMargins(thumbnailImage, 0,
                                        (int) com.google.gson.internal.sql.AppUtils.dpToPx(context, 53.0f), 0, 0);
                            }
                            else {
                                thumbnailImage.setCornerRadius(com.google.gson.internal.sql.AppUtils.dpToPx(context, 28.0f),
                                        com.google.gson.internal.sql.AppUtils.dpToPx(context, 28.0f), 0.0f, 0.0f);
                                com.google.gson.internal.sql.AppUtils.setMargins(thumbnailImage, 0, 0, 0, 0);
                            }
                            ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) requestManager.load(contentItem.iconUrl)
                                    .apply(RequestOptions.centerInsideTransform()).override(width, height)).placeholder(2131231846)).diskCacheStrategy(diskCacheStrategy)).into(thumbnailImage);
                            thumbnailImage.setVisibility(0);
                            posterImage.setVisibility(4);
                        }
                        String title = ContentUtils.buildTitle(contentItem.title, contentItem.artist);
                        // Title icons depend on explicit and hasLyrics, using icon resources
                        // passed in with each flag.
                        ContentUtils.setTextWithIcons(contentViewHolder.context, title, contentBinding.videoTitleText, contentItem.explicit, 2131231605, contentItem.hasLyrics, 2131231551, false);
                        contentBinding.videoMessageText.setText(message);
                        contentBinding.videoSubtitleText.setText(contentItem.subtitle);
                        contentBinding.videoDurationText.setText(com.google.gson.internal.sql.AppUtils.formatTime(contentItem.duration, "MSS"));
                        Matrix imageMatrix = contentBinding.videoPlayButton.getImageMatrix();
                        ProgressBar videoProgressBar = contentBinding.videoProgressBar;
                        // Progress shows only when hasSubtitles is set and count is positive, e.g.
                        // count 40 sets progress 40; the play button's image matrix is then scaled
                        // to half, otherwise back to full size.
                        if(contentItem.hasSubtitles && contentItem.count > 0) {
                            videoProgressBar.setVisibility(0);
                            videoProgressBar.setProgress(contentItem.count);
                            imageMatrix.setScale(0.5f, 0.5f);
                        }
                        else {
                            videoProgressBar.setVisibility(4);
                            imageMatrix.setScale(1.0f, 1.0f);
                        }
                        // A second load of the same icon URL, as a bitmap through
                        // ImageTransformation, delivered to a ThumbnailTarget built on this holder
                        // instead of straight into a view.
                        RequestBuilder request = (RequestBuilder) Glide.with(context)
                                .asBitmap().load(contentItem.iconUrl).transform(new ImageTransformation());
                        request.into(new ThumbnailTarget(contentViewHolder));
                        break;
                    }
                    case "AUDIO": {
                        contentViewHolder.showOnly(contentBinding.audioLayout);
                        // Download state is only updated for items with a non-empty startDate.
                        if(!contentItem.startDate.isEmpty()) {
                            contentViewHolder.updateVisibility(contentItem.refreshing);
                            boolean failed = contentItem.failed;
                            // A non-failed item with a selectedIndex of 0 or more animates the
                            // download bar from its shown progress to selectedIndex, e.g. 20 to 60
                            // over 500 ms, slowing toward the end; a failed item with index -1 has
                            // its visibility updated with false instead.
                            if(!failed && contentItem.selectedIndex > -1) {
                                ProgressBar downloadProgressBar = contentBinding.downloadProgressBar;
                                ObjectAnimator animator = ObjectAnimator.ofInt(downloadProgressBar, "progress", new int[]{downloadProgressBar.getProgress(), contentItem.selectedIndex});
                                animator.setDuration(500L);
                                animator.setInterpolator(new DecelerateInterpolator());
                                animator.start();
                            }
                            else if(failed && contentItem.selectedIndex == -1) {
                                contentViewHolder.updateVisibility(false);
                            }
                        }
                        contentBinding.audioCodeLayout.setVisibility((contentItem.code.isEmpty() ? 8 : 0));
                        TextView audioCodeText = contentBinding.audioCodeText;
                        audioCodeText.setVisibility((contentItem.code.isEmpty() ? 8 : 0));
                        audioCodeText.setText(contentItem.code);
                        contentBinding.audioMessageText.setText(message);
                        String title = ContentUtils.buildTitle(contentItem.title, contentItem.artist);
                        ContentUtils.setTextWithIcons(contentViewHolder.context, title, contentBinding.audioTitleText, contentItem.explicit, 2131231605, contentItem.hasLyrics, 2131231551, false);
                        contentBinding.audioSubtitleText.setText(contentItem.subtitle);
                        contentBinding.audioDurationText.setText(com.google.gson.internal.sql.AppUtils.formatTime(contentItem.duration, "MSS"));
                        AppCompatImageButton playButton = contentBinding.audioPlayButton;
                        // The play icon is set on every bind, so a reused row starts from this
                        // icon.
                        playButton.setImageResource(2131231468);
                        // The failed marker is visible (0) for failed items and invisible (4)
                        // otherwise, keeping its layout space.
                        contentBinding.audioFailedView.setVisibility((contentItem.failed ? 0 : 4));
                        Matrix imageMatrix = playButton.getImageMatrix();
                        ProgressBar audioProgressBar = contentBinding.audioProgressBar;
                        // Same progress and play-button scaling rule as the video card.
                        if(contentItem.hasSubtitles && contentItem.count > 0) {
                            audioProgressBar.setVisibility(0);
                            audioProgressBar.setProgress(contentItem.count);
                            imageMatrix.setScale(0.5f, 0.5f);
                        }
                        else {
                            audioProgressBar.setVisibility(4);
                            imageMatrix.setScale(1.0f, 1.0f);
                        }
                        RequestBuilder request = (RequestBuilder) ((RequestBuilder) requestManager.load(contentItem.iconUrl)
                                .apply(RequestOptions.centerCropTransform()).placeholder(2131231845)).diskCacheStrategy(diskCacheStrategy);
                        RoundedImageView coverImage = contentBinding.audioCoverImage;
                        request.into(coverImage);
                        // isDownloaded can throw IOException; it is rethrown as a RuntimeException
                        // because onBindViewHolder cannot declare checked exceptions, so a failed
                        // check ends the bind with that exception.
                        try {
                            // The cover is in full color when the item is downloaded or is
                            // refreshing, and grayscale otherwise; saturation 0 removes all color.
                            if(DownloadUtils.isDownloaded(contentViewHolder.preferences, contentItem) || contentItem.refreshing) {
                                coverImage.setColorFilter(null);
                            }
                            else {
                                ColorMatrix colorMatrix = new ColorMatrix();
                                colorMatrix.setSaturation(0.0f);
                                coverImage.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
                            }
                        }
                        catch(IOException e) {
                            throw new RuntimeException(e);
                        }
                        break;
                    }
                    case "GALLERY": {
                        ArrayList entries = contentItem.entries;
                        // With no entries the gallery layout is not switched in and nothing is
                        // bound for this row.
                        if(!entries.isEmpty()) {
                            contentViewHolder.showOnly(contentBinding.galleryLayout);
                            // Formats the total to at least two digits, e.g. 7 becomes 07 and 123
                            // stays 123.
                            contentBinding.galleryCountText.setText(String.format(Locale.ROOT, "%02d", contentItem.total));
                            RoundedImageView galleryImage = contentBinding.galleryImage;
                            if(entries.size() > 1) {
                                // Cross-fades between the two image views, preloading the next entry
                                int currentIndex = contentItem.currentIndex;
                                // The next index wraps to the start; with 3 entries, index 2 is
                                // followed by 0 and index 0 by 1. currentIndex must be a valid
                                // entry index.
                                int nextIndex = currentIndex == entries.size() - 1 ? 0 : contentItem.currentIndex + 1;
                                View firstPinnedBadge = contentBinding.firstPinnedBadge;
                                // Both pinned badges fade out first; below, only the badge over
                                // the view that shows the current image fades back in when that
                                // image is pinned.
                                firstPinnedBadge.animate().alpha(0.0f).setDuration(500L);
                                View secondPinnedBadge = contentBinding.secondPinnedBadge;
                                secondPinnedBadge.animate().alpha(0.0f).setDuration(500L);
                                RoundedImageView gallerySecondImage = contentBinding.gallerySecondImage;
                                // The loading flag picks which of the two views fades in with the
                                // current image; the other fades out over 1500 ms.
                                if(contentItem.loading) {
                                    ImageInfo nextImage = (ImageInfo) entries.get(nextIndex);
                                    ImageInfo currentImage = (ImageInfo) entries.get(currentIndex);
                                    // withEndAction runs ImageLoadTask only after the first view
                                    // has faded out, so the next entry loads into it while hidden;
                                    // the 0 passed here and the 1 in the other branch differ only
                                    // in which view is faded out.
                                    galleryImage.animate().alpha(0.0f).setDuration(1500L).withEndAction(new ImageLoadTask(contentViewHolder, nextImage, 0));
                                    gallerySecondImage.animate().alpha(1.0f).setDuration(1500L);
                                    ContentViewHolder.loadThumbnail(requestManager, currentImage, gallerySecondImage);
                                    if(currentImage.pinned) {
                                        secondPinnedBadge.animate().alpha(1.0f).setDuration(500L);
                                    }
                                }
                                else {
                                    ImageInfo currentImage = (ImageInfo) entries.get(currentIndex);
                                    ImageInfo nextImage = (ImageInfo) entries.get(nextIndex);
                                    galleryImage.animate().alpha(1.0f).setDuration(1500L);
                                    gallerySecondImage.animate().alpha(0.0f).setDuration(1500L).withEndAction(new ImageLoadTask(contentViewHolder, nextImage, 1));
                                    ContentViewHolder.loadThumbnail(requestManager, currentImage, galleryImage);
                                    if(currentImage.pinned) {
                                        firstPinnedBadge.animate().alpha(1.0f).setDuration(500L);
                                    }
                                }
                            }
                            else if(entries.size() == 1) {
                                // With one entry there is no cross-fade; currentIndex must then be
                                // 0, the only valid index.
                                ContentViewHolder.loadThumbnail(requestManager, (ImageInfo) entries.get(contentItem.currentIndex), galleryImage);
                            }
                        }
                        break;
                    }
                    case "BANNER": {
                        contentViewHolder.showOnly(contentBinding.bannerLayout);
                        ((RequestBuilder) ((RequestBuilder) requestManager.load(contentItem.iconUrl).apply(RequestOptions.centerCropTransform()).placeholder(2131231845))
                                .diskCacheStrategy(diskCacheStrategy)).into(contentBinding.bannerImage);
                        break;
                    }
                    default: {
                        break;
                    }
                }
                return;
            }
        }
    }

    /**
     * Inflates the layout for this adapter's viewType with attachToRoot false, since RecyclerView
     * attaches row views itself, and wires the holder to the shared items list and click
     * listeners.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int itemViewType) {
        switch(this.viewType) {
            case 0: {
                // Each created row replaces binding with its own new binding, so the field holds
                // the most recently inflated row.
                this.binding = (ArtistItemBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), 2131558582, viewGroup, false);
                ArtistItemBinding artistItemBinding = (ArtistItemBinding) this.binding;
                View root = artistItemBinding.getRoot();
                // glideOrContext must hold a RequestManager here, which the (Context, ArrayList,
                // RecyclerFragment) constructor provides; the viewType-only constructor leaves it
                // null.
                RequestManager requestManager = (RequestManager) this.glideOrContext;
                return new ClickableViewHolder(this, root, requestManager, artistItemBinding);
            }
            case 1: {
                Context context = viewGroup.getContext();
                // Stores the parent's context in glideOrContext and reads it back below, so the
                // field always holds the latest parent's context for viewTypes 1 to 3.
                this.glideOrContext = context;
                this.binding = (ListItemBinding) DataBindingUtil.inflate(LayoutInflater.from(context), 2131558587, viewGroup, false);
                ListItemBinding listItemBinding = (ListItemBinding) this.binding;
                View root = listItemBinding.getRoot();
                Context holderContext = (Context) this.glideOrContext;
                ListItemHolder listItemHolder = new ListItemHolder(root);
                listItemHolder.context = holderContext;
                // The holder receives the adapter's list by reference, so the click listener and
                // later binds see later changes to items.
                ArrayList list = listItemHolder.items = this.items;
                listItemHolder.binding = listItemBinding;
                // The trailing integer argument differs per use: 3 for this row click, 5 for the
                // action view of viewType 3.
                listItemBinding.itemLayout.setOnClickListener(new ItemClickListener(listItemHolder, list, holderContext, 3));
                return listItemHolder;
            }
            case 2: {
                Context context = viewGroup.getContext();
                this.glideOrContext = context;
                this.binding = (MessageItemBinding) DataBindingUtil.inflate(LayoutInflater.from(context), 2131558588, viewGroup, false);
                MessageItemBinding messageItemBinding = (MessageItemBinding) this.binding;
                View root = messageItemBinding.getRoot();
                Context holderContext = (Context) this.glideOrContext;
                MessageItemHolder section = new MessageItemHolder(root);
                section.context = holderContext;
                ArrayList list = section.items = this.items;
                section.binding = messageItemBinding;
                // Row clicks on notices go to an ActionClickListener with the holder and the
                // shared list.
                messageItemBinding.itemLayout.setOnClickListener(new ActionClickListener(2, section, list));
                return section;
            }
            case 3: {
                Context context = viewGroup.getContext();
                this.glideOrContext = context;
                this.binding = (AlbumBinding) DataBindingUtil.inflate(LayoutInflater.from(context), 2131558591, viewGroup, false);
                AlbumBinding albumBinding = (AlbumBinding) this.binding;
                View root = albumBinding.getRoot();
                Context holderContext = (Context) this.glideOrContext;
                AlbumViewHolder albumViewHolder = new AlbumViewHolder(root);
                albumViewHolder.context = holderContext;
                ArrayList list = albumViewHolder.items = this.items;
                albumViewHolder.binding = albumBinding;
                // Three PositionClickListener instances on one holder tell apart the card image
                // (0), title (1) and subtitle (2).
                albumBinding.cardImage.setOnClickListener(new PositionClickListener(albumViewHolder, 0));
                albumBinding.titleText.setOnClickListener(new PositionClickListener(albumViewHolder, 1));
                albumBinding.subtitleText.setOnClickListener(new PositionClickListener(albumViewHolder, 2));
                albumBinding.actionView.setOnClickListener(new ItemClickListener(albumViewHolder, list, holderContext, 5));
                return albumViewHolder;
            }
            default: {
                Context context = viewGroup.getContext();
                ContentBinding contentBinding = (ContentBinding) DataBindingUtil.inflate(LayoutInflater.from(context), 2131558581, viewGroup, false);
                View root = contentBinding.getRoot();
                ArrayList list = this.items;
                // glideOrContext must hold a RequestManager and binding a Fragment, as set by the
                // (Fragment, ArrayList) constructor; otherwise these casts throw
                // ClassCastException.
                RequestManager requestManager = (RequestManager) this.glideOrContext;
                Fragment fragment = (Fragment) this.binding;
                // Unlike the other branches, everything the holder needs (context, manager, list,
                // binding, fragment) goes through its constructor.
                return new ContentViewHolder(context, root, requestManager, list, contentBinding, fragment);
            }
        }
    }
}
