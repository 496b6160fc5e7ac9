/*
 * Marker interface with no members; implementers only gain Serializable.
 */
package app.ui.listeners2;

import java.io.Serializable;

public interface Selectable extends Serializable {
}
