package viewmodels;

import A0.ArgsMapper;

import android.app.Activity;
import android.app.Application;
import android.support.v4.media.session.u_2;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.api.ApiService;

import core.MediaTypes;

import io.zenderen.zenderen.database.AppDatabase;
import io.zenderen.zenderen.database.LibraryDao;

/**
 * The online audio player's view model: the card that plays and its lyrics, the queue entry that
 * plays now, and the player state the screens share.
 */
public class PlayerViewModel extends AndroidViewModel {
    public final ApiService api;
    public final LibraryDao libraryDao;

    public PlayerViewModel(Application application) {
        super(application);
        this.api = MediaTypes.getRetrofit().create(ApiService.class);
        this.libraryDao = AppDatabase.getInstance(application).libraryDao();
    }

    /**
     * The playback profile (Reservation) of the track that plays, shared with
     * TranslationViewModel.getProfileLiveData.
     */
    public static MutableLiveData getPlayerState() {
        return TranslationViewModel.getProfileLiveData();
    }

    /**
     * Whether the player panel is collapsed to the mini player; see
     * TranslationViewModel.setContracted.
     */
    public static void setCollapsed(Boolean collapsed) {
        TranslationViewModel.setVerified(collapsed);
    }

    /**
     * The queue entry that plays now (the one added last), read at once; null for an empty queue.
     */
    public final MutableLiveData getCurrentItem() {
        MutableLiveData liveData = new MutableLiveData();
        liveData.setValue(libraryDao.getLastPlayed(ArgsMapper.getMemberNo()));
        return liveData;
    }

    /**
     * One card of an album (getCardDetail) as ContentItem, see ContentViewModel.parseCard; null
     * when it could not be loaded.
     */
    public final MutableLiveData loadContent(Activity activity, int albumNo, int cardNo) {
        MutableLiveData liveData = new MutableLiveData();
        api.getCardDetail(ArgsMapper.getPrivateKey(), albumNo, cardNo)
                .enqueue(new ParsingCallback(activity, liveData, data -> ContentViewModel.parseCardDetail(data, albumNo)));
        return liveData;
    }

    /**
     * The synced lyric lines of a card in one language (getCardLyric), each tagged with that
     * language; null when they could not be loaded.
     */
    public final MutableLiveData loadLyrics(Activity activity, int albumNo, int cardNo, String language) {
        MutableLiveData liveData = new MutableLiveData();
        api.getCardLyric(ArgsMapper.getPrivateKey(), albumNo, cardNo, language)
                .enqueue(new u_2(11, liveData, activity, language, false));
        return liveData;
    }
}
