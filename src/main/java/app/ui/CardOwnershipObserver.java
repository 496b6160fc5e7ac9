/*
 * Colours the present-voice label in the player menu from a live list of concert entries. The
 * label gets one icon and colour pair when an entry's id equals the current voice's artist number,
 * and the other pair otherwise.
 */
package app.ui;

import android.content.Context;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CardOwnershipObserver implements androidx.lifecycle.Observer {
    public final PlayerFragment2 owner;
    /**
     * The menu's download listener is given the same flag. Nothing here sets it back to false, so
     * once a match is found the label keeps the matched style on later emissions.
     */
    public final AtomicBoolean matched;
    public final TextView label;
    public final Context context;

    public CardOwnershipObserver(PlayerFragment2 owner, AtomicBoolean matched, TextView label, Context context) {
        this.owner = owner;
        this.matched = matched;
        this.label = label;
        this.context = context;
    }

    @Override
    public final void onChanged(Object collections) {
        ArrayList collectionList = (ArrayList) collections;
        PlayerFragment2 owner = this.owner;
        owner.getClass();
        // A null emission returns before any styling, so the label keeps its previous look.
        if (collectionList == null) return;
        int count = collectionList.size();
        int i = 0;

        // Marks the label once the current voice's concert is in the list
        while (i < count) {
            Object item = collectionList.get(i);
            i++;
            io.zenderen.zenderen.models.Concert concert = (io.zenderen.zenderen.models.Concert) item;
            if (owner.currentVoice.artistNo == concert.id) {
                matched.set(true);
                break;
            }
        }

        if (matched.get()) {
            label.setCompoundDrawablesWithIntrinsicBounds(2131231590, 0, 0, 0);
            label.setTextColor(context.getColor(2131099833));
        } else {
            label.setCompoundDrawablesWithIntrinsicBounds(2131231591, 0, 0, 0);
            label.setTextColor(context.getColor(2131099815));
        }
    }
}
