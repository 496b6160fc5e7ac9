package io.zenderen.zenderen.models;

/**
 * A banner: its number, the artist (voice banners) or in-app depth (album banners) it leads to,
 * its text, its type, the front image and, for external banners, the address it opens.
 */
public final class AlbumSummary {
    public int id;
    public int artistNo;
    public String title;
    public String type;
    public String origin;
    public String externalUrl;
    // An album summary appended to the home list: its artist line, thumbnail and release date.
    public String subtitle;
    public String thumbnail;
    public String date;

    public AlbumSummary() {
    }

    public AlbumSummary(int id, int artistNo, String title, String type, String origin, String externalUrl) {
        this.id = id;
        this.artistNo = artistNo;
        this.title = title;
        this.type = type;
        this.origin = origin;
        this.externalUrl = externalUrl;
    }
}
