package J7;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import io.zenderen.zenderen.R;

/** Views of res/layout/inquiry_detail.xml, found by id. */
public class InquiryDetailBinding extends ViewDataBinding {
    public final View messageList;
    public final AppCompatEditText inputText;
    public final View inquiryInfoLayout;
    public final View newInquiryLayout;
    public final View attachButton;
    public final View cameraButton;
    public final View sendButton;
    public final View layoutContainer;
    public final RecyclerView recyclerView;
    public final AppCompatEditText messageInput;
    public final View replyActions;
    public final TextView replyCounter;
    public final View replyPlaceholder;

    public InquiryDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.messageList = root.findViewById(R.id.message_list);
        this.inputText = root.findViewById(R.id.input_text);
        this.inquiryInfoLayout = root.findViewById(R.id.inquiry_info_layout);
        this.newInquiryLayout = root.findViewById(R.id.new_inquiry_layout);
        this.attachButton = root.findViewById(R.id.attach_button);
        this.cameraButton = root.findViewById(R.id.camera_button);
        this.sendButton = root.findViewById(R.id.send_button);
        this.layoutContainer = root.findViewById(R.id.layout_container);
        this.recyclerView = root.findViewById(R.id.recycler_view);
        this.messageInput = root.findViewById(R.id.message_input);
        this.replyActions = root.findViewById(R.id.reply_actions);
        this.replyCounter = root.findViewById(R.id.reply_counter);
        this.replyPlaceholder = root.findViewById(R.id.reply_placeholder);
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
