package io.zenderen.zenderen.models;

import androidx.databinding.BaseObservable;

import java.util.ArrayList;

/**
 * Feed content for one concert, with loosely typed tag and item lists.
 */
public final class Feed extends BaseObservable {
    public Concert concert;
    public ArrayList tags;
    public ArrayList items;
    /* A voice artist's home under the names its screen uses: the artist (profile) and its goods (details). */
    public Concert profile;
    public Concert artist;
    public ArrayList details;
    public ArrayList extras;
}
