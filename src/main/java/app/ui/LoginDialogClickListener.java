/*
 * Handles a dialog button tied to a login result. Action 0 runs LoginFragment.login again with the
 * holder's fragment. Any other action closes the dialog and opens the signup screen, passing the
 * email from the login form and an empty user number in a Bundle through the static navigation
 * host on IntroActivity.
 */
package app.ui;

import android.content.DialogInterface;
import android.os.Bundle;


import io.zenderen.zenderen.R;
import io.zenderen.zenderen.activity.IntroActivity;
import io.zenderen.zenderen.fragment.LoginFragment;

import java.util.HashMap;

public final class LoginDialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final LoginResultObserver holder;

    public LoginDialogClickListener(LoginResultObserver holder, int action) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        switch (action) {
            case 0: LoginFragment.login(holder.fragment); break;
            default:
                LoginResultObserver h = this.holder;
                // The dialog is closed before the email check, so a null email still leaves it
                // closed when the exception is thrown.
                dialog.dismiss();
                String email = h.fragment.loginForm.email;
                HashMap<String, Object> signupArgs = new HashMap<>();
                if (email == null) {
                    throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
                }
                signupArgs.put("email", email);
                signupArgs.put("ldh_user_no", "");
                Bundle bundle = new Bundle();
                // Both keys were just put, so these checks always pass; the map only stages the
                // values that are copied into the Bundle.
                if (signupArgs.containsKey("email")) {
                    bundle.putString("email", (String) signupArgs.get("email"));
                }
                if (signupArgs.containsKey("ldh_user_no")) {
                    bundle.putString("ldh_user_no", (String) signupArgs.get("ldh_user_no"));
                }
                IntroActivity.sNavigationHost.navigate(R.id.action_login_fragment_to_zenderen_signup_fragment, bundle, null);

        }
    }
}
