/*
 * Builds a message dialog in code. Every public constructor passes through the private one, which
 * stores kind, key and data and then lays out the text and buttons. A non-null key selects the
 * ticket messages and a single confirm button. Otherwise kind chooses between the migration texts
 * and the generic texts, and a decline button is added. Either button closes the dialog before
 * reporting which button was pressed.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONObject;

import io.zenderen.zenderen.R;

/**
 * A question or a notice with its buttons. The listener gets the pressed button
 * (DialogInterface.BUTTON_POSITIVE to confirm, BUTTON_NEGATIVE to decline) after the dialog is
 * dismissed. Kind 0: the library migration offer (LibraryListFragment). Kind 1: all tracks of an
 * album are in the playlist already, play them (SwiperShareObserver). A key instead of a kind: the
 * ticket scanner's answers FIRST_ENTRANCE, RE_ENTRANCE (with the ticket) and NOT_EXIST_QR.
 */
public class ConfirmDialog extends Dialog {
    public Activity activity;
    public DialogInterface.OnClickListener listener;
    public final int kind;
    public final String key;
    public final JSONObject data;
    public TextView messageView;

    public ConfirmDialog(int kind, Activity activity, DialogInterface.OnClickListener listener) {
        // The listener is assigned after build has run. That still works, because the click
        // lambdas read the field only when a button is pressed.
        this(activity, kind, null, null);
        this.listener = listener;
    }

    /**
     * Without a listener, both buttons only close the dialog.
     */
    public ConfirmDialog(Activity activity, int kind) {
        this(activity, kind, null, null);
    }

    public ConfirmDialog(Activity activity, String key) {
        // A key gives kind -1, so the confirm button takes the generic ok label, never the
        // migration label.
        this(activity, -1, key, null);
    }

    public ConfirmDialog(Activity activity, String key, JSONObject data) {
        this(activity, -1, key, data);
    }

    private ConfirmDialog(Activity activity, int kind, String key, JSONObject data) {
        super(activity);
        this.activity = activity;
        this.kind = kind;
        this.key = key;
        this.data = data;
        build();
    }

    private void build() {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        // 20 dp converted to pixels, used as padding on every side.
        int padding = (int) com.google.gson.internal.sql.AppUtils.dpToPx(getContext(), 20.0f);
        layout.setPadding(padding, padding, padding, padding);
        messageView = new TextView(getContext());
        messageView.setText(message());
        layout.addView(messageView);
        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setGravity(Gravity.END);
        // Only the kind dialogs get a decline button. Ticket answers show confirm alone.
        if (key == null) {
            Button decline = new Button(getContext());
            // Kind 0 gets the migration labels. Any other kind gets the cancel label.
            decline.setText(kind == 0 ? R.string.confirm_migration_no : R.string.confirm_cancel);
            decline.setOnClickListener(v -> answer(DialogInterface.BUTTON_NEGATIVE));
            buttons.addView(decline);
        }
        Button confirm = new Button(getContext());
        confirm.setText(kind == 0 ? R.string.confirm_migration_yes : R.string.confirm_ok);
        confirm.setOnClickListener(v -> answer(DialogInterface.BUTTON_POSITIVE));
        buttons.addView(confirm);
        layout.addView(buttons);
        setContentView(layout);
    }

    private String message() {
        if (key == null) {
            // Kind 0 shows the migration question. Any other kind shows the play-added message.
            return getContext().getString(kind == 0 ? R.string.confirm_migration_message : R.string.confirm_play_added_message);
        }
        String detail = "";
        if (data != null) {
            String title = data.optString("concert_title", "");
            String seat = data.optString("seat", "");
            // Example: title "Live" and seat "A-3" give "\nLive (A-3)". A seat with no title adds
            // nothing, and an empty seat drops the brackets.
            detail = title.isEmpty() ? "" : "\n" + title + (seat.isEmpty() ? "" : " (" + seat + ")");
        }
        switch (key) {
            case "FIRST_ENTRANCE":
                return getContext().getString(R.string.ticket_first_entrance) + detail;
            case "RE_ENTRANCE":
                return getContext().getString(R.string.ticket_re_entrance) + detail;
            // Any other key, including NOT_EXIST_QR, shows the not-exist text and leaves out the
            // ticket detail.
            default:
                return getContext().getString(R.string.ticket_not_exist);
        }
    }

    private void answer(int which) {
        // The dialog is already dismissed when the listener runs. A null listener makes a press
        // just close it.
        dismiss();
        if (listener != null) {
            listener.onClick(this, which);
        }
    }
}
