/*
 * One click listener class serves several login screen controls, chosen by action. 0 finishes the
 * activity. 1 and 2 show the email and password inputs in place of their hint views. 3 opens
 * signup with an empty email. 4 opens password reset. 5 toggles password visibility. Any other
 * value submits the login. Submitting shows loading, trims the form, sends the login request on
 * the io scheduler, and gets the result on the main thread in a LoginResultObserver (mode 0). That
 * observer is added to the fragment's disposables.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import config.AppConstants;
import app.api.ApiService;
import app.zenderen.support.TaskHolder;
import util.AppUtils;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.activity.IntroActivity;
import io.zenderen.zenderen.fragment.LoginFragment;
import io.zenderen.zenderen.models.UserForm;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

public final class LoginFragmentClickListener implements View.OnClickListener {
    public final int action;
    public final LoginFragment fragment;

    public LoginFragmentClickListener(LoginFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: fragment.activity.finish(); break;
            case 1: AppUtils.showEditTextHideView(fragment.binding.emailEditText, fragment.binding.emailHintView); break;
            case 2: AppUtils.showEditTextHideView(fragment.binding.passwordEditText, fragment.binding.passwordHintView); break;
            case 3:
                // Logs the click with screen and button labels before going to signup.
                com.google.gson.internal.sql.AppUtils.logButtonClick(fragment.activity, "로그인", "회원가입");
                HashMap<String, Object> signupArgs = new HashMap<>();
                // Signup from here starts with an empty email and an empty user number; the dialog
                // path in LoginDialogClickListener passes the typed email.
                signupArgs.put("email", "");
                signupArgs.put("ldh_user_no", "");
                Bundle bundle = new Bundle();
                if (signupArgs.containsKey("email")) {
                    bundle.putString("email", (String) signupArgs.get("email"));
                }
                if (signupArgs.containsKey("ldh_user_no")) {
                    bundle.putString("ldh_user_no", (String) signupArgs.get("ldh_user_no"));
                }
                IntroActivity.sNavigationHost.navigate(R.id.action_login_fragment_to_zenderen_signup_fragment, bundle, null);
                break;
            case 4:
                // Password reset is opened with no arguments.
                com.google.gson.internal.sql.AppUtils.logButtonClick(fragment.activity, "로그인", "비밀번호_재설정");
                IntroActivity.sNavigationHost.navigate(R.id.action_login_fragment_to_password_reset_fragment, null, null);
                break;
            case 5: AppUtils.togglePasswordVisibility(fragment.binding.passwordEditText, fragment.binding.passwordToggleButton); break;
            default: fragment.showLoading(true);

                com.google.gson.internal.sql.AppUtils.logButtonClick(fragment.activity, "로그인", "로그인");

                String str = fragment.email;
                UserForm userInfo = fragment.loginForm;
                // savedEmail takes fragment.email before trimming, while email and password are
                // trimmed in place on the shared form. A null email or password throws here, after
                // loading is already shown.
                userInfo.savedEmail = str;
                userInfo.email = userInfo.email.trim();
                userInfo.password = userInfo.password.trim();

                TaskHolder repository = fragment.accountViewModel.api;
                // The request carries fixed app identifiers, device and network details from
                // AppConstants and AppUtils, the trimmed credentials and the device id. The raw
                // Single is switched to the io scheduler for the call and back to the main thread
                // for the result.
                Single single = ((ApiService) repository.primary).postLoginCheck("THEBLACKLABEL", "a", "1.1.8",
                                AppConstants.language, AppConstants.carrier, AppConstants.mcc,
                                com.google.gson.internal.sql.AppUtils.getNetworkType(), userInfo.email, userInfo.password, AppConstants.deviceId)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                // Mode 0 tells LoginResultObserver that this is the login check result; adding it
                // to disposables ties the subscription to the fragment's lifetime.
                LoginResultObserver observer = new LoginResultObserver(fragment, 0);
                single.subscribe(observer);
                fragment.disposables.add(observer);
                break;
        
        }
    }

}
