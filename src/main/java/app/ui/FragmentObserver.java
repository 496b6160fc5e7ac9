package app.ui;

import android.view.View;

import app.ui.adapter.ContentAdapter3;
import io.zenderen.zenderen.database.InquiryDao;
import app.listener.ActionObserver;
import config.AppConfig;
import app.view.GlobalLayoutHandler;

import io.zenderen.zenderen.fragment.InquiryDetailFragment;
import io.zenderen.zenderen.models.AlbumDetail;
import io.zenderen.zenderen.models.ChatRoom;
import io.zenderen.zenderen.models.ItemKey;
import io.zenderen.zenderen.models.ListState;
import io.zenderen.zenderen.models.NoticeItem;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * One observer type serves several screens; kind picks the branch and decides which fragment class
 * target is cast to, so a wrong kind fails with a ClassCastException.
 */
public final class FragmentObserver implements androidx.lifecycle.Observer {

    public final int kind;
    public final BaseMusicFragment target;
    public final int page;

    public FragmentObserver(BaseMusicFragment target, int page, int kind) {
        this.kind = kind;
        this.target = target;
        this.page = page;
    }

    @Override
    public final void onChanged(Object value) {
        int p = page;
        Object t = target;
        switch (kind) {
            case 0: {
                InquiryDetailFragment f = (InquiryDetailFragment) t;
                AlbumDetail albumDetail = (AlbumDetail) value;
                if (albumDetail != null && f.binding != null) {
                    f.messages = albumDetail.artists;
                    // Prepends a header message built from the author, reusing the date of the
                    // first message, so an empty artists list throws here.
                    f.messages.add(0, new ChatRoom(albumDetail.author, ((ChatRoom) f.messages.get(0)).content));

                    f.attachmentUploader = new ContentAdapter3(f.messages, albumDetail.author, p, f.translationViewModel);
                    f.binding.messageList.setAdapter(f.attachmentUploader);

                    // Status "E" shows the closed view and hides input; any other value keeps
                    // input open.
                    if (albumDetail.date.equals("E")) {
                        f.binding.closedView.setVisibility(View.VISIBLE);
                        f.binding.inputView.setVisibility(View.GONE);
                    } else {
                        f.binding.closedView.setVisibility(View.GONE);
                        f.binding.inputView.setVisibility(View.VISIBLE);
                    }

                    InquiryDao inquiryDao = f.appController2.database.inquiryDao();
                    ItemKey itemKey = new ItemKey(f.masterNo, AppConfig.getInstance().getUserId(),
                            ((ChatRoom) f.messages.get(f.messages.size() - 1)).status);
                    inquiryDao.insertLatest(
                            itemKey);
                    // Scrolling waits for layout, since the list has no measured height until the
                    // new adapter is laid out.
                    f.binding.messageList.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutHandler(1, f));
                }
                return;
            }
            case 1: {
                InquiryDetailFragment f = (InquiryDetailFragment) t;
                ArrayList<NoticeItem> sentItems = (ArrayList<NoticeItem>) value;
                if (sentItems != null) {
                    for (NoticeItem item : sentItems) {
                        // Only items matching the pending request id are appended; the local clock
                        // gives the timestamp, formatted in Locale.ROOT so digits stay ASCII.
                        if (item.level == f.pendingRequestId) {
                            String dateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
                            f.messages.add(new ChatRoom(item.hint, dateTime));
                            f.attachmentUploader = new ContentAdapter3(f.messages, item.hint, p, f.translationViewModel);
                            f.binding.messageList.setAdapter(f.attachmentUploader);
                            // A queued text is resent by clicking send, which chains one send
                            // after another.
                            if (f.pendingText != null && !f.pendingText.isEmpty()) {
                                f.binding.messageInput.setText(f.pendingText);
                                f.binding.sendButton.performClick();
                            }
                        }
                    }
                }
                return;
            }
            /* Kind 2 pages the old library list (LibraryListFragment showLibraries, apiRepository.fetchContent, contentObserver); no screen in the build creates it and those members exist nowhere (left out until LibraryListFragment pages this way).
            default: {
                LibraryListFragment f = (LibraryListFragment) t;
                ListState listState = (ListState) value;
                if (listState == null) {
                    com.google.gson.internal.sql.a_2.j0(f.activity, f.o().getString(2132018231));
                } else {
                    f.showLibraries(listState, false);
                    if (listState.hasMore) {
                        // Each page registers a fresh observer carrying nextPage, so with page 1
                        // the next load asks for page 2 and its observer tracks 2.
                        int nextPage = p + 1;
                        f.binding.loadingView.setVisibility(View.VISIBLE);
                        f.viewModel
                                .loadLibraries(f.activity, nextPage)
                                .e(f.p(), new FragmentObserver(f, nextPage, 2));
                    } else {
                        // Content is fetched only once the last page has arrived.
                        Single single = f.apiRepository.fetchContent(
                                f.o().getString(2132017288),
                                ""
                        )
                                .d(Schedulers.b)
                                .b(AndroidSchedulers.mainThread());
                        ActionObserver observer = new ActionObserver(12, f);
                        single.subscribe(observer);
                        // Kept on the fragment so the subscription can be reached later.
                        f.contentObserver = observer;
                    }
                }
            }
            */
        }
    }
}
