/*
 * Styles an album cover's frame once its Glide image request ends, choosing the border colour,
 * corner radius, padding and sizing from the album's albumType. The kind value picks the target: 0
 * means an AlbumViewHolder2 row, and any other value means an OfflineAlbumDetailFragment. The
 * callback that takes a GlideException always applies the bordered, rounded frame. The callback
 * that takes the loaded Drawable varies the frame by type, and on the detail screen it may also
 * rescale the fragment's imageWidth and imageHeight.
 */
package app.ui.adapter;

import io.zenderen.zenderen.R;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.GlideException;

import io.zenderen.zenderen.fragment.OfflineAlbumDetailFragment;
import io.zenderen.zenderen.models.Channel;

public final class BorderRequestListener implements x3.f_2 {
    /**
     * Decides how target is cast, so a kind that does not match the target's class throws
     * ClassCastException on the first callback.
     */
    public final int kind;
    public final Object target;
    public final Channel album;

    public BorderRequestListener(Object holder, Channel channel, int kind) {
        this.kind = kind;
        this.target = holder;
        this.album = channel;
    }

    @Override
    public final void b(GlideException e) {
        // The frame set here matches the nemocard style below, so a cover whose request produced a
        // GlideException still gets the background-coloured border, with 10 and 1 passed as radius
        // and width.
        switch (this.kind) {
            case 0:
                AlbumViewHolder2 holder = (AlbumViewHolder2) this.target;
                holder.binding.ivAlbum.setBorderColor(holder.context.getColor(R.color.home_album_background));
                holder.binding.ivAlbum.setCornerRadius(com.google.gson.internal.sql.a_2.G(holder.context, 10f));
                holder.binding.ivAlbum.setBorderWidth(com.google.gson.internal.sql.a_2.G(holder.context, 1f));
                break;
            default:
                OfflineAlbumDetailFragment fragment = (OfflineAlbumDetailFragment) this.target;
                fragment.binding.ivAlbum.setBorderColor(fragment.activity.getColor(R.color.home_album_background));
                fragment.binding.ivAlbum.setCornerRadius(com.google.gson.internal.sql.a_2.F(fragment.activity, 10.0F));
                fragment.binding.ivAlbum.setBorderWidth(com.google.gson.internal.sql.a_2.F(fragment.activity, 1.0F));
                break;
        }

    }

    @Override
    public final void l(Object obj) {
        Drawable resource = (Drawable) obj;
        Channel channel = this.album;
        Object holder = this.target;
        switch (this.kind) {
            case 0:
                AlbumViewHolder2 holder0 = (AlbumViewHolder2) holder;
                // In a list row only nemocard gets the border. Every other type, unknown ones
                // included, is reset to a white, square, zero-width frame, so a row reused from a
                // nemocard album does not keep its border. albumType must be non-null or equals
                // throws.
                if (channel.albumType.equals("nemocard")) {
                    holder0.binding.ivAlbum.setBorderColor(holder0.context.getColor(R.color.home_album_background));
                    holder0.binding.ivAlbum.setCornerRadius(com.google.gson.internal.sql.a_2.G(holder0.context, 10.0F));
                    holder0.binding.ivAlbum.setBorderWidth(com.google.gson.internal.sql.a_2.G(holder0.context, 1.0F));
                } else {
                    holder0.binding.ivAlbum.setBorderColor(holder0.context.getColor(R.color.white));
                    holder0.binding.ivAlbum.setCornerRadius(0.0F);
                    holder0.binding.ivAlbum.setBorderWidth(0.0F);
                }
                break;
            default:
                OfflineAlbumDetailFragment fragment = (OfflineAlbumDetailFragment) holder;
                // Switching on a null albumType throws NullPointerException. Unlisted types fall
                // to default and leave the frame and the sizes as they were.
                switch (channel.albumType) {
                    case "tagtape":
                    case "figure":
                        fragment.binding.ivAlbum.setBorderColor(fragment.activity.getColor(R.color.white));
                        fragment.binding.ivAlbum.setCornerRadius(0.0F);
                        fragment.binding.ivAlbum.setBorderWidth(0.0F);
                        break;
                    case "smini":
                        // shrink the width to 80% and derive the height from it
                        fragment.imageWidth = (int) (fragment.imageWidth * 0.8D);
                        fragment.imageHeight = (int) (fragment.imageWidth * 1.05D);
                        fragment.binding.ivAlbum.setBorderColor(fragment.activity.getColor(R.color.white));
                        fragment.binding.ivAlbum.setCornerRadius(0.0F);
                        fragment.binding.ivAlbum.setBorderWidth(0.0F);
                        fragment.binding.ivAlbum.setPadding(0, 0, 0, (int) com.google.gson.internal.sql.a_2.F(fragment.activity, 10.0F));
                        break;
                    case "taglp":
                        // Square cover: imageHeight is set equal to imageWidth, so a width of 360
                        // gives a height of 360.
                        fragment.imageHeight = (int) (fragment.imageWidth * 1.0D);
                        fragment.binding.ivAlbum.setBorderColor(fragment.activity.getColor(R.color.white));
                        fragment.binding.ivAlbum.setCornerRadius(0.0F);
                        fragment.binding.ivAlbum.setBorderWidth(0.0F);
                        break;
                    case "nemocard":
                        fragment.binding.ivAlbum.setBorderColor(fragment.activity.getColor(R.color.home_album_background));
                        fragment.binding.ivAlbum.setCornerRadius(com.google.gson.internal.sql.a_2.F(fragment.activity, 10.0F));
                        fragment.binding.ivAlbum.setBorderWidth(com.google.gson.internal.sql.a_2.F(fragment.activity, 1.0F));
                        break;
                    default:
                        break;
                }
        }

    }
}
