/*
 * Hands an item holder to the touch helper so it can start a drag. Both branches of the switch
 * reach the same startDrag call, so the kind chosen at construction does not change what happens.
 */
package app.listener;

import touch.ItemHolder;
import touch.TouchHelper;

/**
 * Forwards an item holder to the touch helper.
 */
public final class ListenerForwarder {
    /**
     * Only selects a branch in forward; zero and every other value end in the same call.
     */
    public final int kind;
    public final TouchHelper listener;

    public ListenerForwarder(TouchHelper helper, int kind) {
        this.kind = kind;
        this.listener = helper;
    }

    public final void forward(ItemHolder o) {
        TouchHelper lt = listener;
        switch (kind) {
            case 0: {
                final java.util.ArrayList<String> requestLoadType = io.zenderen.zenderen.activity.PlaylistActivity.languageCodes;
                lt.startDrag(o);
                break;
            }
            default: {
                final java.util.ArrayList<?> me = io.zenderen.zenderen.fragment.MyAlbumEditFragment.editItems;
                lt.startDrag(o);
                break;
            }
        }
    }
}
