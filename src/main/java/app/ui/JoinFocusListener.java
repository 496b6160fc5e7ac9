/*
 * Focus listener for JoinFragment01's input fields. Kinds 0 to 2 swap a field's hint between a
 * focused and an unfocused string. Kinds 3 to 5 validate a field when it loses focus, and any
 * other kind delegates to checkEmailDuplicate. The email and password checks call ApiService
 * through AccountViewModel on the io scheduler and map the response with JoinResponseMapper. The
 * result is delivered on the main thread to a JoinResultObserver, which is added to the fragment's
 * disposables. The password-confirmation check is local and sends no request.
 */
package app.ui;

import android.app.Activity;
import android.text.Editable;
import android.view.View;

import app.api.ApiService;
import databinding.JoinFragment01Binding;
import util.AppUtils;
import io.zenderen.zenderen.fragment.JoinFragment01;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import viewmodels.AccountViewModel;

import java.util.Objects;

public final class JoinFocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final JoinFragment01 fragment;

    public JoinFocusListener(JoinFragment01 joinFragment01, int kind) {
        this.kind = kind;
        this.fragment = joinFragment01;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        switch(this.kind) {
            case 0:
                // The first string id is the hint while focused and the second while unfocused.
                this.fragment.binding.passwordInput.setHint(this.fragment.getResources().getString((z ? 2132017592 : 2132017625)));
                return;
            case 1:
                this.fragment.binding.passwordConfirmInput.setHint(this.fragment.getResources().getString((z ? 2132017593 : 2132017626)));
                return;
            case 2:
                this.fragment.binding.emailInput.setHint(this.fragment.getResources().getString((z ? 2132017591 : 2132017623)));
                return;
            case 3: {
                JoinFragment01 joinFragment = this.fragment;
                // The decision uses view.hasFocus() rather than the callback flag. Validation runs
                // only after focus has left the field.
                if(!view.hasFocus()) {
                    // A blank field sends no request: the text is trimmed before the emptiness
                    // test. The test reads emailText from the binding, while the request sends
                    // joinForm.email.
                    if(!((Editable)Objects.requireNonNull(joinFragment.binding.emailText.getText())).toString().trim().isEmpty()) {
                        // No request starts while isCheckingEmail is set.
                        if(!joinFragment.isCheckingEmail) {
                            // Clears the earlier email error first. Mapper kind 5 falls to its
                            // default branch, which stores the server message here when
                            // isResponseCode00 is false.
                            joinFragment.emailError = null;
                            AccountViewModel viewModel = joinFragment.accountViewModel;
                            String email = joinFragment.joinForm.email.trim();
                            Single single = ((ApiService)viewModel.api.primary).getJoinEmail(email);
                            JoinResponseMapper mapper = new JoinResponseMapper(joinFragment, 5);
                            Single mapped = single.map(mapper).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                            JoinResultObserver observer = new JoinResultObserver(joinFragment, 2);
                            mapped.subscribe(observer);
                            // Tracked in disposables so the request can be disposed together with
                            // the fragment's other subscriptions.
                            joinFragment.disposables.add(observer);
                        }
                    }
                }
                return;
            }
            case 4: {
                JoinFragment01 joinFragment = this.fragment;
                if(!view.hasFocus()) {
                    if(!((Editable)Objects.requireNonNull(joinFragment.binding.passwordInput.getText())).toString().trim().isEmpty()) {
                        if(!joinFragment.isCheckingEmail) {
                            // Same flow for the password: mapper kind 0 sets passwordError on a
                            // failed code, and observer kind 3 receives the response.
                            joinFragment.passwordError = null;
                            AccountViewModel viewModel = joinFragment.accountViewModel;
                            String password = joinFragment.joinForm.password.trim();
                            Single single = ((ApiService)viewModel.api.primary).getJoinPassword(password);
                            JoinResponseMapper mapper = new JoinResponseMapper(joinFragment, 0);
                            Single mapped = single.map(mapper).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                            JoinResultObserver observer = new JoinResultObserver(joinFragment, 3);
                            mapped.subscribe(observer);
                            joinFragment.disposables.add(observer);
                        }
                    }
                }
                return;
            }
            case 5: {
                JoinFragment01 joinFragment = this.fragment;
                if(!view.hasFocus()) {
                    if(!((Editable)Objects.requireNonNull(joinFragment.binding.passwordConfirmInput.getText())).toString().trim().isEmpty()) {
                        if(!joinFragment.isCheckingEmail) {
                            // A mismatch message is stored in nameError and shown under
                            // passwordConfirmInput.
                            joinFragment.nameError = null;
                            JoinFragment01Binding binding = joinFragment.binding;
                            // Skips the comparison once the view's binding is gone.
                            if(binding != null) {
                                // Compares both password fields after trimming, so "abc " and
                                // "abc" count as equal.
                                if(!((Editable)Objects.requireNonNull(binding.passwordInput.getText())).toString().trim().equals(joinFragment.binding.passwordConfirmInput.getText().toString().trim())) {
                                    String message = joinFragment.getResources().getString(2132017589);
                                    joinFragment.nameError = message;
                                    Activity activity = joinFragment.activity;
                                    AppUtils.showEditTextError(activity, joinFragment.binding.passwordConfirmInput, joinFragment.binding.passwordConfirmError, message);
                                }
                            }
                        }
                    }
                }
                return;
            }
            default:
                // Every other kind passes the focused view to checkEmailDuplicate.
                this.fragment.checkEmailDuplicate(view);
        }
    }
}
