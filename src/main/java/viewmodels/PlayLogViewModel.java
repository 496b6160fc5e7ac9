package viewmodels;

import A0.ArgsMapper;

import androidx.lifecycle.ViewModel;

import app.api.ApiService;

import config.AppConstants;

import core.MediaTypes;

import io.reactivex.rxjava3.core.Single;

/**
 * Sends the play log of a card while there is a network; the player keeps the log on the device
 * otherwise.
 */
public class PlayLogViewModel extends ViewModel {
    public final ApiService api;

    public PlayLogViewModel() {
        this.api = MediaTypes.getRetrofit().create(ApiService.class);
    }

    /**
     * postCardPlayLog with the device's country and language, the card, how it was played (type,
     * quality, lyric language) and the play session and seconds played, for the member of the
     * stored session. Nothing is sent until the Single is subscribed.
     */
    public final Single sendPlayLog(String deviceNational, String deviceLanguage, int albumNo, int cardNo, String playType, String playQuality, String playLanguage, int playTime, int endTime) {
        String connection = com.google.gson.internal.sql.AppUtils.getNetworkType();
        return api.postCardPlayLog("ACMEMUSIC", "a", "1.1.8", AppConstants.language, AppConstants.carrier, AppConstants.mcc, connection,
                ArgsMapper.getPrivateKey(), deviceNational, deviceLanguage, albumNo, cardNo, playType, playQuality, playLanguage, playTime, endTime);
    }
}
