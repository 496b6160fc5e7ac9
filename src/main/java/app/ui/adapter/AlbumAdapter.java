/*
 * Binds a RecyclerView to one kind of list, fixed by viewType when the adapter is built: album
 * cards (viewType 0) or checkable track rows (viewType 1). onCreateViewHolder chooses the holder
 * class from the adapter's viewType. For albums it also checks the row type from getItemViewType,
 * which reads the global list mode in AppConfig to choose between a card layout and a compact item
 * layout. onBindViewHolder reads the row's Channel or ContentItem from the holder's items list,
 * fills in the binding, and loads covers through the shared Glide RequestManager.
 * onPositionsChanged reorders the same items list in place. The untyped fields payload, source and
 * owner change meaning with viewType and are cast where they are used.
 */
package app.ui.adapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import app.ui.AlbumBadges;
import app.ui.MyAlbumDetailRunnable;
import app.callback.ActionCallback;

import databinding.ArtistItemBinding;
import databinding.AlbumCardBinding;
import databinding.AlbumItemBinding;
import databinding.CheckableTrackBinding;
import databinding.TrackItemBinding;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import A0.ArgsMapper;
import app.callback.ActionCallback;
import config.AppConfig;
import app.listener.ActionClickListener;
import app.listener.ModeAnimatorListener;
import androidx.recyclerview.widget.RecyclerView;
import util.AppUtils;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.database.AppDatabase;
import io.zenderen.zenderen.fragment.AlbumListFragment;
import io.zenderen.zenderen.models.Channel;
import io.zenderen.zenderen.models.ContentItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.Objects;

import viewmodels.LibraryViewModel;
import viewmodels.TranslationViewModel;

/**
 * Implements PairCallback so that whatever reports row moves can call onPositionsChanged. Every
 * holder is built with this adapter's items reference rather than a new list.
 */
public final class AlbumAdapter extends RecyclerView.Adapter implements PairCallback {
    /**
     * A raw list whose element type depends on viewType. onBindViewHolder casts entries to Channel
     * in mode 0 and to ContentItem in mode 1. A null list is allowed and counts as zero rows.
     */
    public ArrayList items;
    // selects which of the four lists this adapter serves (0 = albums, 1 and 2 = tracks, 3 = artist tracks)
    public final int viewType;
    /**
     * Loads every cover image. The first constructor creates it with Glide.with on the list
     * fragment, so its loads follow that fragment's lifecycle. The second constructor takes it
     * from the caller.
     */
    public final RequestManager glide;
    /**
     * Under the first constructor this holds the Context that onCreateViewHolder inflates album
     * rows from. In mode 1 onCreateViewHolder overwrites it with each newly inflated
     * TrackItemBinding, so after that it holds the last binding created.
     */
    public Object payload;
    /**
     * In mode 0 this is the AppDatabase that album holders use for stored-album lookups. In mode 1
     * it is the Runnable from the second constructor, cast to MyAlbumDetailRunnable when a holder
     * is created.
     */
    public final Object source;
    /**
     * In mode 0 this is the AlbumListFragment given to each album holder. In mode 1 it is the flag
     * object from the second constructor, cast to ActionCallback for the track holder.
     */
    public final Object owner;

    /**
     * Called with two adapter positions when a row is moved. Both must lie inside items, or
     * Collections.swap throws IndexOutOfBoundsException.
     */
    @Override
    public void onPositionsChanged(int fromPosition, int toPosition) {
        // The list is swapped before the adapter is notified, so the rows the RecyclerView rebinds
        // already read the new order. For example, a move from 2 to 3 exchanges entries 2 and 3,
        // then animates row 2 into slot 3.
        Collections.swap(items, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * Creates one holder per row type. In mode 0 the result depends on the row type parameter; in
     * mode 1 every row gets the same track holder.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Switches on this.viewType, the adapter's mode. The parameter of the same name is the
        // per-row type that getItemViewType returned.
        switch (this.viewType) {
            case 0:
                // Relies on payload still holding the Context from the first constructor, which
                // only this mode uses.
                LayoutInflater from = LayoutInflater.from((Context) payload);
                Object tmp;
                // Row type 0 means AppConfig's listMode was 0, which selects the card layout. Any
                // other mode gets the compact item layout. Each holder is given only one binding
                // kind, and onBindViewHolder tests playlistBinding and albumBinding separately for
                // null.
                if (viewType == 0) {
                    AlbumCardBinding playlistBinding = DataBindingUtil.inflate(from, R.layout.grid_channel_playlist, parent, false);
                    // The two branches differ only in the layout and binding class. The database,
                    // request manager, shared items list and owning fragment are passed
                    // identically to both.
                    tmp = new AlbumViewHolder3(playlistBinding.getRoot(), (AppDatabase) source, this.glide, items, playlistBinding, (AlbumListFragment) owner);
                } else {
                    AlbumItemBinding itemBinding = DataBindingUtil.inflate(from, R.layout.grid_channel_item, parent, false);
                    tmp = new AlbumViewHolder3(itemBinding.getRoot(), (AppDatabase) source, this.glide, items, itemBinding, (AlbumListFragment) owner);
                }
                // Both branches produce an AlbumViewHolder3, so this single cast covers either
                // layout.
                return (RecyclerView.ViewHolder) tmp;
            case 1:
                // The second constructor never sets payload, so the inflater comes from the
                // parent's context instead. The new binding is then stored in payload and read
                // back on the next line.
                payload = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.track_item, parent, false);
                // The track holder receives the row's root view and binding, the shared items
                // list, the source listener as a MyAlbumDetailRunnable, and owner as the
                // ActionCallback.
                return new CheckableItemHolder(((TrackItemBinding) payload).getRoot(), this.glide, items, (TrackItemBinding) payload, (MyAlbumDetailRunnable) source, (ActionCallback) owner);
            /* The track lists of viewTypes 2 and 3 serve MyAlbumEditFragment and the offline album detail, which are not in the build yet; unwrap when they are.
            case 2:
                CheckableTrackBinding trackBinding = Z.d_2.b(LayoutInflater.from(parent.getContext()), R.layout.mytrack_item, parent, false);
                return new TrackItemHolder(trackBinding.y, this.glide, items, trackBinding, (AlbumItemCallback) source, (AlbumEditCallback) owner);
            default:
                ArtistItemBinding artistBinding = Z.d_2.b(LayoutInflater.from(parent.getContext()), R.layout.artist_item, parent, false);
                return new ArtistViewHolder(artistBinding.y, this.glide, items, artistBinding, (Channel) payload, (TranslationViewModel) source, (LibraryViewModel) owner);
            */
            default:
                // A mode with no case above fails as soon as the first row is created, not later
                // when it is bound.
                throw new IllegalStateException("No rows of view type " + this.viewType + " here");
        }
    }

    /**
     * Fills in a recycled or new holder. Every view the previous row may have changed is set again
     * here: visibility, colours, images and padding.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every image load in this method uses Glide's AUTOMATIC disk cache strategy.
        DiskCacheStrategy cacheStrategy = DiskCacheStrategy.AUTOMATIC;
        Object playlistBinding;

        switch (this.viewType) {
            case 0:
                // In mode 0 every holder is an AlbumViewHolder3, as onCreateViewHolder guarantees,
                // so this cast holds for both layouts.
                AlbumViewHolder3 aHolder = (AlbumViewHolder3) holder;
                // Reads the holder's own binding position instead of the position argument. -1 is
                // RecyclerView.NO_POSITION, returned while the row is being removed or the adapter
                // is mid-update.
                int position2 = aHolder.getBindingAdapterPosition();
                // Also skips binding when the list has shrunk below the holder's position, so the
                // get below cannot go out of range.
                if (position2 != -1 && position2 < aHolder.items.size()) {
                    // A null entry skips both layout blocks, and the holder keeps whatever it
                    // showed before.
                    Channel item = (Channel)aHolder.items.get(position2);
                    if (item != null) {
                        // Card layout path. A non-null playlistBinding means onCreateViewHolder
                        // built this holder with the card layout.
                        playlistBinding = aHolder.playlistBinding;
                        if (playlistBinding != null) {
                            RequestManager rm = aHolder.requestManager;
                            Context context = aHolder.context;

                            // Top padding is 20 dp when the display density is above 2 and 5 dp
                            // otherwise. For example, density 3.0 gives 20 dp and density 2.0
                            // gives 5 dp.
                            int padding1 = (int) com.google.gson.internal.sql.AppUtils.dpToPx(context, context.getResources().getDisplayMetrics().density > 2 ? 20 : 5);
                            // Only the last row gets 150 dp of bottom padding. With five items,
                            // position 4 gets 150 dp and positions 0 to 3 get 0. Recycled rows are
                            // reset to 0 here as well.
                            int padding2 = (int) com.google.gson.internal.sql.AppUtils.dpToPx(context, position2 == aHolder.items.size() - 1 ? 150 : 0);

                            ((AlbumCardBinding) playlistBinding).container.setPadding(0, padding1, 0, padding2);

                            // position2 is below the list size here, so the list is never empty at
                            // this point. The divider therefore starts visible, and the checks
                            // below can only hide it.
                            if (!aHolder.items.isEmpty()) {
                                ((AlbumCardBinding) playlistBinding).divider.setVisibility(View.VISIBLE);
                            }
                            // The divider stays only when this row and the next are both active
                            // and neither has albumType "nemocard". An active "smini" followed by
                            // an active "figure" keeps it. A following inactive row hides it, and
                            // so does being the last row.
                            if (position2 + 1 < aHolder.items.size()) {
                                // The next entry must not be null, because its fields are read
                                // straight away.
                                Channel item2 = (Channel)aHolder.items.get(position2 + 1);
                                if (!(item.albumType != null && item.albumType.equals("nemocard")) && item.isActive) {
                                    // Here the current row is already known to be an active
                                    // non-nemocard row. Only the next row's type and state decide
                                    // whether the divider is hidden.
                                    if ((item2.albumType != null && item2.albumType.equals("nemocard")) || !item2.isActive) {
                                        ((AlbumCardBinding) playlistBinding).divider.setVisibility(View.GONE);
                                    }
                                } else {
                                    ((AlbumCardBinding) playlistBinding).divider.setVisibility(View.GONE);
                                }
                            } else if (position2 == aHolder.items.size() -1) {
                                ((AlbumCardBinding) playlistBinding).divider.setVisibility(View.GONE);
                            }
                            // an item type of -100 shows the empty view instead of the card
                            if (item.itemType == -100) {
                                ((AlbumCardBinding) playlistBinding).cardLayout.setClickable(false);
                                ((AlbumCardBinding) playlistBinding).cardLayout.setVisibility(View.GONE);
                                ((AlbumCardBinding) playlistBinding).emptyView.setVisibility(View.VISIBLE);
                            } else {
                                ((AlbumCardBinding) playlistBinding).cardLayout.setClickable(true);
                                ((AlbumCardBinding) playlistBinding).cardLayout.setVisibility(View.VISIBLE);
                                ((AlbumCardBinding) playlistBinding).emptyView.setVisibility(View.GONE);
                                // Chooses the image view and target size from albumType. A
                                // non-null value outside the four cases loads nothing and leaves
                                // both image views as the recycled row had them.
                                if (item.albumType != null) {
                                    switch (item.albumType) {
                                        case "smini":
                                            // "smini" covers use a narrower width dimension with
                                            // the standard card height, and load into coverImage.
                                            rm.load(item.imageUrl).override((int)context.getResources().getDimension(R.dimen.grid_channel_card_cover_smini_width), (int)context.getResources().getDimension(R.dimen.grid_channel_card_cover_height)).placeholder(R.drawable.ic_artist_thumb_default).diskCacheStrategy(cacheStrategy).into(((AlbumCardBinding) playlistBinding).coverImage);
                                            ((AlbumCardBinding) playlistBinding).nemocardImage.setVisibility(View.GONE);
                                            ((AlbumCardBinding) playlistBinding).coverImage.setVisibility(View.VISIBLE);
                                            break;
                                        // "figure" and "taglp" share one branch.
                                        case "figure":
                                        case "taglp":
                                            // "figure" and "taglp" covers are square: the card
                                            // cover width in both directions.
                                            rm.load(item.imageUrl).override((int)context.getResources().getDimension(R.dimen.grid_channel_card_cover_width), (int)context.getResources().getDimension(R.dimen.grid_channel_card_cover_width)).placeholder(R.drawable.ic_artist_thumb_default).diskCacheStrategy(cacheStrategy).into(((AlbumCardBinding) playlistBinding).coverImage);
                                            ((AlbumCardBinding) playlistBinding).nemocardImage.setVisibility(View.GONE);
                                            ((AlbumCardBinding) playlistBinding).coverImage.setVisibility(View.VISIBLE);
                                            break;
                                        case "tagtape":
                                            // "tagtape" covers keep the card width, with a height
                                            // of 0.64 of it truncated to int. For example, a width
                                            // of 200 px gives a height of 128 px.
                                            rm.load(item.imageUrl).override((int)context.getResources().getDimension(R.dimen.grid_channel_card_cover_width), (int)(context.getResources().getDimension(R.dimen.grid_channel_card_cover_width) * 0.64)).placeholder(R.drawable.ic_artist_thumb_default).diskCacheStrategy(cacheStrategy).into(((AlbumCardBinding) playlistBinding).coverImage);
                                            ((AlbumCardBinding) playlistBinding).nemocardImage.setVisibility(View.GONE);
                                            ((AlbumCardBinding) playlistBinding).coverImage.setVisibility(View.VISIBLE);
                                            break;
                                        case "nemocard":
                                            // "nemocard" loads into the separate nemocardImage
                                            // with 33 dp rounded corners and its own height
                                            // dimension, then hides coverImage.
                                            rm.load(item.imageUrl).override((int)context.getResources().getDimension(R.dimen.grid_channel_card_cover_width), (int)context.getResources().getDimension(R.dimen.grid_channel_card_cover_nemocard_height)).transform(new RoundedCorners((int) com.google.gson.internal.sql.AppUtils.dpToPx(((AlbumCardBinding) playlistBinding).nemocardImage.getContext(), 33))).placeholder(R.drawable.ic_artist_thumb_default).diskCacheStrategy(cacheStrategy).into(((AlbumCardBinding) playlistBinding).nemocardImage);
                                            ((AlbumCardBinding) playlistBinding).nemocardImage.setVisibility(View.VISIBLE);
                                            ((AlbumCardBinding) playlistBinding).coverImage.setVisibility(View.GONE);
                                            break;
                                    }
                                } else {
                                    // A null albumType is drawn exactly like "nemocard": same
                                    // size, same corners, same image view.
                                    rm.load(item.imageUrl).override((int)context.getResources().getDimension(R.dimen.grid_channel_card_cover_width), (int)context.getResources().getDimension(R.dimen.grid_channel_card_cover_nemocard_height)).transform(new RoundedCorners((int) com.google.gson.internal.sql.AppUtils.dpToPx(((AlbumCardBinding) playlistBinding).nemocardImage.getContext(), 33))).placeholder(R.drawable.ic_artist_thumb_default).diskCacheStrategy(cacheStrategy).into(((AlbumCardBinding) playlistBinding).nemocardImage);
                                    ((AlbumCardBinding) playlistBinding).nemocardImage.setVisibility(View.VISIBLE);
                                    ((AlbumCardBinding) playlistBinding).coverImage.setVisibility(View.GONE);
                                }

                                // Only active cards get the expand or collapse handling, styling,
                                // text and badges. Inactive cards only have their overlay hidden.
                                if (item.isActive) {
                                    if (item.isExpanded) {
                                        // An expanded "nemocard" card fades the overlay in over
                                        // 300 ms, shows both panels, and fades them in too. It
                                        // uses the isStored value the item already carries instead
                                        // of querying again.
                                        if (item.albumType.equals("nemocard")) {
                                            YoYo.with(Techniques.FadeIn).duration(300).pivot(Float.MAX_VALUE, Float.MAX_VALUE).interpolate(new AccelerateDecelerateInterpolator()).playOn(((AlbumCardBinding) playlistBinding).overlay);
                                            ((AlbumCardBinding) playlistBinding).overlay.setVisibility(item.albumType == null || item.albumType.equals("nemocard") ? View.VISIBLE : View.GONE);
                                            ((AlbumCardBinding) playlistBinding).topLayout.setVisibility(View.VISIBLE);
                                            ((AlbumCardBinding) playlistBinding).bottomLayout.setVisibility(View.VISIBLE);

                                            // A stored album hides the more button but keeps its
                                            // space (INVISIBLE, not GONE), so the row layout does
                                            // not shift.
                                            if (item.isStored) {
                                                ((AlbumCardBinding) playlistBinding).moreButton.setVisibility(View.INVISIBLE);
                                            }
                                            ((AlbumCardBinding) playlistBinding).favoriteButton.setVisibility(View.INVISIBLE);

                                            // Only the top panel's fade has a listener, built with
                                            // mode 0, the holder and the item. The bottom panel
                                            // fades in on the same 300 ms timing without one.
                                            YoYo.with(Techniques.FadeIn).duration(300).pivot(Float.MAX_VALUE, Float.MAX_VALUE).interpolate(new AccelerateDecelerateInterpolator()).withListener(new SwitchAnimatorListener(0, aHolder, item)).playOn(((AlbumCardBinding) playlistBinding).topLayout);
                                            YoYo.with(Techniques.FadeIn).duration(300).pivot(Float.MAX_VALUE, Float.MAX_VALUE).interpolate(new AccelerateDecelerateInterpolator()).playOn(((AlbumCardBinding) playlistBinding).bottomLayout);
                                        } else {
                                            // Recomputes isStored on every bind. An album counts
                                            // as stored when the DAO finds a row for the member
                                            // number from ArgsMapper and this item's id. The
                                            // result is written back onto the item.
                                            item.isStored = aHolder.database.albumDao().findAlbum(ArgsMapper.getMemberNo(), item.id) != null;
                                            if (item.isStored) {
                                                ((AlbumCardBinding) playlistBinding).moreButton.setVisibility(View.INVISIBLE);
                                            }
                                            // Hands the expanded flag and the fresh stored flag to
                                            // the holder, which decides panel visibility for
                                            // non-nemocard cards.
                                            aHolder.setPanelVisible(item.isExpanded, item.isStored);
                                        }
                                    } else {
                                        // Collapsed cards also refresh isStored before
                                        // setPanelVisible runs, so a later expand starts from
                                        // current data.
                                        item.isStored = aHolder.database.albumDao().findAlbum(ArgsMapper.getMemberNo(), item.id) != null;
                                        aHolder.setPanelVisible(item.isExpanded, item.isStored);
                                        // A collapsed "nemocard" also fades its overlay out. Other
                                        // types rely on setPanelVisible alone.
                                        if (item.albumType.equals("nemocard")) {
                                            // Cancels the holder's pending hide runnable first, so
                                            // a delayed hide from an earlier bind cannot fire
                                            // after this fade-out begins.
                                            if (aHolder.hideRunnable != null) aHolder.handler.removeCallbacks(aHolder.hideRunnable);
                                            // The fade-out lasts 100 ms, against 300 ms for the
                                            // fade-in, and carries a ModeAnimatorListener built
                                            // with mode 2 and the holder.
                                            YoYo.with(Techniques.FadeOut).duration(100).pivot(Float.MAX_VALUE, Float.MAX_VALUE).interpolate(new AccelerateDecelerateInterpolator()).withListener(new ModeAnimatorListener(2, aHolder)).playOn(((AlbumCardBinding) playlistBinding).overlay);
                                        }
                                    }
                                    // Styles the panels by albumType. "smini", "figure"/"taglp"
                                    // and "tagtape" share zero top margins, muted label and title
                                    // colours, no card background and the plain icons. Of these,
                                    // only "tagtape" uses a different bottom margin dimension.
                                    // "nemocard" gets inset panels, white text, a shadowed
                                    // background and white icons.
                                    switch (item.albumType) {
                                        case "smini":
                                            // The top panel's margins are cleared explicitly,
                                            // because a recycled holder may still carry the inset
                                            // margins from a "nemocard" row.
                                            com.google.gson.internal.sql.AppUtils.setMargins(((AlbumCardBinding) playlistBinding).topLayout, 0, 0, 0, 0);
                                            com.google.gson.internal.sql.AppUtils.setMargins(((AlbumCardBinding) playlistBinding).bottomLayout, (int)context.getResources().getDimension(R.dimen.grid_channel_card_bottom_padding_side), 0, (int)context.getResources().getDimension(R.dimen.grid_channel_card_bottom_padding_top), (int)context.getResources().getDimension(R.dimen.grid_channel_card_bottom_padding_top_figure));
                                            ((AlbumCardBinding) playlistBinding).labelText.setTextColor(context.getColor(R.color.colorWhite67));
                                            ((AlbumCardBinding) playlistBinding).titleText.setTextColor(context.getColor(R.color.colorWhite67));
                                            ((AlbumCardBinding) playlistBinding).subtitleText.setTextColor(context.getColor(R.color.ColorPrimary));
                                            ((AlbumCardBinding) playlistBinding).progressText.setTextColor(context.getColor(R.color.ColorPrimary));
                                            ((AlbumCardBinding) playlistBinding).cardLayout.setBackground(null);
                                            ((AlbumCardBinding) playlistBinding).moreButton.setImageResource(R.drawable.ic_more_48);
                                            ((AlbumCardBinding) playlistBinding).favoriteButton.setImageResource(R.drawable.ic_favorite_26_blue);
                                            ((AlbumCardBinding) playlistBinding).moreButton.setPadding((int) com.google.gson.internal.sql.AppUtils.dpToPx(context, 15), (int) com.google.gson.internal.sql.AppUtils.dpToPx(context, 15), (int) com.google.gson.internal.sql.AppUtils.dpToPx(context, 15), (int) com.google.gson.internal.sql.AppUtils.dpToPx(context, 15));
                                            ((AlbumCardBinding) playlistBinding).favoriteButton.setPadding(0, 0, (int) com.google.gson.internal.sql.AppUtils.dpToPx(context, 5), 0);
                                            break;
                                        // "figure" and "taglp" share one branch, with styling
                                        // identical to "smini".
                                        case "figure":
                                        case "taglp":
                                            com.google.gson.internal.sql.AppUtils.setMargins(((AlbumCardBinding) playlistBinding).topLayout, 0, 0, 0, 0);
                                            com.google.gson.internal.sql.AppUtils.setMargins(((AlbumCardBinding) playlistBinding).bottomLayout, (int)context.getResources().getDimension(R.dimen.grid_channel_card_bottom_padding_side), 0, (int)context.getResources().getDimension(R.dimen.grid_channel_card_bottom_padding_top), (int)context.getResources().getDimension(R.dimen.grid_channel_card_bottom_padding_top_figure));
                                            ((AlbumCardBinding) playlistBinding).labelText.setTextColor(context.getColor(R.color.colorWhite67));
                                            ((AlbumCardBinding) playlistBinding).titleText.setTextColor(context.getColor(R.color.colorWhite67));
                                            ((AlbumCardBinding) playlistBinding).subtitleText.setTextColor(context.getColor(R.color.ColorPrimary));
                                            ((AlbumCardBinding) playlistBinding).progressText.setTextColor(context.getColor(R.color.ColorPrimary));
                                            ((AlbumCardBinding) playlistBinding).cardLayout.setBackground(null);
                                            ((AlbumCardBinding) playlistBinding).moreButton.setImageResource(R.drawable.ic_more_48);
                                            ((AlbumCardBinding) playlistBinding).favoriteButton.setImageResource(R.drawable.ic_favorite_26_blue);
                                            ((AlbumCardBinding) playlistBinding).moreButton.setPadding((int) com.google.gson.internal.sql.AppUtils.dpToPx(context, 15), (int) com.google.gson.internal.sql.AppUtils.dpToPx(context, 15), (int) com.google.gson.internal.sql.AppUtils.dpToPx(context, 15), (int) com.google.gson.internal.sql.AppUtils.dpToPx(context, 15));
                                            ((AlbumCardBinding) playlistBinding).favoriteButton.setPadding(0, 0, (int) com.google.gson.internal.sql.AppUtils.dpToPx(context, 5), 0);
                                            break;
                                        // Differs from the "smini" styling only in the last
                                        // bottom-layout margin, which uses the
                                        // bottom_padding_bottom dimension.
                                        case "tagtape":
                                            com.google.gson.internal.sql.AppUtils.setMargins(((AlbumCardBinding) playlistBinding).topLayout, 0, 0, 0, 0);
                                            com.google.gson.internal.sql.AppUtils.setMargins(((AlbumCardBinding) playlistBinding).bottomLayout, (int)context.getResources().getDimension(R.dimen.grid_channel_card_bottom_padding_side), 0, (int)context.getResources().getDimension(R.dimen.grid_channel_card_bottom_padding_top), (int)context.getResources().getDimension(R.dimen.grid_channel_card_bottom_padding_bottom));
                                            ((AlbumCardBinding) playlistBinding).labelText.setTextColor(context.getColor(R.color.colorWhite67));
                                            ((AlbumCardBinding) playlistBinding).titleText.setTextColor(context.getColor(R.color.colorWhite67));
                                            ((AlbumCardBinding) playlistBinding).subtitleText.setTextColor(context.getColor(R.color.ColorPrimary));
                                            ((AlbumCardBinding) playlistBinding).progressText.setTextColor(context.getColor(R.color.ColorPrimary));
                                            ((AlbumCardBinding) playlistBinding).cardLayout.setBackground(null);
                                            ((AlbumCardBinding) playlistBinding).moreButton.setImageResource(R.drawable.ic_more_48);
                                            ((AlbumCardBinding) playlistBinding).favoriteButton.setImageResource(R.drawable.ic_favorite_26_blue);
                                            ((AlbumCardBinding) playlistBinding).moreButton.setPadding((int) com.google.gson.internal.sql.AppUtils.dpToPx(context, 15), (int) com.google.gson.internal.sql.AppUtils.dpToPx(context, 15), (int) com.google.gson.internal.sql.AppUtils.dpToPx(context, 15), (int) com.google.gson.internal.sql.AppUtils.dpToPx(context, 15));
                                            ((AlbumCardBinding) playlistBinding).favoriteButton.setPadding(0, 0, (int) com.google.gson.internal.sql.AppUtils.dpToPx(context, 5), 0);
                                            break;
                                        // "nemocard" puts side insets on both panels and a mid
                                        // value on the top panel. It also trims the more button's
                                        // right padding to 5 dp and clears the favorite button's
                                        // padding.
                                        case "nemocard":
                                            com.google.gson.internal.sql.AppUtils.setMargins(((AlbumCardBinding) playlistBinding).topLayout, (int)context.getResources().getDimension(R.dimen.grid_channel_card_top_padding_side), (int)context.getResources().getDimension(R.dimen.grid_channel_card_top_padding_mid), (int)context.getResources().getDimension(R.dimen.grid_channel_card_top_padding_side), 0);
                                            com.google.gson.internal.sql.AppUtils.setMargins(((AlbumCardBinding) playlistBinding).bottomLayout, (int)context.getResources().getDimension(R.dimen.grid_channel_card_top_padding_side), 0, (int)context.getResources().getDimension(R.dimen.grid_channel_card_top_padding_side), (int)context.getResources().getDimension(R.dimen.grid_channel_card_bottom_padding_top_figure));
                                            ((AlbumCardBinding) playlistBinding).labelText.setTextColor(Color.WHITE);
                                            ((AlbumCardBinding) playlistBinding).titleText.setTextColor(Color.WHITE);
                                            ((AlbumCardBinding) playlistBinding).subtitleText.setTextColor(context.getColor(R.color.colorPrimaryWithyGreen));
                                            ((AlbumCardBinding) playlistBinding).progressText.setTextColor(context.getColor(R.color.colorPrimaryWithyGreen));
                                            ((AlbumCardBinding) playlistBinding).cardLayout.setBackgroundResource(R.drawable.rect_corner_5_shadow_background);
                                            ((AlbumCardBinding) playlistBinding).moreButton.setImageResource(R.drawable.ic_more_48_white);
                                            ((AlbumCardBinding) playlistBinding).favoriteButton.setImageResource(R.drawable.ic_favorite_26_blue_white);
                                            ((AlbumCardBinding) playlistBinding).moreButton.setPadding((int) com.google.gson.internal.sql.AppUtils.dpToPx(context, 15), (int) com.google.gson.internal.sql.AppUtils.dpToPx(context, 15), (int) com.google.gson.internal.sql.AppUtils.dpToPx(context, 5), (int) com.google.gson.internal.sql.AppUtils.dpToPx(context, 15));
                                            ((AlbumCardBinding) playlistBinding).favoriteButton.setPadding(0, 0, 0, 0);
                                            break;
                                    }
                                    // Sets the type icon from contentType. Any non-null value
                                    // other than the three named ones gets the first icon. A null
                                    // contentType leaves the icon as the recycled row had it.
                                    if (item.contentType != null) {
                                        switch (item.contentType) {
                                            case "audio_drama":
                                                ((AlbumCardBinding) playlistBinding).typeIcon.setImageResource(R.drawable.ic_channel_type_03_02);
                                                break;
                                            case "ticket":
                                                ((AlbumCardBinding) playlistBinding).typeIcon.setImageResource(R.drawable.ic_channel_type_04_02);
                                                break;
                                            case "video":
                                                ((AlbumCardBinding) playlistBinding).typeIcon.setImageResource(R.drawable.ic_channel_type_05_02);
                                                break;
                                            default:
                                                ((AlbumCardBinding) playlistBinding).typeIcon.setImageResource(R.drawable.ic_channel_type_01_02);
                                                break;
                                        }
                                    }

                                    // Upper-cases with Locale.ROOT, so the result does not depend
                                    // on the device language's case rules.
                                    if (item.label != null) {
                                        ((AlbumCardBinding) playlistBinding).labelText.setText(item.label.toUpperCase(Locale.ROOT));
                                    }
                                    // Null title, label or subtitle values leave the previous text
                                    // in place rather than clearing it.
                                    if (item.title != null) {
                                        ((AlbumCardBinding) playlistBinding).titleText.setText(item.title);
                                    }
                                    ((AlbumCardBinding) playlistBinding).titleText.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                                    if (item.subtitle != null) {
                                        ((AlbumCardBinding) playlistBinding).subtitleText.setText(item.subtitle);
                                    }
                                    // Progress text and bar show only when the text is non-null
                                    // and non-empty. Otherwise both are GONE, and the bar's value
                                    // is left untouched.
                                    if (item.progressText != null && !item.progressText.equals("")) {
                                        ((AlbumCardBinding) playlistBinding).progressText.setText(item.progressText);
                                        ((AlbumCardBinding) playlistBinding).progressBar.setProgress(item.progress);
                                        ((AlbumCardBinding) playlistBinding).progressText.setVisibility(View.VISIBLE);
                                        ((AlbumCardBinding) playlistBinding).progressBar.setVisibility(View.VISIBLE);
                                    } else {
                                        ((AlbumCardBinding) playlistBinding).progressText.setVisibility(View.GONE);
                                        ((AlbumCardBinding) playlistBinding).progressBar.setVisibility(View.GONE);
                                    }

                                    // The last argument to AlbumBadges.show is 2 for "nemocard"
                                    // and 3 for other card types. The compact layout passes 1.
                                    AlbumBadges.show(item, ((AlbumCardBinding) playlistBinding).primaryBadge, ((AlbumCardBinding) playlistBinding).secondaryBadge, "nemocard".equals(item.albumType) ? 2 : 3);
                                } else {
                                    ((AlbumCardBinding) playlistBinding).overlay.setVisibility(View.GONE);
                                }
                            }
                            ((AlbumCardBinding) playlistBinding).topLayout.setVisibility(item.isActive ? View.VISIBLE : View.INVISIBLE);
                            ((AlbumCardBinding) playlistBinding).bottomLayout.setVisibility(item.isActive ? View.VISIBLE : View.INVISIBLE);
                        }
                    }
                    // Compact item layout path. It runs after the card block and applies only when
                    // this holder was built with albumBinding.
                    if (item != null) {
                        playlistBinding = aHolder.albumBinding;
                        // In this layout the first row gets 30 dp of top padding and every other
                        // row gets none.
                        if (playlistBinding != null) {
                            RequestManager rm = aHolder.requestManager;
                            Context context = aHolder.context;
                            ((AlbumItemBinding) playlistBinding).container.setPadding(0, (int) com.google.gson.internal.sql.AppUtils.dpToPx(context, aHolder.getBindingAdapterPosition() == 0 ? 30 : 0), 0, 0);

                            // Active items need non-null label, title, subtitle and date, because
                            // each is dereferenced here without a check.
                            if (item.isActive) {
                                // Active covers load with no transform. Rounding comes from the
                                // image view's own corner settings below. Inactive covers are
                                // rounded to 10 dp by Glide instead.
                                rm.load(item.imageUrl).diskCacheStrategy(cacheStrategy).placeholder(R.drawable.ic_artist_thumb_default).into(((AlbumItemBinding) playlistBinding).coverImage);
                                ((AlbumItemBinding) playlistBinding).labelText.setText(item.label.toUpperCase(Locale.ROOT));
                                ((AlbumItemBinding) playlistBinding).titleText.setText(item.title);
                                // The subtitle is rendered as HTML. A non-empty date is appended
                                // after a gray slash, cut to its first ten characters. For
                                // example, subtitle S and date D give "S / " followed by D's first
                                // ten characters.
                                String text = item.subtitle;
                                // A non-empty date must be at least ten characters long, or
                                // substring throws StringIndexOutOfBoundsException.
                                if (!item.date.equals("")) {
                                    text = text + " <font color=\"#C4C4C4\">/</font> " + item.date.substring(0, 10);
                                }
                                ((AlbumItemBinding) playlistBinding).subtitleText.setText(Html.fromHtml(text));
                                ((AlbumItemBinding) playlistBinding).subtitleText.setVisibility(View.VISIBLE);
                                // Badges get mode 1 in the compact layout. Inactive rows hide both
                                // badges instead.
                                AlbumBadges.show(item, ((AlbumItemBinding) playlistBinding).primaryBadge, ((AlbumItemBinding) playlistBinding).secondaryBadge, 1);
                                // Every other type resets the colour, radius and width to zero.
                                // Without this, a recycled holder would keep a previous nemocard
                                // row's border.
                                if (item.albumType.equals("nemocard")) {
                                    ((AlbumItemBinding) playlistBinding).coverImage.setBorderColor(context.getColor(R.color.colorNemocard));
                                    ((AlbumItemBinding) playlistBinding).coverImage.setCornerRadius(com.google.gson.internal.sql.AppUtils.dpToPx(context, 10));
                                    ((AlbumItemBinding) playlistBinding).coverImage.setBorderWidth(com.google.gson.internal.sql.AppUtils.dpToPx(context, 1));
                                } else {
                                    ((AlbumItemBinding) playlistBinding).coverImage.setBorderColor(context.getColor(R.color.colorBackground));
                                    ((AlbumItemBinding) playlistBinding).coverImage.setCornerRadius(0);
                                    ((AlbumItemBinding) playlistBinding).coverImage.setBorderWidth(0);
                                }
                            } else {
                                // Inactive rows show a cover rounded to 10 dp and use the title
                                // view for the item's message. Label, subtitle and detail views
                                // are hidden below.
                                rm.load(item.imageUrl).diskCacheStrategy(cacheStrategy).transform(new RoundedCorners((int) com.google.gson.internal.sql.AppUtils.dpToPx(context, 10))).placeholder(R.drawable.ic_artist_thumb_default).into(((AlbumItemBinding) playlistBinding).coverImage);
                                // The message's two-character sequences of backslash then n become
                                // real line breaks, using the system line separator. A null
                                // message leaves the previous title text.
                                if (item.message != null) {
                                    ((AlbumItemBinding) playlistBinding).titleText.setText(item.message.replace("\\n", Objects.requireNonNull(System.getProperty("line.separator"))));
                                }
                                ((AlbumItemBinding) playlistBinding).primaryBadge.setVisibility(View.GONE);
                                ((AlbumItemBinding) playlistBinding).secondaryBadge.setVisibility(View.GONE);
                            }
                            ((AlbumItemBinding) playlistBinding).labelText.setVisibility(item.isActive ? View.VISIBLE : View.GONE);
                            ((AlbumItemBinding) playlistBinding).subtitleText.setVisibility(item.isActive ? View.VISIBLE : View.GONE);
                            ((AlbumItemBinding) playlistBinding).detailLayout.setVisibility(item.isActive ? View.VISIBLE : View.GONE);
                        }
                    }
                }
                // Ends mode 0. The mode 1 code after it binds ContentItem rows into the track
                // layout.
                break;
            case 1:
                // In mode 1 every holder is a CheckableItemHolder, as onCreateViewHolder
                // guarantees.
                CheckableItemHolder ciHolder = (CheckableItemHolder) holder;
                // Skips binding when the holder's position is past the end of the list.
                if (ciHolder.getBindingAdapterPosition() < ciHolder.items.size()) {
                    ContentItem contentItem = (ContentItem)ciHolder.items.get(ciHolder.getBindingAdapterPosition());
                    // Draws the title with an inline icon for hasMarker and another for hasLyrics.
                    // The final false is passed unchanged to AppUtils.setTextWithIcons.
                    AppUtils.setTextWithIcons(ciHolder.context, contentItem.title, ((TrackItemBinding) ciHolder.binding).titleText, contentItem.hasMarker, R.drawable.ic_hiphen, contentItem.hasLyrics, R.drawable.ic_lyrics_personal_4, false);
                    ((TrackItemBinding) ciHolder.binding).subtitleText.setText(contentItem.subtitle);
                    ((TrackItemBinding) ciHolder.binding).durationText.setText(com.google.gson.internal.sql.AppUtils.formatTime(contentItem.duration, "MSS"));
                    ((TrackItemBinding) ciHolder.binding).checkBox.setChecked(contentItem.completed);
                    ((TrackItemBinding) ciHolder.binding).checkBox.setOnCheckedChangeListener(new CheckChangeListener(0, ciHolder));
                    // The holder's check state is updated from completed after the checkbox is set
                    // and its listener attached, so both reflect the same value.
                    ciHolder.updateCheckState(contentItem.completed);
                    // The name must be non-null, because a Java string switch throws
                    // NullPointerException on null. Names other than "DVD" and "AUDIO" leave the
                    // cover and type icon as the recycled row had them.
                    switch (contentItem.name) {
                        case "DVD":
                            // Covers are center-cropped and then given 7 dp rounded corners,
                            // applied together through MultiTransformation. "DVD" art is requested
                            // at 55 by 55 dp.
                            ciHolder.glide.load(contentItem.imageUrl).apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) com.google.gson.internal.sql.AppUtils.dpToPx(ciHolder.context, 7))))).apply(new RequestOptions().override((int) com.google.gson.internal.sql.AppUtils.dpToPx(ciHolder.context, 55), (int) com.google.gson.internal.sql.AppUtils.dpToPx(ciHolder.context, 55))).diskCacheStrategy(cacheStrategy).placeholder(R.drawable.ic_artist_thumb_default).into(((TrackItemBinding) ciHolder.binding).coverImage);
                            ((TrackItemBinding) ciHolder.binding).typeIcon.setImageResource(R.drawable.ic_dvd);
                            break;
                        case "AUDIO":
                            // "AUDIO" art uses the same crop and corners but is requested at 55 by
                            // 87 dp. The type icon depends on isDigital.
                            ciHolder.glide.load(contentItem.imageUrl).apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) com.google.gson.internal.sql.AppUtils.dpToPx(ciHolder.context, 7))))).apply(new RequestOptions().override((int) com.google.gson.internal.sql.AppUtils.dpToPx(ciHolder.context, 55), (int) com.google.gson.internal.sql.AppUtils.dpToPx(ciHolder.context, 87))).diskCacheStrategy(cacheStrategy).placeholder(R.drawable.ic_artist_thumb_default).into(((TrackItemBinding) ciHolder.binding).coverImage);
                            ((TrackItemBinding) ciHolder.binding).typeIcon.setImageResource(contentItem.isDigital ? R.drawable.ic_music : R.drawable.ic_cd);
                            break;
                    }
                }
                // Ends mode 1. No other mode binds anything here.
                break;
            /* The track lists of viewTypes 2 and 3 serve MyAlbumEditFragment and the offline album detail, which are not in the build yet; unwrap when they are.
            case 2:
                TrackItemHolder tiHolder = (TrackItemHolder) holder;
                if (tiHolder.c() < tiHolder.items.size()) {
                    ContentItem contentItem = (ContentItem) tiHolder.items.get(tiHolder.c());
                    ((CheckableTrackBinding) tiHolder.binding).checkBox.setOnClickListener(new ActionClickListener(3, tiHolder, contentItem));
                    AppUtils.setTextWithIcons(tiHolder.context, contentItem.title, ((CheckableTrackBinding) tiHolder.binding).titleText, contentItem.hasMarker, R.drawable.ic_hiphen, contentItem.hasLyrics, R.drawable.ic_lyrics_personal_4, false);
                    ((CheckableTrackBinding) tiHolder.binding).subtitleText.setText(contentItem.subtitle);
                    ((CheckableTrackBinding) tiHolder.binding).checkBox.setChecked(contentItem.isChecked);
                    ((CheckableTrackBinding) tiHolder.binding).checkBox.setOnCheckedChangeListener(new CheckChangeListener(1, tiHolder));
                    switch (contentItem.mediaType) {
                        case "DVD":
                            tiHolder.glide.p(contentItem.imageUrl).b(x3.g_2.B(new f3.f_2(new o3.h_2(), new o3.y_2((int) com.google.gson.internal.sql.a_2.G(tiHolder.context, 7))))).b(new x3.g_2().l((int) com.google.gson.internal.sql.a_2.G(tiHolder.context, 55), (int) com.google.gson.internal.sql.a_2.G(tiHolder.context, 55))).f(cacheStrategy).m(R.drawable.ic_artist_thumb_default).F(((CheckableTrackBinding) tiHolder.binding).coverImage);
                            ((CheckableTrackBinding) tiHolder.binding).typeIcon.setImageResource(R.drawable.ic_dvd);
                            break;
                        case "AUDIO":
                            tiHolder.glide.p(contentItem.imageUrl).b(x3.g_2.B(new f3.f_2(new o3.h_2(), new o3.y_2((int) com.google.gson.internal.sql.a_2.G(tiHolder.context, 7))))).b(new x3.g_2().l((int) com.google.gson.internal.sql.a_2.G(tiHolder.context, 55), (int) com.google.gson.internal.sql.a_2.G(tiHolder.context, 87))).f(cacheStrategy).m(R.drawable.ic_artist_thumb_default).F(((CheckableTrackBinding) tiHolder.binding).coverImage);
                            ((CheckableTrackBinding) tiHolder.binding).typeIcon.setImageResource(contentItem.isDigital ? R.drawable.ic_music : R.drawable.ic_cd);
                            break;
                    }
                }
                ((CheckableTrackBinding) tiHolder.binding).dragHandle.setOnTouchListener(new AdapterTouchListener(this, tiHolder, 0));
                break;
            default:
                ArtistViewHolder tHolder = (ArtistViewHolder) holder;
                // There is no bounds check in this branch, so the position must be valid when the
                // row is bound.
                ContentItem contentItem = (ContentItem)tHolder.items.get(tHolder.c());
                ((ArtistItemBinding) tHolder.binding).subtitleText.setVisibility(View.VISIBLE);
                ((ArtistItemBinding) tHolder.binding).sectionText.setText(contentItem.section);
                // A section header shows when the section differs from the previous row's section,
                // but only when both are non-null. The first row shows it whenever its section is
                // non-empty.
                if (tHolder.c() > 0) {
                    ((ArtistItemBinding) tHolder.binding).sectionHeader.setVisibility(contentItem.section != null && ((ContentItem)tHolder.items.get(tHolder.c() - 1)).section != null && !contentItem.section.equals(((ContentItem)tHolder.items.get(tHolder.c() - 1)).section) ? View.VISIBLE : View.GONE);
                } else if (tHolder.c() == 0) {
                    ((ArtistItemBinding) tHolder.binding).sectionHeader.setVisibility(contentItem.section != null && !contentItem.section.isEmpty() ? View.VISIBLE : View.GONE);
                }
                AppUtils.setTextWithIcons(tHolder.context, AppUtils.formatTrackLabel(contentItem.number, contentItem.title), ((ArtistItemBinding) tHolder.binding).titleText, contentItem.hasMarker, R.drawable.ic_hiphen, false, 0, false);
                ((ArtistItemBinding) tHolder.binding).subtitleText.setText(contentItem.subtitle);
                ((ArtistItemBinding) tHolder.binding).durationText.setText(com.google.gson.internal.sql.a_2.z(contentItem.duration, "MSS"));
                tHolder.requestManager.p(contentItem.imageUrl).b(x3.g_2.B(new f3.f_2(new o3.h_2(), new o3.y_2((int) com.google.gson.internal.sql.a_2.G(tHolder.context, 7))))).b(new x3.g_2().l((int) com.google.gson.internal.sql.a_2.G(tHolder.context, 55), (int) com.google.gson.internal.sql.a_2.G(tHolder.context, 87))).f(cacheStrategy).m(R.drawable.ic_artist_thumb_default).F(((ArtistItemBinding) tHolder.binding).coverImage);
                ((ArtistItemBinding) tHolder.binding).typeIcon.setImageResource(contentItem.isDigital ? R.drawable.ic_music : R.drawable.ic_cd);
                ((ArtistItemBinding) tHolder.binding).lyricsIcon.setVisibility(contentItem.hasLyrics ? View.VISIBLE : View.GONE);
                ((ArtistItemBinding) tHolder.binding).extraIcon.setVisibility(View.GONE);
                ((ArtistItemBinding) tHolder.binding).titleText.setTextColor(tHolder.context.getColor(R.color.colorWhite67));
                ((ArtistItemBinding) tHolder.binding).subtitleText.setTextColor(tHolder.context.getColor(R.color.colorWhite27));
                break;
            */
        }
    }

    /**
     * Returns the size of items in every mode, or 0 when items is null, so an unset list shows an
     * empty RecyclerView.
     */
    @Override
    public final int getItemCount() {
        ArrayList list;
        // Every branch returns the same expression.
        switch (this.viewType) {
            case 0:
                list = this.items;
                return (list != null) ? list.size() : 0;
            case 1:
                list = this.items;
                return (list != null) ? list.size() : 0;
            case 2:
                list = this.items;
                return (list != null) ? list.size() : 0;
            default:
                list = this.items;
                return (list != null) ? list.size() : 0;
        }
    }

    /**
     * Only mode 0 has more than one row type. Every row in that mode gets the same type, because
     * it depends on the global list mode and not on the position.
     */
    @Override
    public int getItemViewType(int position) {
        switch (this.viewType) {
            case 0:
                // listMode 0 gives row type 0, the card layout, and any other value gives 1, the
                // compact layout. A change of listMode applies as rows are bound again, for
                // example after refresh().
                return AppConfig.getInstance().listMode == 0 ? 0 : 1;
            default:
                // Other modes use RecyclerView's default row type for every row.
                return super.getItemViewType(position);
        }
    }

    /**
     * Builds the album adapter for mode 0. The Context goes into payload for inflation, the
     * database into source, and the fragment into owner.
     */
    public AlbumAdapter(Context context, AppDatabase database, ArrayList items, AlbumListFragment listener) {
        this.viewType = 0;
        this.payload = context;
        this.source = database;
        this.items = items;
        // Glide.with on the fragment ties the image requests to that fragment's lifecycle.
        glide = Glide.with(listener);
        this.owner = listener;
    }

    /**
     * Builds a track adapter whose mode comes from the viewType argument. The caller's
     * RequestManager, Runnable and flag object are stored as glide, source and owner. payload
     * stays null until onCreateViewHolder stores a binding in it.
     */
    public AlbumAdapter(Context context, ArrayList items, RequestManager rm, Runnable listener, Object flag, int viewType) {
        this.viewType = viewType;
        this.items = items;
        glide = rm;
        this.source = listener;
        this.owner = flag;
    }

    /** The rows are bound again from items. */
    public final void refresh() {
        // notifyDataSetChanged rebinds every visible row with no item animations. Use it when
        // items has been changed in bulk.
        notifyDataSetChanged();
    }

    /* The track lists (viewTypes 1-3) serve MyAlbumDetailFragment, MyAlbumEditFragment and the offline album detail, which are not in the build yet; unwrap when they are.
    public AlbumAdapter(Context context, ArrayList items, o0.F_2 fragment, Channel channel, TranslationViewModel translationViewModel, LibraryViewModel libraryViewModel) {
        this.viewType = 3;
        this.items = items;
        glide = com.bumptech.glide.b_2.b(fragment.l()).e(fragment);
        this.payload = channel;
        this.source = translationViewModel;
        this.owner = libraryViewModel;
    }
    */
}
