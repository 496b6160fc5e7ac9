/*
 * Bundles a concert with its raw list of comments for data binding.
 */
package io.zenderen.zenderen.models;

import androidx.databinding.BaseObservable;

import java.util.ArrayList;

public final class CommentList extends BaseObservable {
    public Concert concert;
    public ArrayList comments;
}
