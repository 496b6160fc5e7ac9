/*
 * Seeds a member with three devices and one device removal already used this month, then logs in.
 * Confirming the device-limit dialog leads to the support form instead of unregistering a device.
 * The form stays disabled until a reply address and text are typed; sending it must add one
 * inquiry tied to the member, keep all three devices and open no session.
 */
package io.zenderen.zenderen.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import dialog.MessageDialog;

import io.zenderen.zenderen.AppDriver;
import io.zenderen.zenderen.activity.IntroActivity;
import io.zenderen.zenderen.fragment.InquiryOldFragment;
import io.zenderen.zenderen.fragment.LoginFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.Store;

/** A member who cannot log in (device limit) writes to support from the intro; the e-mail and password say who it is. */
@RunWith(RobolectricTestRunner.class)
public class SupportLoggedOutTest {

    @Test
    public void deviceLimitedMemberSendsAnInquiryWithoutLoggingIn() {
        Store store = AccountState.fresh();
        // Three devices registered, and this month's device removal already used: only support can help.
        Store.Member member = store.addMember("stuck@example.com", "stuckpass123", "stuckfan", "KR");
        for (int i = 1; i <= 3; i++) {
            store.addDevice(member, "stuck-phone-" + i, "Phone " + i, "a", "10.0.0." + i);
        }
        // The removal is stamped with the Store's own clock, so it falls in the month the Store
        // counts as current.
        member.deviceDeletes.add(store.millis());
        // Counted before, so the check below needs exactly one new inquiry.
        int before = store.inquiries.size();
        IntroActivity intro = AccountState.start();
        LoginFragment login = (LoginFragment) AccountState.screen(intro);
        AccountState.type(login.binding.emailInput, "stuck@example.com");
        AccountState.type(login.binding.passwordInput, "stuckpass123");
        AccountState.click(login.binding.loginButton);
        MessageDialog list = (MessageDialog) ShadowDialog.getLatestDialog();
        AccountState.click(list.binding.confirmButton);

        InquiryOldFragment form = (InquiryOldFragment) AccountState.screen(intro);
        // Submit starts disabled while the reply address and text are empty.
        assertTrue(!form.binding.submitButton.isEnabled());
        AccountState.type(form.binding.emailInput, "stuck.reply@example.com");
        AccountState.type(form.binding.contentInput, "Please remove my old phone, it was stolen.");
        assertTrue(form.binding.submitButton.isEnabled());
        AccountState.click(form.binding.submitButton);

        assertEquals(AppDriver.describe(intro), before + 1, store.inquiries.size());
        // The newest inquiry is the last one in the list.
        Store.Inquiry sent = store.inquiries.get(store.inquiries.size() - 1);
        // The inquiry is filed under the member identified by the e-mail and password typed at
        // log-in, even though the reply address differs.
        assertEquals(member.no, sent.memberNo);
        assertEquals("stuck.reply@example.com", sent.replyEmail);
        assertTrue(sent.text, sent.text.contains("it was stolen"));
        assertEquals(3, member.devices.size());
        // Writing to support does not log the member in.
        assertTrue(store.sessions.values().stream().noneMatch(s -> s.memberNo == member.no));
    }
}
