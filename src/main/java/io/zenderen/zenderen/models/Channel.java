/*
 * Models an album row for Room's OfflineAlbum table, keyed by the pair (sortOrder, type). It also
 * carries @Ignore display fields for list rows that are never stored. Four positional constructors
 * fill different subsets of fields, and offlineCopy builds the stored form from a loaded album.
 * writeToParcel passes only a small subset of the fields.
 */
package io.zenderen.zenderen.models;

import androidx.databinding.BaseObservable;
import androidx.room.Entity;
import androidx.room.Ignore;

import android.os.Parcel;
import android.os.Parcelable;


/**
 * Room uses sortOrder and type together as the primary key, so two rows clash only when both
 * values match.
 */
@Entity(tableName = "OfflineAlbum", primaryKeys = {"sortOrder", "type"})
public final class Channel extends BaseObservable implements Parcelable {
    // The second half of the table key. In an offline copy it holds the album number.
    public int type;
    public int id;
    public int index;
    // The first half of the table key. In an offline copy it holds the member number, and the
    // first three constructors leave it at 0.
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
    // Boxed, so it can be null. The first three constructors set it to true, and the sort-order
    // constructor leaves it null.
    public Boolean isActive;
    public Boolean isPublic;
    public Boolean isFeatured;
    public Boolean isVisible;
    public boolean isLocked;

    // Album information (content/album/detail, the swiper's album and the album stored for offline
    // play): number, product form (nemocard, smini, figure, taglp, tagtape), sale type (P paid, F
    // free/demo), full title, release date and the time it opens on the service, cover, shop page,
    // whether a download link can be mailed, whether it must be downloaded to play, lyrics-only
    // flag and the offline detail's badges.
    public int albumNo;
    public String albumType;
    public String saleType;
    public String caption;
    public String releaseDate;
    public String serviceReleaseDate;
    public String coverUrl;
    public String shopUrl;
    public String emailFlag;
    public boolean offlineRequired;
    public String lyricsOnly;
    public String contentType;
    public int categoryId;
    public String audioFormat;

    // Rows of the home album list (content/album/list): an album, an empty placeholder (itemType
    // -100) or a board entry that opens a web page.
    @Ignore public int itemType;
    // Room skips every @Ignore field, so none of them survives a write to and read from the
    // OfflineAlbum table.
    @Ignore public boolean isInternal;
    @Ignore public int contentId;
    @Ignore public int startIndex;
    @Ignore public String webTitle;
    @Ignore public String boardType;
    @Ignore public int boardNo;
    @Ignore public String externalUrl;
    @Ignore public boolean isReleased;
    @Ignore public String releaseMessage;
    @Ignore public boolean isComingSoon;
    @Ignore public String notice;
    @Ignore public boolean isExpanded;
    @Ignore public boolean isStored;
    @Ignore public String progressText;
    @Ignore public int progress;
    @Ignore public String date;
    @Ignore public String message;
    @Ignore public String thumbnail;
    @Ignore public Boolean selected;
    @Ignore public Boolean checked;
    @Ignore public Boolean isNew;
    // The member's purchased albums: the registered serial number and the registration date.
    @Ignore public String serialNumber;
    @Ignore public String infoText;

    // Leaves every field at its default: 0, false or null, including the boxed flags.
    public Channel() {
    }

    // Sets isActive to true and isFeatured to false. sortOrder stays 0, so rows built this way
    // differ as keys only by type.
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

    // Like the first constructor, but it also fills the keyword, lock, level, group, priority and
    // visibility fields. isPublic stays null.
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

    // Fills only the fields it takes plus isActive and isFeatured. subtitle, description and
    // thumbnailUrl stay null.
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

    // Sets both key fields. It does not touch isActive or isFeatured, which therefore stay null.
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

    /**
     * The album as it is kept for offline play by a member: the same album information, with the
     * member number in sortOrder and the album number in type (the table's key).
     */
    public Channel offlineCopy(int memberNo) {
        // Member 7 copying album 120 produces a copy with key (7, 120), so each member keeps at
        // most one stored row per album. Only the fields assigned here are carried over, and
        // others such as genre, slug and keyword stay at their defaults.
        Channel copy = new Channel(title, description, artist, url, category, imageUrl, thumbnailUrl, color, memberNo, albumNo);
        copy.subtitle = subtitle;
        copy.name = name;
        copy.label = label;
        copy.code = code;
        copy.isActive = isActive;
        copy.albumNo = albumNo;
        copy.albumType = albumType;
        copy.saleType = saleType;
        copy.caption = caption;
        copy.releaseDate = releaseDate;
        copy.serviceReleaseDate = serviceReleaseDate;
        copy.coverUrl = coverUrl;
        copy.shopUrl = shopUrl;
        copy.emailFlag = emailFlag;
        copy.offlineRequired = offlineRequired;
        copy.lyricsOnly = lyricsOnly;
        copy.contentType = contentType;
        copy.categoryId = categoryId;
        copy.audioFormat = audioFormat;
        return copy;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes nine values in this order: type, title, description, category, name, imageUrl,
        // thumbnailUrl, color and slug. sortOrder, the album fields and the @Ignore fields are not
        // written, and whatever reads the parcel must take the values back in this same order.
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
