package viewmodels;

import A0.ArgsMapper;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import io.zenderen.zenderen.common.AppController;
import io.zenderen.zenderen.database.LibraryDao;
import io.zenderen.zenderen.models.LabeledCount;
import io.zenderen.zenderen.models.Product;
import io.zenderen.zenderen.models.Reservation;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Callable;

import config.AppConfig;

/**
 * All queries here run synchronously against the local database.
 */
public class LibraryViewModel extends AndroidViewModel {
    public final LibraryDao repository;

    public LibraryViewModel(Application application) {
        super(application);
        AppController controller = (AppController) application;
        this.repository = controller.database.libraryDao();
    }

    public final MutableLiveData fetchRecent() {
        LibraryDao holder = repository;
        holder.getClass();
        MutableLiveData liveData = new MutableLiveData();
        // Scoped to the current user; query variant 12 yields a list.
        int userId = ArgsMapper.getMemberNo();
        LibraryDao dao = holder;
        dao.getClass();
        List query = recentItems(dao, userId);
        liveData.setValue(new ArrayList(query));
        return liveData;
    }

    public final MutableLiveData fetchSortedSongs(String productId) {
        LibraryDao holder = repository;
        holder.getClass();
        MutableLiveData liveData = new MutableLiveData();
        AppConfig.getInstance();
        String sort = AppConfig.songSortKey;
        // Throws if no sort key was saved.
        sort.getClass();
        // Read before the switch so every branch uses the same DAO.
        LibraryDao dao = holder;
        // The saved sort key selects the query variant; unknown keys leave the result empty
        switch (sort) {
            // Each case passes its own variant code; the id is re-read from the config in every
            // branch.
            case "artist":
                AppConfig.getInstance();
                int artistId = AppConfig.getMemberNo();
                dao.getClass();
                List artistQuery = dao.getItemsByArtist(artistId, productId);
                liveData.setValue(new ArrayList(artistQuery));
                break;
            case "artist_reverse":
                AppConfig.getInstance();
                int reverseArtistId = AppConfig.getMemberNo();
                dao.getClass();
                // Reverse orders use distinct codes, not a flag on the forward one.
                List reverseArtistQuery = dao.getItemsByArtistDesc(reverseArtistId, productId);
                liveData.setValue(new ArrayList(reverseArtistQuery));
                break;
            case "added":
                AppConfig.getInstance();
                int addedId = AppConfig.getMemberNo();
                dao.getClass();
                List addedQuery = dao.getItemsByAdded(addedId, productId);
                liveData.setValue(new ArrayList(addedQuery));
                break;
            case "added_reverse":
                AppConfig.getInstance();
                int addedReverseId = AppConfig.getMemberNo();
                dao.getClass();
                List addedReverseQuery = dao.getItemsByAddedDesc(addedReverseId, productId);
                liveData.setValue(new ArrayList(addedReverseQuery));
                break;
            case "title":
                AppConfig.getInstance();
                int titleId = AppConfig.getMemberNo();
                dao.getClass();
                List titleQuery = dao.getItemsByTitle(titleId, productId);
                liveData.setValue(new ArrayList(titleQuery));
                break;
            case "title_reverse":
                AppConfig.getInstance();
                int reverseTitleId = AppConfig.getMemberNo();
                dao.getClass();
                List reverseTitleQuery = dao.getItemsByTitleDesc(reverseTitleId, productId);
                liveData.setValue(new ArrayList(reverseTitleQuery));
                break;
            // User-defined order has its own variant, 13.
            case "custom":
                AppConfig.getInstance();
                int customId = AppConfig.getMemberNo();
                dao.getClass();
                List customQuery = dao.getItems(customId, productId);
                liveData.setValue(new ArrayList(customQuery));
                break;
        }
        return liveData;
    }

    public final MutableLiveData fetchLastPlayed() {
        LibraryDao holder = repository;
        holder.getClass();
        MutableLiveData liveData = new MutableLiveData();
        int userId = ArgsMapper.getMemberNo();
        LibraryDao dao = holder;
        dao.getClass();
        // Variant 8 returns a single product, which may be null when nothing was played.
        Product query = dao.getLastPlayed(userId);
        liveData.setValue(query);
        return liveData;
    }

    /**
     * Deferred: nothing runs until the Single is subscribed.
     */
    public final Single loadAll() {
        LibraryDao holder = repository;
        holder.getClass();
        Callable task = () -> allItems(holder, AppConfig.getMemberNo());
        return Single.fromCallable(task);
    }

    /**
     * Like loadAll, the lookup runs only on subscription.
     */
    public final Single loadById(int userId) {
        LibraryDao holder = repository;
        holder.getClass();
        Callable task = () -> holder.getItem(userId);
        return Single.fromCallable(task);
    }

    /**
     * The queue types, in the order of the play queue's tabs.
     */
    public static final String[] QUEUE_TYPES = {"AUDIO", "VIDEO", "STORY", "VOICE"};

    /**
     * Every queue entry of the member, all types, in the member's order within each type.
     */
    static List allItems(LibraryDao dao, int userId) {
        ArrayList items = new ArrayList();
        for (String type : QUEUE_TYPES) {
            items.addAll(dao.getItems(userId, type));
        }
        return items;
    }

    /**
     * Every queue entry of the member, the most recently added first.
     */
    static List recentItems(LibraryDao dao, int userId) {
        List items = allItems(dao, userId);
        items.sort(Comparator.comparing((Object item) -> ((Product) item).code, Comparator.nullsLast(Comparator.reverseOrder())));
        return items;
    }

    /**
     * The queue of one type in the saved sort order; see fetchSortedSongs.
     */
    public final MutableLiveData getPlaylist(String type) {
        return fetchSortedSongs(type);
    }

    /**
     * The entry that is playing: the one added to the queue last. The live data holds it at once,
     * or null when the queue is empty.
     */
    public final MutableLiveData getCurrentItem() {
        return fetchLastPlayed();
    }

    /**
     * The entry the player plays: the queue entry the playback profile names (the first or the
     * tapped card of what was played), or the one added last when the profile names none that is
     * queued. The live data holds it at once.
     */
    public final MutableLiveData getCurrentProduct() {
        Reservation profile = (Reservation) TranslationViewModel.getProfileLiveData().getValue();
        Product named = profile == null || profile.product == null ? null : repository.getItem(profile.product.id);
        if (named == null) {
            return fetchLastPlayed();
        }
        MutableLiveData liveData = new MutableLiveData();
        liveData.setValue(named);
        return liveData;
    }

    /** The entry the player plays, as getCurrentProduct (the full-screen player shows it). */
    public final MutableLiveData getCurrentTrack() {
        return getCurrentProduct();
    }

    public final MutableLiveData getSelectedProduct() {
        return fetchLastPlayed();
    }

    public final MutableLiveData getProduct() {
        return fetchLastPlayed();
    }

    public final MutableLiveData getProductLiveData() {
        return fetchLastPlayed();
    }

    /**
     * How many entries the member's queue holds of each type, as LabeledCount(label = type,
     * count), in tab order; types with no entry are left out. The live data holds the list at once.
     */
    public final MutableLiveData getTypeCounts() {
        LibraryDao dao = repository;
        int userId = ArgsMapper.getMemberNo();
        ArrayList counts = new ArrayList();
        for (String type : QUEUE_TYPES) {
            int count = dao.getItems(userId, type).size();
            if (count > 0) {
                LabeledCount labeledCount = new LabeledCount();
                labeledCount.label = type;
                labeledCount.count = count;
                counts.add(labeledCount);
            }
        }
        MutableLiveData liveData = new MutableLiveData();
        liveData.setValue(counts);
        return liveData;
    }

    public final MutableLiveData getSectionCounts() {
        return getTypeCounts();
    }

    public final MutableLiveData libraryLiveData = new MutableLiveData();

    static {
        new MutableLiveData();
    }

    /**
     * Posts to libraryLiveData how many entries the member's queue holds, all types together; run
     * off the main thread.
     */
    public final void postItemCount() {
        libraryLiveData.postValue(allItems(repository, ArgsMapper.getMemberNo()).size());
    }

    /**
     * The member's voice card queue entries; the lookup runs only on subscription.
     */
    public final Single loadVoices() {
        LibraryDao dao = repository;
        int userId = ArgsMapper.getMemberNo();
        return Single.fromCallable(() -> dao.getItems(userId, "VOICE"));
    }
}
