/*
 * Reacts to focus changes on the member info form, with the type code picking the field. Codes 0
 * to 3 only swap hint text, while code 4 and the default run checks when their field loses focus.
 * Code 4 sends the trimmed value to the join-password API and lets MemberInfoMapper record a
 * failure message in the fragment's nickname. The default compares the two inputs and records a
 * mismatch in email. Both checks clear their field first so an old message does not linger, and
 * both are skipped when validationDisabled is set.
 */
package app.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.api.ApiService;
import util.AppUtils;
import viewmodels.AccountViewModel;
import io.zenderen.zenderen.fragment.MemberInfoFragment;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.internal.operators.single.SingleMap;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class MemberInfoFocusListener implements android.view.View.OnFocusChangeListener {
    public final int type;
    public final MemberInfoFragment fragment;

    public MemberInfoFocusListener(MemberInfoFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        switch (type) {
            case 0: {
                MemberInfoFragment t = fragment;
                EditText editText = t.binding.infoInput;
                // This code sets the same hint whether focus was gained or lost.
                editText.setHint(t.getResources().getString((int)2132017614));
                break;
            }
            case 1: {
                MemberInfoFragment t = fragment;
                EditText editText = t.binding.valueInput;
                // Focused and unfocused states use different strings, and codes 2 and 3 follow the
                // same pattern for their own inputs.
                int strId = hasFocus ? 2132017592 : 2132017625;
                editText.setHint(t.getResources().getString(strId));
                break;
            }
            case 2: {
                MemberInfoFragment t = fragment;
                EditText editText = t.binding.confirmInput;
                int strId = hasFocus ? 2132017593 : 2132017626;
                editText.setHint(t.getResources().getString(strId));
                break;
            }
            case 3: {
                MemberInfoFragment t = fragment;
                EditText editText = t.binding.extraInput;
                int strId = hasFocus ? 2132017591 : 2132017623;
                editText.setHint(t.getResources().getString(strId));
                break;
            }
            case 4: {
                MemberInfoFragment t = fragment;

                // Focus is read from the view itself rather than from the hasFocus argument. The
                // check runs only once the view has no focus, and an empty or blank field sends
                // nothing.
                if (!v.hasFocus()) {
                    String text = t.binding.valueInput.getText().toString().trim();

                    if (!text.isEmpty() && !t.validationDisabled) {
                        t.nickname = null;

                        AccountViewModel viewModel = t.accountViewModel;
                        Single valueSingle = ((ApiService) viewModel.api.primary).getJoinPassword(text);
                        MemberInfoMapper mapper = new MemberInfoMapper(t, 1);

                        // The call and the mapping run on the io scheduler, and the observer is
                        // called on the main thread. Adding the observer to the fragment's
                        // disposables lets the fragment dispose it along with its other
                        // subscriptions.
                        Single observerSingle = new SingleMap<>(
                                valueSingle,
                                mapper).subscribeOn(
                                Schedulers.io()).observeOn(
                                AndroidSchedulers.mainThread());

                        MemberInfoSingleObserver observer = new MemberInfoSingleObserver(t, 1);
                        observerSingle.subscribe(observer);
                        t.disposables.add(observer);
                    }
                }
                break;
            }
            default: {
                MemberInfoFragment t = fragment;

                if (!v.hasFocus()) {
                    String text = t.binding.confirmInput.getText().toString().trim();

                    if (!text.isEmpty() && !t.validationDisabled) {
                        t.email = null;
                        String emailId = t.binding.valueInput.getText().toString().trim();
                        String otherId = t.binding.confirmInput.getText().toString().trim();

                        // Both inputs are trimmed, so "abc " and "abc" match and raise no error.
                        // Only a real difference stores the message in email and shows it under
                        // the confirm input.
                        if (!emailId.equals(otherId)) {
                            String errorMsg = t.email = t.getResources().getString(2132017589);
                            TextView errorLabel = t.binding.confirmErrorText;
                            AppUtils.showFieldError(
                                    t.activity,
                                    t.binding.confirmInput,
                                    errorLabel,
                                    errorMsg);
                        }
                    }
                }
                break;
            }
        }
    }
}
