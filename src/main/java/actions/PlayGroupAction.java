package actions;

import android.content.Context;

import io.reactivex.rxjava3.functions.Consumer;

import io.zenderen.zenderen.models.ContentItem;
import io.zenderen.zenderen.models.Product;
import io.zenderen.zenderen.models.Reservation;

import java.util.ArrayList;
import java.util.List;

import viewmodels.LibraryViewModel;
import viewmodels.PlayerViewModel;
import viewmodels.TranslationViewModel;

/**
 * The cards are in the queue. Only the group whose flag (expand) is set plays, at the card that
 * was chosen (startIndex is its card number, as every caller hands it), or at its first entry when
 * that card has no entry in the group, and the player panel opens on it; the other groups only
 * wait in their queues (their queueing ends in any order, so they must not name the current entry).
 */
public final class PlayGroupAction implements Consumer<List<Product>> {

    private final boolean expand;
    private final int startIndex;

    public PlayGroupAction(boolean expand, ArrayList<ContentItem> items, int startIndex, LibraryViewModel viewModel, PlayerViewModel result, Context context) {
        this.expand = expand;
        this.startIndex = startIndex;
    }

    @Override
    public void accept(List<Product> products) {
        if (products.isEmpty() || !expand) {
            return;
        }
        Product start = products.get(0);
        for (Product product : products) {
            if (product.maxQuantity == startIndex) {
                start = product;
                break;
            }
        }
        TranslationViewModel.setProfile(new Reservation(start, 0L, true, expand, true));
    }
}
