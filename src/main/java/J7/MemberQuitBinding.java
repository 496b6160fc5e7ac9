/*
 * Finds the views of the member quit screen once, at construction, and keeps the member the screen
 * is bound to; a subclass decides how setting that member refreshes the screen. Each alias field
 * refers to the same object as its original, so code using either name acts on one view.
 */
package J7;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.models.UserForm;

/** Views of res/layout/member_quit.xml, found by id. */
public abstract class MemberQuitBinding extends ViewDataBinding {
    public final TextView agreeText;
    public final CheckBox agreeCheckBox;
    /** Same view as {@link #agreeCheckBox}. */
    public final CheckBox checkConfirm;
    /** Same view as {@link #agreeCheckBox}. */
    public final CheckBox checkAgree;
    public final MaterialButton quitButton;
    /** Same view as {@link #quitButton}. */
    public final MaterialButton buttonQuit;
    public final TextView textQuitNotice;
    public final View buttonBack;
    public final View buttonCancel;

    /**
     * Public and non-final, so writing it directly skips the dirty flag and rebind that
     * MemberQuitBindingImpl.setMember raises.
     */
    public UserForm member;

    /**
     * localFieldCount goes straight to ViewDataBinding; the subclass picks how many observables it
     * tracks.
     */
    protected MemberQuitBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        this.agreeText = root.findViewById(R.id.agree_text);
        this.agreeCheckBox = root.findViewById(R.id.agree_check_box);
        // Must follow the lookup above: Java requires agreeCheckBox to be assigned before a final
        // alias can read it.
        this.checkConfirm = this.agreeCheckBox;
        this.checkAgree = this.agreeCheckBox;
        this.quitButton = root.findViewById(R.id.quit_button);
        this.buttonQuit = this.quitButton;
        this.textQuitNotice = root.findViewById(R.id.text_quit_notice);
        this.buttonBack = root.findViewById(R.id.button_back);
        this.buttonCancel = root.findViewById(R.id.button_cancel);
    }

    public abstract void setMember(UserForm member);

    public UserForm getMember() {
        return member;
    }
}
