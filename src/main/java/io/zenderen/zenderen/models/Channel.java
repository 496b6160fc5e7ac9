package io.zenderen.zenderen.models;

import androidx.databinding.BaseObservable;
import androidx.room.Entity;

import android.os.Parcel;
import android.os.Parcelable;

import e4.ModelCreator;

/**
 * Channel model with four constructors, each of which sets a different subset of fields.
 */
@Entity(tableName = "OfflineAlbum", primaryKeys = {"sortOrder", "type"})
public final class Channel extends BaseObservable implements Parcelable {
    public int type;
    public int id;
    public int index;
    public int sortOrder;
    public int rank;
    public int priority;
    public int level;
    public String tag;
    public String title;
    public String subtitle;
    public String description;
    public String genre;
    public String artist;
    public String category;
    public String name;
    public String imageUrl;
    public String thumbnailUrl;
    public String url;
    public String slug;
    public String color;
    public String icon;
    public String badge;
    public String label;
    public String keyword;
    public String memo;
    public String extra;
    public String footnote;
    public String code;
    public String group;
    public String note;
    public Boolean isActive;
    public Boolean isPublic;
    public Boolean isFeatured;
    public Boolean isVisible;
    public boolean isLocked;

    public Channel() {
    }

    /**
     * The boolean isPublic is boxed into a Boolean. isVisible stays null, so reading it as a plain
     * boolean would throw.
     */
    public Channel(int type, String title, String subtitle, String description, String genre, String artist, String category, String name, String imageUrl, String thumbnailUrl, String url, String slug, String color, String icon, String badge, boolean isPublic) {
        this.isActive = true;
        this.type = type;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.genre = genre;
        this.artist = artist;
        this.name = name;
        this.imageUrl = imageUrl;
        this.thumbnailUrl = thumbnailUrl;
        this.url = url;
        this.category = category;
        this.slug = slug;
        this.color = color;
        this.icon = icon;
        this.badge = badge;
        this.isPublic = isPublic;
        this.isFeatured = false;
    }

    /**
     * In this form isPublic stays null and name and slug are left unset.
     */
    public Channel(int type, String title, String subtitle, String description, String genre, String artist, String category, String imageUrl, String thumbnailUrl, String keyword, boolean isLocked, String url, String color, int level, String group, int priority, boolean isVisible) {
        this.isActive = true;
        this.type = type;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.genre = genre;
        this.artist = artist;
        this.imageUrl = imageUrl;
        this.thumbnailUrl = thumbnailUrl;
        this.url = url;
        this.keyword = keyword;
        this.isLocked = isLocked;
        this.category = category;
        this.color = color;
        this.level = level;
        this.group = group;
        this.priority = priority;
        this.isVisible = isVisible;
        this.isFeatured = false;
    }

    /**
     * subtitle, description and thumbnailUrl are not set here; only isActive and isFeatured get
     * fixed values.
     */
    public Channel(int type, String title, String genre, String artist, String url, String category, String imageUrl, String memo, String keyword, boolean isLocked, String extra, String footnote) {
        this.isActive = true;
        this.type = type;
        this.title = title;
        this.genre = genre;
        this.artist = artist;
        this.url = url;
        this.category = category;
        this.imageUrl = imageUrl;
        this.memo = memo;
        this.keyword = keyword;
        this.isLocked = isLocked;
        this.extra = extra;
        this.footnote = footnote;
        this.isFeatured = false;
    }

    /**
     * This form leaves every Boolean field null, including isActive and isFeatured.
     */
    public Channel(String title, String description, String artist, String url, String category, String imageUrl, String thumbnailUrl, String color, int sort_order, int type) {
        this.sortOrder = sort_order;
        this.type = type;
        this.title = title;
        this.description = description;
        this.artist = artist;
        this.url = url;
        this.category = category;
        this.imageUrl = imageUrl;
        this.thumbnailUrl = thumbnailUrl;
        this.color = color;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only nine fields go into the parcel. Ids, ranks, artist, url and all the flags are lost
        // in the round trip, and the order must match ModelCreator(18).
        dest.writeInt(this.type);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.category);
        dest.writeString(this.name);
        dest.writeString(this.imageUrl);
        dest.writeString(this.thumbnailUrl);
        dest.writeString(this.color);
        dest.writeString(this.slug);
    }

    public static final Parcelable.Creator<Channel> CREATOR = new ModelCreator(18);
}
