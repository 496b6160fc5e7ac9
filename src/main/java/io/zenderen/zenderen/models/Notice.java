package io.zenderen.zenderen.models;

import androidx.databinding.BaseObservable;

import android.os.Parcel;
import android.os.Parcelable;


/**
 * Notice sent as a Parcel; all six fields are written in the order that ModelCreator(23) must read
 * them.
 */
public final class Notice extends BaseObservable implements Parcelable {
    public int id;
    public String title;
    public String content;
    public String writer;
    public String createdAt;
    public String modifiedAt;

    /*
     * The same class carries a goods item of a voice artist's home (parseGoodsList): number, image,
     * shop page, name and sub name, type. These are not parcelled.
     */
    public int no;
    public String image;
    public String url;
    public String name;
    public String subName;
    public String type;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.writer);
        dest.writeString(this.createdAt);
        dest.writeString(this.modifiedAt);
    }

    public static final Parcelable.Creator<Notice> CREATOR = new ModelCreator(23);
}
