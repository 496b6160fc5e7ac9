package J7;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.models.UserForm;

/** Views of res/layout/member_info.xml, found by id. */
public abstract class MemberInfoBinding extends ViewDataBinding {
    public final AppCompatEditText phoneInput;
    public final View requestButton;
    public final View codeLayout;
    public final AppCompatEditText codeInput;
    public final View buttonSendCode;
    public final View buttonConfirmCode;
    public final AppCompatEditText editCode;
    public final EditText infoInput;
    public final EditText valueInput;
    public final EditText confirmInput;
    public final EditText extraInput;
    public final TextView confirmErrorText;
    public final AppCompatEditText editEmail;
    public final AppCompatEditText editEmailConfirm;
    public final AppCompatEditText editNickname;
    public final View textEmailError;
    public final View textEmailConfirmError;
    public final View buttonBack;
    public final View layoutSocialAccount;
    public final View layoutPasswordChange;
    public final AppCompatImageView buttonLogout;
    public final AppCompatEditText editPassword;
    public final AppCompatEditText editNewPassword;
    public final AppCompatEditText editNewPasswordConfirm;
    public final View buttonClearNickname;
    public final View buttonCheckNickname;
    public final View textMemberQuit;
    public final View buttonVerifyEmail;
    public final View buttonShowPassword;
    public final View buttonShowNewPassword;
    public final View textTermsLink;
    public final View textPrivacyLink;
    public final View buttonSave;
    public final View buttonCancel;
    public final View smtownLayout;
    public final View contentLayout;
    public final TextView membershipText;
    public final TextView smtownIdText;
    public final TextView smtownStatusText;

    public UserForm user;

    protected MemberInfoBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        this.phoneInput = root.findViewById(R.id.phone_input);
        this.requestButton = root.findViewById(R.id.request_button);
        this.codeLayout = root.findViewById(R.id.code_layout);
        this.codeInput = root.findViewById(R.id.code_input);
        this.buttonSendCode = root.findViewById(R.id.button_send_code);
        this.buttonConfirmCode = root.findViewById(R.id.button_confirm_code);
        this.editCode = root.findViewById(R.id.edit_code);
        this.infoInput = root.findViewById(R.id.info_input);
        this.valueInput = root.findViewById(R.id.value_input);
        this.confirmInput = root.findViewById(R.id.confirm_input);
        this.extraInput = root.findViewById(R.id.extra_input);
        this.confirmErrorText = root.findViewById(R.id.confirm_error_text);
        this.editEmail = root.findViewById(R.id.edit_email);
        this.editEmailConfirm = root.findViewById(R.id.edit_email_confirm);
        this.editNickname = root.findViewById(R.id.edit_nickname);
        this.textEmailError = root.findViewById(R.id.text_email_error);
        this.textEmailConfirmError = root.findViewById(R.id.text_email_confirm_error);
        this.buttonBack = root.findViewById(R.id.button_back);
        this.layoutSocialAccount = root.findViewById(R.id.layout_social_account);
        this.layoutPasswordChange = root.findViewById(R.id.layout_password_change);
        this.buttonLogout = root.findViewById(R.id.button_logout);
        this.editPassword = root.findViewById(R.id.edit_password);
        this.editNewPassword = root.findViewById(R.id.edit_new_password);
        this.editNewPasswordConfirm = root.findViewById(R.id.edit_new_password_confirm);
        this.buttonClearNickname = root.findViewById(R.id.button_clear_nickname);
        this.buttonCheckNickname = root.findViewById(R.id.button_check_nickname);
        this.textMemberQuit = root.findViewById(R.id.text_member_quit);
        this.buttonVerifyEmail = root.findViewById(R.id.button_verify_email);
        this.buttonShowPassword = root.findViewById(R.id.button_show_password);
        this.buttonShowNewPassword = root.findViewById(R.id.button_show_new_password);
        this.textTermsLink = root.findViewById(R.id.text_terms_link);
        this.textPrivacyLink = root.findViewById(R.id.text_privacy_link);
        this.buttonSave = root.findViewById(R.id.button_save);
        this.buttonCancel = root.findViewById(R.id.button_cancel);
        this.smtownLayout = root.findViewById(R.id.smtown_layout);
        this.contentLayout = root.findViewById(R.id.content_layout);
        this.membershipText = root.findViewById(R.id.membership_text);
        this.smtownIdText = root.findViewById(R.id.smtown_id_text);
        this.smtownStatusText = root.findViewById(R.id.smtown_status_text);
    }

    public abstract void setUser(UserForm user);

    public UserForm getUser() {
        return user;
    }
}
