/*
 * Records one playback as a Room row that Gson can also read from or write to JSON. Room names the
 * table after the class; the annotated private fields use snake_case names such as play_time both
 * as JSON keys and as column names, while userId and codec keep their Java names. Getters and
 * setters give Room and callers access to the private fields.
 */
package io.zenderen.zenderen.models;

import androidx.databinding.BaseObservable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

@Entity
public class PlayLog extends BaseObservable {
    public int userId;
    @SerializedName("card_no") @ColumnInfo(name = "card_no")
    private int cardNo;
    public String codec;
    @SerializedName("play_type") @ColumnInfo(name = "play_type")
    private String playType;
    @SerializedName("play_lang") @ColumnInfo(name = "play_lang")
    private String playLang;
    @SerializedName("device_national") @ColumnInfo(name = "device_national")
    private String deviceNational;
    @SerializedName("device_lang") @ColumnInfo(name = "device_lang")
    private String deviceLang;
    @SerializedName("play_time") @ColumnInfo(name = "play_time")
    private int playTime;
    @SerializedName("end_time") @ColumnInfo(name = "end_time")
    private int endTime;
    @SerializedName("play_quality") @ColumnInfo(name = "play_quality")
    private String playQuality;
    /**
     * Left at 0 on a new log so Room generates the key on insert; a nonzero value is stored as
     * given.
     */
    @PrimaryKey(autoGenerate = true) public int sequence;

    public void setCardNo(int i) {
        this.cardNo = i;
    }

    public void setDeviceLang(String str) {
        this.deviceLang = str;
    }

    public void setDeviceNational(String str) {
        this.deviceNational = str;
    }

    public void setEndTime(int i) {
        this.endTime = i;
    }

    public void setPlayLang(String str) {
        this.playLang = str;
    }

    public void setPlayQuality(String str) {
        this.playQuality = str;
    }

    public void setPlayTime(int i) {
        this.playTime = i;
    }

    public void setPlayType(String str) {
        this.playType = str;
    }

    /**
     * Fixes codec "a", play type "ahl" and quality "320k"; every other value comes from the
     * caller.
     */
    public PlayLog(int userId, int cardNo, String playLang, String deviceNational, String deviceLang, int playTime, int endTime) {
        this.userId = userId;
        this.cardNo = cardNo;
        this.codec = "a";
        this.playType = "ahl";
        this.playLang = playLang;
        this.deviceNational = deviceNational;
        this.deviceLang = deviceLang;
        this.playTime = playTime;
        this.endTime = endTime;
        this.playQuality = "320k";
    }

    /**
     * Leaves every field at its Java default, so the strings are null and the numbers 0.
     */
    public PlayLog() {
    }

    /**
     * Ignores its argument and likewise leaves every field at its default.
     */
    public PlayLog(int i) {
    }

    public int getCardNo() {
        return cardNo;
    }

    public String getDeviceLang() {
        return deviceLang;
    }

    public String getDeviceNational() {
        return deviceNational;
    }

    public int getEndTime() {
        return endTime;
    }

    public String getPlayLang() {
        return playLang;
    }

    public String getPlayQuality() {
        return playQuality;
    }

    public int getPlayTime() {
        return playTime;
    }

    public String getPlayType() {
        return playType;
    }
}
