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

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.fragment.MemberInfoFragment;
import io.zenderen.zenderen.fragment.MyPageFragment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.Store;

/** Job I2: the member info screen changes the nickname (a taken one is refused) and logs out. */
@RunWith(RobolectricTestRunner.class)
public class MemberInfoTest {

    @Test
    public void aTakenNicknameIsRefusedAndAFreeOneIsSaved() {
        Store store = MyPageState.fresh();
        Store.Member member = MyPageState.member(store, "nick");
        String before = member.nickname;
        MainActivity main = MyPageState.myPage();
        MyPageFragment page = (MyPageFragment) MyPageState.screen(main);
        page.binding.loggedInLayout.performClick();
        MyPageState.pass(Duration.ofMillis(500));
        MemberInfoFragment info = (MemberInfoFragment) MyPageState.screen(main);
        assertEquals(before, info.binding.editNickname.getText().toString());

        // "threedevices" belongs to another member of the stand-in.
        info.binding.editNickname.setText("threedevices");
        info.binding.buttonCheckNickname.performClick();
        MyPageState.pass(Duration.ofMillis(300));
        assertEquals(View.VISIBLE, info.binding.textNicknameError.getVisibility());
        assertEquals("This nickname is already in use.", info.binding.textNicknameError.getText().toString());
        // An unchecked nickname is not sent.
        info.binding.buttonSave.performClick();
        MyPageState.pass(Duration.ofMillis(300));
        assertEquals(before, member.nickname);

        String wanted = "fresh" + member.no;
        info.binding.editNickname.setText(wanted);
        info.binding.buttonCheckNickname.performClick();
        MyPageState.pass(Duration.ofMillis(300));
        assertEquals(View.GONE, info.binding.textNicknameError.getVisibility());
        assertTrue(info.binding.buttonSave.isEnabled());
        info.binding.buttonSave.performClick();
        MyPageState.pass(Duration.ofMillis(300));

        assertEquals(wanted, member.nickname);
        assertEquals(wanted, AppConfig.memberInfo.nickname);
        assertEquals(wanted, PreferenceStore.preferences.getString("member_nickname", ""));
    }

    @Test
    public void loggingOutAsksFirstAndForgetsTheLogin() {
        Store store = MyPageState.fresh();
        MyPageState.member(store, "bye");
        MainActivity main = MyPageState.open(R.id.memberInfoFragment, null);
        MemberInfoFragment info = (MemberInfoFragment) MyPageState.screen(main);

        info.binding.buttonLogout.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof MessageDialog);
        assertTrue(AppConfig.isLoggedIn());
        ((MessageDialog) dialog).binding.confirmButton.performClick();
        MyPageState.pass(Duration.ofMillis(300));

        assertFalse(AppConfig.isLoggedIn());
        assertNull(AppConfig.memberInfo);
    }
}
