package io.zenderen.zenderen.mypage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.yalantis.ucrop.UCropActivity;

import io.zenderen.zenderen.AppDriver;
import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.fragment.MyPageFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import server.Store;

/** My page shows the member, and a cropped photo becomes the member's profile photo. */
@RunWith(RobolectricTestRunner.class)
public class MyPagePhotoTest {

    @Test
    public void aPickedPhotoIsCroppedAndUploadedAsTheProfilePhoto() throws IOException {
        Store store = MyPageState.fresh();
        Store.Member member = MyPageState.member(store, "photo");
        MainActivity main = MyPageState.myPage();
        MyPageFragment page = (MyPageFragment) MyPageState.screen(main);
        assertEquals(member.nickname, page.binding.nicknameText.getText().toString());

        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 0, 16});
        }
        // A photo picked in the gallery (a content: address, as the system picker gives) goes to the crop screen first.
        // As on a device, the public folders (DCIM) lie in the external storage the FileProvider shares.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera").mkdirs();
        // The photo's menu: its second row picks one in the gallery.
        AppDriver.tap(page.binding.profileImage);
        android.app.AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        MyPageState.pass(Duration.ofMillis(100));
        AppDriver.tap(menu.getListView().getChildAt(1));
        // A list row's click follows its pressed state.
        MyPageState.pass(Duration.ofMillis(500));
        Intent picker = shadowOf(main).getNextStartedActivity();
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK,
                new Intent().setData(FileProvider.getUriForFile(main, main.getPackageName() + ".fileprovider", photo)));
        MyPageState.pass(Duration.ofMillis(100));
        Intent crop = shadowOf(main).getNextStartedActivity();
        assertEquals(UCropActivity.class.getName(), crop.getComponent().getClassName());

        // The crop screen answers with the cropped file; it is uploaded.
        UCropActivity cropScreen = Robolectric.buildActivity(UCropActivity.class, crop).create().get();
        shadowOf(main).receiveResult(crop, shadowOf(cropScreen).getResultCode(), shadowOf(cropScreen).getResultIntent());
        MyPageState.pass(Duration.ofMillis(500));

        assertTrue(member.profileImage.startsWith("http://localhost:18089/api/external/v1/media/profile/" + member.no + "_"));
        assertEquals(member.profileImage, page.profile.profileImage);
    }
}
