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
}
