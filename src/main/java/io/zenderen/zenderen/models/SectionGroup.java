package io.zenderen.zenderen.models;

import java.util.ArrayList;

/**
 * Groups items under one AlbumItem section; expanded starts false.
 */
public final class SectionGroup extends Z.a_2 {
    public ArrayList items;
    public boolean expanded;
    public AlbumItem section;
}
