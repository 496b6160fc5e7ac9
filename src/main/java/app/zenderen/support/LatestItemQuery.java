/*
 * Runs one of three jobs chosen by kind, which is fixed at construction together with a string
 * parameter. Kinds 0 and 1 treat the argument as a SqlDatabase, select the InquiryLatest or
 * VoiceBookLatest rows whose mem_email equals the parameter, and return them as a list of ItemKey
 * or VersionKey. Any other kind treats the argument as a String and combines it with the
 * parameter.
 */
package app.zenderen.support;

import checks.ObjectValidator;

import dbutil.CursorUtils;

import functions.Function;

import io.zenderen.zenderen.models.ItemKey;
import io.zenderen.zenderen.models.VersionKey;

import sqlite.SqlDatabase;
import sqlite.SqlStatement;

import strings.Strings;

import text.StringUtils;

import java.util.ArrayList;

public final class LatestItemQuery implements Function {
    public final int kind;
    /**
     * The email matched by kinds 0 and 1, and the string combined with the input for any other
     * kind.
     */
    public final String param;

    public LatestItemQuery(String email,  int kind) {
        this.kind =kind;
        this.param =email;
    }

    @Override
    public final Object apply(final Object kId) {
        switch (kind) {
            case 0: {
                SqlStatement statement = ((SqlDatabase) kId).prepare("SELECT * FROM InquiryLatest WHERE mem_email = ?");
                String email = this.param;
                ArrayList<ItemKey> list;
                try {
                    // A null email is bound as SQL NULL rather than passed to bindText.
                    if (email == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindText(1, email);
                    }
                    // Column positions are resolved once, before stepping, so every row reuses
                    // them.
                    int masterNoIndex = CursorUtils.getColumnIndexOrThrow(statement, "master_no");
                    int emailIndex = CursorUtils.getColumnIndexOrThrow(statement, "mem_email");
                    int lastReadIndex = CursorUtils.getColumnIndexOrThrow(statement, "lastread_inquiry_no");
                    list = new ArrayList<>();
                    while (statement.step()) {
                        // getLong is narrowed to int, so a stored 2147483648 wraps to -2147483648.
                        int masterNo = (int) statement.getLong(masterNoIndex);
                        String memEmail = statement.isNull(emailIndex) ? null : statement.getText(emailIndex);
                        int lastReadInquiryNo = (int) statement.getLong(lastReadIndex);
                        list.add(new ItemKey(masterNo, memEmail, lastReadInquiryNo));
                    }
                } finally {
                    // Closing in finally releases the statement even when binding or reading
                    // throws; in that case no list is returned.
                    statement.close();
                }
                return list;
            }
            case 1: {
                SqlStatement statement = ((SqlDatabase) kId).prepare("SELECT * FROM VoiceBookLatest WHERE mem_email = ?");
                String email = this.param;
                ArrayList<VersionKey> list;
                try {
                    if (email == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindText(1, email);
                    }
                    int idIndex = CursorUtils.getColumnIndexOrThrow(statement, "id");
                    int artistNoIndex = CursorUtils.getColumnIndexOrThrow(statement, "artist_no");
                    int emailIndex = CursorUtils.getColumnIndexOrThrow(statement, "mem_email");
                    list = new ArrayList<>();
                    while (statement.step()) {
                        int artistNo = (int) statement.getLong(artistNoIndex);
                        String memEmail = statement.isNull(emailIndex) ? null : statement.getText(emailIndex);
                        VersionKey versionKey = new VersionKey(artistNo, memEmail);
                        // The id is not a constructor argument, so it is set on the key after
                        // creation.
                        versionKey.id = (int) statement.getLong(idIndex);
                        list.add(versionKey);
                    }
                } finally {
                    statement.close();
                }
                return list;
            }
            default:
                String message = (String) kId;
                ObjectValidator.checkNotNullParameter(message, "it");
                // A blank message returns the longer string, with message kept when its length is
                // at least param's; e.g. three spaces against param "ab" returns the spaces. A
                // non-blank message goes to Strings.merge with param.
                return StringUtils.isBlank(message) ? (message.length() < param.length() ? param : message) :
                        Strings.merge(param, message);
        }
    }
}
