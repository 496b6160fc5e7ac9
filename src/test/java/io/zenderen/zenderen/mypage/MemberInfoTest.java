/*
 * Drives the member info screen through the whole app under Robolectric. Each test gets a fresh
 * server Store and a newly made logged-in member from MyPageState, then opens member info by
 * tapping through my page. After each tap the test lets the main looper run before it reads the
 * server's member record and the app's stored login. The nickname test checks that a taken name is
 * refused and never saved, and that a free one is saved. The logout test checks that a
 * confirmation dialog comes before the login is dropped, and memberInfo is reused by WithdrawTest.
 */
package io.zenderen.zenderen.mypage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import config.AppConfig;
import config.PreferenceStore;

import dialog.MessageDialog;

import io.zenderen.zenderen.AppDriver;
import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.fragment.MemberInfoFragment;
import io.zenderen.zenderen.fragment.MyPageFragment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.Store;

/** The member info screen changes the nickname (a taken one is refused) and logs out. */
@RunWith(RobolectricTestRunner.class)
public class MemberInfoTest {

    @Test
    public void aTakenNicknameIsRefusedAndAFreeOneIsSaved() {
        Store store = MyPageState.fresh();
        Store.Member member = MyPageState.member(store, "nick");
        String before = member.nickname;
        MemberInfoFragment info = memberInfo();
        // The edit box starts with the member's current nickname, which later steps compare
        // against to show that nothing was saved.
        assertEquals(before, info.binding.editNickname.getText().toString());

        // "threedevices" belongs to another member of the stand-in.
        AppDriver.type(info.binding.editNickname, "threedevices");
        AppDriver.tap(info.binding.buttonCheckNickname);
        // Waiting 300 ms on the looper lets the duplicate-check request be answered before the
        // error text is read.
        MyPageState.pass(Duration.ofMillis(300));
        assertEquals(View.VISIBLE, info.binding.textNicknameError.getVisibility());
        assertEquals("This nickname is already in use.", info.binding.textNicknameError.getText().toString());
        // An unchecked nickname is not sent.
        AppDriver.tap(info.binding.buttonSave);
        MyPageState.pass(Duration.ofMillis(300));
        // The server record still holds the old nickname, so saving after a refused check changed
        // nothing.
        assertEquals(before, member.nickname);

        // The reason shows in the input's place; clearing brings the input back.
        AppDriver.tap(info.binding.buttonClearNickname);
        MyPageState.pass(Duration.ofMillis(300));
        // The wanted name is built from the member number, so member 7 asks for fresh7, a name no
        // other member of this Store holds.
        String wanted = "fresh" + member.no;
        AppDriver.type(info.binding.editNickname, wanted);
        AppDriver.tap(info.binding.buttonCheckNickname);
        MyPageState.pass(Duration.ofMillis(300));
        assertEquals(View.GONE, info.binding.textNicknameError.getVisibility());
        assertTrue(info.binding.buttonSave.isEnabled());
        AppDriver.tap(info.binding.buttonSave);
        MyPageState.pass(Duration.ofMillis(300));

        // A successful save shows in three places: the server's member record, the in-memory
        // AppConfig.memberInfo and the member_nickname preference.
        assertEquals(wanted, member.nickname);
        assertEquals(wanted, AppConfig.memberInfo.nickname);
        assertEquals(wanted, PreferenceStore.preferences.getString("member_nickname", ""));
    }

    @Test
    public void loggingOutAsksFirstAndForgetsTheLogin() {
        Store store = MyPageState.fresh();
        MyPageState.member(store, "bye");
        MemberInfoFragment info = memberInfo();

        AppDriver.tap(info.binding.buttonLogout);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof MessageDialog);
        // The login is still present while the dialog waits, so the logout tap alone does not log
        // out.
        assertTrue(AppConfig.isLoggedIn());
        AppDriver.tap(((MessageDialog) dialog).binding.confirmButton);
        MyPageState.pass(Duration.ofMillis(300));

        assertFalse(AppConfig.isLoggedIn());
        // Confirming clears both the login state and the cached member info.
        assertNull(AppConfig.memberInfo);
    }

    /** The app from its start, my page, then the member's header, which opens member info. */
    static MemberInfoFragment memberInfo() {
        MainActivity main = MyPageState.myPage();
        // The logged-in layout of my page is the control that opens member info; the cast fails if
        // any other screen shows after the tap.
        return (MemberInfoFragment) MyPageState.tap(main, ((MyPageFragment) MyPageState.screen(main)).binding.loggedInLayout);
    }
}
