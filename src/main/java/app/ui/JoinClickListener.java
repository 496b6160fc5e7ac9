/*
 * Handles clicks on the join form of JoinFragment01 through one listener, with mode picking the
 * action: going back, clearing or unmasking an input, syncing the agreement checkboxes, opening a
 * bottom-sheet picker, opening the agreement or privacy page in WebviewActivity, or submitting.
 * The submit path copies trimmed input into the fragment's joinForm. It then chains an email check
 * request through three JoinResponseMapper steps before JoinResultObserver gets the result on the
 * main thread. All state lives on the fragment and its binding; the listener holds only the
 * fragment and the mode.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.api.ApiService;
import app.listener.DialogDismissListener;

import util.AppUtils;
import config.AppConstants;
import config.CardLayoutHelper;
import io.zenderen.zenderen.activity.WebviewActivity;
import io.zenderen.zenderen.fragment.JoinFragment01;
import io.zenderen.zenderen.models.CodeName;
import io.zenderen.zenderen.models.UserForm;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import viewmodels.AccountViewModel;

import java.util.Objects;

public final class JoinClickListener implements View.OnClickListener {
    public final int mode;
    public final JoinFragment01 fragment;

    public JoinClickListener(JoinFragment01 fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                fragment.activity.onBackPressed();
                return;
            case 1:
                // clearInput receives both the field and its clear button; modes 1, 2, 3 and 15
                // differ only in which pair they pass.
                AppUtils.clearInput(fragment.binding.passwordInput, fragment.binding.passwordClearButton);
                return;
            case 2:
                AppUtils.clearInput(fragment.binding.passwordConfirmInput, fragment.binding.passwordConfirmClearButton);
                return;
            case 3:
                AppUtils.clearInput(fragment.binding.nameInput, fragment.binding.nameClearButton);
                return;
            case 4:
                JoinFragment01 joinFragment01 = fragment;
                // The duplicate-email check is started with the clicked view before the sheet is
                // built.
                joinFragment01.checkEmailDuplicate(view);
                // Each click builds and shows a new BottomSheetDialog; the rows are added after
                // show, into the container found in its content view.
                BottomSheetDialog sheetDialog = new BottomSheetDialog(joinFragment01.activity, 2132082986);
                sheetDialog.setContentView(2131558457);
                sheetDialog.show();
                LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) sheetDialog.findViewById(2131362091);
                TextView textView = (TextView) sheetDialog.findViewById(2131363263);
                AppCompatImageButton appCompatImageButton = (AppCompatImageButton) sheetDialog.findViewById(2131362368);
                textView.setText(joinFragment01.getResources().getString(2132017800));
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                // Builds one row per index of codeNames, reading the code and name from codeItems
                // at the same index. A row is bound as selected when joinForm.selectedCode equals
                // that item's code. For example, if selectedCode matches the code at index 2, only
                // the third row is marked.
                for (int i = 0; i < joinFragment01.codeNames.size(); i++) {
                    LinearLayoutCompat linearLayoutCompat2 = new LinearLayoutCompat(joinFragment01.activity, null);
                    CardLayoutHelper.getInstance().getClass();
                    Activity activity = joinFragment01.activity;
                    CardLayoutHelper.bindOptionRow(activity, linearLayoutCompat2, Boolean.valueOf(joinFragment01.joinForm.selectedCode.equals(((CodeName) joinFragment01.codeItems.get(i)).getCode())), ((CodeName) joinFragment01.codeItems.get(i)).getName());
                    // Each row's listener gets the fragment, this sheet and the row's index i.
                    linearLayoutCompat2.setOnClickListener(new OptionClickListener(joinFragment01, sheetDialog, i, 2));
                    linearLayoutCompat.addView(linearLayoutCompat2);
                }
                // The close button dismisses this sheet through DialogDismissListener with its
                // mode 7.
                appCompatImageButton.setOnClickListener(new DialogDismissListener(7, sheetDialog));
                return;
            case 5:
                // togglePasswordVisibility gets the field and its toggle button; mode 6 does the
                // same for the confirmation field.
                AppUtils.togglePasswordVisibility(fragment.binding.passwordInput, fragment.binding.passwordToggleButton);
                return;
            case 6:
                AppUtils.togglePasswordVisibility(fragment.binding.passwordConfirmInput, fragment.binding.passwordConfirmToggleButton);
                return;
            case 7:
                // performClick runs the checkbox's own click handling, which toggles it and fires
                // its listeners, rather than only setting its state.
                fragment.binding.firstAgreementCheckBox.performClick();
                return;
            case 8:
                JoinFragment01 joinFragment012 = fragment;
                // The all-agreements box follows the four boxes and is checked only when every one
                // is. With three checked and the fourth not, it is cleared. Modes 8 to 11 run this
                // same check.
                joinFragment012.binding.allAgreementCheckBox.setChecked(joinFragment012.binding.firstAgreementCheckBox.isChecked() && joinFragment012.binding.secondAgreementCheckBox.isChecked() && joinFragment012.binding.thirdAgreementCheckBox.isChecked() && joinFragment012.binding.fourthAgreementCheckBox.isChecked());
                return;
            case 9:
                JoinFragment01 joinFragment013 = fragment;
                joinFragment013.binding.allAgreementCheckBox.setChecked(joinFragment013.binding.firstAgreementCheckBox.isChecked() && joinFragment013.binding.secondAgreementCheckBox.isChecked() && joinFragment013.binding.thirdAgreementCheckBox.isChecked() && joinFragment013.binding.fourthAgreementCheckBox.isChecked());
                return;
            case 10:
                JoinFragment01 joinFragment014 = fragment;
                joinFragment014.binding.allAgreementCheckBox.setChecked(joinFragment014.binding.firstAgreementCheckBox.isChecked() && joinFragment014.binding.secondAgreementCheckBox.isChecked() && joinFragment014.binding.thirdAgreementCheckBox.isChecked() && joinFragment014.binding.fourthAgreementCheckBox.isChecked());
                return;
            case 11:
                JoinFragment01 joinFragment015 = fragment;
                joinFragment015.binding.allAgreementCheckBox.setChecked(joinFragment015.binding.firstAgreementCheckBox.isChecked() && joinFragment015.binding.secondAgreementCheckBox.isChecked() && joinFragment015.binding.thirdAgreementCheckBox.isChecked() && joinFragment015.binding.fourthAgreementCheckBox.isChecked());
                return;
            case 12:
                fragment.binding.allAgreementCheckBox.performClick();
                return;
            case 13:
                fragment.binding.allAgreementCheckBox.performClick();
                return;
            case 14:
                JoinFragment01 joinFragment016 = fragment;
                // Mode 14 goes the other way and copies the all box's state onto all four boxes,
                // so checking it checks them all and clearing it clears them all.
                boolean checked = joinFragment016.binding.allAgreementCheckBox.isChecked();
                joinFragment016.binding.firstAgreementCheckBox.setChecked(checked);
                joinFragment016.binding.secondAgreementCheckBox.setChecked(checked);
                joinFragment016.binding.thirdAgreementCheckBox.setChecked(checked);
                joinFragment016.binding.fourthAgreementCheckBox.setChecked(checked);
                return;
            case 15:
                AppUtils.clearInput(fragment.binding.emailInput, fragment.binding.emailClearButton);
                return;
            case 16:
                fragment.binding.firstAgreementCheckBox.performClick();
                return;
            case 17:
                fragment.binding.secondAgreementCheckBox.performClick();
                return;
            case 18:
                fragment.binding.secondAgreementCheckBox.performClick();
                return;
            case 19:
                fragment.binding.thirdAgreementCheckBox.performClick();
                return;
            case 20:
                fragment.binding.thirdAgreementCheckBox.performClick();
                return;
            case 21:
                fragment.binding.fourthAgreementCheckBox.performClick();
                return;
            case 22:
                fragment.binding.fourthAgreementCheckBox.performClick();
                return;
            case 23:
                JoinFragment01 joinFragment017 = fragment;
                Intent intent = new Intent(joinFragment017.activity, (Class<?>) WebviewActivity.class);
                intent.putExtra("show_close", true);
                // The page URL joins AppConstants.baseUrl, the terms path with fixed query values,
                // AppConstants.language and type=agreement. Mode 24 differs only in its title
                // string and in type=privacy.
                intent.putExtra("title", joinFragment017.getResources().getString(2132017821));
                intent.putExtra("url", AppConstants.baseUrl + "customer/terms?app=ACMEMUSIC&os=a&version=1.1.8&lang=" + AppConstants.language + "&type=agreement");
                joinFragment017.startActivity(intent);
                return;
            case 24:
                JoinFragment01 joinFragment018 = fragment;
                Intent intent2 = new Intent(joinFragment018.activity, (Class<?>) WebviewActivity.class);
                intent2.putExtra("show_close", true);
                intent2.putExtra("title", joinFragment018.getResources().getString(2132017817));
                intent2.putExtra("url", AppConstants.baseUrl + "customer/terms?app=ACMEMUSIC&os=a&version=1.1.8&lang=" + AppConstants.language + "&type=privacy");
                joinFragment018.startActivity(intent2);
                return;
            default:
                JoinFragment01 joinFragment019 = fragment;
                // Submit path: the click is logged first. The four result fields are then reset to
                // null before any input is read, so they start empty for this attempt.
                com.google.gson.internal.sql.AppUtils.logButtonClick(joinFragment019.activity, "회원가입_01", "회원가입하기");
                joinFragment019.duplicateCheckedEmail = null;
                joinFragment019.nameError = null;
                joinFragment019.passwordError = null;
                joinFragment019.emailError = null;
                // requireNonNull throws if an input returns null text; each value is trimmed
                // before it is stored on joinForm.
                String string = ((Editable) Objects.requireNonNull(joinFragment019.binding.emailInput.getText())).toString();
                UserForm userForm = joinFragment019.joinForm;
                userForm.email = string.trim();
                userForm.password = ((Editable) Objects.requireNonNull(joinFragment019.binding.passwordInput.getText())).toString().trim();
                userForm.name = ((Editable) Objects.requireNonNull(joinFragment019.binding.nameInput.getText())).toString().trim();
                AccountViewModel accountViewModel = joinFragment019.accountViewModel;
                // The email check uses the trimmed email already stored on joinForm.
                String email = userForm.email.trim();
                // The request is subscribed on the io scheduler. The JoinResponseMapper steps run
                // in order: modes 2 and 3 as flatMap, each returning a further Single, then mode 4
                // as a plain map. Only the final value is moved to the main thread.
                Single subscribeOn = ((ApiService) accountViewModel.api.primary).getJoinEmail(email).subscribeOn(Schedulers.io());
                Single emailChecked = subscribeOn.flatMap(new JoinResponseMapper(joinFragment019, 2));
                Single nextStep = emailChecked.flatMap(new JoinResponseMapper(joinFragment019, 3));
                Single single = nextStep.map(new JoinResponseMapper(joinFragment019, 4)).observeOn(AndroidSchedulers.mainThread());
                JoinResultObserver observer = new JoinResultObserver(joinFragment019, 0);
                single.subscribe(observer);
                // The observer is both the subscriber and a Disposable, so adding it to the
                // fragment's disposables lets that container dispose the request along with the
                // fragment's other subscriptions.
                joinFragment019.disposables.add(observer);
                return;
        }
    }
}
