/*
 * Defines a titled section spanning start to end with its items. The one-argument constructor
 * leaves start and end at 0 and items null.
 */
package io.zenderen.zenderen.models;

import java.util.ArrayList;

public final class Section {
    public String title;
    public int start;
    public int end;
    public ArrayList items;

    public Section(String title) {
        this.title = title;
    }

    public Section() {
    }
}
