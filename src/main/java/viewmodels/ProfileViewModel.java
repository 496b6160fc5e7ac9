package viewmodels;

import A0.ArgsMapper;

import app.api.ApiService;
import repositories.ApiHolder;
import app.zenderen.support.AppDatabaseHolder;
import repositories.DataHandler;
import app.zenderen.support.TaskHolder;

import core.CoroutineHolder;
import core.MediaTypes;

import holders.UserRepository;

import values.ValueSource;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.zenderen.zenderen.models.HomeData;

/**
 * All requests send the current token and post results through the subscriber.
 */
public class ProfileViewModel extends ViewModel {
    public final UserRepository userRepository;

    public ProfileViewModel() {
        UserRepository holder = new UserRepository(16);
        holder.target = MediaTypes.getRetrofit().create(ApiService.class);
        this.userRepository = holder;
    }

    public final MutableLiveData fetchMyInfo(Activity activity) {
        UserRepository holder = userRepository;
        holder.getClass();
        androidx.lifecycle.MutableLiveData liveData = new androidx.lifecycle.MutableLiveData();
        ((ApiService) holder.target).getVoiceBookList(ArgsMapper.currentToken())
                .subscribe(new CoroutineHolder(holder, activity, liveData, 12));
        return liveData;
    }

    public final MutableLiveData fetchFollowers(String deviceId) {
        UserRepository holder = userRepository;
        holder.getClass();
        androidx.lifecycle.MutableLiveData liveData = new androidx.lifecycle.MutableLiveData();
        ValueSource source = new ValueSource();
        // The time is read from the clock at each call and sent with the request, so repeated
        // calls differ.
        int currentTime = source.trackMapper.current().apply(source.clockHelper);
        ((ApiService) holder.target).getSmartPhotoAlbumInfo(ArgsMapper.currentToken(), deviceId, currentTime)
                .subscribe(new ApiHolder(holder, liveData));
        return liveData;
    }

    public final MutableLiveData fetchBlocked(int currentId) {
        UserRepository holder = userRepository;
        holder.getClass();
        androidx.lifecycle.MutableLiveData liveData = new androidx.lifecycle.MutableLiveData();
        ValueSource source = new ValueSource();
        int currentTime = source.trackMapper.current().apply(source.clockHelper);
        ((ApiService) holder.target).getSmartPhotoCard(ArgsMapper.currentToken(), currentId, currentTime)
                .subscribe(new AppDatabaseHolder(holder, liveData, 5, false));
        return liveData;
    }

    public final MutableLiveData fetchNotifications(String deviceId) {
        UserRepository holder = userRepository;
        holder.getClass();
        androidx.lifecycle.MutableLiveData liveData = new androidx.lifecycle.MutableLiveData();
        ValueSource source = new ValueSource();
        // A new ValueSource per call; no clock state is shared between requests.
        int currentTime = source.trackMapper.current().apply(source.clockHelper);
        ((ApiService) holder.target).getSmartPhotoCardInfo(ArgsMapper.currentToken(), deviceId, currentTime)
                .subscribe(new DataHandler(holder, liveData, 5, false));
        return liveData;
    }

    public final MutableLiveData fetchProfile() {
        UserRepository holder = userRepository;
        holder.getClass();
        androidx.lifecycle.MutableLiveData liveData = new androidx.lifecycle.MutableLiveData();
        // The sections start null and are filled by the subscriber as the response parses; unset
        // ones stay null.
        io.zenderen.zenderen.models.HomeData homeData = new io.zenderen.zenderen.models.HomeData();
        homeData.banners = null;
        homeData.notices = null;
        homeData.events = null;
        homeData.ranking = null;
        ((ApiService) holder.target).getVoiceBookMain(ArgsMapper.currentToken())
                .subscribe(new TaskHolder(12, holder, homeData, liveData, false));
        return liveData;
    }
}
