/*
 * Refreshes the album list's select-all control whenever the observed list changes. Each emission
 * resets the fragment's isSelectAll flag and lets an ItemConsumer visit every element against the
 * stored items. It then reads the flag back to choose the control's icon, text colour and
 * clickability, and attaches a fresh AlbumClickHandler.
 */
package app.ui;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.handler.AlbumClickHandler;
import app.listener.ItemConsumer;
import app.sheet.BottomSheet;
import io.zenderen.zenderen.fragment.AlbumListFragment;
import io.zenderen.zenderen.models.Channel;

import java.util.ArrayList;

public final class AlbumListObserver2 implements Observer {
    public final AlbumListFragment fragment;
    public final ArrayList items;
    public final TextView selectAllText;
    public final RelativeLayout selectAllLayout;
    public final BottomSheet dialog;
    public final Context fragmentActivity;
    public final Channel channel;

    public AlbumListObserver2(AlbumListFragment fragment, ArrayList items, TextView selectAllText, RelativeLayout selectAllLayout, BottomSheet dialog, Context context, Channel channel) {
        this.fragment = fragment;
        this.items = items;
        this.selectAllText = selectAllText;
        this.selectAllLayout = selectAllLayout;
        this.dialog = dialog;
        this.fragmentActivity = context;
        this.channel = channel;
    }

    @Override
    public final void onChanged(Object object) {
        ArrayList arrayList = (ArrayList) object;

        AlbumListFragment albumListFragment = fragment;
        
        // The flag is reset before the pass so a true left by an earlier emission cannot carry
        // over. With an empty list no element is visited, so the flag stays false and the control
        // shows its unselected look and is not clickable.
        albumListFragment.isSelectAll = false;
        
        ItemConsumer itemChecker = new ItemConsumer(
                albumListFragment,
                items,
                1
        );

        arrayList.forEach(itemChecker);
        
        if (albumListFragment.isSelectAll) {
            TextView textSelectAll = selectAllText;
            
            textSelectAll.setCompoundDrawablesWithIntrinsicBounds(
                    (int)2131231417,
                    0,
                    0,
                    0);
            
            textSelectAll.setTextColor(fragment.activity.getColor(2131099833));
        } else {
            TextView textSelectAll = selectAllText;
            
            textSelectAll.setCompoundDrawablesWithIntrinsicBounds(
                    (int)2131231418,
                    0,
                    0,
                    0);
            
            textSelectAll.setTextColor(fragment.activity.getColor(2131099815));
        }

        // Clickability follows the same flag as the styling, and a new click handler replaces the
        // previous one on every emission.
        selectAllLayout.setClickable(fragment.isSelectAll);
        
        selectAllLayout.setOnClickListener(new AlbumClickHandler(
            fragment,
            dialog,
            fragmentActivity,
            channel,
            4));
    }
}
