package io.zenderen.zenderen.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import config.AppConfig;

import io.zenderen.zenderen.AppDriver;
import io.zenderen.zenderen.activity.IntroActivity;
import io.zenderen.zenderen.fragment.JoinFragment01;
import io.zenderen.zenderen.fragment.JoinFragment02;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Store;

/**
 * A partner app hands its user over to the intro (extra ldh_user_no): a member of ours whose
 * e-mail is not confirmed continues at the mail step with the session handed over; a user without
 * an account starts the sign-up.
 */
@RunWith(RobolectricTestRunner.class)
public class HandOverTest {

    @Test
    public void handedOverMemberContinuesAtTheMailStepWithTheSession() {
        Store store = AccountState.fresh();
        Store.Member member = store.addMember("partner@example.com", "partner123", "partnerfan", "JP");
        String key = store.openSession(member, 0);
        Intent intent = new Intent()
                .putExtra("ldh_user_no", "L-7001")
                .putExtra("member_no", member.no)
                .putExtra("member_email", member.email)
                .putExtra("member_private", key);
        IntroActivity intro = AppDriver.start(IntroActivity.class, intent);

        JoinFragment02 step = (JoinFragment02) AccountState.screen(intro);
        assertEquals(View.GONE, intro.binding.introContent.getVisibility());
        assertEquals(intro.getString(2132018195), step.binding.titleText.getText().toString());
        assertEquals(member.no, store.memberByKey(AppConfig.getMemberPrivate()).no);
        // The mail step cannot be left with back; only confirming or cancelling leaves it.
        intro.onBackPressed();
        AccountState.pass(java.time.Duration.ofMillis(300));
        assertTrue(AppDriver.describe(intro), AccountState.screen(intro) instanceof JoinFragment02);
    }

    @Test
    public void handedOverUserWithoutAnAccountStartsTheSignUp() {
        AccountState.fresh();
        IntroActivity intro = AppDriver.start(IntroActivity.class, new Intent().putExtra("ldh_user_no", "L-7002"));

        JoinFragment01 join = (JoinFragment01) AccountState.screen(intro);
        assertEquals("L-7002", join.getArguments().getString("ldh_user_no"));
        assertEquals(View.GONE, intro.binding.introContent.getVisibility());
    }
}
