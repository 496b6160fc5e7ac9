/*
 * Describes one image for data binding and packs it into an Android Parcel. Its flags travel as
 * "Y"/"N" strings rather than ints, so a reader has to compare them against "Y".
 */
package io.zenderen.zenderen.models;

import androidx.databinding.BaseObservable;

import android.os.Parcel;
import android.os.Parcelable;


public final class ImageInfo extends BaseObservable implements Parcelable {
    public int type;
    public int width;
    public int height;
    public String title;
    public boolean pinned;
    public String url;
    public String caption;
    public boolean hidden;
    public boolean enabled;

    public static final Creator<ImageInfo> CREATOR = new ModelCreator(20);

    /**
     * Starts with a fixed 560 by 888 size, visible and enabled; the no-argument constructor
     * instead leaves the size 0 and enabled false.
     */
    public ImageInfo(String imageUrl) {
        this.width = 560;
        this.height = 888;
        this.url = imageUrl;
        this.hidden = false;
        this.enabled = true;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes the nine fields in declaration order; any reader has to take them back in exactly
     * this order and with these types.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.type);
        parcel.writeInt(this.width);
        parcel.writeInt(this.height);
        parcel.writeString(this.title);
        parcel.writeString(this.pinned ? "Y" : "N");
        parcel.writeString(this.url);
        parcel.writeString(this.caption);
        parcel.writeString(this.hidden ? "Y" : "N");
        parcel.writeString(this.enabled ? "Y" : "N");
    }

    public ImageInfo() {
    }
}
