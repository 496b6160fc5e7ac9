/*
 * Backs a RecyclerView in a mode fixed by the type field: 0 binds image thumbnails into a grid
 * holder, and values other than 0 and 1 bind a chat transcript that opens with a guide row. The
 * fragment constructor sets up a Glide RequestManager, a TaskHolder and the display width. The
 * TranslationViewModel constructor always picks chat mode. onCreateViewHolder builds the holder
 * for the mode and hands it the shared items list. onBindViewHolder casts that holder back and
 * fills it from the same list, so getItemCount and both callbacks have to agree on one mode.
 */
package app.ui.adapter;

import app.listener.ChatMessageClickListener;
import app.zenderen.support.TaskHolder;
import J7.GalleryItemView;
import J7.GalleryListItemView;
import J7.ChatItemView;
import viewmodels.TranslationViewModel;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintSet;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.ui.GalleryFragment;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.gson.internal.sql.AppUtils;

import io.zenderen.zenderen.models.ImageInfo;
import io.zenderen.zenderen.models.ChatRoom;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ContentAdapter3 extends RecyclerView.Adapter {
    /**
     * Holds the RequestManager from the fragment constructor. In chat mode it starts null and
     * onCreateViewHolder stores the parent's Context in it, so its runtime type depends on the
     * mode.
     */
    public Object glide;
    /**
     * Last binding inflated by onCreateViewHolder; each new holder overwrites it, so it only
     * refers to the most recently created row.
     */
    public ViewDataBinding binding;
    public final int type;
    /**
     * One list reference shared with every holder and the TaskHolder, so changes to it show in all
     * of them; getItemCount treats null as empty.
     */
    public final ArrayList items;
    /**
     * Either the TaskHolder from the fragment constructor or the TranslationViewModel from the
     * chat constructor; onCreateViewHolder casts it to whichever the mode expects.
     */
    public final Object listener;
    /**
     * Base width for sizing images: the display width of the fragment's activity, or the value
     * passed to the chat constructor.
     */
    public final int screenWidth;

    @Override
    public int getItemCount() {
        // Modes 0 and 1 show one row per item. Chat mode adds the guide row at position 0, so a
        // null or empty list still yields a count of 1.
        switch (this.type) {
            case 0:
                ArrayList items = this.items;
                if (items != null) return items.size();
                return 0;
            case 1:
                ArrayList items2 = this.items;
                if (items2 != null) return items2.size();
                return 0;
            default:
                ArrayList items3 = this.items;
                if (items3 != null) return items3.size() + 1;
                return 1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        int itemType = this.type;
        DiskCacheStrategy imageScaleType = null;
        switch (itemType) {
            case 0:
                imageScaleType = DiskCacheStrategy.AUTOMATIC;
                GalleryThumbnailHolder galleryThumbnailHolder = (GalleryThumbnailHolder) holder;
                // The item is read at getBindingAdapterPosition from the holder's own list
                // reference, not at the i argument.
                int position = galleryThumbnailHolder.getBindingAdapterPosition();
                ImageInfo imageInfo = (ImageInfo) galleryThumbnailHolder.items.get(position);
                String str = imageInfo.url;
                // The load below asks Glide for half the holder's position value as width and
                // keeps the aspect ratio. For example, position 1080 with a 400x300 image gives
                // 540 by 540*300/400 = 405. The image width must be nonzero.
                GalleryItemView galleryItemView = galleryThumbnailHolder.binding;
                ((RequestBuilder) ((RequestBuilder) galleryThumbnailHolder.requestManager.load(str).diskCacheStrategy(imageScaleType)).override(galleryThumbnailHolder.position / 2, (galleryThumbnailHolder.position / 2) * imageInfo.height / imageInfo.width)).into(galleryItemView.thumbnailView);
                // Gives the thumbnail a width:height ratio such as "400:300", so the constraint
                // layout sizes the cell to the image's own shape.
                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.clone(galleryItemView.constraintLayout);
                constraintSet.setDimensionRatio(galleryItemView.thumbnailView.getId(), String.format("%d:%d", new Object[]{Integer.valueOf(imageInfo.width), Integer.valueOf(imageInfo.height)}));
                // The cloned set changes nothing until applyTo writes it back to the layout.
                constraintSet.applyTo(galleryItemView.constraintLayout);
                galleryItemView.pinnedIcon.setVisibility(imageInfo.pinned ? View.VISIBLE : View.GONE);
                // The shared-element transition name comes from the item's type, so items of the
                // same type get the same name.
                galleryItemView.thumbnailView.setTransitionName("GRID_IMG" + imageInfo.type);
                break;
            /* List mode (type 1): needs ImageItemHolder, ThumbnailLoadListener and the missing CoroutineHolder (left out, line budget).
            case 1:
                imageScaleType = h3.j.b;
                ImageItemHolder imageItemHolder = (ImageItemHolder) holder;
                int position2 = imageItemHolder.c();
                ImageInfo imageInfo2 = (ImageInfo) imageItemHolder.items.get(position2);
                String str2 = imageInfo2.url;
                GalleryListItemView galleryListItemView = imageItemHolder.binding;
                ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) imageItemHolder.glide.load(str2).f(imageScaleType)).override(imageItemHolder.columnWidth, (imageInfo2.height * imageItemHolder.columnWidth) / imageInfo2.width)).H(new ImageRequestListener(imageItemHolder, position2, 1))).into(galleryListItemView.thumbnailView);
                galleryListItemView.pinnedIcon.setVisibility(imageInfo2.pinned ? View.VISIBLE : View.GONE);
                galleryListItemView.thumbnailView.setTransitionName("LIST_IMG" + imageInfo2.type);
                break;
            */
            default:
                // Chat mode, reached for every type other than 0.
                final ChatViewHolder chatViewHolder = (ChatViewHolder) holder;
                int position3 = chatViewHolder.getAdapterPosition();
                // ChatRoom.content is parsed with this pattern; both the time label and the date
                // divider depend on that parse.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                Context context = chatViewHolder.context;
                ChatItemView chatItemView = chatViewHolder.binding;
                // Row 0 is always the guide row. Message rows are shifted by one, so row p shows
                // items[p - 1].
                if (position3 == 0) {
                    chatViewHolder.applyLayoutType("TOP_GUIDE");
                    chatItemView.guideIcon.setImageResource(2131231506);
                    chatItemView.guideText.setText(context.getResources().getString(2132017564));
                    // An empty translation clears that area, so a recycled holder shows nothing
                    // left over.
                    chatViewHolder.bindTranslation("", false);
                } else {
                    ArrayList list = chatViewHolder.items;
                    ChatRoom chatRoom = (ChatRoom) list.get(position3 - 1);
                    String str3 = chatRoom.kind;
                    String str4 = chatRoom.content;
                    // Only the CHAT and LOADING kinds touch the row; any other kind leaves the
                    // recycled holder's views as they were.
                    if (str3.equals("CHAT")) {
                        chatItemView.loadingView.setVisibility(View.GONE);
                        String str5 = chatRoom.mode;
                        // Mode "A" lays the bubble out on the left; every other mode puts it on
                        // the right.
                        chatViewHolder.applyLayoutType(str5.equals("A") ? "LEFT_TALK" : "RIGHT_TALK");
                        ArrayList messages = chatRoom.messages;
                        if (!messages.isEmpty()) {
                            // Lay the attached images out in rows of up to three.
                            int size = messages.size();
                            // Ceiling division by three: 1 to 3 attachments give 1 row, 4 to 6
                            // give 2, and 7 give 3.
                            int rowCount = ((messages.size() - 1) / 3) + 1;
                            // Only the first attachment decides whether the whole message is
                            // treated as video or as images.
                            boolean isVideo = AppUtils.isVideoFile((String) messages.get(0));
                            // For images, each URL is wrapped in an ImageInfo, so the click
                            // handler receives gallery items. For video this list stays empty and
                            // the clicks use the raw URLs.
                            ArrayList<ImageInfo> arrayList = new ArrayList<>();
                            if (!isVideo) {
                                for (Object message : messages) {
                                    String str6 = (String) message;
                                    ImageInfo imageItem = new ImageInfo();
                                    imageItem.url = str6;
                                    imageItem.caption = str6;
                                    imageItem.hidden = false;
                                    imageItem.enabled = true;
                                    arrayList.add(imageItem);
                                }
                            }
                            ArrayList<LinearLayoutCompat> arrayList2 = new ArrayList<>();
                            int imageIndex = 0;
                            for (int row = 0; row < rowCount; row++) {
                                arrayList2.add(new LinearLayoutCompat(context, null));
                                arrayList2.get(row).setOrientation(LinearLayoutCompat.HORIZONTAL);
                                arrayList2.get(row).setLayoutParams(new LinearLayoutCompat.LayoutParams(-2, -2));
                                int widthDivisor;
                                int heightDivisor;
                                int itemsInRow;
                                // The row shape depends on how many attachments are still left in
                                // size, and size drops by itemsInRow after each row. Tracing 5
                                // attachments: the first row sees size 5 and takes 3 at a third of
                                // the width, then size 2 takes 2 at half width. Height is a third
                                // for any row of three, or when the message has five or more
                                // attachments, and otherwise a half.
                                if (size == 1 || size == 2) {
                                    heightDivisor = messages.size() >= 5 ? 3 : 2;
                                    // With size 1 or 2, size % 3 is simply size.
                                    itemsInRow = size % 3;
                                    widthDivisor = 2;
                                } else if (size == 3) {
                                    heightDivisor = 3;
                                    itemsInRow = 3;
                                    widthDivisor = 3;
                                } else if (size == 4) {
                                    heightDivisor = messages.size() >= 5 ? 3 : 2;
                                    itemsInRow = 2;
                                    widthDivisor = 2;
                                } else {
                                    heightDivisor = messages.size() < 5 ? 2 : 3;
                                    itemsInRow = 3;
                                    widthDivisor = 3;
                                }
                                for (int column = 0; column < itemsInRow; column++) {
                                    RelativeLayout relativeLayout = new RelativeLayout(context);
                                    AppCompatImageView appCompatImageView = new AppCompatImageView(context, null);
                                    // imageIndex keeps counting across rows, so it reaches the
                                    // total attachment count. It indexes both messages and the
                                    // lists handed to the click listeners.
                                    String str7 = (String) messages.get(imageIndex);
                                    // The cell size is a fraction of the holder's viewType value;
                                    // for example, 900 with divisors 3 and 2 gives a 300 by 450
                                    // cell.
                                    int width = chatViewHolder.viewType / widthDivisor;
                                    int height = chatViewHolder.viewType / heightDivisor;
                                    ((RequestBuilder) ((RequestBuilder) Glide.with(context).load(str7).centerCrop()).override(width, height)).into(appCompatImageView);
                                    appCompatImageView.setPadding(1, 1, 1, 1);
                                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -2);
                                    // Rule 13 is RelativeLayout.CENTER_IN_PARENT and -1 sets it to
                                    // true, so the image is centered in its cell.
                                    layoutParams.addRule(13, -1);
                                    relativeLayout.addView(appCompatImageView);
                                    appCompatImageView.setLayoutParams(layoutParams);
                                    // For video, a colored layer the size of the cell and a fixed
                                    // drawable of 29 by 33 dp are stacked centered over the
                                    // thumbnail.
                                    if (isVideo) {
                                        RelativeLayout relativeLayout2 = new RelativeLayout(context);
                                        relativeLayout2.setBackgroundColor(context.getColor(2131099688));
                                        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(width, height);
                                        layoutParams2.addRule(13, relativeLayout.getId());
                                        relativeLayout.addView(relativeLayout2);
                                        relativeLayout2.setLayoutParams(layoutParams2);
                                        AppCompatImageView appCompatImageView2 = new AppCompatImageView(context, null);
                                        ((RequestBuilder) Glide.with(context).as(Drawable.class).load(Integer.valueOf(2131231511)).override((int) AppUtils.dpToPx(context, 29.0f), (int) AppUtils.dpToPx(context, 33.0f))).into(appCompatImageView2);
                                        // Video cells give MediaClickListener the raw URL list and
                                        // this index with kind 0.
                                        relativeLayout.setOnClickListener(new MediaClickListener(chatViewHolder, messages, imageIndex, 0));
                                        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(-2, -2);
                                        layoutParams3.addRule(13, appCompatImageView2.getId());
                                        relativeLayout.addView(appCompatImageView2);
                                        appCompatImageView2.setLayoutParams(layoutParams3);
                                    } else {
                                        // Image cells pass the ImageInfo list and the same index
                                        // with kind 1.
                                        relativeLayout.setOnClickListener(new MediaClickListener(chatViewHolder, arrayList, imageIndex, 1));
                                    }
                                    arrayList2.get(row).addView(relativeLayout);
                                    imageIndex++;
                                }
                                // Takes this row's attachments off the count, so the next row's
                                // shape is chosen from what remains.
                                size -= itemsInRow;
                                chatItemView.imageContainer.addView(arrayList2.get(row));
                            }
                        }
                        // The name label is shown only for mode "A" rows whose sender text is
                        // non-empty.
                        chatItemView.nameText.setVisibility((!str5.equals("A") || chatRoom.sender.isEmpty()) ? View.GONE : View.VISIBLE);
                        // Adds 10 dp of bottom padding under the text only when attachments are
                        // present.
                        chatItemView.messageText.setPadding(0, 0, 0, !messages.isEmpty() ? (int) AppUtils.dpToPx(context, 10.0f) : 0);
                        chatItemView.messageText.setVisibility(chatRoom.sender.isEmpty() ? View.GONE : View.VISIBLE);
                        // The sender field supplies the visible message text. Links found in it
                        // become clickable bold spans, and their ranges are collected in
                        // arrayList3.
                        SpannableString spannableString = new SpannableString(chatRoom.sender);
                        ArrayList arrayList3 = new ArrayList();
                        // Emails are matched first and get LinkSpan kind 0, so later patterns can
                        // skip any text already claimed by an address.
                        Matcher matcher = Pattern.compile("[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}").matcher(chatRoom.sender);
                        while (matcher.find()) {
                            String group = matcher.group(0);
                            // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at
                            // either edge does not join the span.
                            spannableString.setSpan(new StyleSpan(Typeface.BOLD), matcher.start(), matcher.end(), 33);
                            spannableString.setSpan(new LinkSpan(chatViewHolder, group, 0), matcher.start(), matcher.end(), 33);
                            arrayList3.add(new int[]{matcher.start(), matcher.end()});
                        }
                        // Domain-like text gets LinkSpan kind 1. The overlap test treats ranges as
                        // half-open: [0,16) and [5,16) overlap and the match is skipped, while
                        // [0,5) and [5,9) do not overlap.
                        Matcher matcher2 = Pattern.compile("(((http(s)?:\\/\\/)(([a-z0-9\\w]+\\.*))?)|(([a-z0-9\\w]+\\.{1,10})))([a-z0-9\\w]+\\.*)([a-z0-9]{2,4})(\\/([a-zA-Z0-9-_]{0,100}))?").matcher(chatRoom.sender);
                        loop2:
                        while (matcher2.find()) {
                            int start = matcher2.start();
                            int end = matcher2.end();
                            // Skip matches that overlap an already linked range.
                            for (Object range : arrayList3) {
                                int[] bounds = (int[]) range;
                                if (start < bounds[1] && end > bounds[0]) {
                                    continue loop2;
                                }
                            }
                            String group2 = matcher2.group(0);
                            spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, end, 33);
                            spannableString.setSpan(new LinkSpan(chatViewHolder, group2, 1), start, end, 33);
                            arrayList3.add(new int[]{start, end});
                        }
                        // The phone pattern is anchored by ^ and $ and compiled without MULTILINE,
                        // so it matches only when the whole text is a number. That means an
                        // optional plus, a digit, then 6 to 14 digits, spaces or - ( ) .
                        // characters, and a final digit.
                        Matcher matcher3 = Pattern.compile("^\\+?\\d[\\d\\s\\-().]{6,14}\\d$").matcher(chatRoom.sender);
                        loop5:
                        while (matcher3.find()) {
                            int start2 = matcher3.start();
                            int end2 = matcher3.end();
                            for (Object range : arrayList3) {
                                int[] bounds = (int[]) range;
                                if (start2 < bounds[1] && end2 > bounds[0]) {
                                    continue loop5;
                                }
                            }
                            // Hyphens are removed only from the value given to LinkSpan kind 2, so
                            // "555-123-4567" passes "5551234567" while the span still covers the
                            // original text.
                            String replaceAll = matcher3.group(0).replaceAll("-", "");
                            spannableString.setSpan(new StyleSpan(Typeface.BOLD), start2, end2, 33);
                            spannableString.setSpan(new LinkSpan(chatViewHolder, replaceAll, 2), start2, end2, 33);
                            arrayList3.add(new int[]{start2, end2});
                        }
                        chatItemView.messageText.setText(spannableString);
                        // Without LinkMovementMethod the LinkSpans would not receive taps.
                        chatItemView.messageText.setMovementMethod(LinkMovementMethod.getInstance());
                        chatItemView.messageText.setHighlightColor(context.getColor(str5.equals("A") ? 2131099814 : 2131099818));
                        try {
                            // Shows the time as am/pm marker, hour and minutes, for example "PM
                            // 2:05" for 14:05 in an English locale.
                            chatItemView.timeText.setText(new SimpleDateFormat("a h:mm", Locale.getDefault()).format(Objects.requireNonNull(simpleDateFormat.parse(str4))));
                            // Show the date header only where the day changes.
                            if ((position3 <= 1 || ((ChatRoom) list.get(position3 - 1)).content.substring(0, 10).equals(((ChatRoom) list.get(position3 - 2)).content.substring(0, 10))) && position3 != 1) {
                                // Hidden when the first ten characters (yyyy-MM-dd) of this row's
                                // content equal the previous message's. Row 1, the first message,
                                // always shows the divider.
                                chatItemView.dateDivider.setVisibility(View.GONE);
                            } else {
                                chatItemView.dateDivider.setVisibility(View.VISIBLE);
                                // Style 0 is DateFormat.FULL, the longest date form for the
                                // default locale.
                                chatItemView.dateText.setText(DateFormat.getDateInstance(0, Locale.getDefault()).format(Objects.requireNonNull(simpleDateFormat.parse(str4))));
                            }
                        } catch (ParseException e) {
                            // Content that fails to parse leaves the time label and the divider as
                            // the recycled holder had them.
                            e.printStackTrace();
                        }
                        // Only mode "A" rows show a translation, built from draft and the read
                        // flag; other rows clear it.
                        if (str5.equals("A")) {
                            boolean read = chatRoom.read;
                            chatViewHolder.bindTranslation(chatRoom.draft, read);
                        } else {
                            chatViewHolder.bindTranslation("", false);
                        }
                        // The click listener gets the row position, which is one more than the
                        // list index.
                        chatItemView.messageLayout.setOnClickListener(new ChatMessageClickListener(chatViewHolder, chatRoom, position3, 1));
                    } else if (str3.equals("LOADING")) {
                        // A LOADING row sits on the right, shows the loading view and hides the
                        // attachment grid.
                        chatViewHolder.applyLayoutType("RIGHT_TALK");
                        chatItemView.loadingView.setVisibility(View.VISIBLE);
                        chatItemView.imageContainer.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder contentViewHolder;
        // The viewType argument is ignored; the adapter-wide type picks the layout, so every row
        // in one adapter uses the same holder class.
        switch (this.type) {
            case 0:
                // Inflated without attaching to the parent, because RecyclerView attaches the row
                // itself.
                this.binding = (GalleryItemView) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), 2131558584, viewGroup, false);
                GalleryItemView galleryItemView = (GalleryItemView) this.binding;
                contentViewHolder = new GalleryThumbnailHolder(galleryItemView.getRoot(), (RequestManager) this.glide, (TaskHolder) this.listener, this.items, galleryItemView, this.screenWidth);
                return contentViewHolder;
            /* List mode (type 1): needs ImageItemHolder (left out, line budget).
            case 1:
                this.binding = (GalleryListItemView) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), 2131558585, viewGroup, false);
                GalleryListItemView galleryListItemView = (GalleryListItemView) this.binding;
                contentViewHolder = new ImageItemHolder(galleryListItemView.getRoot(), (RequestManager) this.glide, (CoroutineHolder) this.listener, this.items, galleryListItemView, this.screenWidth);
                return contentViewHolder;
            */
            default:
                // Chat mode keeps no RequestManager. The glide field instead receives the parent's
                // Context, which is used for inflation and passed to the holder.
                this.glide = viewGroup.getContext();
                this.binding = (ChatItemView) DataBindingUtil.inflate(LayoutInflater.from((Context) this.glide), 2131558589, viewGroup, false);
                ChatItemView chatItemView = (ChatItemView) this.binding;
                // This cast holds only when the adapter was built by the TranslationViewModel
                // constructor.
                contentViewHolder = new ChatViewHolder(chatItemView.getRoot(), (Context) this.glide, this.items, this.screenWidth, chatItemView, (TranslationViewModel) this.listener);
                return contentViewHolder;
        }
    }

    /**
     * Every type value goes through the same setup. It stores the list and a RequestManager bound
     * to the fragment, builds a TaskHolder with the fragment, the list and a fresh AtomicBoolean,
     * and reads the display width. The fragment's context must be an Activity for the cast to
     * succeed.
     */
    public ContentAdapter3(ArrayList arrayList, GalleryFragment fragment, int i) {
        this.type = i;
        switch (i) {
            /* List mode (type 1): needs the missing CoroutineHolder (left out, line budget).
            case 1:
                this.items = arrayList;
                this.glide = Glide.getRetriever(fragment.getContext()).get(fragment);
                CoroutineHolder coroutineHolder = new CoroutineHolder(2);
                coroutineHolder.fragment = fragment;
                coroutineHolder.items = arrayList;
                coroutineHolder.inProgress = new AtomicBoolean();
                this.listener = coroutineHolder;
                this.screenWidth = a_2.K((Activity) fragment.getContext());
                return;
            */
            default:
                this.items = arrayList;
                this.glide = Glide.with(fragment);
                TaskHolder taskHolder = new TaskHolder('\0', 2);
                taskHolder.primary = fragment;
                taskHolder.secondary = arrayList;
                taskHolder.tertiary = new AtomicBoolean();
                this.listener = taskHolder;
                this.screenWidth = AppUtils.getDisplayWidth((Activity) fragment.getContext());
                return;
        }
    }

    /**
     * Always chat mode. i becomes screenWidth, and glide stays null until onCreateViewHolder
     * stores a Context in it.
     */
    public ContentAdapter3(ArrayList arrayList, String str, int i, TranslationViewModel translationViewModel) {
        this.type = 2;
        this.items = arrayList;
        this.screenWidth = i;
        this.listener = translationViewModel;
    }
}
