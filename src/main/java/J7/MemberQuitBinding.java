package J7;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.models.UserForm;

/** Views of res/layout/member_quit.xml, found by id. */
public abstract class MemberQuitBinding extends ViewDataBinding {
    public final TextView agreeText;
    public final CompoundButton agreeCheckBox;
    public final View quitButton;
    public final View checkConfirm;
    public final View textQuitNotice;
    public final View buttonBack;
    public final View buttonCancel;
    public final View checkAgree;
    public final View buttonQuit;

    public UserForm member;

    protected MemberQuitBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        this.agreeText = root.findViewById(R.id.agree_text);
        this.agreeCheckBox = root.findViewById(R.id.agree_check_box);
        this.quitButton = root.findViewById(R.id.quit_button);
        this.checkConfirm = root.findViewById(R.id.check_confirm);
        this.textQuitNotice = root.findViewById(R.id.text_quit_notice);
        this.buttonBack = root.findViewById(R.id.button_back);
        this.buttonCancel = root.findViewById(R.id.button_cancel);
        this.checkAgree = root.findViewById(R.id.check_agree);
        this.buttonQuit = root.findViewById(R.id.button_quit);
    }

    public abstract void setMember(UserForm member);

    public UserForm getMember() {
        return member;
    }
}
