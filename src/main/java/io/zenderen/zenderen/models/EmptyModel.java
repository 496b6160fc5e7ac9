/*
 * Carries no data; a final class with no fields or methods of its own.
 */
package io.zenderen.zenderen.models;

public final class EmptyModel {
}
