/*
 * Pairs two lists in one observable value; the constructor stores the given references, not
 * copies, and neither field can be reassigned afterwards.
 */
package io.zenderen.zenderen.models;

import androidx.databinding.BaseObservable;

import java.util.ArrayList;

public final class ArrayPair extends BaseObservable {
    public final ArrayList first;
    public final ArrayList second;

    public ArrayPair(ArrayList arrayList1, ArrayList arrayList2) {
        this.first = arrayList1;
        this.second = arrayList2;
    }
}
