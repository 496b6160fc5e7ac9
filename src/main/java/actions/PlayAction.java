package actions;

import android.content.Context;

import io.reactivex.rxjava3.functions.Consumer;

import io.zenderen.zenderen.models.Product;
import io.zenderen.zenderen.models.Reservation;

import java.util.List;

import viewmodels.LibraryViewModel;
import viewmodels.PlayerViewModel;
import viewmodels.TranslationViewModel;

/**
 * One group of an album's cards (slot 0 audio, 1 video, 2 story) has been put into its queue;
 * the group of the first card's type starts playing from its first entry, the others only wait
 * in their queues. With expand the player panel opens on it.
 */
public final class PlayAction implements Consumer<List<Product>> {

    private static final String[] SLOT_TYPES = {"AUDIO", "VIDEO", "STORY"};

    private final String mediaType;
    private final boolean expand;
    private final int slot;

    public PlayAction(String mediaType, boolean expand, LibraryViewModel viewModel, PlayerViewModel result, Context context, int slot) {
        this.mediaType = mediaType;
        this.expand = expand;
        this.slot = slot;
    }

    @Override
    public void accept(List<Product> products) {
        if (products.isEmpty() || !SLOT_TYPES[slot].equals(mediaType)) {
            return;
        }
        TranslationViewModel.setProfile(new Reservation(products.get(0), 0L, true, expand, true));
    }
}
