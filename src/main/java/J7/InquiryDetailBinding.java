package J7;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import databinding.LayoutViewsBinding;
import io.zenderen.zenderen.R;

/**
 * Views of res/layout/inquiry_detail.xml, found by id. The screen's helpers name some views
 * twice; the second name is noted on it.
 */
public class InquiryDetailBinding extends LayoutViewsBinding {
    public final View layoutContainer;
    public final View inquiryInfoLayout;
    public final View newInquiryLayout;
    public final RecyclerView messageList;
    /** Same view as {@link #messageList}. */
    public final RecyclerView recyclerView;
    public final View closedView;
    public final View inputView;
    /** The attach and camera buttons, hidden while a text is typed. */
    public final View replyActions;
    public final View attachButton;
    public final View cameraButton;
    public final AppCompatEditText inputText;
    /** Same view as {@link #inputText}. */
    public final AppCompatEditText messageInput;
    public final TextView replyCounter;
    public final View sendButton;
    /** Same view as {@link #sendButton}: shown only while a text is typed. */
    public final View replyPlaceholder;

    public InquiryDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.layoutContainer = root.findViewById(R.id.layout_container);
        this.inquiryInfoLayout = root.findViewById(R.id.inquiry_info_layout);
        this.newInquiryLayout = root.findViewById(R.id.new_inquiry_layout);
        this.messageList = root.findViewById(R.id.message_list);
        this.recyclerView = this.messageList;
        this.closedView = root.findViewById(R.id.closed_view);
        this.inputView = root.findViewById(R.id.input_view);
        this.replyActions = root.findViewById(R.id.reply_actions);
        this.attachButton = root.findViewById(R.id.attach_button);
        this.cameraButton = root.findViewById(R.id.camera_button);
        this.inputText = root.findViewById(R.id.input_text);
        this.messageInput = this.inputText;
        this.replyCounter = root.findViewById(R.id.reply_counter);
        this.sendButton = root.findViewById(R.id.send_button);
        this.replyPlaceholder = this.sendButton;
        setRootTag(root);
    }
}
