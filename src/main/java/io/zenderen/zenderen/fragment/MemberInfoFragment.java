package io.zenderen.zenderen.fragment;

import A0.ArgsMapper;

import E7.InputWatcher;
import E7.ScreenObserver;
import E7.ViewActionClickListener;

import config.AppConfig;
import config.AppConstants;
import config.CardLayoutHelper;

import app.zenderen.support.TaskHolder;

import J7.MemberInfoBinding;

import K7.BaseMusicFragment;
import K7.FragmentResultObserver;
import K7.MemberInfoClickListener;
import K7.MemberInfoFocusListener;
import K7.MemberInfoTextWatcher;
import K7.PlayerFragment;

import app.api.ApiService;

import Z.d_2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.v_2;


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

import o0.F_2;

public class MemberInfoFragment extends BaseMusicFragment {
    public MemberInfoBinding binding;
    public UserForm member;
    public String email;
    public String nickname;
    public String password;
    public String originalEmail;
    public String originalNickname;
    public String originalPhone;
    public boolean emailChecked = false;
    public ArrayList errors = new ArrayList<>();
    public final ArrayList inputViews = new ArrayList<>();
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public final void B() {
        this.a0 = true;
        this.binding = null;
    }

    @Override
    public final void G() {
        this.a0 = true;
    }

    @Override
    public final View z(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        com.google.gson.internal.sql.AppUtils.logScreenView(this.activity, "개인정보수정", "MemberInfo");
        binding = (MemberInfoBinding) d_2.b(inflater, 2131558539, container, false);
        binding.C((v_2) this.activity);
        return binding.y;
    }

    @Override
    public final void K(View view, Bundle savedInstanceState) {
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
        binding.editPassword.addTextChangedListener(new InputWatcher(this, binding.editPassword, 5));
        binding.editNewPassword.addTextChangedListener(new InputWatcher(this, binding.editNewPassword, 5));
        binding.editNewPasswordConfirm.addTextChangedListener(new InputWatcher(this, binding.editNewPasswordConfirm, 5));
        binding.buttonShowPassword.setOnClickListener(new MemberInfoClickListener(this, 9));
        binding.buttonShowNewPassword.setOnClickListener(new MemberInfoClickListener(this, 10));
        // These replace the focus listeners set above for the same two fields; a view keeps only
        // its last focus listener, so the earlier ones no longer fire.
        binding.editPassword.setOnFocusChangeListener(new MemberInfoFocusListener(this, 4));
        binding.editNewPassword.setOnFocusChangeListener(new MemberInfoFocusListener(this, 5));
        binding.textTermsLink.setText(CardLayoutHelper.getInstance().toStyledText(this.o().getString(2132017798)));
        binding.textPrivacyLink.setText(CardLayoutHelper.getInstance().toStyledText(this.o().getString(2132017793)));
        binding.textPrivacyLink.setOnClickListener(new MemberInfoClickListener(this, 11));
        binding.textTermsLink.setOnClickListener(new MemberInfoClickListener(this, 12));
        binding.buttonSave.setOnClickListener(new MemberInfoClickListener(this, 0));
        binding.layoutSocialAccount.setVisibility(View.VISIBLE);
        binding.layoutPasswordChange.setVisibility(View.VISIBLE);
        // Member info is fetched only after every listener is attached, so the observer can fill
        // the fields without triggering stale handlers.
        this.accountViewModel.repository.getMemberInfo(this.activity, AppConfig.getInstance().getAuthToken(), ArgsMapper.getSessionKey(), true).e(this.p(), new ScreenObserver(16, this));
        binding.buttonCancel.setOnClickListener(new MemberInfoClickListener(this, 6));
    }

    public final void requestProfileUpdate(boolean clearProfileImage) {
        TaskHolder repository = this.accountViewModel.repository;
        // The request runs on a background scheduler and its result is delivered on the Android
        // main thread, so the observer can touch views.
        Single single = ((ApiService) repository.service).updateMemberInfo("SAMPLEAGENCY", "a", "1.1.8", AppConstants.deviceId, AppConstants.deviceModel, AppConstants.osVersion, com.google.gson.internal.sql.AppUtils.getNetworkType(), this.password, this.member.memberCode)
                .d(Schedulers.b)
                .b(AndroidSchedulers.a());
        FragmentResultObserver observer = new FragmentResultObserver(this, clearProfileImage, 1);
        single.subscribe(observer);
        // Kept so the pending update can be referenced after subscription; the observer receives
        // the flag that says whether to clear the profile image.
        this.activeObserver = observer;
    }

    /**
     * Save is enabled unless the password change is empty or mismatched while nickname and email
     * are both unchanged. For example, an unchanged nickname and email with new password "a" and
     * confirmation "b" leave it disabled; changing only the nickname enables it.
     */
    public final void updateSaveButton() {
        AppUtils.setButtonEnabledState(
                this.activity, this.binding.buttonSave,
                !((this.member.newPassword.isEmpty() || !this.member.newPassword.equals(this.member.passwordConfirm)) && this.member.nickname.equals(this.originalNickname) && this.member.email.equals(this.originalEmail))
        );
    }

    /**
     * Session state is cleared first, then both players are stopped, then the screen is popped, so
     * nothing is still playing for a logged-out user.
     */
    public static void logout(MemberInfoFragment fragment) {
        AppConfig.getInstance().loginState = 0;
        AppConfig.getInstance().clearSession();
        if (fragment.appController.streamPlayer != null) {
            fragment.appController.streamPlayer.s(false);
        }
        if (fragment.appController.previewPlayer != null) {
            fragment.appController.previewPlayer.s(false);
        }
        // The activity is looked up through the fragment after back navigation, so the player
        // fragment is found in the activity's fragment manager rather than this fragment's.
        fragment.O().onBackPressed();
        F_2 fragmentPlayer = ((BaseActivity) fragment.activity).o().D(R.id.player);
        if (fragmentPlayer instanceof PlayerFragment) {
            ((PlayerFragment) fragmentPlayer).stopPlayback();
        }
        // With no selected product the profile is reset to null, so no reservation from the
        // previous session remains.
        Product mainProduct = (Product) fragment.productSource.getSelectedProduct().d();
        if (mainProduct != null) {
            fragment.translationViewModel.setProfile(new Reservation(mainProduct, 0L, true, false, false));
        } else {
            fragment.translationViewModel.setProfile(null);
        }
    }
}
