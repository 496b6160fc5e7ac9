/*
 * Holds the member info screen's views and the form shown in them. Unlike the other bindings it
 * extends ViewDataBinding directly and is abstract. A concrete subclass must supply setUser, while
 * getUser reads back the public user field. The constructor finds every view once under the root.
 * The four order-named inputs are copies of earlier fields rather than separate lookups, so each
 * shares identity and nullness with the input it mirrors.
 */
package J7;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.models.UserForm;

/**
 * Views of res/layout/member_info.xml, found by id. The focus listener of the screen names the
 * four text inputs by their order (info, value, confirm, extra); those names are the same views
 * as the nickname, current password, new password and new password confirmation inputs.
 */
public abstract class MemberInfoBinding extends ViewDataBinding {
    public final View buttonBack;
    public final View contentLayout;
    public final AppCompatEditText editEmail;
    public final View buttonVerifyEmail;
    public final TextView textEmailError;
    public final AppCompatEditText editEmailConfirm;
    public final TextView textEmailConfirmError;
    public final AppCompatEditText editNickname;
    public final View buttonClearNickname;
    public final View buttonCheckNickname;
    public final TextView textNicknameError;
    public final View layoutPasswordChange;
    public final View passwordLayout;
    public final AppCompatEditText editPassword;
    public final AppCompatImageView buttonShowPassword;
    public final AppCompatEditText editNewPassword;
    public final AppCompatImageView buttonShowNewPassword;
    public final AppCompatEditText editNewPasswordConfirm;
    public final TextView confirmErrorText;
    /** Same view as {@link #editNickname}. */
    public final AppCompatEditText infoInput;
    /** Same view as {@link #editPassword}. */
    public final AppCompatEditText valueInput;
    /** Same view as {@link #editNewPassword}. */
    public final AppCompatEditText confirmInput;
    /** Same view as {@link #editNewPasswordConfirm}. */
    public final AppCompatEditText extraInput;
    public final View layoutSocialAccount;
    public final View smtownLayout;
    public final TextView membershipText;
    public final TextView smtownIdText;
    public final TextView smtownStatusText;
    public final AppCompatEditText phoneInput;
    public final View requestButton;
    public final View codeLayout;
    public final AppCompatEditText codeInput;
    public final View buttonSendCode;
    public final View buttonConfirmCode;
    public final AppCompatEditText editCode;
    public final MaterialButton buttonSave;
    public final View buttonCancel;
    public final AppCompatImageView buttonLogout;
    public final View textMemberQuit;
    public final TextView textTermsLink;
    public final TextView textPrivacyLink;

    /**
     * Public and not final, so it can be read or replaced directly as well as through the
     * accessors. It is null until something assigns it.
     */
    public UserForm user;

    /**
     * localFieldCount is passed to ViewDataBinding unchanged. It is the number of observable
     * fields the concrete subclass tracks, which this class leaves to its caller.
     */
    protected MemberInfoBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        this.buttonBack = root.findViewById(R.id.button_back);
        this.contentLayout = root.findViewById(R.id.content_layout);
        // Each lookup returns null for an id the layout lacks. Fields typed as AppCompatEditText
        // or AppCompatImageView throw ClassCastException at construction if the id names another
        // view class.
        this.editEmail = root.findViewById(R.id.edit_email);
        this.buttonVerifyEmail = root.findViewById(R.id.button_verify_email);
        this.textEmailError = root.findViewById(R.id.text_email_error);
        this.editEmailConfirm = root.findViewById(R.id.edit_email_confirm);
        this.textEmailConfirmError = root.findViewById(R.id.text_email_confirm_error);
        this.editNickname = root.findViewById(R.id.edit_nickname);
        this.buttonClearNickname = root.findViewById(R.id.button_clear_nickname);
        this.buttonCheckNickname = root.findViewById(R.id.button_check_nickname);
        this.textNicknameError = root.findViewById(R.id.text_nickname_error);
        this.layoutPasswordChange = root.findViewById(R.id.layout_password_change);
        this.passwordLayout = root.findViewById(R.id.password_layout);
        this.editPassword = root.findViewById(R.id.edit_password);
        this.buttonShowPassword = root.findViewById(R.id.button_show_password);
        this.editNewPassword = root.findViewById(R.id.edit_new_password);
        this.buttonShowNewPassword = root.findViewById(R.id.button_show_new_password);
        this.editNewPasswordConfirm = root.findViewById(R.id.edit_new_password_confirm);
        this.confirmErrorText = root.findViewById(R.id.confirm_error_text);
        // These four copies must follow the lookups of their originals. Reading a blank final
        // field through this before it is assigned does not compile.
        this.infoInput = this.editNickname;
        this.valueInput = this.editPassword;
        this.confirmInput = this.editNewPassword;
        this.extraInput = this.editNewPasswordConfirm;
        this.layoutSocialAccount = root.findViewById(R.id.layout_social_account);
        this.smtownLayout = root.findViewById(R.id.smtown_layout);
        this.membershipText = root.findViewById(R.id.membership_text);
        this.smtownIdText = root.findViewById(R.id.smtown_id_text);
        this.smtownStatusText = root.findViewById(R.id.smtown_status_text);
        this.phoneInput = root.findViewById(R.id.phone_input);
        this.requestButton = root.findViewById(R.id.request_button);
        this.codeLayout = root.findViewById(R.id.code_layout);
        this.codeInput = root.findViewById(R.id.code_input);
        this.buttonSendCode = root.findViewById(R.id.button_send_code);
        this.buttonConfirmCode = root.findViewById(R.id.button_confirm_code);
        this.editCode = root.findViewById(R.id.edit_code);
        // Typed as MaterialButton, so button_save must be a material button or a subclass of it.
        this.buttonSave = root.findViewById(R.id.button_save);
        this.buttonCancel = root.findViewById(R.id.button_cancel);
        this.buttonLogout = root.findViewById(R.id.button_logout);
        this.textMemberQuit = root.findViewById(R.id.text_member_quit);
        this.textTermsLink = root.findViewById(R.id.text_terms_link);
        this.textPrivacyLink = root.findViewById(R.id.text_privacy_link);
    }

    /**
     * Abstract, so every concrete subclass must implement it. This class does not say whether the
     * implementation also stores the form in user.
     */
    public abstract void setUser(UserForm user);

    /**
     * Returns the field as it is, so it reflects direct assignments and is null until one happens.
     */
    public UserForm getUser() {
        return user;
    }
}
