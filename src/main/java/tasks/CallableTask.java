package tasks;

import A0.ArgsMapper;

import io.zenderen.zenderen.database.LibraryDao;
import io.zenderen.zenderen.models.OrderDetail;
import io.zenderen.zenderen.models.Product;

import java.util.concurrent.Callable;

import util.AppUtils;

/**
 * Database work run off the main thread. Kind 10 brings the member's play queue entry of a voice
 * card up to date with the card as the player loaded it (title, label, cover, artist, file and
 * length) and gives the number of entries changed.
 */
public final class CallableTask implements Callable {
    public final int kind;
    public final Object dao;
    public final Object value;

    public CallableTask(int kind, Object dao, Object value) {
        this.kind = kind;
        this.dao = dao;
        this.value = value;
    }

    @Override
    public final Object call() {
        LibraryDao library = (LibraryDao) dao;
        OrderDetail card = (OrderDetail) value;
        Product entry = library.findItem(ArgsMapper.getMemberNo(), card.id);
        // A card that is not in the member's queue leaves the queue as it is.
        if (entry == null) {
            return 0;
        }
        entry.option = card.title;
        entry.thumbnail = AppUtils.formatTrackLabel(card);
        entry.category = card.coverUrl;
        entry.imageUrl = card.artistName;
        entry.color = card.fileUrl;
        entry.sortOrder = card.length;
        library.update(entry);
        return 1;
    }
}
