/*
 * Groups a count, a list and a nullable Boolean flag for data binding.
 */
package io.zenderen.zenderen.models;

import androidx.databinding.BaseObservable;

import java.util.ArrayList;

public final class ListState extends BaseObservable {
    public int count;
    public ArrayList list;
    public Boolean flag;
}
