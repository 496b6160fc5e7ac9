package app.layout;

import android.os.Bundle;
import android.view.ViewTreeObserver;

import app.ui.listeners.NavigationManager;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.fragment.InquiryFragment;

/**
 * Kind 2: once the member's inquiry list is laid out, an inquiry asked for when the screen was
 * opened (a notification's master_no) is opened in its thread, once.
 */
public final class LayoutChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final InquiryFragment fragment;

    public LayoutChangeListener(int kind, InquiryFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        if (fragment.inquiryBinding != null) {
            fragment.inquiryBinding.myInquiryList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
        int masterNo = fragment.masterNo;
        if (masterNo <= 0 || !fragment.isResumed()) {
            return;
        }
        fragment.masterNo = 0;
        Bundle args = new Bundle();
        args.putInt("master_no", masterNo);
        args.putInt("category_no", 0);
        NavigationManager.getInstance().navigate(R.id.inquiryDetailFragment, args);
    }
}
