package app.view;

import android.view.ViewTreeObserver;

import io.zenderen.zenderen.fragment.InquiryDetailFragment;

/**
 * Kind 1: once the inquiry thread is laid out with its messages, it is scrolled to the newest one
 * (once; the listener removes itself).
 */
public final class GlobalLayoutHandler implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final InquiryDetailFragment fragment;

    public GlobalLayoutHandler(int kind, InquiryDetailFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        if (fragment.inquiryDetailBinding == null || fragment.attachmentUploader == null) {
            return;
        }
        fragment.inquiryDetailBinding.messageList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        fragment.inquiryDetailBinding.messageList.scrollToPosition(fragment.attachmentUploader.getItemCount() - 1);
    }
}
