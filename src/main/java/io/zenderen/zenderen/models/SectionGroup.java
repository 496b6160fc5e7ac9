/*
 * Groups a section's items with an expanded flag for data binding.
 */
package io.zenderen.zenderen.models;

import androidx.databinding.BaseObservable;

import java.util.ArrayList;

public final class SectionGroup extends BaseObservable {
    public ArrayList items;
    public boolean expanded;
    public AlbumItem section;
}
