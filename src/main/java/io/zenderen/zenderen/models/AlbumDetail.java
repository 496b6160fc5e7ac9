/*
 * Carries album details as public fields for data binding; nothing here sets or checks a value, so
 * each field holds its Java default until a caller assigns it.
 */
package io.zenderen.zenderen.models;

import androidx.databinding.BaseObservable;

import java.util.ArrayList;

public final class AlbumDetail extends BaseObservable {
    public ArrayList artists;
    public String thumbnail;
    public int seasonId;
    public String author;
    public int total;
    public String title;
    public String summary;
    public int sequence;
    public int releaseYear;
    public String url;
    public String date;
    public String lyrics;
    public boolean explicit;
    public String genre;
}
