/*
 * Wraps a list and a fixed number for data binding; size is stored as given and is not derived
 * from the list.
 */
package io.zenderen.zenderen.models;

import androidx.databinding.BaseObservable;

import java.util.ArrayList;

public final class ListHolder extends BaseObservable {
    public ArrayList entries;
    public final int size;

    public ListHolder(int index, ArrayList items) {
        this.size = index;
        // A null list is replaced by a new empty one, so entries starts non-null.
        if (items == null) {
            items = new ArrayList();
        }
        this.entries = items;
    }
}
