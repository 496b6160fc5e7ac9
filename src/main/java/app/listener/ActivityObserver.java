/*
 * Shows a JSONArray of popups one at a time. Each dialog's dismiss listener calls show with the
 * next index, so a popup appears only after the previous one is gone. The chain stops past the
 * last entry or once the activity is finishing.
 */
package app.listener;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import org.json.JSONArray;
import org.json.JSONObject;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.activity.WebviewActivity;

/**
 * Shows the popup notices on the main screen (kind 3), one after the other. A popup with a link
 * opens it in the web view when confirmed.
 */
public final class ActivityObserver implements Observer {
    public final MainActivity activity;
    public final int kind;

    public ActivityObserver(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        // Values of any other type are ignored.
        if (value instanceof JSONArray) {
            show((JSONArray) value, 0);
        }
    }

    private void show(JSONArray popups, int index) {
        // For example, with three popups, if the activity starts finishing while the first is
        // open, dismissing the first shows nothing more.
        if (index >= popups.length() || activity.isFinishing()) {
            return;
        }
        JSONObject popup = popups.optJSONObject(index);
        // An entry that is not a JSON object is skipped at once, without a dialog.
        if (popup == null) {
            show(popups, index + 1);
            return;
        }
        // When the link is empty, OK only closes the dialog.
        String link = popup.optString("link_url", "");
        new MaterialAlertDialogBuilder(activity)
                .setTitle(popup.optString("title", ""))
                .setMessage(popup.optString("text", ""))
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    if (!link.isEmpty()) {
                        Intent intent = new Intent(activity, WebviewActivity.class);
                        intent.putExtra("title", popup.optString("title", ""));
                        intent.putExtra("url", link);
                        intent.putExtra("show_header", true);
                        activity.startActivity(intent);
                    }
                })
                .setOnDismissListener(dialog -> show(popups, index + 1))
                .show();
    }
}
