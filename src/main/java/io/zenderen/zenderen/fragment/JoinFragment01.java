/*
 * Runs the first step of sign-up. It checks that the required "email" and "ldh_user_no" arguments
 * are present, puts the email into a UserForm bound to the layout, and wires the terms checkboxes,
 * inputs and buttons to listener classes that pick an action by integer selector.
 * updateSubmitButton enables submit only when every text field is filled and the three required
 * terms are checked. checkEmailDuplicate sends the nickname to the server for a duplicate check:
 * the request runs on the io scheduler, the result arrives on the main thread, and the
 * subscription sits in disposables, which onDestroyView clears. The account view model's state is
 * observed for as long as the view lives.
 */
package io.zenderen.zenderen.fragment;

import app.listener.InputWatcher;
import app.listener.ScreenObserver;

import databinding.JoinFragment01Binding;

import app.ui.BaseMusicFragment;
import app.ui.JoinCheckListener;
import app.ui.JoinClickListener;
import app.ui.JoinFragment01Args;
import app.ui.JoinFocusListener;
import app.ui.JoinResponseMapper;
import app.ui.JoinResultObserver;

import app.api.ApiService;

import androidx.databinding.DataBindingUtil;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;


import util.AppUtils;

import io.zenderen.zenderen.models.UserForm;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class JoinFragment01 extends BaseMusicFragment {

    /**
     * When set, checkEmailDuplicate returns before sending a request; no code shown sets it.
     */
    public boolean isCheckingEmail = false;
    public String nameError;
    public String emailError;
    public String passwordError;

    /**
     * Set to null before each nickname check so that a result from an earlier check is not relied
     * on.
     */
    public String duplicateCheckedEmail;
    public JoinFragment01Binding binding;
    public ArrayList codeItems = new ArrayList<>();
    public final ArrayList<String> codeNames = new ArrayList<>();
    /**
     * Holds the nickname-check subscriptions; cleared in onDestroyView.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Shared with the layout through binding.setForm, and read by updateSubmitButton and
     * checkEmailDuplicate.
     */
    public final UserForm joinForm = new UserForm();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        com.google.gson.internal.sql.AppUtils.logScreenView(activity, "회원가입_01", "Join01");
        binding = (JoinFragment01Binding) DataBindingUtil.inflate(inflater, 2131558533, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // clear disposes pending requests but keeps the container usable, so a recreated view can
        // add new subscriptions to this same final field.
        disposables.clear();
        binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // read the navigation arguments
        Bundle arguments = getArguments();
        JoinFragment01Args args = new JoinFragment01Args();
        // getArguments must not be null here, otherwise this line throws; the class loader is set
        // before any value is read from the bundle.
        arguments.setClassLoader(JoinFragment01Args.class.getClassLoader());
        // Precondition: "email" must be present and non-null, or the fragment fails with
        // IllegalArgumentException at view creation.
        if (!arguments.containsKey("email")) {
            throw new IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue");
        }
        String email = arguments.getString("email");
        if (email == null) {
            throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
        }
        HashMap argumentMap = args.arguments;
        argumentMap.put("email", email);
        // "ldh_user_no" must be present as a key, but its value may be null, because it is copied
        // without a null check.
        if (!arguments.containsKey("ldh_user_no")) {
            throw new IllegalArgumentException("Required argument \"ldh_user_no\" is missing and does not have an android:defaultValue");
        }
        argumentMap.put("ldh_user_no", arguments.getString("ldh_user_no"));
        // Only the email reaches the form; ldh_user_no stays in the args map.
        joinForm.email = args.getEmail();

        // bind the form to the layout
        binding.setForm(joinForm);

        // The optional-consent flag starts at "N" on each view creation.
        joinForm.agreeYn = "N";

        // Each JoinClickListener selector from 0 to 25 picks one action inside that class, so a
        // new selector number has to be handled there as well.
        binding.header.backButton.setOnClickListener(new JoinClickListener(this, 0));
        binding.firstTermsLabel.setOnClickListener(new JoinClickListener(this, 7));
        binding.firstTermsDetail.setOnClickListener(new JoinClickListener(this, 16));
        binding.secondTermsLabel.setOnClickListener(new JoinClickListener(this, 17));
        binding.secondTermsDetail.setOnClickListener(new JoinClickListener(this, 18));
        binding.thirdTermsLabel.setOnClickListener(new JoinClickListener(this, 19));
        binding.thirdTermsDetail.setOnClickListener(new JoinClickListener(this, 20));
        binding.optionalTermsLabel.setOnClickListener(new JoinClickListener(this, 21));
        binding.optionalTermsDetail.setOnClickListener(new JoinClickListener(this, 22));

        //checkbox listeners
        binding.firstTermsCheck.setOnCheckedChangeListener(new JoinCheckListener(this, 3));
        // Check listeners use their own selector numbers (0 to 4), separate from those of the
        // click listeners on the same checkboxes.
        binding.secondTermsCheck.setOnCheckedChangeListener(new JoinCheckListener(this, 4));
        binding.thirdTermsCheck.setOnCheckedChangeListener(new JoinCheckListener(this, 0));
        binding.optionalTermsCheck.setOnCheckedChangeListener(new JoinCheckListener(this, 1));
        binding.firstTermsCheck.setOnClickListener(new JoinClickListener(this, 8));
        binding.secondTermsCheck.setOnClickListener(new JoinClickListener(this, 9));
        binding.thirdTermsCheck.setOnClickListener(new JoinClickListener(this, 10));
        binding.optionalTermsCheck.setOnClickListener(new JoinClickListener(this, 11));
        binding.allAgreeDetail.setOnClickListener(new JoinClickListener(this, 12));
        binding.allAgreeLabel.setOnClickListener(new JoinClickListener(this, 13));

        binding.allAgreeCheck.setOnClickListener(new JoinClickListener(this, 14));
        binding.allAgreeCheck.setOnCheckedChangeListener(new JoinCheckListener(this, 2));

        // Disabled directly first; updateSubmitButton at the end of this method then applies the
        // computed state through AppUtils.
        binding.submitButton.setEnabled(false);
        binding.emailAction.setOnClickListener(new JoinClickListener(this, 15));
        binding.passwordAction.setOnClickListener(new JoinClickListener(this, 1));
        binding.passwordConfirmAction.setOnClickListener(new JoinClickListener(this, 2));
        binding.nicknameAction.setOnClickListener(new JoinClickListener(this, 3));

        //edittext focus listeners
        binding.passwordInput.setOnFocusChangeListener(new JoinFocusListener(this, 0));
        binding.passwordConfirmInput.setOnFocusChangeListener(new JoinFocusListener(this, 1));
        binding.nicknameInput.setOnFocusChangeListener(new JoinFocusListener(this, 2));

        binding.birthDateButton.setOnClickListener(new JoinClickListener(this, 4));

        binding.emailInput.addTextChangedListener(new InputWatcher(this, binding.emailInput, 3));
        binding.passwordInput.addTextChangedListener(new InputWatcher(this, binding.passwordInput, 3));
        binding.passwordConfirmInput.addTextChangedListener(new InputWatcher(this, binding.passwordConfirmInput, 3));
        binding.nicknameInput.addTextChangedListener(new InputWatcher(this, binding.nicknameInput, 3));

        binding.firstChoiceButton.setOnClickListener(new JoinClickListener(this, 5));
        binding.secondChoiceButton.setOnClickListener(new JoinClickListener(this, 6));
        
        binding.firstLinkButton.setOnClickListener(new JoinClickListener(this, 23));
        binding.secondLinkButton.setOnClickListener(new JoinClickListener(this, 24));

        //edittext error listeners
        binding.emailInput.setOnFocusChangeListener(new JoinFocusListener(this, 3));
        binding.passwordInput.setOnFocusChangeListener(new JoinFocusListener(this, 4));
        binding.passwordConfirmInput.setOnFocusChangeListener(new JoinFocusListener(this, 5));
        binding.nicknameInput.setOnFocusChangeListener(new JoinFocusListener(this, 6));

        binding.submitButton.setOnClickListener(new JoinClickListener(this, 25));

        updateSubmitButton();
        // Observing with the view lifecycle owner detaches the observer when the view is
        // destroyed, so no callback touches a null binding.
        accountViewModel.getState().observe(getViewLifecycleOwner(), new ScreenObserver(13, this));
    }

    /**
     * Example: every field filled but the third terms box unchecked gives false, so submit stays
     * disabled. The optional terms box is never part of the check.
     */
    public final void updateSubmitButton() {
        boolean active = com.google.gson.internal.sql.AppUtils.isNotBlank(joinForm.email)
                && com.google.gson.internal.sql.AppUtils.isNotBlank(joinForm.password)
                && com.google.gson.internal.sql.AppUtils.isNotBlank(joinForm.passwordConfirm)
                && com.google.gson.internal.sql.AppUtils.isNotBlank(joinForm.nickname)
                && com.google.gson.internal.sql.AppUtils.isNotBlank(joinForm.selectedCode)
                && binding.firstTermsCheck.isChecked()
                && binding.secondTermsCheck.isChecked()
                && binding.thirdTermsCheck.isChecked();
        AppUtils.setButtonEnabled(activity, binding.submitButton, active);
    }

    //닉네임 중복확인
    public final void checkEmailDuplicate(View v) {
        // Runs only when the nickname input has lost focus and its trimmed text is not empty;
        // requireNonNull throws if getText returns null.
        if(v.hasFocus()==false && !Objects.requireNonNull(binding.nicknameInput.getText()).toString().trim().isEmpty()) {
            if (isCheckingEmail) return;
            //hide keyboard
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            // Hides the keyboard before the network request starts.
            inputMethodManager.hideSoftInputFromWindow(binding.nicknameInput.getWindowToken(), 0);
            //request duplicate
            duplicateCheckedEmail = null;
            // The request sends the nickname from the bound form, trimmed, not the input's text
            // directly.
            Single single = ((ApiService) accountViewModel.api.primary).getNicknameCheck(joinForm.nickname.trim());
            JoinResponseMapper mapper = new JoinResponseMapper(this, 1);
            // The response is mapped with mapper mode 1, fetched on the io scheduler and delivered
            // on the main thread, so the observer can touch views.
            Single mapped = single.map(mapper).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            JoinResultObserver observer = new JoinResultObserver(this, 4);
            mapped.subscribe(observer);
            // Adding the observer as a Disposable lets onDestroyView cancel a pending check before
            // binding is set to null.
            disposables.add(observer);
        }
    }

}
