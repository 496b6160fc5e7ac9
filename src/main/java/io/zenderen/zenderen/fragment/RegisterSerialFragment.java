/*
 * Screen for registering an album by serial number. It can be prefilled from the "serialnumber"
 * argument and offers confirm and cancel buttons. onCreateView changes the window's soft input
 * mode and inflates the binding. onViewCreated wires two SerialClickListener cases and an
 * InputWatcher to the serial field. onPause hides the keyboard, and onDestroyView sets the soft
 * input mode to 16 and drops the binding.
 */
package io.zenderen.zenderen.fragment;

import app.listener.InputWatcher;

import app.ui.BaseMusicFragment;
import ui.SerialClickListener;

import bindings.RegisterSerialBinding;

import androidx.databinding.DataBindingUtil;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.gson.internal.sql.AppUtils;

import io.zenderen.zenderen.R;

public class RegisterSerialFragment extends BaseMusicFragment {

    public RegisterSerialBinding binding;
    /**
     * Starts empty. It is replaced by the "serialnumber" argument when arguments exist, and it can
     * become null if that key is absent.
     */
    public String serialNumber = "";

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The soft input mode set in onCreateView is replaced here on leaving. The binding is
        // cleared afterward, so members that read it must not run after this.
        this.activity.getWindow().setSoftInputMode(16);
        this.binding = null;
    }

    @Override
    public final void onPause() {
        // After the base pause, the keyboard is hidden using serialInput's window token. The
        // platform pauses before it destroys the view, so binding is still set here.
        super.onPause();
        ((InputMethodManager) this.activity.getSystemService("input_method")).hideSoftInputFromWindow(this.binding.serialInput.getWindowToken(), 0);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        this.binding.confirmButton.setOnClickListener(new SerialClickListener(this, 0));
        AppCompatEditText appCompatEditText = this.binding.serialInput;
        // The watcher receives both this fragment and the field it watches, with mode 6.
        appCompatEditText.addTextChangedListener(new InputWatcher(this, appCompatEditText, 6));
        BaseBundle bundle2 = getArguments();
        if (bundle2 != null) {
            this.serialNumber = bundle2.getString("serialnumber");
        }
        // A null serial number is shown as empty text, because TextView treats null text as empty.
        this.binding.serialInput.setText(this.serialNumber);
        // Case 1 of the same listener class serves cancel, while case 0 above serves confirm.
        this.binding.cancelButton.setOnClickListener(new SerialClickListener(this, 1));
    }

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        AppUtils.logScreenView(this.activity, "시리얼번호로_앨범등록", "RegisterSerial");
        this.activity.getWindow().setSoftInputMode(32);
        final int initTrigger = RegisterSerialBinding.INIT_TRIGGER;
        this.binding = (RegisterSerialBinding) DataBindingUtil.inflate(layoutInflater, R.layout.register_serial, viewGroup, false);
        return this.binding.getRoot();
    }
}
