package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import io.zenderen.zenderen.fragment.InquiryDetailFragment;

/**
 * Kind 0: rows added to the inquiry thread (a message being sent, the loading row) scroll the
 * thread to its newest row.
 */
public final class AdapterDataObserver extends RecyclerView.AdapterDataObserver {
    public final int kind;
    public final InquiryDetailFragment fragment;

    public AdapterDataObserver(int kind, InquiryDetailFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        if (fragment.inquiryDetailBinding != null && fragment.attachmentUploader != null) {
            fragment.inquiryDetailBinding.messageList.scrollToPosition(fragment.attachmentUploader.getItemCount() - 1);
        }
    }
}
