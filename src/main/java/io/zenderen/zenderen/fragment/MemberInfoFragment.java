/*
 * Lets the member edit nickname, e-mail and password, and reach logout, quitting and the terms.
 * onViewCreated wires each view to MemberInfoClickListener, MemberInfoFocusListener or a text
 * watcher, each told by a kind number which action to take. It then asks the repository for the
 * member's record by e-mail and session key, and ScreenObserver kind 16 handles the reply.
 * updateSaveButton compares member with the original fields to enable saving, requestProfileUpdate
 * sends the e-mail change and keeps its observer, and logout ends the session and stops playback.
 */
package io.zenderen.zenderen.fragment;

import app.ui.PlayerFragment;
import A0.ArgsMapper;

import app.listener.InputWatcher;
import app.listener.ScreenObserver;
import app.listener.ViewActionClickListener;

import config.AppConfig;
import config.AppConstants;
import config.CardLayoutHelper;

import app.zenderen.support.TaskHolder;

import J7.MemberInfoBinding;

import app.ui.BaseMusicFragment;
import app.ui.FragmentResultObserver;
import app.ui.MemberInfoClickListener;
import app.ui.MemberInfoSingleObserver;
import app.ui.MemberInfoFocusListener;
import app.ui.MemberInfoTextWatcher;

import app.api.ApiService;

import androidx.databinding.DataBindingUtil;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;


import util.AppUtils;

import androidx.appcompat.app.AppCompatActivity;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.models.Product;
import io.zenderen.zenderen.models.Reservation;
import io.zenderen.zenderen.models.UserForm;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;

import androidx.fragment.app.Fragment;

public class MemberInfoFragment extends BaseMusicFragment {
    public MemberInfoBinding binding;
    public UserForm member;
    public String email;
    public String nickname;
    public String password;
    /**
     * originalEmail, originalNickname and originalPhone hold the loaded values; updateSaveButton
     * compares member's current e-mail and nickname against the first two.
     */
    public String originalEmail;
    public String originalNickname;
    public String originalPhone;
    public boolean emailChecked = false;
    public ArrayList errors = new ArrayList<>();
    public final ArrayList inputViews = new ArrayList<>();
    public final CompositeDisposable disposables = new CompositeDisposable();
    /** Set by the save dialog so leaving the screen after a save asks nothing more. */
    public boolean backConfirmed;
    /** While true the inputs are not checked when they lose focus. */
    public boolean validationDisabled;
    /** The pending modifyMember request. */
    public MemberInfoSingleObserver modifyObserver;
    /** The pending e-mail change request. */
    public FragmentResultObserver activeObserver;

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        com.google.gson.internal.sql.AppUtils.logScreenView(this.activity, "개인정보수정", "MemberInfo");
        binding = (MemberInfoBinding) DataBindingUtil.inflate(inflater, 2131558539, container, false);
        // The activity, not the view lifecycle, owns the binding, so bound LiveData stays observed
        // for as long as the activity lives.
        binding.setLifecycleOwner((LifecycleOwner) this.activity);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The kind number given with this fragment picks which action the shared listener class
        // runs for that view.
        binding.buttonBack.setOnClickListener(new MemberInfoClickListener(this, 7));
        binding.layoutSocialAccount.setOnClickListener(new MemberInfoClickListener(this, 1));
        binding.layoutPasswordChange.setOnClickListener(new MemberInfoClickListener(this, 2));
        binding.buttonLogout.setOnClickListener(new MemberInfoClickListener(this, 3));
        binding.editNickname.setOnFocusChangeListener(new MemberInfoFocusListener(this, 0));
        binding.editPassword.setOnFocusChangeListener(new MemberInfoFocusListener(this, 1));
        binding.editNewPassword.setOnFocusChangeListener(new MemberInfoFocusListener(this, 2));
        binding.editNewPasswordConfirm.setOnFocusChangeListener(new MemberInfoFocusListener(this, 3));
        binding.buttonClearNickname.setOnClickListener(new MemberInfoClickListener(this, 4));
        binding.editNickname.addTextChangedListener(new MemberInfoTextWatcher(this, 0));
        binding.buttonCheckNickname.setOnClickListener(new MemberInfoClickListener(this, 5));
        binding.textMemberQuit.setOnClickListener(new MemberInfoClickListener(this, 8));
        binding.editEmail.addTextChangedListener(new MemberInfoTextWatcher(this, 1));
        binding.buttonVerifyEmail.setOnClickListener(new ViewActionClickListener(1, this));
        // One InputWatcher kind 5 serves all three password fields; each instance is given the
        // field it watches.
        binding.editPassword.addTextChangedListener(new InputWatcher(this, binding.editPassword, 5));
        binding.editNewPassword.addTextChangedListener(new InputWatcher(this, binding.editNewPassword, 5));
        binding.editNewPasswordConfirm.addTextChangedListener(new InputWatcher(this, binding.editNewPasswordConfirm, 5));
        binding.buttonShowPassword.setOnClickListener(new MemberInfoClickListener(this, 9));
        binding.buttonShowNewPassword.setOnClickListener(new MemberInfoClickListener(this, 10));
        // A view keeps only one focus listener, so kinds 4 and 5 replace kinds 1 and 2 set above
        // on these two fields.
        binding.editPassword.setOnFocusChangeListener(new MemberInfoFocusListener(this, 4));
        binding.editNewPassword.setOnFocusChangeListener(new MemberInfoFocusListener(this, 5));
        binding.textTermsLink.setText(CardLayoutHelper.getInstance().toStyledText(this.getResources().getString(2132017798)));
        binding.textPrivacyLink.setText(CardLayoutHelper.getInstance().toStyledText(this.getResources().getString(2132017793)));
        binding.textPrivacyLink.setOnClickListener(new MemberInfoClickListener(this, 11));
        binding.textTermsLink.setOnClickListener(new MemberInfoClickListener(this, 12));
        binding.buttonSave.setOnClickListener(new MemberInfoClickListener(this, 0));
        binding.layoutSocialAccount.setVisibility(View.VISIBLE);
        binding.layoutPasswordChange.setVisibility(View.VISIBLE);
        this.accountViewModel.repository.observeRequest(this.activity, AppConfig.getMemberEmail(), ArgsMapper.getSessionKey(), true).observe(this.getViewLifecycleOwner(), new ScreenObserver(16, this));
        binding.buttonCancel.setOnClickListener(new MemberInfoClickListener(this, 6));
    }

    /**
     * Sends the e-mail change with the entered password and member.email, so both must be set
     * first. The request runs on the io scheduler and its result is handled on the main thread.
     * clearProfileImage is passed on to the FragmentResultObserver, which also gets kind 1.
     */
    public final void requestProfileUpdate(boolean clearProfileImage) {
        TaskHolder repository = this.accountViewModel.repository;
        Single single = ((ApiService) repository.primary).putJoinEmailModifySend("SAMPLEAGENCY", "a", "1.1.8", AppConstants.language, AppConstants.carrier, AppConstants.mcc, com.google.gson.internal.sql.AppUtils.getNetworkType(), this.password, this.member.email)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        FragmentResultObserver observer = new FragmentResultObserver(this, clearProfileImage, 1);
        single.subscribe(observer);
        this.activeObserver = observer;
    }

    /**
     * Enables save when any one change is ready: a non-empty new password equal to its
     * confirmation, a nickname other than originalNickname, or an e-mail other than originalEmail.
     * An empty new password with a changed nickname gives !(true && false && true) = true, so save
     * is enabled. A new password "ab" with confirmation "ac" and nothing else changed gives !(true
     * && true && true) = false, so it stays disabled. member's fields must be non-null.
     */
    public final void updateSaveButton() {
        AppUtils.setButtonEnabledState(
                this.activity, this.binding.buttonSave,
                !((this.member.newPassword.isEmpty() || !this.member.newPassword.equals(this.member.passwordConfirm)) && this.member.nickname.equals(this.originalNickname) && this.member.email.equals(this.originalEmail))
        );
    }

    /**
     * Ends the session in a set order: the stored session is cleared, both players stop, the
     * screen goes back, a PlayerFragment in the player container pauses its players, and the
     * profile in translationViewModel is reset.
     */
    public static void logout(MemberInfoFragment fragment) {
        AppConfig.getInstance().clearSession();
        // Either player may be null, so each one is checked before setPlayWhenReady(false) pauses
        // it.
        if (fragment.appController.streamPlayer != null) {
            fragment.appController.streamPlayer.setPlayWhenReady(false);
        }
        if (fragment.appController.previewPlayer != null) {
            fragment.appController.previewPlayer.setPlayWhenReady(false);
        }
        fragment.requireActivity().onBackPressed();
        Fragment fragmentPlayer = ((AppCompatActivity) fragment.activity).getSupportFragmentManager().findFragmentById(R.id.player);
        if (fragmentPlayer instanceof PlayerFragment) {
            ((PlayerFragment) fragmentPlayer).pausePlayers();
        }
        // With a current product the profile becomes a new Reservation built from it; with none it
        // is set to null.
        Product mainProduct = (Product) fragment.libraryViewModel.getProduct().getValue();
        if (mainProduct != null) {
            fragment.translationViewModel.setProfile(new Reservation(mainProduct, 0L, true, false, false));
        } else {
            fragment.translationViewModel.setProfile(null);
        }
    }
}
