/*
 * Pairs a CastDevice2 item with its int position; both fields are final and set only by the
 * constructor.
 */
package app.listener;

public final class PositionedItem {
    public final int position;

    public final CastDevice2 item;

    public PositionedItem(final CastDevice2 item, final int position) {
        this.position = position;
        this.item = item;
    }
}
