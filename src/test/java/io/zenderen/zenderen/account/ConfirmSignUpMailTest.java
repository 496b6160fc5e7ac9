/*
 * Drives sign-up to the e-mail step through SignUpTest.signUp, then checks what confirming,
 * resending and cancelling do to the app and to the Store. Each test gets its Store from
 * AccountState.fresh() and reads mails, keys and members straight from it, alongside what the
 * intro shows. The first test follows a fixed order: a refused confirm, a resend, marking the new
 * key confirmed in the Store, then a confirm that succeeds. The second test cancels from the
 * header's close button and checks the unconfirmed member is gone.
 */
package io.zenderen.zenderen.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import config.AppConfig;

import io.zenderen.zenderen.AppDriver;
import io.zenderen.zenderen.activity.IntroActivity;
import io.zenderen.zenderen.fragment.JoinFragment02;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import server.Store;

/** The e-mail step after sign-up: confirm (refused until the mailed link is opened), resend, cancel. */
@RunWith(RobolectricTestRunner.class)
public class ConfirmSignUpMailTest {

    /**
     * Reads the message view of the newest dialog; it throws if no dialog has been shown or the
     * dialog has no standard message view.
     */
    private static String alert() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void confirmOnlyAfterTheResentLinkIsOpened() {
        Store store = AccountState.fresh();
        IntroActivity intro = AccountState.start();
        JoinFragment02 step = SignUpTest.signUp(intro, "mailfan@example.com", "mailfan");
        // The key of the mail sent at sign-up, kept to prove that a resend replaces it.
        String firstKey = store.lastMail("mailfan@example.com", "JOIN_CONFIRM").key;

        AccountState.click(step.binding.confirmButton);
        // The alert text doubles as the failure message, so a mismatch prints what was actually
        // shown.
        assertTrue(alert(), alert().contains("open the link"));
        assertFalse(intro.isFinishing());

        // Tapping the link text resends the mail, so the Store's latest JOIN_CONFIRM mail now
        // carries a different key.
        AccountState.click(step.binding.linkText);
        String newKey = store.lastMail("mailfan@example.com", "JOIN_CONFIRM").key;
        assertNotEquals(firstKey, newKey);
        // The old key is refused and the new one accepted; confirming it in the Store plays the
        // member opening the resent link.
        assertFalse(store.confirmEmail("mailfan@example.com", firstKey));
        assertTrue(store.confirmEmail("mailfan@example.com", newKey));

        // The same button as before now succeeds, because the Store holds the e-mail as confirmed.
        AccountState.click(step.binding.confirmButton);
        Store.Member m = store.memberByEmail("mailfan@example.com");
        assertTrue(AppDriver.describe(intro), intro.isFinishing());
        assertEquals(5000, Shadows.shadowOf(intro).getResultCode());
        // The private key the app saved resolves in the Store to a session of the new member.
        assertEquals(m.no, store.memberByKey(AppConfig.getMemberPrivate()).no);
        // The new member comes back logged in, under the member number of the join answer.
        assertEquals(m.no, AppConfig.getMemberNo());
        assertTrue(A0.ArgsMapper.isLoggedIn());
        store.removeMember(m);
    }

    @Test
    public void cancelRemovesTheUnconfirmedSignUp() {
        Store store = AccountState.fresh();
        IntroActivity intro = AccountState.start();
        JoinFragment02 step = SignUpTest.signUp(intro, "quitter@example.com", "quitter");
        // Closing asks for confirmation first; its positive button cancels the sign-up.
        AccountState.click(step.binding.header.closeButton);
        AccountState.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));

        assertNull(store.memberByEmail("quitter@example.com"));
    }
}
