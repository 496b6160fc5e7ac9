/*
 * Drives the text-selection action mode for a SelectiveCopyActivity. onCreateActionMode returns
 * true so the mode starts, and onPrepareActionMode returns false to report that the menu was not
 * changed. Only the system copy item is acted on: it copies the selection from the activity's
 * textView and then finishes the activity. Every other item returns false.
 */
package app.listener;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import io.zenderen.zenderen.activity.SelectiveCopyActivity;

public final class SelectiveCopyActionModeCallback extends ActionMode.Callback2 {
    public final SelectiveCopyActivity activity;

    public SelectiveCopyActionModeCallback(final SelectiveCopyActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        if (item.getItemId() == android.R.id.copy) {
            final SelectiveCopyActivity activity1 = this.activity;
            // The copy runs before finish, while the selection in textView still exists.
            activity1.textView.onTextContextMenuItem(android.R.id.copy);
            activity1.finish();
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        // Unused
    }
}
