package io.zenderen.zenderen.models;

import androidx.databinding.BaseObservable;

import java.util.ArrayList;

/**
 * Home screen data with four untyped lists, each of which may be null.
 */
public final class HomeData extends BaseObservable {
    public ArrayList ranks;
    public ArrayList banners;
    public ArrayList notices;
    public ArrayList concerts;
}
