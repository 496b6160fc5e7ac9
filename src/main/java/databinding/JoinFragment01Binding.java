/*
 * Holds the sign-up screen's views and the form they edit, leaving setForm as the one step
 * subclasses must supply. The constructor first finds the header, terms rows, checks, inputs,
 * action views and error texts by id. It then points each alias at a view already found, so both
 * names share one object and a listener or visibility change made through one shows through the
 * other. Two aliases are cast to AppCompatImageView, which limits what the layout may hold under
 * those ids.
 */
package databinding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.models.UserForm;

/** Views of res/layout/join_01.xml, found by id; the screen's code knows several views by two names (aliases below). */
public abstract class JoinFragment01Binding extends ViewDataBinding {
    /**
     * Nested binding over the included header, built only when a header view exists; otherwise
     * null, so callers must check it before reaching its back button or title.
     */
    public final HeaderBinding header;
    public final TextView firstTermsLabel;
    public final View firstTermsDetail;
    public final TextView secondTermsLabel;
    public final View secondTermsDetail;
    public final TextView thirdTermsLabel;
    public final View thirdTermsDetail;
    public final TextView optionalTermsLabel;
    public final View optionalTermsDetail;
    public final CompoundButton firstTermsCheck;
    public final CompoundButton secondTermsCheck;
    public final CompoundButton thirdTermsCheck;
    /**
     * Written with its full package name, but it is the same class as the other checks. Also
     * reached as optionalCheckBox and fourthAgreementCheckBox: one view under three names.
     */
    public final android.widget.CompoundButton optionalTermsCheck;
    public final View allAgreeDetail;
    public final TextView allAgreeLabel;
    public final android.widget.CompoundButton allAgreeCheck;
    public final MaterialButton submitButton;
    /**
     * The four action views double as clear buttons. emailClearButton, passwordClearButton and
     * passwordConfirmClearButton alias the first three, while nicknameAction sits behind both
     * nameClearButton and nicknameClearButton.
     */
    public final View emailAction;
    public final View passwordAction;
    public final View passwordConfirmAction;
    public final View nicknameAction;
    public final AppCompatEditText passwordInput;
    public final AppCompatEditText passwordConfirmInput;
    public final AppCompatEditText nicknameInput;
    public final TextView birthDateButton;
    public final AppCompatEditText emailInput;
    /**
     * Found as plain Views, then read back as AppCompatImageView through passwordToggleButton and
     * passwordConfirmToggleButton.
     */
    public final View firstChoiceButton;
    public final View secondChoiceButton;
    public final View firstLinkButton;
    public final View secondLinkButton;
    public final TextView emailErrorText;
    public final TextView passwordErrorText;
    public final TextView passwordConfirmErrorText;
    public final TextView nameErrorText;
    /**
     * Same object as emailInput; no cast is needed because AppCompatEditText is a TextView.
     */
    public final TextView emailText;
    public final TextView passwordConfirmError;
    /**
     * These label aliases map onto the terms rows. ageTermLabel is the first row's label,
     * privacyTermLabel the second's and serviceTermLabel the third's; marketingTermLabel is the
     * optional row's label and optionalTermLabel the all-agree label.
     */
    public final TextView serviceTermLabel;
    public final TextView marketingTermLabel;
    public final CompoundButton optionalCheckBox;
    public final TextView optionalTermLabel;
    public final TextView ageTermLabel;
    public final TextView privacyTermLabel;
    public final View passwordClearButton;
    public final View passwordConfirmClearButton;
    public final View nameClearButton;
    public final AppCompatImageView passwordToggleButton;
    public final AppCompatImageView passwordConfirmToggleButton;
    /**
     * Same views as the three terms checks, the optional check and the all-agree check, in that
     * order.
     */
    public final CompoundButton firstAgreementCheckBox;
    public final CompoundButton secondAgreementCheckBox;
    public final CompoundButton thirdAgreementCheckBox;
    public final CompoundButton fourthAgreementCheckBox;
    public final CompoundButton allAgreementCheckBox;
    public final View emailClearButton;
    public final View nicknameClearButton;
    /** Same view as {@link #nicknameInput}. */
    public final AppCompatEditText nameInput;

    /**
     * Null until assigned; getForm hands back whatever is stored here.
     */
    public UserForm form;

    /**
     * root must already hold the inflated sign-up layout. Ids it lacks leave their fields null,
     * along with the aliases copied from them.
     */
    protected JoinFragment01Binding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        View headerRoot = root.findViewById(R.id.header);
        this.header = headerRoot != null ? new HeaderBinding(bindingComponent, headerRoot) : null;
        this.firstTermsLabel = root.findViewById(R.id.first_terms_label);
        this.firstTermsDetail = root.findViewById(R.id.first_terms_detail);
        this.secondTermsLabel = root.findViewById(R.id.second_terms_label);
        this.secondTermsDetail = root.findViewById(R.id.second_terms_detail);
        this.thirdTermsLabel = root.findViewById(R.id.third_terms_label);
        this.thirdTermsDetail = root.findViewById(R.id.third_terms_detail);
        this.optionalTermsLabel = root.findViewById(R.id.optional_terms_label);
        this.optionalTermsDetail = root.findViewById(R.id.optional_terms_detail);
        this.firstTermsCheck = root.findViewById(R.id.first_terms_check);
        this.secondTermsCheck = root.findViewById(R.id.second_terms_check);
        this.thirdTermsCheck = root.findViewById(R.id.third_terms_check);
        this.optionalTermsCheck = root.findViewById(R.id.optional_terms_check);
        this.allAgreeDetail = root.findViewById(R.id.all_agree_detail);
        this.allAgreeLabel = root.findViewById(R.id.all_agree_label);
        this.allAgreeCheck = root.findViewById(R.id.all_agree_check);
        this.submitButton = root.findViewById(R.id.submit_button);
        this.emailAction = root.findViewById(R.id.email_action);
        this.passwordAction = root.findViewById(R.id.password_action);
        this.passwordConfirmAction = root.findViewById(R.id.password_confirm_action);
        this.nicknameAction = root.findViewById(R.id.nickname_action);
        this.passwordInput = root.findViewById(R.id.password_input);
        this.passwordConfirmInput = root.findViewById(R.id.password_confirm_input);
        this.nicknameInput = root.findViewById(R.id.nickname_input);
        this.birthDateButton = root.findViewById(R.id.birth_date_button);
        this.emailInput = root.findViewById(R.id.email_input);
        this.firstChoiceButton = root.findViewById(R.id.first_choice_button);
        this.secondChoiceButton = root.findViewById(R.id.second_choice_button);
        this.firstLinkButton = root.findViewById(R.id.first_link_button);
        this.secondLinkButton = root.findViewById(R.id.second_link_button);
        this.emailErrorText = root.findViewById(R.id.email_error_text);
        this.passwordErrorText = root.findViewById(R.id.password_error_text);
        this.passwordConfirmErrorText = root.findViewById(R.id.password_confirm_error_text);
        this.nameErrorText = root.findViewById(R.id.name_error_text);
        // Aliases start here and must stay below the lookups they copy, because Java will not let
        // a final field be read through this before it is assigned.
        this.emailText = this.emailInput;
        this.passwordConfirmError = this.passwordConfirmErrorText;
        this.serviceTermLabel = this.thirdTermsLabel;
        this.marketingTermLabel = this.optionalTermsLabel;
        this.optionalCheckBox = this.optionalTermsCheck;
        this.optionalTermLabel = this.allAgreeLabel;
        this.ageTermLabel = this.firstTermsLabel;
        this.privacyTermLabel = this.secondTermsLabel;
        this.passwordClearButton = this.passwordAction;
        this.passwordConfirmClearButton = this.passwordConfirmAction;
        this.nameClearButton = this.nicknameAction;
        // The source fields are typed View, so the cast is checked here. A first_choice_button or
        // second_choice_button of another kind makes construction throw ClassCastException, while
        // a missing one casts to null without error.
        this.passwordToggleButton = (AppCompatImageView) this.firstChoiceButton;
        this.passwordConfirmToggleButton = (AppCompatImageView) this.secondChoiceButton;
        this.firstAgreementCheckBox = this.firstTermsCheck;
        this.secondAgreementCheckBox = this.secondTermsCheck;
        this.thirdAgreementCheckBox = this.thirdTermsCheck;
        this.fourthAgreementCheckBox = this.optionalTermsCheck;
        this.allAgreementCheckBox = this.allAgreeCheck;
        this.emailClearButton = this.emailAction;
        this.nicknameClearButton = this.nicknameAction;
        this.nameInput = this.nicknameInput;
    }

    /**
     * Nothing in this class calls it, so the form changes only when a caller calls it or assigns
     * the public field.
     */
    public abstract void setForm(UserForm form);

    /**
     * Returns the field as stored, null included.
     */
    public UserForm getForm() {
        return form;
    }
}
