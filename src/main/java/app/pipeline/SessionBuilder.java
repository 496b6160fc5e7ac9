/*
 * Gathers the settings for a SessionState, where id, extras and flag are fixed and the caller sets
 * one command plus optional attributes and extra.
 */
package app.pipeline;

import android.os.Bundle;

import com.google.gson.internal.sql.a_2;

import app.attributes.Attributes;

public final class SessionBuilder {

    public SessionCommand sessionCommand;
    public int playerCommand = -1;
    public final int id = 0;
    public Object extra;
    public Attributes attributes;
    public final Bundle extras = Bundle.EMPTY;
    public final boolean flag = true;

    public SessionBuilder() {
    }

    public final SessionState build() {
        // Because playerCommand starts at -1 and sessionCommand at null, a fresh builder fails
        // this check until exactly one is set.
        a_2.t(
                "Exactly one of sessionCommand and playerCommand should be set",
                (sessionCommand == null) != (playerCommand == -1));
        // Attributes set by the caller are kept as they are, so the mapping below runs only when
        // none were given.
        if (attributes == null) {
            // Default attributes are derived from the player command
            int contentType;
            // For example, playerCommand 7 gives content type 2, 9 gives 3, and a session-command
            // build (playerCommand -1) gives 6.
            if (playerCommand == 1) {
                contentType = 1;
            } else if (playerCommand == 11
                    || playerCommand == 7
                    || playerCommand == 6) {
                contentType = 2;
            } else if (playerCommand == 12 || playerCommand == 9 || playerCommand == 8) {
                contentType = 3;
            } else {
                contentType = 6;
            }
            Object defaults = Attributes.DEFAULT;
            attributes = new Attributes(new int[]{contentType});
        }
        return new SessionState(
                sessionCommand, playerCommand, id, extras, flag, attributes, extra);
    }

}
