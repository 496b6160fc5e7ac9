package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.RecyclerFragmentBinding;
import app.listener.ScreenObserver;
import A0.ArgsMapper;
import app.ui.adapter.ContentAdapter2;
import viewmodels.StatusViewModel;

import java.util.ArrayList;

/**
 * Fragment showing a vertical list backed by ContentAdapter2, which also observes the status view
 * model's error state.
 */
public class RecyclerFragment extends BaseMusicFragment {
    public RecyclerFragmentBinding binding;
    public ContentAdapter2 adapter;

    @Override
    public final void B() {
        a0 = true;
        // The binding is cleared when the view is destroyed; it must not be used after this.
        this.binding = null;
    }

    @Override
    public final void G() {
        a0 = true;
        // A layout pass is requested again on resume.
        this.binding.containerLayout.requestLayout();
    }

    @Override
    public final void K(View view, Bundle bundle) {
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(1));
        // The adapter starts with an empty list and is filled later.
        ContentAdapter2 contentAdapter = this.adapter = new ContentAdapter2(this.activity, new ArrayList(), this);
        this.binding.recyclerView.setAdapter(contentAdapter);
        // MATCH_PARENT width and WRAP_CONTENT height let the list grow with its content.
        d2.N_2 layoutParams = new d2.N_2(-1, -2);
        this.binding.recyclerView.setLayoutParams(layoutParams);
        d.j owner = O();
        androidx.lifecycle.f0_2 store = owner.e();
        androidx.lifecycle.c0 factory = owner.c();
        // The view model is scoped to the owner from O(), so other fragments of the same owner
        // share the same StatusViewModel.
        L7.n_2 provider = ArgsMapper.createViewModelProvider(factory, "factory", store, factory, owner.d());
        j8.d_2 modelClass = j8.q_2.a(StatusViewModel.class);
        String name = modelClass.b();
        // Local and anonymous classes have no name to use for the key, so they are rejected.
        if (name == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        ((StatusViewModel) provider.j(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name)))
                .errorState.e(p(), new ScreenObserver(6, this));
    }

    @Override
    public final View z(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        int flags = RecyclerFragmentBinding.BINDING_FLAGS;
        return (this.binding = (RecyclerFragmentBinding) Z.d_2.b(layoutInflater, 2131558517, viewGroup, false)).y;
    }
}
