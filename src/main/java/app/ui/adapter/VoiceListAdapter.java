/*
 * Drives four kinds of card list from one adapter, chosen by a mode set by the constructor:
 * Channel artist cards (0), Draft image cards (1), Concert activity cards (2) and OrderDetail
 * voice-book covers (3). The source, items, extra and requestManager fields are typed Object and
 * are cast differently in each mode. onCreateViewHolder inflates the mode's layout and may
 * overwrite source or extra with the new binding. onBindViewHolder then casts the holder back to
 * the type created for that mode and reads the entry at the holder's binding-adapter position from
 * the holder's items.
 */
package app.ui.adapter;

import databinding.ActivityCardBinding;
import databinding.ArtistCardBinding;
import databinding.VoiceBookItemBinding;
import databinding.ImageCardBinding;
import io.zenderen.zenderen.models.Draft;
import io.zenderen.zenderen.fragment.PlayerVideoFragment;
import androidx.core.content.res.ResourcesCompat;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.internal.sql.AppUtils;

import io.zenderen.zenderen.models.Channel;
import io.zenderen.zenderen.models.Concert;
import io.zenderen.zenderen.models.OrderDetail;
import io.zenderen.zenderen.fragment.VoiceAllArtistListFragment;
import io.zenderen.zenderen.fragment.VoiceBookFragment;

import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import viewmodels.AccountViewModel;
import viewmodels.ContentViewModel;
import androidx.fragment.app.Fragment;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import app.ui.AlbumBadges;

public final class VoiceListAdapter extends RecyclerView.Adapter {
    /**
     * Set once by the constructor and read by every override to pick a branch; the shown
     * constructors set only 0 to 3.
     */
    public final int mode;
    /**
     * Holds an AccountViewModel in mode 0 and a Context in modes 2 and 3. In mode 1 it holds the
     * most recently inflated ImageCardBinding. getItemCount reads it as a String[] for any mode
     * above 3.
     */
    public Object source;
    public final Object items;
    /**
     * Holds the fragment in modes 1 and 3, but the latest inflated binding in modes 0 and 2,
     * because onCreateViewHolder overwrites it there.
     */
    public Object extra;
    /**
     * Always Glide.with(fragment) in the shown constructors, and cast back to RequestManager when
     * holders are built.
     */
    public final Object requestManager;

    @Override
    public final int getItemCount() {
        // Modes 0 to 3 count the same way, with a null list giving 0; any other mode uses the
        // length of the String[] held in source.
        switch (mode) {
            case 0:
                return items != null ? ((ArrayList)items).size() : 0;

            case 1:
                return items != null ? ((ArrayList)items).size() : 0;

            case 2:
                return items != null ? ((ArrayList)items).size() : 0;

            case 3:
                return items != null ? ((ArrayList)items).size() : 0;

            default:
                return ((String[])this.source).length;
        }
    }

    @Override
    public long getItemId(int position) {
        // Only mode 4 uses the position as a stable id; every other mode returns
        // RecyclerView.Adapter's default, NO_ID.
        switch (mode) {
            case 4:
                return position;
        }
        return super.getItemId(position);
    }

    /* Mode 4 is media3's own settings menu (PlayerControlView); the library builds it, the app never does.
    public boolean isItemVisible(int position) {
        final P1.n_2 owner = (P1.n_2)requestManager;

        // With no player attached, rows 0 and 1 report hidden.
        if (owner.K0 == null) {
            return false;
        }

        // rows 0 and 1 depend on player commands 13, 30 and 29; all other rows are shown
        switch(position) {
            case 0:
                return owner.K0.b0(13);

            case 1:
                if (owner.K0.b0(30) &&
                        owner.K0.b0(29)) {
                    return true;
                }
                break;

            default:
                return true;
        }
        return false;
    }
    */

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The AUTOMATIC disk cache strategy is applied to the image load in every mode below.
        DiskCacheStrategy cacheStrategy = DiskCacheStrategy.AUTOMATIC;

        switch (mode) {
            case 0:
                AlbumViewHolder4 artistHolder = (AlbumViewHolder4) holder;
                // The entry is looked up with the holder's binding-adapter position rather than
                // the position argument, in the holder's own list cast to Channel.
                Channel item = (Channel) artistHolder.items.get(artistHolder.getBindingAdapterPosition());

                // The placeholder drawable is shown in the thumbnail until the image load
                // finishes.
                RequestBuilder<Drawable> thumbnail = artistHolder.glideManager.load(item.thumbnailUrl).diskCacheStrategy(cacheStrategy).placeholder(2131231845);

                thumbnail.into(artistHolder.binding.thumbnail);

                // Upper-casing with Locale.ROOT keeps the result the same on every device; under a
                // Turkish locale, for example, i would otherwise become a dotted capital.
                artistHolder.binding.category.setText(item.category.toUpperCase(Locale.ROOT));
                artistHolder.binding.title.setText(item.title);

                String subTitle = item.subtitle;

                // The date is appended only when non-empty. Only its first ten characters are
                // kept, so a non-empty date must have at least ten characters, or substring throws
                // StringIndexOutOfBoundsException.
                if (!item.date.equals("")) {
                    subTitle += " <font color=\"#C4C4C4\">/</font> " + item.date.substring(0, 10);
                }

                // The whole subtitle is parsed as HTML, so the font tag colours the slash
                // separator, and any markup already in subtitle is interpreted too.
                Spanned styledText = Html.fromHtml(subTitle);

                artistHolder.binding.subtitle.setText(styledText);
                artistHolder.binding.subtitle.setVisibility(View.VISIBLE);

                AlbumBadges.show(item, artistHolder.binding.badgeText, artistHolder.binding.badge, 1);

                // Only the albumType nemocard gets a border colour, 10 dp corners and a 1 dp
                // border. Other types reset the corners and border to 0, which a reused holder
                // needs so it does not keep a previous nemocard's styling.
                if (item.albumType.equals("nemocard")) {
                    artistHolder.binding.thumbnail.setBorderColor(artistHolder.context.getColor(2131099823));
                    artistHolder.binding.thumbnail.setCornerRadius(AppUtils.dpToPx(artistHolder.context, 10));
                    artistHolder.binding.thumbnail.setBorderWidth(AppUtils.dpToPx(artistHolder.context, 1));

                } else {
                    artistHolder.binding.thumbnail.setBorderColor(artistHolder.context.getColor(2131100586));
                    artistHolder.binding.thumbnail.setCornerRadius(0);
                    artistHolder.binding.thumbnail.setBorderWidth(0.0f);
                }

                AppUtils.tintImageView(artistHolder.context, artistHolder.binding.statusView);
                break;

            case 1:
                GlideCardViewHolder glideHolder = ((GlideCardViewHolder) holder);

                Draft draftItem = (Draft) glideHolder.items.get(glideHolder.getBindingAdapterPosition());

                glideHolder.binding.title.setText(draftItem.title);
                // The cast binds before the division, so the duration is truncated to int and then
                // integer-divided by 1000; for example, 125400 becomes 125 seconds before it is
                // formatted with MSS.
                glideHolder.binding.duration.setText(
                        AppUtils.formatTime((int) draftItem.duration / 1000, "MSS"));

                // CenterCrop fills the target, and the override then fixes the decoded size at 100
                // by 55 dp, converted through AppUtils.dpToPx.
                RequestBuilder<Drawable> requestBuilder =
                        glideHolder.glide.load(draftItem.thumbnailUrl)
                                .apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop())));

                requestBuilder
                        .apply(new RequestOptions()
                                .override(
                                        (int) AppUtils.dpToPx(glideHolder.context, 100),
                                        (int) AppUtils.dpToPx(glideHolder.context, 55))
                        )
                        .diskCacheStrategy(cacheStrategy)
                        .into(glideHolder.binding.thumbnail);

                // isSelected drives the frame background, text colours and fonts. Each one is set
                // on every bind, so a reused holder never shows a stale selection.
                int frameBackground = draftItem.isSelected ?
                        glideHolder.context.getColor(2131099833) :
                        glideHolder.context.getColor(2131099684);
                glideHolder.binding.frame.setBackgroundColor(frameBackground);

                int frameTitleForeground = draftItem.isSelected ?
                        glideHolder.context.getColor(2131100531) :
                        glideHolder.context.getColor(2131100613);
                int frameTitleFont = draftItem.isSelected ? 2131296257 : 2131296258;

                glideHolder.binding.title.setTextColor(frameTitleForeground);
                glideHolder.binding.title.setTypeface(ResourcesCompat.getFont(glideHolder.context, frameTitleFont));

                // The same selection-based colour and font are recomputed and then applied to the
                // duration text, so it always matches the title.
                frameTitleForeground = draftItem.isSelected ?
                        glideHolder.context.getColor(2131100531) :
                        glideHolder.context.getColor(2131100613);
                frameTitleFont = draftItem.isSelected ? 2131296257 : 2131296258;

                glideHolder.binding.duration.setTextColor(frameTitleForeground);
                glideHolder.binding.duration.setTypeface(ResourcesCompat.getFont(glideHolder.context, frameTitleFont));
                break;

            case 2:
                ActivityCardViewHolder activityHolder = (ActivityCardViewHolder) holder;

                int index = activityHolder.getBindingAdapterPosition();

                // The entry is read from the holder's list as a Concert, at the holder's
                // binding-adapter position.
                Concert gridItem = (Concert) activityHolder.items.get(index);

                activityHolder.glide.load(gridItem.imageUrl).diskCacheStrategy(cacheStrategy).into(activityHolder.binding.image);

                activityHolder.binding.name.setText(gridItem.name);

                // An empty description hides the view, and a non-empty one sets the text and shows
                // it; both branches set visibility, so reuse cannot leave it in the wrong state.
                if (gridItem.description.equals("")) {
                    activityHolder.binding.description.setVisibility(View.GONE);

                } else {
                    activityHolder.binding.description.setText(gridItem.description);
                    activityHolder.binding.description.setVisibility(View.VISIBLE);
                }

                // The %s specifier prints voiceCount through its string form with Locale.ROOT; for
                // example, 12 gives "12 Voices".
                activityHolder.binding.voiceCount.setText(
                        String.format(Locale.ROOT, "%s Voices", gridItem.voiceCount));
                break;

            case 3:
                VoiceBookViewHolder voiceBookHolder = (VoiceBookViewHolder) holder;

                index = voiceBookHolder.getBindingAdapterPosition();

                // The entry is read from the holder's list as an OrderDetail, at the holder's
                // binding-adapter position.
                OrderDetail orderDetailItem = (OrderDetail) voiceBookHolder.items.get(index);

                // The transforms run in order: CenterCrop fills the frame, then RoundedCorners
                // rounds the cropped result with a 10 dp radius.
                RequestBuilder<Drawable> voiceBookItemThumbnail = voiceBookHolder.requestManager
                        .load(orderDetailItem.coverUrl)
                        .diskCacheStrategy(cacheStrategy)
                        .apply(RequestOptions.bitmapTransform(new MultiTransformation<>(
                                new CenterCrop(),
                                new RoundedCorners((int) AppUtils.dpToPx(voiceBookHolder.context, 10)))));

                // The height is the holder's itemWidth times 1.58, truncated to int; for example,
                // a width of 200 gives 200 by 316.
                voiceBookItemThumbnail
                        .apply(new RequestOptions()
                                .override(
                                        voiceBookHolder.itemWidth,
                                        (int)(voiceBookHolder.itemWidth * 1.58))
                        )
                        .into(voiceBookHolder.binding.cover);

                // Concatenating with an empty string always yields a String, even when title is
                // not one.
                String titleText = "" + orderDetailItem.title;

                voiceBookHolder.binding.title.setText(titleText);

                // The active branch clears the greyscale filter set for inactive items.
                if (orderDetailItem.isActive) {
                    // Active covers hide both the overlay and the date badge, and use one start
                    // drawable on the title.
                    voiceBookHolder.binding.inactiveOverlay.setVisibility(View.GONE);
                    voiceBookHolder.binding.cover.clearColorFilter();
                    voiceBookHolder.binding.dateBadge.setVisibility(View.GONE);
                    voiceBookHolder.binding.title.setCompoundDrawablesWithIntrinsicBounds(
                            2131231615, 0, 0, 0);
                } else {
                    // Inactive covers show the overlay and use a second start drawable in place of
                    // the active one.
                    voiceBookHolder.binding.inactiveOverlay.setVisibility(View.VISIBLE);
                    voiceBookHolder.binding.title.setCompoundDrawablesWithIntrinsicBounds(
                            2131231620, 0, 0, 0);
                    // show the cover in greyscale
                    ColorMatrix matrix = new ColorMatrix();
                    matrix.setSaturation(0);

                    ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
                    voiceBookHolder.binding.cover.setColorFilter(filter);

                    // An empty expireDate leaves duration at 0, which hides the badge; otherwise
                    // AppUtils.compareDateString compares the current time with expireDate.
                    String itemTTL = orderDetailItem.expireDate;

                    long duration = 0;
                    if (!itemTTL.equals("")) {
                        duration = AppUtils.compareDateString(new Date(), itemTTL);
                    }

                    // The date badge is shown only when the comparison result is negative; zero or
                    // positive hides it.
                    if (duration < 0) {
                        voiceBookHolder.binding.dateBadge.setVisibility(View.VISIBLE);
                    } else {
                        voiceBookHolder.binding.dateBadge.setVisibility(View.GONE);
                    }
                }
                break;

            /* Mode 4: media3's settings menu rows (see the mode 4 constructor).
            case 4:
                P1.j menuItemHolder = (P1.j) holder;

                if (isItemVisible(position)) {
                    // -1 and -2 are match-parent width and wrap-content height, giving normal size
                    // to visible rows.
                    d2.N_2 params = new d2.N_2(-1, -2);

                    menuItemHolder.t.setLayoutParams(params);

                } else {
                    d2.N_2 params = new d2.N_2(0, 0);

                    menuItemHolder.t.setLayoutParams(params);
                }

                menuItemHolder.O.setText(((String[])this.source)[position]);

                // The mode 4 constructor fills this array with nulls, so every subtitle is hidden
                // unless it is filled elsewhere.
                String sub = ((String[])items)[position];

                // Once hidden, the subtitle view is not made visible again on rebind.
                if (sub == null) {
                    menuItemHolder.P.setVisibility(View.GONE);

                } else {
                    menuItemHolder.P.setText(sub);
                }

                Drawable icon = ((Drawable[])extra)[position];

                if (icon == null) {
                    menuItemHolder.Q.setVisibility(View.GONE);

                } else {
                    menuItemHolder.Q.setImageDrawable(icon);
                }

                break;
            */
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType argument is not read; the mode alone decides which layout and holder are
        // created.
        switch (mode) {
            case 0:
                // The new binding is stored in extra, replacing whatever the previous call left
                // there, while each holder still gets its own binding; the mode 0 constructor
                // never sets extra.
                extra = (ArtistCardBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), 2131558576, parent, false);

                // The holder receives this adapter and the shared list, plus the AccountViewModel
                // kept in source since construction.
                AlbumViewHolder4 artistHolder = new AlbumViewHolder4(
                        this,
                        ((ArtistCardBinding) extra).getRoot(),
                        (RequestManager) requestManager,
                        (ArrayList<Channel>) items,
                        (ArtistCardBinding) extra,
                        (AccountViewModel) source);

                return artistHolder;

            case 1:
                // Mode 1 stores its binding in source, which its constructor leaves unset; extra
                // keeps the PlayerVideoFragment.
                source = (ImageCardBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), 2131558612, parent, false);

                GlideCardViewHolder glideHolder = new GlideCardViewHolder(
                        ((ImageCardBinding) source).getRoot(),
                        (RequestManager) requestManager,
                        (ArrayList<Draft>) items,
                        (ImageCardBinding) source,
                        (PlayerVideoFragment) extra
                );

                return glideHolder;

            case 2:
                // Mode 2 stores its binding in extra, while source keeps the Context passed to the
                // constructor.
                extra = (ActivityCardBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), 2131558613, parent, false);

                ActivityCardViewHolder activityHolder = new ActivityCardViewHolder(
                        ((ActivityCardBinding) extra).getRoot(),
                        (Context) source,
                        (RequestManager) requestManager,
                        (ArrayList<Concert>) items,
                        (ActivityCardBinding) extra);

                return activityHolder;

            case 3:
                // Mode 3 keeps its binding in a local, so source and extra keep the Context and
                // the VoiceBookFragment for the adapter's whole life.
                VoiceBookItemBinding voiceBookItemBinding = (VoiceBookItemBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), 2131558616, parent, false);

                VoiceBookViewHolder voiceBookHolder = new VoiceBookViewHolder(
                        voiceBookItemBinding.getRoot(),
                        (Context) source,
                        (RequestManager) requestManager,
                        (ArrayList<OrderDetail>) items,
                        voiceBookItemBinding,
                        (VoiceBookFragment) extra);

                return voiceBookHolder;

            // Any mode outside 0 to 3 has no holder to build here and throws IllegalStateException
            // with the mode in its message, for example "mode 4".
            default:
                /* Mode 4: media3's settings menu rows (see the mode 4 constructor).
                // Menu rows inflate with the owning fragment's context.
                final P1.n_2 owner = (P1.n_2)this.requestManager;

                View menuItemView = LayoutInflater.from(owner.getContext()).inflate(2131558513, parent, false);
                P1.j menuItemHolder = new P1.j(owner, menuItemView);

                return menuItemHolder;
                */
                throw new IllegalStateException("mode " + mode);
        }
    }

    /**
     * Glide.with(fragment) ties image requests to that fragment's lifecycle; extra stays null
     * until the first holder is created.
     */
    public VoiceListAdapter(AccountViewModel accountViewModel, ContentViewModel contentViewModel, ArrayList<Channel> items, Fragment fragment) {
        this.mode = 0;
        this.source = accountViewModel;
        this.items = items;
        this.requestManager = Glide.with(fragment);
    }

    /**
     * The Context is kept in source and later passed to each ActivityCardViewHolder.
     */
    public VoiceListAdapter(Context context, ArrayList<Concert> items, VoiceAllArtistListFragment fragment) {
        this.mode = 2;
        this.source = context;
        this.items = items;
        this.requestManager = Glide.with(fragment);
    }

    /**
     * source is left unset here; the first onCreateViewHolder call fills it with a binding.
     */
    public VoiceListAdapter(Context context, ArrayList<Draft> items, PlayerVideoFragment fragment) {
        this.mode = 1;
        this.items = items;
        this.requestManager = Glide.with(fragment);
        this.extra = fragment;
    }

    /**
     * The Context and the fragment set here are never reassigned, since mode 3 holder creation
     * writes no fields.
     */
    public VoiceListAdapter(Context context, ArrayList<OrderDetail> items, VoiceBookFragment fragment) {
        this.mode = 3;
        this.source = context;
        this.items = items;
        this.requestManager = Glide.with(fragment);
        this.extra = fragment;
    }

    /* Mode 4 is media3's own settings menu (PlayerControlView); the library builds it, the app never does.
    public VoiceListAdapter(P1.n_2 fragment, String[] titleSet, Drawable[] iconSet) {
        this.mode = 4;
        this.requestManager = fragment;
        this.source = titleSet;
        this.items = new String[titleSet.length];
        this.extra = iconSet;
    }
    */
}
