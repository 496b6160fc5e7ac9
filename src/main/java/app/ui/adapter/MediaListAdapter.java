/*
 * Binds a list of media rows in one of two modes, set by the constructor used. Mode 0 shows
 * ContentItem tracks with a selection set of positions, colouring selected rows and giving each
 * row a selection click listener. Mode 1 shows Product entries of a playlist with an edit-mode
 * check box, a playing marker and a drag handle whose press-down is forwarded through
 * AdapterTouchListener. The untyped fields hold different objects per mode, so every read casts by
 * mode. onPositionsChanged swaps list entries for reordering, and t calls g() on a mode 1 holder's
 * disposables.
 */
package app.ui.adapter;

import androidx.appcompat.app.AppCompatActivity;
import app.callback.FragmentCallback;
import app.databinding.ItemTrackBinding;
import app.binding.PlaylistItemBinding;
import app.listener.ActionClickListener;
import app.task.DispatchTask;
import util.AppUtils;
import viewmodels.LibraryViewModel;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.activity.PlaylistActivity;
import io.zenderen.zenderen.models.ContentItem;
import io.zenderen.zenderen.models.Product;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

public final class MediaListAdapter extends d2.D_2 implements PairCallback {
    // 0: item list with a selection set, 1: editable playlist
    public final int mode;
    /**
     * In mode 0 this is the BaseActivity used for colours and text; the mode 1 constructor does
     * not set it.
     */
    public Object context;
    /**
     * In mode 0 this is the last inflated ItemTrackBinding, overwritten on each o call; in mode 1
     * it is the LibraryViewModel handed to every PlaylistViewHolder.
     */
    public Object binding;
    /**
     * Shared with the holders, which read it by position. Mode 1 tolerates null in d, but mode 0
     * does not.
     */
    public ArrayList items;
    /**
     * In mode 0 this is a HashSet of selected positions (Integer keys, not items); in mode 1 it is
     * the DispatchTask given to each holder.
     */
    public final Object selected;
    /**
     * In mode 0 this is the FragmentCallback; in mode 1 it is the PlaylistActivity, cast back when
     * holders are created.
     */
    public final Object listener;
    /**
     * Mode 0 gets it from b_2.d with the activity, while mode 1 receives it from the caller.
     */
    public final com.bumptech.glide.k glide;

    public MediaListAdapter(BaseActivity context, ArrayList items, HashSet selectedItems, FragmentCallback listener) {
        this.mode = 0;
        this.context = context;
        this.items = items;
        this.selected = selectedItems;
        this.listener = listener;
        this.glide = com.bumptech.glide.b_2.d(context);
    }

    public MediaListAdapter(PlaylistActivity context, ArrayList items, com.bumptech.glide.k glideRequestManager, LibraryViewModel libraryViewModel, DispatchTask dispatchTask, PlaylistActivity listener) {
        this.mode = 1;
        this.items = items;
        this.glide = glideRequestManager;
        this.binding = libraryViewModel;
        this.selected = dispatchTask;
        this.listener = listener;
    }

    @Override
    public final int d() {
        int size = 0;
        switch (this.mode) {
            case 0:
                return this.items.size();
            default:
                if (this.items != null) {
                    size = this.items.size();
                }
                return size;
        }
    }

    @Override
    public final d2.e0_2 o(ViewGroup parent, int viewType) {
        switch (this.mode) {
            case 0:
                // Stored in the binding field before the holder is built, so the field holds the
                // most recent row's binding, not any particular row's.
                this.binding = (ItemTrackBinding) Z.d_2.b(LayoutInflater.from(parent.getContext()), R.layout.item_track, parent, false);
                ItemTrackBinding trackBinding = (ItemTrackBinding) this.binding;
                return new TrackViewHolder(this, trackBinding);
            default:
                PlaylistItemBinding binding = (PlaylistItemBinding) Z.d_2.b(LayoutInflater.from(parent.getContext()), R.layout.playlist_item, parent, false);
                View root = binding.y;
                // Each holder gets the mode 1 objects stored at construction, cast back from the
                // untyped fields.
                PlaylistViewHolder playlistViewHolder = new PlaylistViewHolder(root, this.glide, this.items, binding, (LibraryViewModel) this.binding, (DispatchTask) this.selected, (PlaylistActivity) this.listener);
                return playlistViewHolder;
        }
    }

    @Override
    public final void n(d2.e0_2 holder, int position) {
        h3.j transform = h3.j.b;
        switch (this.mode) {
            case 0:
                TrackViewHolder trackViewHolder = (TrackViewHolder) holder;
                ContentItem contentItem = (ContentItem) this.items.get(position);
                // Selection is looked up by position, so it follows the row index, not the item;
                // inserting or moving items shifts which item appears selected.
                boolean isSelected = ((HashSet) this.selected).contains(Integer.valueOf(position));
                ItemTrackBinding binding = trackViewHolder.binding;
                MediaListAdapter adapter = trackViewHolder.adapter;
                // Both branches set a colour, so a reused holder never keeps a previous row's
                // highlight.
                if (isSelected) {
                    binding.itemContainer.setBackgroundColor(((BaseActivity) adapter.context).getColor(R.color.dark_600));
                } else {
                    binding.itemContainer.setBackgroundColor(((BaseActivity) adapter.context).getColor(R.color.radio_ripple));
                }
                // The subtitle is forced visible for every row, whatever a previous bind did.
                binding.subtitleText.setVisibility(View.VISIBLE);

                com.google.gson.internal.sql.a_2.m0(binding.labelText);

                // A null contentType makes this string switch throw NullPointerException. Types
                // other than DVD and AUDIO leave the title, thumbnail and icon from the holder's
                // last bind.
                String type = contentItem.contentType;
                switch (type) {
                    case "DVD":
                        AppUtils.setTextWithIcons((BaseActivity) adapter.context, contentItem.title, binding.titleText, contentItem.showBadge, R.drawable.explicit_badge, false, 0, false);
                        binding.subtitleText.setText(contentItem.subtitle);
                        // The DVD load below passes 55 to G for both size values. The AUDIO branch
                        // differs only in passing 87 for the second, and both fall back to
                        // img_empty_2_3.
                        binding.durationText.setText(com.google.gson.internal.sql.a_2.z(contentItem.duration, "MSS"));
                        ((com.bumptech.glide.i_2) ((com.bumptech.glide.i_2) adapter.glide.p(contentItem.thumbnailUrl)
                                .b(x3.g_2.B(new f3.f_2(new o3.h_2(), new o3.y_2((int) com.google.gson.internal.sql.a_2.G((BaseActivity) adapter.context, 7.0f)))))
                                .b(new x3.g_2().l((int) com.google.gson.internal.sql.a_2.G((BaseActivity) adapter.context, 55.0f), (int) com.google.gson.internal.sql.a_2.G((BaseActivity) adapter.context, 55.0f)))
                                .f(transform)).m(R.drawable.img_empty_2_3)).F(binding.thumbnailImage);
                        binding.typeIcon.setImageResource(R.drawable.icon_video);
                        // The label is shown or removed per item; GONE frees its space in the row.
                        binding.labelText.setVisibility(contentItem.labelVisible ? View.VISIBLE : View.GONE);
                        binding.titleText.setTextColor(((BaseActivity) adapter.context).getColor(R.color.white_80));
                        binding.subtitleText.setTextColor(((BaseActivity) adapter.context).getColor(R.color.dark_300));
                        break;
                    case "AUDIO":
                        AppUtils.setTextWithIcons((BaseActivity) adapter.context, contentItem.title, binding.titleText, contentItem.showBadge, R.drawable.explicit_badge, false, 0, false);
                        binding.subtitleText.setText(contentItem.subtitle);
                        binding.durationText.setText(com.google.gson.internal.sql.a_2.z(contentItem.duration, "MSS"));
                        ((com.bumptech.glide.i_2) ((com.bumptech.glide.i_2) adapter.glide.p(contentItem.thumbnailUrl)
                                .b(x3.g_2.B(new f3.f_2(new o3.h_2(), new o3.y_2((int) com.google.gson.internal.sql.a_2.G((BaseActivity) adapter.context, 7.0f)))))
                                .b(new x3.g_2().l((int) com.google.gson.internal.sql.a_2.G((BaseActivity) adapter.context, 55.0f), (int) com.google.gson.internal.sql.a_2.G((BaseActivity) adapter.context, 87.0f)))
                                .f(transform)).m(R.drawable.img_empty_2_3)).F(binding.thumbnailImage);
                        // AUDIO items pick the voice or music icon from the voice flag.
                        binding.typeIcon.setImageResource(contentItem.voice ? R.drawable.icon_voice : R.drawable.icon_music);
                        binding.labelText.setVisibility(contentItem.labelVisible ? View.VISIBLE : View.GONE);
                        binding.titleText.setTextColor(((BaseActivity) adapter.context).getColor(R.color.white_80));
                        binding.subtitleText.setTextColor(((BaseActivity) adapter.context).getColor(R.color.dark_300));
                        break;
                    default:
                        break;
                }

                // A fresh listener carrying this bind's position replaces the one from any earlier
                // bind of this holder.
                binding.y.setOnClickListener(new SelectionClickListener(position, 0, trackViewHolder));
                return;
            default:
                PlaylistViewHolder playlistViewHolder = (PlaylistViewHolder) holder;
                // Only an index from c() below the list size fills the row. Otherwise the content
                // is left unchanged, but the drag handle still gets its listener below.
                int adapterPosition = playlistViewHolder.c();
                ArrayList arrayList = playlistViewHolder.items;
                int size = arrayList.size();
                PlaylistItemBinding binding2 = playlistViewHolder.binding;
                if (adapterPosition < size) {
                    Product product = (Product) arrayList.get(playlistViewHolder.c());
                    // Edit mode shows the check box and passes G of 15 as the first g0 offset.
                    // Leaving edit mode hides the box, unchecks it and resets all four offsets to
                    // 0.
                    if (product.editMode) {
                        binding2.checkBox.setVisibility(View.VISIBLE);
                        com.google.gson.internal.sql.a_2.g0(binding2.contentLayout, (int) com.google.gson.internal.sql.a_2.G(playlistViewHolder.context, 15.0f), 0, 0, 0);
                    } else {
                        binding2.checkBox.setVisibility(View.GONE);
                        binding2.checkBox.setChecked(false);
                        com.google.gson.internal.sql.a_2.g0(binding2.contentLayout, 0, 0, 0, 0);
                    }
                    // The click listener is tied to this product, so it matches the row after each
                    // rebind.
                    binding2.checkBox.setOnClickListener(new ActionClickListener(5, playlistViewHolder, product));
                    // The stored state is applied before this bind's change listener is attached,
                    // so this call is not reported through the new CheckChangeListener.
                    binding2.checkBox.setChecked(product.checked);
                    binding2.checkBox.setOnCheckedChangeListener(new CheckChangeListener(2, playlistViewHolder));
                    // The title gets the explicit badge and the lyric icon according to the
                    // product's two flags.
                    AppUtils.setTextWithIcons(playlistViewHolder.context, product.title, binding2.titleText, product.showBadge, R.drawable.explicit_badge, product.showIcon, R.drawable.ic_lyric_none_16, false);
                    binding2.subtitleText.setText(product.subtitle);
                    String contentType = product.contentType;
                    boolean playing = product.playing;
                    AppCompatImageView playingIcon = binding2.playingIcon;
                    // A playing row shows the overlay and a white-tinted icon that fades in over
                    // 100 ms; any other row hides both.
                    if (playing) {
                        binding2.playingOverlay.setVisibility(View.VISIBLE);
                        playingIcon.setVisibility(View.VISIBLE);
                        playingIcon.setImageResource(R.drawable.ic_play_end_15);
                        playingIcon.setColorFilter(new PorterDuffColorFilter(playlistViewHolder.context.getColor(R.color.white), PorterDuff.Mode.SRC_IN));
                        YoYo.with(Techniques.FadeIn).duration(100L).interpolate(new AccelerateDecelerateInterpolator()).playOn(playingIcon);
                    } else {
                        playingIcon.setVisibility(View.GONE);
                        binding2.playingOverlay.setVisibility(View.GONE);
                    }

                    // VIDEO passes 55 and 55, while STORY, VOICE and AUDIO pass 55 and 87. STORY
                    // and VOICE show the voice icon, VIDEO the video icon and AUDIO the music
                    // icon. Other types keep the previous thumbnail and icon, and a null type
                    // throws.
                    switch (contentType) {
                        case "STORY":
                            ((com.bumptech.glide.i_2) ((com.bumptech.glide.i_2) playlistViewHolder.glide.p(product.thumbnailUrl)
                                    .b(x3.g_2.B(new f3.f_2(new o3.h_2(), new o3.y_2((int) com.google.gson.internal.sql.a_2.G(playlistViewHolder.context, 7.0f)))))
                                    .b(new x3.g_2().l((int) com.google.gson.internal.sql.a_2.G(playlistViewHolder.context, 55.0f), (int) com.google.gson.internal.sql.a_2.G(playlistViewHolder.context, 87.0f)))
                                    .f(transform)).m(R.drawable.img_empty_2_3)).F(binding2.thumbnailImage);
                            binding2.typeIcon.setImageResource(R.drawable.icon_voice);
                            break;
                        case "VIDEO":
                            ((com.bumptech.glide.i_2) ((com.bumptech.glide.i_2) playlistViewHolder.glide.p(product.thumbnailUrl)
                                    .b(x3.g_2.B(new f3.f_2(new o3.h_2(), new o3.y_2((int) com.google.gson.internal.sql.a_2.G(playlistViewHolder.context, 7.0f)))))
                                    .b(new x3.g_2().l((int) com.google.gson.internal.sql.a_2.G(playlistViewHolder.context, 55.0f), (int) com.google.gson.internal.sql.a_2.G(playlistViewHolder.context, 55.0f)))
                                    .f(transform)).m(R.drawable.img_empty_2_3)).F(binding2.thumbnailImage);
                            binding2.typeIcon.setImageResource(R.drawable.icon_video);
                            break;
                        case "VOICE":
                            ((com.bumptech.glide.i_2) ((com.bumptech.glide.i_2) playlistViewHolder.glide.p(product.thumbnailUrl)
                                    .b(x3.g_2.B(new f3.f_2(new o3.h_2(), new o3.y_2((int) com.google.gson.internal.sql.a_2.G(playlistViewHolder.context, 7.0f)))))
                                    .b(new x3.g_2().l((int) com.google.gson.internal.sql.a_2.G(playlistViewHolder.context, 55.0f), (int) com.google.gson.internal.sql.a_2.G(playlistViewHolder.context, 87.0f)))
                                    .f(transform)).m(R.drawable.img_empty_2_3)).F(binding2.thumbnailImage);
                            binding2.typeIcon.setImageResource(R.drawable.icon_voice);
                            break;
                        case "AUDIO":
                            ((com.bumptech.glide.i_2) ((com.bumptech.glide.i_2) playlistViewHolder.glide.p(product.thumbnailUrl)
                                    .b(x3.g_2.B(new f3.f_2(new o3.h_2(), new o3.y_2((int) com.google.gson.internal.sql.a_2.G(playlistViewHolder.context, 7.0f)))))
                                    .b(new x3.g_2().l((int) com.google.gson.internal.sql.a_2.G(playlistViewHolder.context, 55.0f), (int) com.google.gson.internal.sql.a_2.G(playlistViewHolder.context, 87.0f)))
                                    .f(transform)).m(R.drawable.img_empty_2_3)).F(binding2.thumbnailImage);
                            binding2.typeIcon.setImageResource(R.drawable.icon_music);
                            break;
                        default:
                            break;
                    }
                }

                // Set on every bind, even when the index check above failed, so each bound row's
                // handle forwards its press-down through AdapterTouchListener kind 1.
                binding2.dragHandle.setOnTouchListener(new AdapterTouchListener(this, playlistViewHolder, 1));
                return;
        }
    }

    @Override
    public void t(d2.e0_2 holder) {
        switch (this.mode) {
            case 1:
                PlaylistViewHolder playlistViewHolder = (PlaylistViewHolder) holder;
                if (playlistViewHolder != null && playlistViewHolder.disposables != null && !playlistViewHolder.disposables.v) {
                    playlistViewHolder.disposables.g();
                    break;
                }
                break;
        }
    }

    @Override
    public void onPositionsChanged(int fromPosition, int toPosition) {
        Collections.swap(this.items, fromPosition, toPosition);
        // The list is changed before i is called with the same two positions.
        i(fromPosition, toPosition);
    }
}
