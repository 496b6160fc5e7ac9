/*
 * Shows a one-to-one inquiry form. When the user is logged in with a session, the email field is
 * filled from the stored member email; otherwise email and user_no come from the navigation
 * arguments, and an optional broken_link argument is read in either case. onViewCreated disables
 * submit, hands the back button, inputs and submit button to listener objects chosen by an integer
 * selector, and puts an insets listener on the activity's decor view that pads the form above the
 * keyboard. onDetach removes that listener. binding exists only from onCreateView until
 * onDestroyView, so the insets callback checks it for null before using it.
 */
package io.zenderen.zenderen.fragment;

import A0.ArgsMapper;

import app.listener.InputWatcher;

import config.AppConfig;

import databinding.InquiryOldBinding;

import app.ui.BaseMusicFragment;
import app.ui.InquiryOldClickListener;
import app.ui.InquiryFocusListener;
import app.ui.InquiryOldFragmentArgs;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.databinding.DataBindingUtil;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


import util.AppUtils;

import java.util.WeakHashMap;

public class InquiryOldFragment extends BaseMusicFragment {

    /**
     * Filled in onViewCreated from the member config or the navigation arguments; the listeners
     * receive the fragment and can read these three fields.
     */
    public String email = "";
    public String user_no = "";
    /**
     * Empty unless the arguments carry a non-null "broken_link" string.
     */
    public String broken_link = "";

    public InquiryOldBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        com.google.gson.internal.sql.AppUtils.logScreenView(activity, "1:1문의", "Inquiry");
        // Inflates through data binding so the generated class exposes the views by name; it is
        // not attached to the container here.
        binding = (InquiryOldBinding) DataBindingUtil.inflate(inflater, 2131558532, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropped here so late callbacks, such as the decor-view insets listener, see null instead
        // of a destroyed view tree.
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Both login and session must hold for the stored member email to be used and shown in the
        // input.
        if(ArgsMapper.isLoggedIn() && ArgsMapper.hasSession()) {
            email = AppConfig.getInstance().getMemberEmail();
            // With a logged-in member, user_no is reset to empty instead of being taken from the
            // arguments.
            user_no = "";
            binding.emailInput.setText(email);
        } else if (getArguments()!=null) {
            // Here the email is only stored in the field; unlike the logged-in branch, it is not
            // written into the input.
            email = InquiryOldFragmentArgs.fromBundle(getArguments()).getEmail();
            // user_no takes the value of the arguments' password getter.
            user_no = InquiryOldFragmentArgs.fromBundle(getArguments()).getPassword();
        }
        if(getArguments()!=null) {
            // A missing or null "broken_link" becomes "" so later code never receives null.
            broken_link = (getArguments().getString("broken_link")!=null) ? getArguments().getString("broken_link"):"";
        }
        // Submit starts disabled; the text watchers on the email and content inputs are the only
        // code shown that can change it.
        AppUtils.setButtonEnabled(activity, this.binding.submitButton, false);
        binding.noticeText.setText(AppUtils.replaceServiceName(activity, getResources().getString(2132017539)));
        // Sets a listener on the decor view; C() clears it again
        View decorView = activity.getWindow().getDecorView();
        // Runs on every insets dispatch to the decor view, including after the view is destroyed,
        // which is why binding is checked.
        OnApplyWindowInsetsListener callback = (v, insets) -> {
            // Keep the form above the keyboard while it is shown
            if (binding != null) {
                boolean imeVisible = insets.isVisible(WindowInsetsCompat.Type.ime());
                int imeBottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom;
                // Bottom padding is the keyboard inset minus the navigation bar height, e.g. 900 -
                // 120 = 780 px while the keyboard shows, and 0 once it hides, which resets the
                // padding.
                binding.getRoot().setPadding(0, 0, 0, imeVisible ? imeBottom - com.google.gson.internal.sql.AppUtils.getNavigationBarHeight(activity) : 0);
            }
            return insets;
        };
        // The listener goes on the activity's decor view, not on this fragment's view, so it stays
        // active until onDetach clears it.
        ViewCompat.setOnApplyWindowInsetsListener(decorView, callback);
        // Selector 0 on the back button and selector 1 on submit pick different actions inside the
        // same listener class.
        binding.backButton.setOnClickListener(new InquiryOldClickListener(this, 0));
        // Both inputs share watcher mode 2, so a change in either field triggers the same check.
        binding.emailInput.addTextChangedListener(new InputWatcher(this, binding.emailInput, 2));
        binding.contentInput.addTextChangedListener(new InputWatcher(this, binding.contentInput, 2));
        binding.contentInput.setOnFocusChangeListener(new InquiryFocusListener(0, this));
        binding.submitButton.setOnClickListener(new InquiryOldClickListener(this, 1));
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Clears the listener set on the decor view in K()
        View decorView = requireActivity().getWindow().getDecorView();
        // Passing null removes the insets listener; requireActivity still works because onDetach
        // runs after super.onDetach but before the activity reference is gone.
        ViewCompat.setOnApplyWindowInsetsListener(decorView, null);
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
