package io.zenderen.zenderen.mypage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.ListItemHolder;

import io.zenderen.zenderen.AppDriver;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.fragment.InquiryCategoryFragment;
import io.zenderen.zenderen.fragment.InquiryDetailFragment;
import io.zenderen.zenderen.fragment.InquiryFragment;
import io.zenderen.zenderen.models.AlbumDetail;
import io.zenderen.zenderen.models.ChatRoom;

import java.io.File;
import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.MyPageApi;
import server.Store;

/** A new inquiry with a photo or texts, then the member's inquiry list shows it. */
@RunWith(RobolectricTestRunner.class)
public class InquiryTest {

    @Test
    public void anInquiryWithAPhotoIsSentAndListed() throws IOException {
        Store store = MyPageState.fresh();
        Store.Member member = MyPageState.member(store, "ask");
        store.addAnsweredInquiry(member, 2, "My card does not scan.", "Please try the serial number.");
        InquiryDetailFragment thread = newThread("Album registration");
        // A new thread opens with the guide of its category.
        assertEquals("Please attach a photo of the QR code and the serial number.", ((ChatRoom) thread.messages.get(0)).sender);

        sendPhoto(thread, "qr-code.png");
        assertTrue(thread.masterNo > 0);
        // The sent photo takes the place of its loading row in the thread.
        assertTrue(((ChatRoom) thread.messages.get(thread.messages.size() - 1)).messages.get(0).toString().endsWith(".png"));

        // In the thread the member's own message shows its photo, without the support name row.
        InquiryDetailFragment sent = openThread(thread.masterNo);
        androidx.recyclerview.widget.RecyclerView messages = sent.binding.messageList;
        app.ui.adapter.ChatViewHolder mine = null;
        for (int i = 0; i < messages.getAdapter().getItemCount() && mine == null; i++) {
            app.ui.adapter.ChatViewHolder row = (app.ui.adapter.ChatViewHolder) MyPageState.row(messages, i);
            mine = row.binding.imageContainer.getChildCount() > 0 ? row : null;
        }
        assertTrue("the photo message among " + sent.messages, mine != null && mine.binding.messageLayout.getVisibility() == android.view.View.VISIBLE);
        assertEquals(android.view.View.GONE, mine.binding.nameText.getVisibility());

        InquiryFragment list = inquiries();
        assertEquals(2, MyPageState.rows(list.inquiryBinding.myInquiryList));
        AlbumDetail row = (AlbumDetail) ((app.ui.adapter.ContentAdapter2) list.inquiryBinding.myInquiryList.getAdapter()).items.get(0);
        assertEquals(thread.masterNo, row.sequence);
        assertEquals("Album registration", row.url);
        assertTrue(row.lyrics.endsWith(".png"));
        // Each row reads its state: the new one waits for an answer, the older one is answered.
        assertNotNull(AppDriver.find(list.inquiryBinding.myInquiryList, "[Waiting for an answer] Album registration"));
        assertNotNull(AppDriver.find(list.inquiryBinding.myInquiryList, "[Answered] Album registration"));
    }

    @Test
    public void aCategoryOpensItsThreadWhereEachSentTextShowsAndARefusedOneIsSaid() {
        Store store = MyPageState.fresh();
        MyPageState.member(store, "chat");
        InquiryDetailFragment thread = newThread("Account and login");

        for (String text : new String[]{"I cannot log in.", "On every device.", "Thanks."}) {
            AppDriver.type(thread.binding.messageInput, text);
            AppDriver.tap(thread.binding.sendButton);
            MyPageState.pass(Duration.ofMillis(800));
            assertEquals(text, ((ChatRoom) thread.messages.get(thread.messages.size() - 1)).sender);
            assertEquals("", thread.binding.messageInput.getText().toString());
        }
        // A blank text shows no send button, so no empty message goes. A text the server refuses (the
        // thread closed meanwhile) is said.
        AppDriver.type(thread.binding.messageInput, "   ");
        assertEquals(View.GONE, thread.binding.sendButton.getVisibility());
        MyPageApi.closeInquiry(store, thread.masterNo);
        AppDriver.type(thread.binding.messageInput, "Are you there?");
        AppDriver.tap(thread.binding.sendButton);
        MyPageState.pass(Duration.ofMillis(800));
        assertNotNull(AppDriver.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "This inquiry is closed."));

        // In the list the closed thread's row has its own shade, its words read on it, and it opens.
        ShadowDialog.getLatestDialog().dismiss();
        InquiryFragment list = inquiries();
        assertNotNull(AppDriver.find(list.inquiryBinding.myInquiryList, "[Closed] Account and login"));
        assertEquals(thread.masterNo, openThread(thread.masterNo).masterNo);
    }

    /** The app from its start, then my page's "1:1 inquiry" row: the member's inquiry list. */
    static InquiryFragment inquiries() {
        return (InquiryFragment) MyPageState.menu(R.id.logout_menu);
    }

    /** From the inquiry list, "New inquiry", then the row of this category: a new thread. */
    static InquiryDetailFragment newThread(String category) {
        InquiryFragment list = inquiries();
        MainActivity main = (MainActivity) list.requireActivity();
        View add = list.inquiryBinding.addInquiryButton.isShown() ? list.inquiryBinding.addInquiryButton : list.inquiryBinding.topButton;
        RecyclerView categories = ((InquiryCategoryFragment) MyPageState.tap(main, add)).inquiryCategoryBinding.recyclerView;
        for (int i = 0; i < MyPageState.rows(categories); i++) {
            View row = MyPageState.row(categories, i).itemView;
            if (AppDriver.find(row, category) != null) {
                return (InquiryDetailFragment) MyPageState.tap(main, row);
            }
        }
        throw new AssertionError("no category " + category);
    }

    /** From the inquiry list, the row of the member's thread with this number. */
    static InquiryDetailFragment openThread(int masterNo) {
        InquiryFragment list = inquiries();
        RecyclerView rows = list.inquiryBinding.myInquiryList;
        java.util.List<?> items = ((app.ui.adapter.ContentAdapter2) rows.getAdapter()).items;
        for (int i = 0; i < items.size(); i++) {
            if (((AlbumDetail) items.get(i)).sequence == masterNo) {
                ListItemHolder row = (ListItemHolder) MyPageState.row(rows, i);
                return (InquiryDetailFragment) MyPageState.tap((MainActivity) list.requireActivity(), row.binding.itemLayout);
            }
        }
        throw new AssertionError("no inquiry " + masterNo + " in the list");
    }

    /** The photo picker answers with a photo of this name (a content: address, as the system picker gives). */
    static void sendPhoto(InquiryDetailFragment thread, String name) throws IOException {
        AppDriver.tap(thread.binding.attachButton);
        Intent picker = shadowOf(thread.requireActivity()).getNextStartedActivity();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // A real picture, which the thread shows at its size once sent.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", photo);
        shadowOf(thread.requireActivity()).receiveResult(picker, Activity.RESULT_OK,
                new Intent().setData(FileProvider.getUriForFile(thread.requireContext(), thread.requireContext().getPackageName() + ".fileprovider", photo)));
        MyPageState.pass(Duration.ofMillis(800));
    }
}
