package io.zenderen.zenderen.mypage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.InquiryDetailHandler;

import io.zenderen.zenderen.AppDriver;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.fragment.InquiryCategoryFragment;
import io.zenderen.zenderen.fragment.InquiryDetailFragment;
import io.zenderen.zenderen.fragment.InquiryFragment;
import io.zenderen.zenderen.models.AlbumDetail;
import io.zenderen.zenderen.models.ChatRoom;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.Store;

/** Jobs I10 and I9: a new inquiry with a photo or texts, then the member's inquiry list shows it. */
@RunWith(RobolectricTestRunner.class)
public class InquiryTest {

    @Test
    public void anInquiryWithAPhotoIsSentAndListed() throws IOException {
        Store store = MyPageState.fresh();
        Store.Member member = MyPageState.member(store, "ask");
        store.addAnsweredInquiry(member, 2, "My card does not scan.", "Please try the serial number.");
        InquiryDetailFragment thread = openThread(0);
        // A new thread opens with the guide of its category.
        assertEquals("Please attach a photo of the QR code and the serial number.", ((ChatRoom) thread.messages.get(0)).sender);

        sendPhoto(thread, "qr-code.png");
        assertTrue(thread.masterNo > 0);
        // The sent photo takes the place of its loading row in the thread.
        assertTrue(((ChatRoom) thread.messages.get(thread.messages.size() - 1)).messages.get(0).toString().endsWith(".png"));

        // In the thread the member's own message shows its photo, without the support name row.
        InquiryDetailFragment sent = openThread(thread.masterNo);
        androidx.recyclerview.widget.RecyclerView messages = sent.binding.messageList;
        MyPageState.layOut(messages);
        app.ui.adapter.ChatViewHolder mine = null;
        for (int i = 0; i < messages.getAdapter().getItemCount() && mine == null; i++) {
            messages.scrollToPosition(i);
            MyPageState.pass(Duration.ofMillis(100));
            app.ui.adapter.ChatViewHolder row = (app.ui.adapter.ChatViewHolder) messages.findViewHolderForAdapterPosition(i);
            mine = row != null && row.binding.imageContainer.getChildCount() > 0 ? row : null;
        }
        assertTrue("the photo message among " + sent.messages, mine != null && mine.binding.messageLayout.getVisibility() == android.view.View.VISIBLE);
        assertEquals(android.view.View.GONE, mine.binding.nameText.getVisibility());

        MainActivity again = MyPageState.open(R.id.inquiryFragment, null);
        InquiryFragment list = (InquiryFragment) MyPageState.screen(again);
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
        MainActivity main = MyPageState.open(R.id.inquiryCategoryFragment, null);
        RecyclerView categories = ((InquiryCategoryFragment) MyPageState.screen(main)).inquiryCategoryBinding.recyclerView;
        MyPageState.layOut(categories);
        ((View) AppDriver.find(categories, "Account and login").getParent()).performClick();
        MyPageState.pass(Duration.ofMillis(500));
        InquiryDetailFragment thread = (InquiryDetailFragment) MyPageState.screen(main);

        for (String text : new String[]{"I cannot log in.", "On every device."}) {
            thread.binding.messageInput.setText(text);
            thread.binding.sendButton.performClick();
            MyPageState.pass(Duration.ofMillis(800));
            assertEquals(text, ((ChatRoom) thread.messages.get(thread.messages.size() - 1)).sender);
            assertEquals("", thread.binding.messageInput.getText().toString());
        }
        // An empty message is refused by the server: that is said, and the next text goes.
        thread.binding.sendButton.performClick();
        MyPageState.pass(Duration.ofMillis(800));
        assertNotNull(AppDriver.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Please write a message or attach a file."));
        thread.binding.messageInput.setText("Thanks.");
        thread.binding.sendButton.performClick();
        MyPageState.pass(Duration.ofMillis(800));
        assertEquals("Thanks.", ((ChatRoom) thread.messages.get(thread.messages.size() - 1)).sender);
    }

    /** The member's inquiry thread (0: a new one, in the QR/serial category) on its own screen. */
    static InquiryDetailFragment openThread(int masterNo) {
        Bundle args = new Bundle();
        args.putInt("master_no", masterNo);
        args.putInt("category_no", 2);
        return (InquiryDetailFragment) MyPageState.screen(MyPageState.open(R.id.inquiryDetailFragment, args));
    }

    /** The photo picker answers with a photo of this name (a content: address, as the system picker gives). */
    static void sendPhoto(InquiryDetailFragment thread, String name) throws IOException {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 0, 0, 0, 13});
        }
        new InquiryDetailHandler(thread, 0).onActivityResult(new ArrayList<>(Collections.singletonList(FileProvider.getUriForFile(thread.requireContext(), thread.requireContext().getPackageName() + ".fileprovider", photo))));
        MyPageState.pass(Duration.ofMillis(800));
    }
}
