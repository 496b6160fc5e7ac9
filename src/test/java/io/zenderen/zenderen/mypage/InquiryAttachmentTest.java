/*
 * Builds on InquiryTest's helpers to send a photo inside a new inquiry thread and then reopen that
 * thread from the inquiry list. A tap on the photo inside the message rows is followed to the
 * viewer activity, whose detail fragment should hold exactly that one image. A second test
 * long-presses a message, picks an entry from the menu that appears, and checks that the copy
 * screen shows the message text as selectable.
 */
package io.zenderen.zenderen.mypage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.GalleryDetailFragment;
import app.ui.adapter.ChatViewHolder;

import io.zenderen.zenderen.AppDriver;
import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.activity.SimpleGalleryActivity;
import io.zenderen.zenderen.fragment.InquiryDetailFragment;

import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Store;

/** A photo attached to an inquiry opens, full size, in the attachments viewer. */
@RunWith(RobolectricTestRunner.class)
public class InquiryAttachmentTest {

    @Test
    public void anAttachedPhotoOpensInTheViewer() throws IOException {
        Store store = MyPageState.fresh();
        MyPageState.member(store, "attach");
        // newThread goes through the inquiry list and the category row; sendPhoto writes a 64 by
        // 64 PNG and hands it back as the picker's result.
        InquiryDetailFragment thread = InquiryTest.newThread("Album registration");
        InquiryTest.sendPhoto(thread, "serial.png");

        // The thread opened again holds the message with the photo; a tap on the photo opens the viewer.
        thread = InquiryTest.openThread(thread.masterNo);
        MainActivity main = (MainActivity) thread.requireActivity();
        RecyclerView list = thread.binding.messageList;
        ViewGroup photos = null;
        // Stops at the first row whose image container has a child; that child is a group holding
        // the photo views.
        for (int i = 0; i < list.getAdapter().getItemCount() && photos == null; i++) {
            ChatViewHolder row = (ChatViewHolder) MyPageState.row(list, i);
            photos = row.binding.imageContainer.getChildCount() > 0 ? (ViewGroup) row.binding.imageContainer.getChildAt(0) : null;
        }
        assertNotNull("a message with the photo among " + thread.messages, photos);
        AppDriver.tap(photos.getChildAt(0));
        // The activity started from the main screen by the tap, described in the failure message
        // when it is not the viewer.
        Activity shown = AppDriver.follow(main);
        assertTrue("viewer shown: " + AppDriver.describe(shown), shown instanceof SimpleGalleryActivity);
        MyPageState.pass(Duration.ofMillis(800));

        // The detail fragment is looked up by its tag in the viewer's fragment manager.
        GalleryDetailFragment viewer = (GalleryDetailFragment) ((SimpleGalleryActivity) shown).getSupportFragmentManager().findFragmentByTag("GalleryDetailFragment");
        assertNotNull(AppDriver.describe(shown), viewer);
        assertEquals(1, viewer.galleryItems.size());
        assertTrue(((io.zenderen.zenderen.models.ImageInfo) viewer.galleryItems.get(0)).url.endsWith(".png"));
        // With a single image the index label reads "01".
        assertEquals("01", viewer.binding.indexText.getText().toString());
    }

    /** A long press on a message offers its text to copy; "select" opens it in the copy screen. */
    @Test
    public void aMessageIsOpenedToCopyPartOfItsText() {
        Store store = MyPageState.fresh();
        MyPageState.member(store, "copy");
        InquiryDetailFragment thread = InquiryTest.newThread("Album registration");
        MainActivity main = (MainActivity) thread.requireActivity();
        RecyclerView list = thread.binding.messageList;
        // Row 0 is the guide header; row 1 the category's first message.
        ChatViewHolder row = (ChatViewHolder) MyPageState.row(list, 1);
        AppDriver.longPress(row.binding.messageText);
        // The latest alert dialog is the menu the long press opened.
        android.app.AlertDialog menu = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(menu);
        MyPageState.pass(Duration.ofMillis(100));
        // The list entry at position 1 is the one the test follows to the copy screen.
        AppDriver.tap(menu.getListView().getChildAt(1));
        // A list row's click follows its pressed state.
        MyPageState.pass(Duration.ofMillis(500));
        Activity shown = AppDriver.follow(main);
        assertTrue("copy screen shown: " + AppDriver.describe(shown), shown instanceof io.zenderen.zenderen.activity.SelectiveCopyActivity);
        io.zenderen.zenderen.activity.SelectiveCopyActivity copy = (io.zenderen.zenderen.activity.SelectiveCopyActivity) shown;
        // The row long-pressed is the category's guide message, so the copy screen shows that
        // guide text.
        assertEquals("Please attach a photo of the QR code and the serial number.", copy.textView.getText().toString());
        assertTrue(copy.textView.isTextSelectable());
    }
}
