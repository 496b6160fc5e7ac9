package app.ui.adapter;

import databinding.ListItemArtistFullBinding;
import io.zenderen.zenderen.R;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import io.zenderen.zenderen.models.Channel;
import io.zenderen.zenderen.models.Notice;

import java.util.ArrayList;
import java.util.Locale;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * One adapter with two modes. Kind 0 lists Channel albums for OfflineAlbumListFragment, and kind 1
 * lists Notice artists for any other host. The constructor chosen fixes the kind.
 */
public final class AlbumListAdapter extends RecyclerView.Adapter {
    public final int kind;
    public final ArrayList items;
    public final RequestManager glide;
    public final Context context;

    /* Kind 0 serves only OfflineAlbumListFragment (the offline album list), which stays out of the build.
    public AlbumListAdapter(Context context, ArrayList items, OfflineAlbumListFragment fragment) {
        this.kind = 0;
        this.context = context;
        this.items = items;
        this.glide = com.bumptech.glide.b_2.b(fragment.l()).e(fragment);
    }
    */

    public AlbumListAdapter(Context context, ArrayList items, Fragment fragment) {
        this.kind = 1;
        this.context = context;
        this.items = items;
        this.glide = Glide.with(fragment);
    }

    @Override
    public final int getItemCount() {
        switch (this.kind) {
            case 0:
                return this.items != null ? this.items.size() : 0;
            default:
                return this.items != null ? this.items.size() : 0;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.kind) {
            /* Kind 0 serves only OfflineAlbumListFragment (the offline album list), which stays out of the build.
            case 0: {
                AlbumViewHolder2 holder0 = (AlbumViewHolder2) holder;
                Channel item = (Channel) holder0.items.get(holder0.c());
                if (item != null) {
                    ItemOfflineAlbumListBinding binding = holder0.binding;
                    if (binding != null) {
                        // extra top space only above the first row
                        int topPadding = holder0.c() == 0 ? 30 : 0;
                        View root = binding.layoutItem;
                        root.setPadding(0, (int) com.google.gson.internal.sql.a_2.G(holder0.context, (float) topPadding), 0, 0);
                        holder0.glide
                                .p(item.imageUrl)
                                .f(h3.j.b)
                                .m(R.drawable.vec_default)
                                .H(new BorderRequestListener(holder0, item, 0))
                                .F(binding.ivAlbum);
                        String albumTitle = item.albumName.toUpperCase(Locale.ROOT);
                        binding.tvAlbumName.setText(albumTitle);
                        binding.tvArtistName.setText(item.artistName);
                        // releaseDate is cut to its first 10 characters, so a non-empty date
                        // shorter than 10 would throw. An empty date shows only the subtitle, with
                        // no grey slash.
                        binding.tvInfo.setText(Html.fromHtml(!item.releaseDate.isEmpty()
                                ? w.e_2.c(item.subtitle, " <font color=\"#C4C4C4\">/</font> ").append(item.releaseDate.substring(0, 10)).toString()
                                : item.subtitle));
                        binding.tvInfo.setVisibility(View.VISIBLE);
                        AppCompatImageView ivTitles = binding.ivBadge;
                        // The badge appears only when albumKind is "F". It uses the bonus icon for
                        // LYRIC content or typeCode 406, and the merch icon otherwise.
                        if (item.albumKind.equals("F")) {
                            int stickerRes = item.contentType != null && item.contentType.equals("LYRIC") || item.typeCode == 406 ? R.drawable.ic_album_bonus : R.drawable.ic_album_merch;
                            ivTitles.setImageResource(stickerRes);
                            ivTitles.setVisibility(View.VISIBLE);
                        } else {
                            ivTitles.setVisibility(View.GONE);
                        }

                        // The FLAC marker ignores case and is hidden when audioFormat is null.
                        int vis = item.audioFormat != null && item.audioFormat.toUpperCase(Locale.ROOT).equals("FLAC") ? View.VISIBLE : View.GONE;
                        binding.ivFlac.setVisibility(vis);
                    }
                }
                break;
            }
            */
            default: {
                ArtistItemHolder holder0 = (ArtistItemHolder) holder;
                holder0.glide
                        .load(((Notice) holder0.items.get(holder0.getBindingAdapterPosition())).image)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(holder0.binding.ivArtist);
                holder0.binding.tvName.setText(((Notice) holder0.items.get(holder0.getBindingAdapterPosition())).name);
                holder0.binding.tvDescription.setText(((Notice) holder0.items.get(holder0.getBindingAdapterPosition())).subName);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.kind) {
            /* Kind 0 serves only OfflineAlbumListFragment (the offline album list), which stays out of the build.
            case 0: {
                Context ctx = this.context;
                ItemOfflineAlbumListBinding binding = (ItemOfflineAlbumListBinding) Z.d_2.b(LayoutInflater.from(ctx), R.layout.item_offline_album_list, parent, false);
                View view = binding.y;
                ArrayList items = this.items;
                com.bumptech.glide.k glide = this.glide;
                return new AlbumViewHolder2(view, glide, items, binding);
            }
            */
            default: {
                Context ctx = parent.getContext();
                ListItemArtistFullBinding binding2 = (ListItemArtistFullBinding) DataBindingUtil.inflate(LayoutInflater.from(ctx), R.layout.list_item_artist_full, parent, false);
                View view = binding2.getRoot();
                Context context = this.context;
                RequestManager glide = this.glide;
                ArrayList items = this.items;
                return new ArtistItemHolder(view, context, glide, items, binding2);
            }
        }
    }
}
