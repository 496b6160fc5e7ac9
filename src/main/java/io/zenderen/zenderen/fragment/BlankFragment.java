/*
 * Inflates the blank layout through data binding and returns its root, with no listeners,
 * arguments or state.
 */
package io.zenderen.zenderen.fragment;

import J7.BlankBinding;

import androidx.databinding.DataBindingUtil;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.zenderen.zenderen.R;

import androidx.fragment.app.Fragment;

public class BlankFragment extends Fragment {
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The binding is only used to reach the root view and is not kept.
        BlankBinding blankBinding = (BlankBinding) DataBindingUtil.inflate(layoutInflater, R.layout.blank, viewGroup, false);
        return blankBinding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }
}
