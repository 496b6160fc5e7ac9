/*
 * Pairs a text label with an integer count. Both fields are public and mutable.
 */
package io.zenderen.zenderen.models;

public final class LabeledCount {
    public String label;
    public int count;
}
