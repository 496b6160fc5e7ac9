/*
 * Handles Glide drawable loads for two hosts chosen by kind: kind 0 is an AlbumRegisterActivity,
 * and any other kind is a VoiceArtistHomeFragment. When a load succeeds for kind 0, the album info
 * layout is shown with the title, the artist and the product badges. For other kinds, the header
 * is given the logo colour and the drawable's height is recorded. When a load fails, kind 0 does
 * nothing, and other kinds give the header an accent colour and a minimum height so it still takes
 * up space without an image. Both callbacks return false, so Glide also handles each outcome
 * itself.
 */
package app.listener;

import app.ui.AlbumBadges;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.engine.GlideException;
import com.google.gson.internal.sql.AppUtils;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.activity.AlbumRegisterActivity;
import io.zenderen.zenderen.fragment.VoiceArtistHomeFragment;

public final class GlideLoadListener implements RequestListener<Drawable> {
    /**
     * 0 means the target is an AlbumRegisterActivity; any other value means it is a
     * VoiceArtistHomeFragment.
     */
    public final int kind;

    public final Object target;

    public GlideLoadListener(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        switch (this.kind) {
            case 0 -> {
            }
            /* Kind 1 answers a cover loader (CoverLoadTarget) that this app does not have; nothing creates it.
            case 1 -> ((CoverLoadTarget) this.target).host.onCoverLoaded();
            */
            default -> {
                final VoiceArtistHomeFragment voiceArtistHomeFragment = (VoiceArtistHomeFragment)
                        this.target;
                voiceArtistHomeFragment.binding.headerView.setBackgroundColor(voiceArtistHomeFragment.activity.getColor(R.color.accentYellow));
                // 150 dp is converted to pixels for the activity, and the cast truncates the
                // result to an int.
                voiceArtistHomeFragment.binding.headerView.setMinimumHeight((int) AppUtils.dpToPx(voiceArtistHomeFragment.activity, 150.0F));
            }
        }
        // Glide goes on to show the image (or the error drawable) itself.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        switch (this.kind) {
            case 0 -> {
                final Drawable albumCoverDrawable = (Drawable) resource;
                final AlbumRegisterActivity albumRegisterActivity = (AlbumRegisterActivity) this.target;
                albumRegisterActivity.binding.albumInfoLayout.setVisibility(View.VISIBLE);
                albumRegisterActivity.binding.albumTitleText.setText(albumRegisterActivity.albumTitle);
                albumRegisterActivity.binding.artistNameText.setText(albumRegisterActivity.artistName);
                // The badges are taken from the activity's sale type, demo album type, file kind
                // and lyrics-only values, and are drawn into the binding's badge icon and label.
                AlbumBadges.showProductBadges(albumRegisterActivity.saleType
                        , albumRegisterActivity.demoAlbumType, albumRegisterActivity.fileKind, albumRegisterActivity.lyricsOnly, albumRegisterActivity.binding.badgeIcon, albumRegisterActivity.binding.badgeLabel, 1);
            }
            /* Kind 1 answers a cover loader (CoverLoadTarget) that this app does not have; nothing creates it.
            case 1 -> ((CoverLoadTarget) this.target).host.onCoverLoaded();
            */
            default -> {
                final Drawable albumCoverDrawable = (Drawable) resource;
                final VoiceArtistHomeFragment voiceArtistHomeFragment = (VoiceArtistHomeFragment)
                        this.target;
                // getIntrinsicHeight returns -1 for a drawable that has no intrinsic size, so that
                // value can be stored here.
                voiceArtistHomeFragment.unusedIndex = albumCoverDrawable.getIntrinsicHeight();
                voiceArtistHomeFragment.binding.headerView.setBackgroundColor(voiceArtistHomeFragment.activity.getColor(R.color.logoColor));
            }
        }
        return false;
    }
}
