/*
 * Inflates a layout through data binding by its numeric resource id and shows it, with no state or
 * listeners.
 */
package io.zenderen.zenderen.activity;

import app.listener.BaseAppActivity;

import databinding.CameraBinding;

import androidx.databinding.DataBindingUtil;

import android.os.Bundle;

public class CameraActivity extends BaseAppActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        CameraBinding binding = DataBindingUtil.inflate(getLayoutInflater(), 2131558429, null, false);
        setContentView(binding.getRoot());
    }
}
