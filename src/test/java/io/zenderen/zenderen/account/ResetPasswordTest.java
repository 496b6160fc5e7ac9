/*
 * Walks the forgotten-password flow from the log-in screen's reset button through three fragments:
 * e-mail, mailed code, new password. The code is read from the Store's latest PASSWORD_KEY mail
 * for the address and typed into the second step. At the end the Store must accept the new
 * password, and the test then sets the member back to fanpass123, the password LoginTest types for
 * this member.
 */
package io.zenderen.zenderen.account;

import static org.junit.Assert.assertTrue;

import io.zenderen.zenderen.AppDriver;
import io.zenderen.zenderen.activity.IntroActivity;
import io.zenderen.zenderen.fragment.LoginFragment;
import io.zenderen.zenderen.fragment.ResetPasswordFragment01;
import io.zenderen.zenderen.fragment.ResetPasswordFragment02;
import io.zenderen.zenderen.fragment.ResetPasswordFragment03;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Store;

/** A forgotten password is reset in three steps: e-mail, the mailed code, the new password. */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordTest {

    @Test
    public void resetWithMailedCodeThenLogInWithNewPassword() {
        Store store = AccountState.fresh();
        IntroActivity intro = AccountState.start();
        LoginFragment login = (LoginFragment) AccountState.screen(intro);
        AccountState.click(login.binding.resetPasswordButton);

        ResetPasswordFragment01 step1 = (ResetPasswordFragment01) AccountState.screen(intro);
        AccountState.type(step1.binding.emailInput, "fan@example.com");
        AccountState.click(step1.binding.nextButton);
        // The "code sent" message is confirmed before the next step opens.
        AccountState.click(((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE));

        // Read only after the dialog is dismissed, when the code request has been sent and its
        // mail recorded.
        Store.Mail mail = store.lastMail("fan@example.com", "PASSWORD_KEY");
        ResetPasswordFragment02 step2 = (ResetPasswordFragment02) AccountState.screen(intro);
        // The mail's key is the code the second step expects.
        AccountState.type(step2.binding.editCode, mail.key);
        AccountState.click(step2.binding.confirmButton);

        ResetPasswordFragment03 step3 = (ResetPasswordFragment03) AccountState.screen(intro);
        AccountState.type(step3.binding.passwordInput, "newpass456");
        // Both fields get the same value so the match check passes and only the password rule
        // applies.
        AccountState.type(step3.binding.passwordConfirmInput, "newpass456");
        AccountState.click(step3.binding.confirmButton);

        Store.Member fan = store.memberByEmail("fan@example.com");
        assertTrue(AppDriver.describe(intro), store.passwordMatches(fan, "newpass456"));
        // Restores the password that other log-in tests expect.
        store.setPassword(fan, "fanpass123");
    }
}
