/*
 * Holds one page of results: a page number, the raw item list and a boxed hasNext flag that can be
 * null. All three are fixed at construction.
 */
package io.zenderen.zenderen.models;

import androidx.databinding.BaseObservable;

import java.util.ArrayList;

public final class ResultPage extends BaseObservable {

    public final Boolean hasNext;
    public final int page;
    public final ArrayList items;

    public ResultPage(Boolean hasNext, int page, ArrayList items) {
        this.hasNext = hasNext;
        this.page = page;
        this.items = items;
    }
}
