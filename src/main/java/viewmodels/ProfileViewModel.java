package viewmodels;

import A0.ArgsMapper;

import app.api.ApiService;
import app.zenderen.parse.TaggedDelegate;
import app.zenderen.support.MultiTaskHandler;
import app.zenderen.support.TaskHolder;

import core.MediaTypes;

import android.app.Activity;
import android.support.v4.media.session.u_2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import io.zenderen.zenderen.models.CommentList;
import io.zenderen.zenderen.models.HomeData;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All requests send the current token and post results through the subscriber.
 */
public class ProfileViewModel extends ViewModel {
    public final TaggedDelegate userRepository;
    /** The same repository, under the name the voice player uses. */
    public final TaggedDelegate delegate;

    public ProfileViewModel() {
        TaggedDelegate holder = new TaggedDelegate(16);
        holder.target = MediaTypes.getRetrofit().create(ApiService.class);
        this.userRepository = holder;
        this.delegate = holder;
    }

    public final MutableLiveData fetchMyInfo(Activity activity) {
        TaggedDelegate holder = userRepository;
        holder.getClass();
        androidx.lifecycle.MutableLiveData liveData = new androidx.lifecycle.MutableLiveData();
        ((ApiService) holder.target).getVoiceBookList(ArgsMapper.getPrivateKey())
                .enqueue(new u_2(12, holder, activity, liveData, false));
        return liveData;
    }

    public final MutableLiveData fetchFollowers(String deviceId) {
        TaggedDelegate holder = userRepository;
        holder.getClass();
        androidx.lifecycle.MutableLiveData liveData = new androidx.lifecycle.MutableLiveData();
        Calendar source = Calendar.getInstance();
        // The time is read from the clock at each call and sent with the request, so repeated
        // calls differ.
        int currentTime = source.get(Calendar.HOUR_OF_DAY);
        ((ApiService) holder.target).getSmartPhotoAlbumInfo(ArgsMapper.getPrivateKey(), deviceId, currentTime)
                .enqueue(new ParsingCallback(null, liveData, data -> parseAlbumCard(holder, data)));
        return liveData;
    }

    public final MutableLiveData fetchBlocked(int currentId) {
        TaggedDelegate holder = userRepository;
        holder.getClass();
        androidx.lifecycle.MutableLiveData liveData = new androidx.lifecycle.MutableLiveData();
        Calendar source = Calendar.getInstance();
        int currentTime = source.get(Calendar.HOUR_OF_DAY);
        ((ApiService) holder.target).getSmartPhotoCard(ArgsMapper.getPrivateKey(), currentId, currentTime)
                .enqueue(new MultiTaskHandler(holder, liveData, 5, false));
        return liveData;
    }

    public final MutableLiveData fetchNotifications(String deviceId) {
        TaggedDelegate holder = userRepository;
        holder.getClass();
        androidx.lifecycle.MutableLiveData liveData = new androidx.lifecycle.MutableLiveData();
        Calendar source = Calendar.getInstance();
        // A new ValueSource per call; no clock state is shared between requests.
        int currentTime = source.get(Calendar.HOUR_OF_DAY);
        ((ApiService) holder.target).getSmartPhotoCardInfo(ArgsMapper.getPrivateKey(), deviceId, currentTime)
                .enqueue(new MultiTaskHandler(holder, liveData, 5, false));
        return liveData;
    }

    public final MutableLiveData fetchProfile() {
        TaggedDelegate holder = userRepository;
        holder.getClass();
        androidx.lifecycle.MutableLiveData liveData = new androidx.lifecycle.MutableLiveData();
        // The sections start null and are filled by the subscriber as the response parses; unset
        // ones stay null.
        io.zenderen.zenderen.models.HomeData homeData = new io.zenderen.zenderen.models.HomeData();
        homeData.banners = null;
        homeData.notices = null;
        homeData.concerts = null;
        homeData.ranks = null;
        ((ApiService) holder.target).getVoiceBookMain(ArgsMapper.getPrivateKey())
                .enqueue(new TaskHolder(12, holder, homeData, liveData, false));
        return liveData;
    }

    /**
     * The member's voice books, one Concert per artist (getVoiceBookList); see fetchMyInfo.
     */
    public final MutableLiveData getMyArtists(Activity activity) {
        return fetchMyInfo(activity);
    }

    public final MutableLiveData getConcerts(Activity activity) {
        return fetchMyInfo(activity);
    }

    /**
     * The voice card home (getVoiceBookMain) as HomeData; see fetchProfile.
     */
    public final LiveData getVoiceCards() {
        MutableLiveData home = fetchProfile();
        MediatorLiveData voiceHome = new MediatorLiveData();
        // A failed request (null) leaves the screen as it is.
        voiceHome.addSource(home, value -> {
            if (value != null) {
                voiceHome.setValue(((HomeData) value).copyVoiceHomeNames());
            }
        });
        return voiceHome;
    }

    /**
     * One artist's voice book (getVoiceCardList) as CommentList: the artist under concert, its cards
     * under comments (only the collected ones when collectedOnly); null when the request fails.
     */
    public final MutableLiveData getVoiceBook(int artistNo, boolean collectedOnly, String sortBy) {
        TaggedDelegate holder = userRepository;
        MutableLiveData liveData = new MutableLiveData();
        CommentList book = new CommentList();
        ((ApiService) holder.target).getVoiceCardList(ArgsMapper.getPrivateKey(), artistNo, collectedOnly, sortBy)
                .enqueue(new TaskHolder(13, holder, book, liveData, false));
        return liveData;
    }

    /**
     * The voice card album of a scanned serial (getSmartPhotoAlbumInfo): its first card as
     * OrderDetail, or null when the serial is unknown.
     */
    public final MutableLiveData loadAlbumBySerial(String serial) {
        return fetchFollowers(serial);
    }

    /**
     * The voice card of a scanned serial (getSmartPhotoCardInfo) as OrderDetail, or null.
     */
    public final MutableLiveData loadCardBySerial(String serial) {
        return fetchNotifications(serial);
    }

    /**
     * One voice card by its number (getSmartPhotoCard) as OrderDetail, or null.
     */
    public final MutableLiveData loadTrack(int cardNo) {
        return fetchBlocked(cardNo);
    }

    public final MutableLiveData getTrackDetail(int cardNo) {
        return fetchBlocked(cardNo);
    }

    /**
     * getSmartPhotoAlbumInfo data: the album's card under "card", or the first of its cards under
     * "list"; null when there is neither.
     */
    static Object parseAlbumCard(TaggedDelegate holder, JSONObject data) throws JSONException {
        if (data.has("card")) {
            return TaggedDelegate.parseCardModel(holder, data);
        }
        if (data.has("list")) {
            ArrayList cards = TaggedDelegate.parseCardList(holder, data, "list");
            return cards.isEmpty() ? null : cards.get(0);
        }
        return null;
    }
}
