/*
 * Takes a fresh logged-in member from member info to the quit screen, agrees, and quits. The test
 * then checks that the Store no longer holds the member, that the app is logged out, and that
 * confirming the final dialog starts IntroActivity. It reaches member info through
 * MemberInfoTest.memberInfo.
 */
package io.zenderen.zenderen.mypage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import config.AppConfig;

import io.zenderen.zenderen.AppDriver;
import io.zenderen.zenderen.activity.IntroActivity;
import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.fragment.MemberInfoFragment;
import io.zenderen.zenderen.fragment.MemberQuitFragment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.Store;

/** Leaving the membership from the member info screen. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {

    @Test
    public void aMemberWhoAgreesLeavesAndLandsOnTheIntro() {
        Store store = MyPageState.fresh();
        Store.Member member = MyPageState.member(store, "quit");
        MemberInfoFragment info = MemberInfoTest.memberInfo();
        MainActivity main = (MainActivity) info.requireActivity();
        // The member-quit text on member info opens MemberQuitFragment.
        MemberQuitFragment quit = (MemberQuitFragment) MyPageState.tap(main, info.binding.textMemberQuit);

        // Leaving needs the agreement first.
        assertFalse(quit.binding.quitButton.isEnabled());
        AppDriver.tap(quit.binding.agreeCheckBox);
        assertTrue(quit.binding.quitButton.isEnabled());
        AppDriver.tap(quit.binding.quitButton);
        // Waiting 500 ms lets the withdrawal request finish before the server and the login are
        // checked.
        MyPageState.pass(Duration.ofMillis(500));

        // The Store's members map is keyed by member number; null here means the server removed
        // the record.
        assertNull(store.members.get(member.no));
        assertFalse(AppConfig.isLoggedIn());
        Dialog done = ShadowDialog.getLatestDialog();
        // The latest dialog is cast to the AppCompat AlertDialog to reach its positive button.
        AppDriver.tap(((AlertDialog) done).getButton(DialogInterface.BUTTON_POSITIVE));
        // The dialog hands its button clicks to the listener through the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        // After the quit, the next activity started from the main screen is the intro.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(IntroActivity.class.getName(), next.getComponent().getClassName());
    }
}
