package io.zenderen.zenderen.models;

import androidx.databinding.BaseObservable;

import java.util.ArrayList;

/**
 * Concert data. The full constructor starts sections as an empty list, but the no-arg one leaves
 * it null.
 */
public final class Concert extends BaseObservable {
    public int id;
    public String title;
    public String date;
    public String venue;
    public String posterUrl;
    public int capacity;
    public int ticketCount;
    public ArrayList sections;

    /*
     * The same class carries a voice-card artist (one artist's voice book): the artist parsers fill
     * these, through the full constructor or field by field.
     */
    public int artistNo;
    public String artistName;
    public String groupName;
    public String imageUrl;
    public String bannerUrl;
    public int numTotal;
    public int numCollection;
    public ArrayList samples;
    /* The same values under the names other voice screens read them (set by copyArtistNames). */
    public int artistId;
    public String name;
    public String subtitle;
    public String description;
    public String artistGroupName;
    public String artistImageUrl;
    public String profileImageUrl;
    public String backgroundImageUrl;
    public int voiceCount;
    public int itemCount;
    public int viewCount;

    public Concert(int id, String title, String date, String venue, int ticketCount, int capacity) {
        this.sections = new ArrayList<>();
        this.id = id;
        this.title = title;
        this.date = date;
        this.venue = venue;
        this.ticketCount = ticketCount;
        this.capacity = capacity;
        // The artist parsers pass: artist no, artist name, group name, artist image, total count,
        // collected count.
        this.artistNo = id;
        this.artistName = title;
        this.groupName = date;
        this.imageUrl = venue;
        this.numTotal = ticketCount;
        this.numCollection = capacity;
        this.samples = this.sections;
        copyArtistNames();
    }

    /**
     * Copies the artist's values to the other names the screens read: number, name, group, images,
     * total (voice/item count) and collected (view count).
     */
    public final Concert copyArtistNames() {
        this.id = this.artistNo;
        this.artistId = this.artistNo;
        this.title = this.artistName;
        this.name = this.artistName;
        this.subtitle = this.groupName;
        this.description = this.groupName;
        this.artistGroupName = this.groupName;
        this.artistImageUrl = this.imageUrl;
        this.profileImageUrl = this.imageUrl;
        this.backgroundImageUrl = this.bannerUrl;
        this.voiceCount = this.numTotal;
        this.itemCount = this.numTotal;
        this.viewCount = this.numCollection;
        return this;
    }

    public Concert() {
    }
}
