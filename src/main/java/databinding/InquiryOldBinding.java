/*
 * Looks up the old inquiry screen's inputs, submit button, notice and back button once, at
 * construction. The input fields are AppCompatEditText, so the views under email_input and
 * content_input must be of that type, or construction throws ClassCastException.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import com.google.android.material.button.MaterialButton;
import io.zenderen.zenderen.R;

/** Views of res/layout/inquiry_old.xml, found by id. */
public class InquiryOldBinding extends LayoutViewsBinding {
    public final AppCompatEditText emailInput;
    public final MaterialButton submitButton;
    public final TextView noticeText;
    public final View backButton;
    public final AppCompatEditText contentInput;
    /**
     * Has no id of its own; it is filled from contentInput after that lookup.
     */
    public final AppCompatEditText codeInput;

    public InquiryOldBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.emailInput = root.findViewById(R.id.email_input);
        this.submitButton = root.findViewById(R.id.submit_button);
        this.noticeText = root.findViewById(R.id.notice_text);
        this.backButton = root.findViewById(R.id.back_button);
        this.contentInput = root.findViewById(R.id.content_input);
        // The screen's code reads the inquiry text under both names.
        this.codeInput = this.contentInput;
        setRootTag(root);
    }
}
