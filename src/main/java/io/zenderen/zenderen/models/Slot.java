/*
 * Defines an immutable time slot from startHour to endHour with a capacity and a label. The
 * constructor takes capacity before label.
 */
package io.zenderen.zenderen.models;

public final class Slot {
    public final int startHour;
    public final int endHour;
    public final String label;
    public final int capacity;

    public Slot(int startHour, int endHour, int capacity, String label) {
        this.startHour = startHour;
        this.endHour = endHour;
        this.label = label;
        this.capacity = capacity;
    }
}
