/*
 * Declares an empty final class with no fields or methods.
 */
package io.zenderen.zenderen.models;

public final class Marker {
}
