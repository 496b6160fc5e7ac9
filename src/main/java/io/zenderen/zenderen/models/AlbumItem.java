package io.zenderen.zenderen.models;

import androidx.databinding.BaseObservable;

/**
 * One of the member's own albums ("my album"). A newly created album is flagged isNew so the list
 * can mark it.
 */
public final class AlbumItem extends BaseObservable {
    public int albumNo;
    public String iconUrl;
    public String imageUrl;
    public String colorCode;
    public String title;
    public String description;
    public int trackCount;
    public boolean isNew;
    /** When the album was made (a my album's reg_date), "" when unknown. */
    public String date = "";

    /** image is the cover the member chose ("" for none), defaultImage the cover its tracks give. */
    public AlbumItem(int albumNo, String image, String defaultImage, String colorCode, String title, String description, int trackCount) {
        this.albumNo = albumNo;
        this.imageUrl = image;
        this.iconUrl = defaultImage;
        this.colorCode = colorCode;
        this.title = title;
        this.description = description;
        this.trackCount = trackCount;
    }

    public AlbumItem() {
    }
}
