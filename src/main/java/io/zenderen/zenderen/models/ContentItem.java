/*
 * One wide, mutable record serves as a Room row of the OfflineTrack table keyed by artistId, a
 * data-binding observable and a Parcelable. All constructors but the single-int one run the same
 * preamble, creating empty tags, links and items lists, clearing the four load flags and setting
 * selectedIndex to -1, then fill only the fields one kind of row needs. Fields marked @Ignore stay
 * out of the table but still travel in the parcel, since writeToParcel ends by calling
 * writeVideoFields, whose order readVideoFields mirrors field for field.
 */
package io.zenderen.zenderen.models;

import androidx.databinding.BaseObservable;
import androidx.room.Entity;
import androidx.room.Ignore;

import android.os.Parcel;
import android.os.Parcelable;


import java.util.ArrayList;
import java.util.HashMap;

@Entity(tableName = "OfflineTrack", primaryKeys = {"artistId"})
public final class ContentItem extends BaseObservable implements Parcelable {
    // The Room primary key of OfflineTrack, so two items with the same artistId map to one stored
    // row.
    public int artistId;
    public int albumId;
    public int seasonId;
    public String title;
    public String name;
    public String status;
    public String code;
    public String subtitle;
    public String imageUrl;
    public String description;
    public String category;
    public String notes;
    public String token;
    public int total;
    public int offset;
    public int pageIndex;
    public int pageSize;
    public String message;
    public String kind;
    public boolean ready;
    public boolean hasLyrics;
    public boolean hasSubtitles;
    public boolean visible;
    // Parceled with writeMap, so its keys and values must be types a Parcel can write; it is null
    // unless the 21-argument constructor sets it.
    public HashMap extras;
    // Parceled with writeStringList, which writes each element as a String.
    public ArrayList tags;
    public int rating;
    public int count;
    // Parceled with writeTypedList, which calls each element's own writeToParcel, so every element
    // must be Parcelable.
    public ArrayList entries;
    public boolean completed;
    public boolean loaded;
    public boolean loading;
    public boolean failed;
    public boolean refreshing;
    // Stored in the table, yet parceled inside the video block next to id rather than with the
    // other stored ints.
    public int duration;
    public int type;
    public String startDate;
    public String endDate;
    public String region;
    public String bannerUrl;
    public String linkUrl;
    public String bannerTarget;
    public int bannerType;
    public String location;
    public String venue;
    public int minAge;
    public int maxAge;
    public String reference;
    public boolean enabled;
    public int score;
    // Replaced by the caller's list in the constructors that take items; elsewhere it is the
    // preamble's empty list, and it is not written to a parcel.
    public ArrayList items;
    public String schedule;
    public String owner;
    // Replaced only by the 31-argument constructor and never written to a parcel.
    public ArrayList links;
    public String language;
    public String iconUrl;
    // Set only by the 31-argument constructor and not parceled, unlike extras.
    public HashMap metadata;
    public String note;
    public boolean featured;
    // Set to -1, a value no list position has, by each constructor except the single-int one,
    // which leaves it 0.
    public int selectedIndex;

    // A video card as the video player plays it (see VideoViewModel.parseVideoCard): its card
    // number, the video file and the stream a Cast receiver gets, the cover for the player, the
    // subtitle languages with their names and the default one, the video's orientation and
    // size, and what the card allows (watch history, picture-in-picture, watching on a PC). They
    // are not stored with downloaded tracks.
    @Ignore public int id;
    @Ignore public String url;
    @Ignore public String streamUrl;
    @Ignore public String videoUrl;
    @Ignore public String playUrl;
    @Ignore public String thumbnailUrl;
    // Field initializers run for every constructor, so languages and languageNames start empty and
    // orientation starts as "horizontal" even in the single-int constructor.
    @Ignore public ArrayList languages = new ArrayList();
    @Ignore public HashMap languageNames = new HashMap();
    @Ignore public String defaultLanguage;
    @Ignore public String orientation = "horizontal";
    @Ignore public int width;
    @Ignore public int height;
    @Ignore public boolean historyEnabled;
    @Ignore public boolean pipEnabled;
    @Ignore public boolean pcSupported;
    @Ignore public String artistName;
    @Ignore public String albumTitle;
    @Ignore public String releaseDate;

    // A track row of the my-album and artist track lists (AlbumAdapter): ticked in edit mode, the
    // "-" marker before the title, a digital (music) track rather than a CD track, its number on
    // the album and the section header it falls under.
    @Ignore public boolean isChecked;
    @Ignore public boolean hasMarker;
    @Ignore public boolean isDigital;
    @Ignore public int number;
    @Ignore public String section;

    // A card row of the album swiper (ContentAdapter2): the featured artist ("Title (Feat. x)"),
    // the explicit badge, and for a gallery card the image shown now.
    @Ignore public String artist;
    @Ignore public boolean explicit;
    @Ignore public int currentIndex;

    // Android reads ContentItem values back from a Parcel through this static CREATOR.
    public static final Creator<ContentItem> CREATOR = new ModelCreator(19);

    // Runs only the shared preamble, so every string stays null, every number 0, and entries
    // starts as an empty list.
    public ContentItem() {
        this.tags = new ArrayList();
        this.links = new ArrayList();
        new ArrayList();
        this.items = new ArrayList();
        this.entries = new ArrayList();
        this.loaded = false;
        this.loading = false;
        this.failed = false;
        this.refreshing = false;
        this.selectedIndex = -1;
    }

    // Keeps the caller's entries list itself, not a copy, so later changes on either side show in
    // both and a null argument leaves entries null; total is stored as passed and offset starts at
    // 0.
    public ContentItem(int seasonId, int artistId, int total, String name, ArrayList entries) {
        this.tags = new ArrayList();
        this.links = new ArrayList();
        new ArrayList();
        this.items = new ArrayList();
        new ArrayList();
        this.loaded = false;
        this.loading = false;
        this.failed = false;
        this.refreshing = false;
        this.selectedIndex = -1;
        this.seasonId = seasonId;
        this.artistId = artistId;
        this.name = name;
        this.entries = entries;
        this.total = total;
        this.offset = 0;
    }

    // Sets identity and display text (name, code, subtitle, image, category, notes); status,
    // message and ready keep their defaults.
    public ContentItem(int seasonId, int artistId, String name, String code, String subtitle, String imageUrl,
                       String category, String notes) {
        this.tags = new ArrayList();
        this.links = new ArrayList();
        new ArrayList();
        this.items = new ArrayList();
        this.entries = new ArrayList();
        this.loaded = false;
        this.loading = false;
        this.failed = false;
        this.refreshing = false;
        this.selectedIndex = -1;
        this.seasonId = seasonId;
        this.artistId = artistId;
        this.name = name;
        this.code = code;
        this.subtitle = subtitle;
        this.imageUrl = imageUrl;
        this.category = category;
        this.notes = notes;
    }

    // Like the eight-argument constructor without category and notes, plus status, message and
    // ready.
    public ContentItem(int seasonId, int artistId, String name, String status, String message, String code,
                       String subtitle, String imageUrl, boolean ready) {
        this.tags = new ArrayList();
        this.links = new ArrayList();
        new ArrayList();
        this.items = new ArrayList();
        this.entries = new ArrayList();
        this.loaded = false;
        this.loading = false;
        this.failed = false;
        this.refreshing = false;
        this.selectedIndex = -1;
        this.seasonId = seasonId;
        this.artistId = artistId;
        this.name = name;
        this.status = status;
        this.message = message;
        this.code = code;
        this.subtitle = subtitle;
        this.imageUrl = imageUrl;
        this.ready = ready;
    }

    // Builds a banner: the name is always "BANNER" and the arguments go to banner fields, so new
    // ContentItem(2, "b.png", "Top", "page", "tab") yields bannerUrl "b.png", category "Top",
    // linkUrl "page", bannerTarget "tab" and bannerType 2, while imageUrl stays null.
    public ContentItem(int type, String imageUrl, String name, String linkUrl, String bannerTarget) {
        this.tags = new ArrayList();
        this.links = new ArrayList();
        new ArrayList();
        this.items = new ArrayList();
        this.entries = new ArrayList();
        this.loaded = false;
        this.loading = false;
        this.failed = false;
        this.refreshing = false;
        this.selectedIndex = -1;
        this.name = "BANNER";
        this.bannerUrl = imageUrl;
        this.category = name;
        this.linkUrl = linkUrl;
        this.bannerType = type;
        this.bannerTarget = bannerTarget;
    }

    // Returns 0 because no file descriptors are written into the parcel.
    public int describeContents() {
        return 0;
    }

    // Writes the stored fields and the banner, date and paging values in one fixed sequence, then
    // the video block; whatever reads the parcel must take values back in exactly this order and
    // with the same types, or every later value shifts. Fields such as kind, visible, enabled,
    // count, score, items, links, metadata, the load flags, selectedIndex and the track-row and
    // swiper fields are not written, so a parcel carries none of them.
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.artistId);
        parcel.writeInt(this.albumId);
        parcel.writeInt(this.seasonId);
        parcel.writeString(this.title);
        parcel.writeString(this.name);
        parcel.writeString(this.status);
        parcel.writeString(this.code);
        parcel.writeString(this.subtitle);
        parcel.writeString(this.imageUrl);
        parcel.writeString(this.description);
        parcel.writeString(this.token);
        parcel.writeString(this.category);
        parcel.writeString(this.notes);
        parcel.writeStringList(this.tags);
        parcel.writeMap(this.extras);
        parcel.writeString(this.bannerUrl);
        parcel.writeInt(this.bannerType);
        parcel.writeString(this.linkUrl);
        parcel.writeString(this.bannerTarget);
        parcel.writeInt(this.total);
        parcel.writeInt(this.rating);
        parcel.writeTypedList(this.entries);
        parcel.writeString(this.startDate);
        parcel.writeString(this.endDate);
        parcel.writeString(this.region);
        parcel.writeInt(this.pageIndex);
        parcel.writeInt(this.pageSize);
        writeVideoFields(parcel);
    }

    /** The video card fields, after the others; ModelCreator(19) reads them with readVideoFields. */
    public void writeVideoFields(Parcel parcel) {
        parcel.writeInt(this.id);
        parcel.writeInt(this.duration);
        parcel.writeString(this.url);
        parcel.writeString(this.streamUrl);
        parcel.writeString(this.videoUrl);
        parcel.writeString(this.playUrl);
        parcel.writeString(this.thumbnailUrl);
        // Written with writeList and writeMap, so their elements must be types a Parcel can write.
        parcel.writeList(this.languages);
        parcel.writeMap(this.languageNames);
        parcel.writeString(this.defaultLanguage);
        parcel.writeString(this.orientation);
        parcel.writeInt(this.width);
        parcel.writeInt(this.height);
        // Booleans go as ints: true is written as 1, and readVideoFields treats only 1 as true.
        parcel.writeInt(this.historyEnabled ? 1 : 0);
        parcel.writeInt(this.pipEnabled ? 1 : 0);
        parcel.writeInt(this.pcSupported ? 1 : 0);
        // featured is a stored field, but it travels here in the video block rather than with the
        // fields written earlier.
        parcel.writeInt(this.featured ? 1 : 0);
        parcel.writeString(this.artistName);
        parcel.writeString(this.albumTitle);
        parcel.writeString(this.releaseDate);
    }

    // Reads the values writeVideoFields writes, in the same order and types, so the parcel must
    // already be positioned at the start of that block, after everything writeToParcel wrote
    // before it; reading from any other point mixes up fields.
    public void readVideoFields(Parcel parcel) {
        this.id = parcel.readInt();
        this.duration = parcel.readInt();
        this.url = parcel.readString();
        this.streamUrl = parcel.readString();
        this.videoUrl = parcel.readString();
        this.playUrl = parcel.readString();
        this.thumbnailUrl = parcel.readString();
        // Fresh collections replace the old ones before reading, so values from earlier reads are
        // dropped rather than appended to.
        this.languages = new ArrayList();
        // ContentItem's class loader lets readList and readMap rebuild values whose classes belong
        // to the app, such as Parcelable elements.
        parcel.readList(this.languages, ContentItem.class.getClassLoader());
        this.languageNames = new HashMap();
        parcel.readMap(this.languageNames, ContentItem.class.getClassLoader());
        this.defaultLanguage = parcel.readString();
        // The written value replaces the "horizontal" default, so an item parceled with a null
        // orientation comes back null.
        this.orientation = parcel.readString();
        this.width = parcel.readInt();
        this.height = parcel.readInt();
        this.historyEnabled = parcel.readInt() == 1;
        this.pipEnabled = parcel.readInt() == 1;
        this.pcSupported = parcel.readInt() == 1;
        this.featured = parcel.readInt() == 1;
        this.artistName = parcel.readString();
        this.albumTitle = parcel.readString();
        this.releaseDate = parcel.readString();
    }

    // Adds description, count, token and duration to the shared track fields; kind and visible
    // keep their defaults, and completed starts false.
    public ContentItem(int seasonId, int albumId, int artistId, String name, String subtitle, String imageUrl,
                       String description, String category, int rating, boolean ready, boolean hasLyrics,
                       boolean hasSubtitles, int count, String token, int duration) {
        this.tags = new ArrayList();
        this.links = new ArrayList();
        new ArrayList();
        this.items = new ArrayList();
        this.entries = new ArrayList();
        this.loaded = false;
        this.loading = false;
        this.failed = false;
        this.refreshing = false;
        this.selectedIndex = -1;
        this.seasonId = seasonId;
        this.albumId = albumId;
        this.artistId = artistId;
        this.name = name;
        this.subtitle = subtitle;
        this.imageUrl = imageUrl;
        this.description = description;
        this.category = category;
        this.rating = rating;
        this.ready = ready;
        this.hasLyrics = hasLyrics;
        this.hasSubtitles = hasSubtitles;
        this.count = count;
        this.token = token;
        this.duration = duration;
        this.completed = false;
    }

    // Same track fields as the 15-argument constructor, but with kind and visible in place of
    // description, count, token and duration.
    public ContentItem(int seasonId, int albumId, int artistId, String name, String subtitle, String imageUrl,
                       String kind, String category, int rating, boolean ready, boolean hasLyrics,
                       boolean hasSubtitles, boolean visible) {
        this.tags = new ArrayList();
        this.links = new ArrayList();
        new ArrayList();
        this.items = new ArrayList();
        this.entries = new ArrayList();
        this.loaded = false;
        this.loading = false;
        this.failed = false;
        this.refreshing = false;
        this.selectedIndex = -1;
        this.seasonId = seasonId;
        this.albumId = albumId;
        this.artistId = artistId;
        this.name = name;
        this.subtitle = subtitle;
        this.imageUrl = imageUrl;
        this.kind = kind;
        this.category = category;
        this.rating = rating;
        this.ready = ready;
        this.hasLyrics = hasLyrics;
        this.hasSubtitles = hasSubtitles;
        this.visible = visible;
        this.completed = false;
    }

    // tags and extras become the caller's objects, not copies, replacing the preamble's empty tags
    // list; a null argument leaves either field null, and completed keeps its false default.
    public ContentItem(int seasonId, int albumId, int artistId, String name, String code, String subtitle,
                       String imageUrl, String kind, String description, int pageIndex, int pageSize, String category,
                       int rating, boolean ready, boolean hasLyrics, boolean hasSubtitles, boolean visible,
                       boolean featured, String token, ArrayList tags, HashMap extras) {
        this.tags = new ArrayList();
        this.links = new ArrayList();
        new ArrayList();
        this.items = new ArrayList();
        this.entries = new ArrayList();
        this.loaded = false;
        this.loading = false;
        this.failed = false;
        this.refreshing = false;
        this.selectedIndex = -1;
        this.seasonId = seasonId;
        this.albumId = albumId;
        this.artistId = artistId;
        this.name = name;
        this.code = code;
        this.subtitle = subtitle;
        this.imageUrl = imageUrl;
        this.kind = kind;
        this.description = description;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.category = category;
        this.rating = rating;
        this.ready = ready;
        this.hasLyrics = hasLyrics;
        this.hasSubtitles = hasSubtitles;
        this.visible = visible;
        this.featured = featured;
        this.token = token;
        this.tags = tags;
        this.extras = extras;
    }

    // notes is forced to an empty string rather than left null, and items becomes the caller's
    // list in place of the fresh one; tags, links and entries stay empty.
    public ContentItem(int seasonId, int albumId, int artistId, String name, String status, String message,
                       String code, String subtitle, String imageUrl, String description, int pageIndex, int pageSize,
                       String category, String location, String venue, int minAge, int maxAge, String reference,
                       int rating, boolean ready, boolean hasLyrics, boolean hasSubtitles, boolean visible,
                       boolean featured, int score, int count, String token, ArrayList items) {
        this.tags = new ArrayList();
        this.links = new ArrayList();
        new ArrayList();
        this.items = new ArrayList();
        this.entries = new ArrayList();
        this.loaded = false;
        this.loading = false;
        this.failed = false;
        this.refreshing = false;
        this.selectedIndex = -1;
        this.seasonId = seasonId;
        this.albumId = albumId;
        this.artistId = artistId;
        this.name = name;
        this.status = status;
        this.message = message;
        this.code = code;
        this.subtitle = subtitle;
        this.imageUrl = imageUrl;
        this.description = description;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.category = category;
        this.location = location;
        this.venue = venue;
        this.minAge = minAge;
        this.maxAge = maxAge;
        this.notes = "";
        this.reference = reference;
        this.rating = rating;
        this.ready = ready;
        this.hasLyrics = hasLyrics;
        this.hasSubtitles = hasSubtitles;
        this.visible = visible;
        this.featured = featured;
        this.score = score;
        this.count = count;
        this.token = token;
        this.items = items;
        this.completed = false;
    }

    // Adds startDate, endDate, enabled, count and duration to the kind-carrying track fields.
    public ContentItem(int seasonId, int albumId, int artistId, String name, String subtitle, String imageUrl,
                       String kind, String category, String startDate, String endDate, int rating, boolean ready,
                       boolean hasLyrics, boolean hasSubtitles, boolean enabled, int count, int duration) {
        this.tags = new ArrayList();
        this.links = new ArrayList();
        new ArrayList();
        this.items = new ArrayList();
        this.entries = new ArrayList();
        this.loaded = false;
        this.loading = false;
        this.failed = false;
        this.refreshing = false;
        this.selectedIndex = -1;
        this.seasonId = seasonId;
        this.albumId = albumId;
        this.artistId = artistId;
        this.name = name;
        this.subtitle = subtitle;
        this.imageUrl = imageUrl;
        this.kind = kind;
        this.category = category;
        this.startDate = startDate;
        this.endDate = endDate;
        this.rating = rating;
        this.ready = ready;
        this.hasLyrics = hasLyrics;
        this.hasSubtitles = hasSubtitles;
        this.enabled = enabled;
        this.count = count;
        this.duration = duration;
        this.completed = false;
    }

    // Sets the widest range of text fields; tags, links and metadata become the caller's objects,
    // while items and entries stay the preamble's empty lists and completed keeps its false
    // default.
    public ContentItem(int seasonId, int albumId, int artistId, String name, String status, String message,
                       String code, String subtitle, String imageUrl, String category, String location, String venue,
                       String notes, String reference, String owner, String kind, int rating, String startDate,
                       String endDate, String region, String language, String iconUrl, String note,
                       boolean ready, boolean hasLyrics, boolean hasSubtitles, boolean visible, boolean enabled,
                       ArrayList tags, ArrayList links, HashMap metadata) {
        this.tags = new ArrayList();
        this.links = new ArrayList();
        new ArrayList();
        this.items = new ArrayList();
        this.entries = new ArrayList();
        this.loaded = false;
        this.loading = false;
        this.failed = false;
        this.refreshing = false;
        this.selectedIndex = -1;
        this.seasonId = seasonId;
        this.albumId = albumId;
        this.artistId = artistId;
        this.name = name;
        this.status = status;
        this.message = message;
        this.code = code;
        this.subtitle = subtitle;
        this.imageUrl = imageUrl;
        this.category = category;
        this.location = location;
        this.venue = venue;
        this.notes = notes;
        this.reference = reference;
        this.owner = owner;
        this.kind = kind;
        this.rating = rating;
        this.startDate = startDate;
        this.endDate = endDate;
        this.region = region;
        this.language = language;
        this.iconUrl = iconUrl;
        this.note = note;
        this.ready = ready;
        this.hasLyrics = hasLyrics;
        this.hasSubtitles = hasSubtitles;
        this.visible = visible;
        this.enabled = enabled;
        this.tags = tags;
        this.links = links;
        this.metadata = metadata;
    }

    // Adds score, count, items and schedule; items becomes the caller's list, while tags, links
    // and entries stay empty.
    public ContentItem(int seasonId, int albumId, int artistId, String name, String status, String message,
                       String code, String subtitle, String imageUrl, String kind, String category, String location,
                       String notes, String reference, String startDate, String endDate, String language, int rating,
                       boolean ready, boolean hasLyrics, boolean hasSubtitles, boolean visible, boolean enabled,
                       int score, int count, ArrayList items, String schedule) {
        this.tags = new ArrayList();
        this.links = new ArrayList();
        new ArrayList();
        this.items = new ArrayList();
        this.entries = new ArrayList();
        this.loaded = false;
        this.loading = false;
        this.failed = false;
        this.refreshing = false;
        this.selectedIndex = -1;
        this.seasonId = seasonId;
        this.albumId = albumId;
        this.artistId = artistId;
        this.name = name;
        this.status = status;
        this.message = message;
        this.code = code;
        this.subtitle = subtitle;
        this.imageUrl = imageUrl;
        this.kind = kind;
        this.category = category;
        this.location = location;
        this.notes = notes;
        this.reference = reference;
        this.startDate = startDate;
        this.endDate = endDate;
        this.language = language;
        this.rating = rating;
        this.ready = ready;
        this.hasLyrics = hasLyrics;
        this.hasSubtitles = hasSubtitles;
        this.visible = visible;
        this.enabled = enabled;
        this.score = score;
        this.count = count;
        this.items = items;
        this.schedule = schedule;
        this.completed = false;
    }

    // Skips the preamble and ignores its argument: tags, links, items and entries stay null,
    // selectedIndex is 0 rather than -1, and only the field initializers for languages,
    // languageNames and orientation run.
    public ContentItem(int i) {
    }
}
