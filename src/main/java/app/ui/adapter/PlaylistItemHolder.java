/*
 * Holds a voice card row's binding, image loader and shared list, and wires the card container to
 * a ClickListener built from this holder, the context, both view models and the list. The context
 * and view models are not stored as fields here, so that listener keeps the only references this
 * class makes to them.
 */
package app.ui.adapter;

import bindings.VoiceCardBinding;
import viewmodels.LibraryViewModel;
import viewmodels.TranslationViewModel;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.RequestManager;

public final class PlaylistItemHolder extends RecyclerView.ViewHolder {
    public final VoiceCardBinding binding;
    public final ArrayList items;
    public final RequestManager glide;

    public PlaylistItemHolder(Context context, View voiceCardView, RequestManager glideRequestManager, ArrayList pagingData, VoiceCardBinding voiceCardBinding, TranslationViewModel translationViewModel, LibraryViewModel libraryViewModel) {
        super(voiceCardView);
        this.glide = glideRequestManager;
        this.items = pagingData;
        this.binding = voiceCardBinding;
        voiceCardBinding.cardContainer.setOnClickListener(new ClickListener(this, context, translationViewModel, pagingData, libraryViewModel));
    }
}
