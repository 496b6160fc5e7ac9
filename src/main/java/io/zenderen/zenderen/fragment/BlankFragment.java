package io.zenderen.zenderen.fragment;

import J7.BlankBinding;

import Z.d_2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.zenderen.zenderen.R;

import o0.F_2;

/**
 * Placeholder screen that inflates the blank layout and binds nothing.
 */
public class BlankFragment extends F_2 {
    @Override
    public final View z(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        BlankBinding blankBinding = (BlankBinding) d_2.b(layoutInflater, R.layout.blank, viewGroup, false);
        return blankBinding.y;
    }

    @Override
    public final void K(View view, Bundle bundle) {
    }

    /**
     * Only marks the callback as handled; there is no binding field to clear.
     */
    @Override
    public final void B() {
        a0 = true;
    }
}
