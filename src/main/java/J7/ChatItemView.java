package J7;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import io.zenderen.zenderen.R;

/** Views of res/layout/item_chat.xml, found by id. */
public class ChatItemView extends ViewDataBinding {
    public final TextView messageText;
    public final View translationLayout;
    public final TextView translatedText;
    public final AppCompatImageView translateIcon;
    public final TextView translateButtonText;
    public final RecyclerView container;
    public final View messageLayout;
    public final TextView nameText;
    public final ImageView avatarImage;
    public final RecyclerView attachmentLayout;
    public final View leftTalkView;
    public final View guideLayout;
    public final View translateProgress;
    public final ImageView guideIcon;
    public final TextView guideText;
    public final View loadingView;
    public final RecyclerView imageContainer;
    public final TextView timeText;
    public final View dateDivider;
    public final TextView dateText;

    public ChatItemView(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.messageText = root.findViewById(R.id.message_text);
        this.translationLayout = root.findViewById(R.id.translation_layout);
        this.translatedText = root.findViewById(R.id.translated_text);
        this.translateIcon = root.findViewById(R.id.translate_icon);
        this.translateButtonText = root.findViewById(R.id.translate_button_text);
        this.container = root.findViewById(R.id.container);
        this.messageLayout = root.findViewById(R.id.message_layout);
        this.nameText = root.findViewById(R.id.name_text);
        this.avatarImage = root.findViewById(R.id.avatar_image);
        this.attachmentLayout = root.findViewById(R.id.attachment_layout);
        this.leftTalkView = root.findViewById(R.id.left_talk_view);
        this.guideLayout = root.findViewById(R.id.guide_layout);
        this.translateProgress = root.findViewById(R.id.translate_progress);
        this.guideIcon = root.findViewById(R.id.guide_icon);
        this.guideText = root.findViewById(R.id.guide_text);
        this.loadingView = root.findViewById(R.id.loading_view);
        this.imageContainer = root.findViewById(R.id.image_container);
        this.timeText = root.findViewById(R.id.time_text);
        this.dateDivider = root.findViewById(R.id.date_divider);
        this.dateText = root.findViewById(R.id.date_text);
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
