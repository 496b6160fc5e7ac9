/*
 * Holds an immutable badge with an id, a label and a sort order. Note that the constructor takes
 * label before order.
 */
package io.zenderen.zenderen.models;

public final class Badge {
    public final int id;
    public final int order;
    public final String label;
    public Badge(int id, String label, int order) {
        this.id = id;
        this.order = order;
        this.label = label;
    }
}
