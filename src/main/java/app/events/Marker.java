/*
 * Empty interface with no members, so implementing it adds no behaviour to a type.
 */
package app.events;

public interface Marker {
}
