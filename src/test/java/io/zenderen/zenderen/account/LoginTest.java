/*
 * Tests the intro's e-mail and password log-in three ways. A good log-in closes the intro with
 * result 5000, adds one device to the member, leaves a session the Store resolves from the saved
 * private key and stores the e-mail under lastlogin_email. A wrong password starts nothing, stays
 * on the log-in screen and opens no session. The third test reroutes member/login/chk to an error
 * reply just for one click, then puts the normal route back, and checks that the screen is ready
 * for another try.
 */
package io.zenderen.zenderen.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import config.AppConfig;
import config.PreferenceStore;

import io.zenderen.zenderen.AppDriver;
import io.zenderen.zenderen.activity.IntroActivity;
import io.zenderen.zenderen.fragment.LoginFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Reply;
import server.Store;
import server.StubServer;

/** Log in with e-mail and password from the intro; a wrong password is refused. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void loginWithEmailAndPasswordOpensMain() {
        Store store = AccountState.fresh();
        // Counted before logging in, so the growth is measured against whatever devices the Store
        // already holds for the member.
        int devicesBefore = store.memberByEmail("fan@example.com").devices.size();
        IntroActivity intro = AccountState.start();
        LoginFragment login = (LoginFragment) AccountState.screen(intro);
        AccountState.type(login.binding.emailInput, "fan@example.com");
        AccountState.type(login.binding.passwordInput, "fanpass123");
        AccountState.click(login.binding.loginButton);

        // The intro hands the log-in back to main (result 5000) and closes.
        assertTrue(AppDriver.describe(intro), intro.isFinishing());
        assertEquals(5000, org.robolectric.Shadows.shadowOf(intro).getResultCode());
        Store.Member fan = store.memberByEmail("fan@example.com");
        // This device was registered for the member and holds a session there.
        assertEquals(devicesBefore + 1, fan.devices.size());
        assertEquals(fan.no, store.memberByKey(AppConfig.getMemberPrivate()).no);
        // The empty default means a missing preference fails the comparison instead of throwing.
        assertEquals("fan@example.com", PreferenceStore.preferences.getString("lastlogin_email", ""));
    }

    @Test
    public void wrongPasswordIsRefused() {
        Store store = AccountState.fresh();
        IntroActivity intro = AccountState.start();
        LoginFragment login = (LoginFragment) AccountState.screen(intro);
        AccountState.type(login.binding.emailInput, "fan@example.com");
        AccountState.type(login.binding.passwordInput, "wrongpass99");
        AccountState.click(login.binding.loginButton);

        // No activity was started, so the app did not move on after the refusal.
        assertEquals(null, org.robolectric.Shadows.shadowOf(intro).getNextStartedActivity());
        assertTrue(AppDriver.describe(intro), AccountState.screen(intro) instanceof LoginFragment);
        // The only session allowed for member 1 is on device 1; a session on any other device
        // would mean the wrong password logged in.
        assertTrue(store.sessions.values().stream().noneMatch(s -> s.memberNo == 1 && s.deviceNo != 1));
    }

    @Test
    public void aFailedLoginCallLetsTheMemberTryAgain() {
        AccountState.fresh();
        IntroActivity intro = AccountState.start();
        LoginFragment login = (LoginFragment) AccountState.screen(intro);
        AccountState.type(login.binding.emailInput, "fan@example.com");
        AccountState.type(login.binding.passwordInput, "fanpass123");
        // Installed after typing and just before the click, so only the log-in call itself gets
        // the 500 reply.
        AppDriver.server().router().post("member/login/chk", (request, store) -> Reply.error(500, "down"));
        try {
            AccountState.click(login.binding.loginButton);
        } finally {
            // The finally block restores normal dispatch even if the click throws, so the error
            // route does not outlive this click.
            AppDriver.server().router().post("member/login/chk", StubServer.routes()::dispatch);
        }
        // The spinner goes and the button comes back for another try.
        assertEquals(View.GONE, login.binding.loadingView.getVisibility());
        // The button must be enabled again and show its normal label, not a busy state.
        assertTrue(login.binding.loginButton.isEnabled());
        assertEquals("Log in", login.binding.loginButton.getText().toString());
    }
}
