package io.zenderen.zenderen.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.ViewGroup;

import io.zenderen.zenderen.AppDriver;
import io.zenderen.zenderen.activity.IntroActivity;
import io.zenderen.zenderen.fragment.JoinFragment01;
import io.zenderen.zenderen.fragment.JoinFragment02;
import io.zenderen.zenderen.fragment.LoginFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.Store;

/**
 * Sign up from the log-in screen: e-mail, password rule, nickname, country, terms; the new member waits for the mail.
 * The stand-in answers the password check only as a POST (the password in its form body), so a check sent as a GET
 * with the password in the address fails both the weak password's message and the sign-up.
 */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    static JoinFragment01 openSignUp(IntroActivity intro) {
        LoginFragment login = (LoginFragment) AccountState.screen(intro);
        AccountState.click(login.binding.signUpButton);
        return (JoinFragment01) AccountState.screen(intro);
    }

    /** Fills the form; the country is picked from the sheet the country button opens. */
    static void fill(JoinFragment01 join, String email, String password, String nickname, int countryRow) {
        AccountState.type(join.binding.emailInput, email);
        AccountState.type(join.binding.passwordInput, password);
        AccountState.type(join.binding.passwordConfirmInput, password);
        AccountState.type(join.binding.nicknameInput, nickname);
        AccountState.click(join.binding.birthDateButton);
        Dialog sheet = ShadowDialog.getLatestDialog();
        ViewGroup rows = sheet.findViewById(2131362091);
        AccountState.click(rows.getChildAt(countryRow));
        AccountState.click(join.binding.allAgreeCheck);
    }

    /** Signs up with a valid form and returns the e-mail step it lands on. */
    static JoinFragment02 signUp(IntroActivity intro, String email, String nickname) {
        JoinFragment01 join = openSignUp(intro);
        fill(join, email, "newpass123", nickname, 1);
        AccountState.click(join.binding.submitButton);
        return (JoinFragment02) AccountState.screen(intro);
    }

    @Test
    public void signUpCreatesUnconfirmedMemberAndOpensMailStep() {
        Store store = AccountState.fresh();
        IntroActivity intro = AccountState.start();
        JoinFragment01 join = openSignUp(intro);
        fill(join, "newfan@example.com", "newpass123", "newfan", 1);
        assertEquals("United States", join.binding.birthDateButton.getText().toString());
        assertEquals("Sign up", join.binding.submitButton.getText().toString());
        assertEquals("I agree to the terms of service (required)", join.binding.serviceTermLabel.getText().toString());
        assertTrue(AppDriver.describe(intro), join.binding.submitButton.isEnabled());
        AccountState.click(join.binding.submitButton);

        assertTrue(AppDriver.describe(intro), AccountState.screen(intro) instanceof JoinFragment02);
        Store.Member m = store.memberByEmail("newfan@example.com");
        assertEquals("newfan", m.nickname);
        assertEquals("US", m.national);
        assertFalse(m.emailConfirmed);
        assertNotNull(store.lastMail("newfan@example.com", "JOIN_CONFIRM"));
        store.removeMember(m);
    }

    /** An e-mail already used in one of the partner agencies' apps: the member is told to log in with it instead. */
    @Test
    public void emailOfAnotherAgencyAppIsRefusedWithItsApps() {
        Store store = AccountState.fresh();
        int members = store.members.size();
        IntroActivity intro = AccountState.start();
        JoinFragment01 join = openSignUp(intro);
        AccountState.type(join.binding.emailInput, "other@example.com");
        // Leaving the e-mail field (the finger moves on to the password) checks it.
        AccountState.click(join.binding.passwordInput);
        AccountState.pass(java.time.Duration.ofMillis(800));

        dialog.MessageDialog taken = null;
        StringBuilder shown = new StringBuilder();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof dialog.MessageDialog) {
                shown.append(((dialog.MessageDialog) d).messageKey).append(' ');
                if ("ALREADY_MEMBER_IN_OTHER_APPS".equals(((dialog.MessageDialog) d).messageKey)) {
                    taken = (dialog.MessageDialog) d;
                }
            }
        }
        assertNotNull(shown + "\n" + AppDriver.describe(intro), taken);
        assertEquals("Y", taken.usage.optString("use_yg"));
        assertTrue(join.binding.emailErrorText.getText().toString().contains("already registered"));
        assertEquals(members, store.members.size());
    }

    @Test
    public void weakPasswordAndTakenNicknameAreShownAndNothingIsCreated() {
        Store store = AccountState.fresh();
        IntroActivity intro = AccountState.start();
        JoinFragment01 join = openSignUp(intro);
        fill(join, "weakfan@example.com", "short", "blackfan", 0);
        AccountState.click(join.binding.submitButton);

        assertTrue(AccountState.screen(intro) instanceof JoinFragment01);
        assertNotNull(AppDriver.describe(intro), join.binding.passwordErrorText.getText());
        assertTrue(join.binding.passwordErrorText.getText().toString().contains("letters and numbers"));
        assertTrue(join.binding.nameErrorText.getText().toString().contains("already in use"));
        assertNull(store.memberByEmail("weakfan@example.com"));
    }
}
