package app.ui;

import android.graphics.Rect;
import android.view.View;

import io.zenderen.zenderen.fragment.InquiryOldFragment;

/**
 * Focus on the text field of the support form. Kind 0: when the field gains focus, the form is
 * scrolled so the whole field shows above the keyboard once the layout has settled.
 */
public final class InquiryFocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final InquiryOldFragment fragment;

    public InquiryFocusListener(int kind, InquiryOldFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus && fragment.binding != null) {
            view.post(() -> view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight())));
        }
    }
}
