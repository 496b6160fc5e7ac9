/*
 * Shows a vertical list backed by ContentAdapter2 and reacts to an activity-scoped error state.
 * onCreateView inflates the data-binding layout and keeps the binding. onViewCreated then sets the
 * layout manager, a fresh empty adapter and layout params, and observes StatusViewModel.errorState
 * through ScreenObserver mode 6. The binding is cleared in onDestroyView, so it holds a value only
 * between onCreateView and onDestroyView.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.RecyclerFragmentBinding;
import app.listener.ScreenObserver;
import app.ui.adapter.ContentAdapter2;
import viewmodels.StatusViewModel;

import java.util.ArrayList;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public class RecyclerFragment extends BaseMusicFragment {
    public RecyclerFragmentBinding binding;
    public ContentAdapter2 adapter;

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding releases the view tree while the fragment instance may live on. Any
        // later use of binding throws NullPointerException.
        this.binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // onResume runs after onCreateView, so binding is set here.
        this.binding.containerLayout.requestLayout();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(this.activity));
        // The adapter starts with an empty list and is also kept in the adapter field.
        ContentAdapter2 contentAdapter = this.adapter = new ContentAdapter2(this.activity, new ArrayList(), this);
        this.binding.recyclerView.setAdapter(contentAdapter);
        // MATCH_PARENT width and WRAP_CONTENT height let the list grow with its content (the list sits in a LinearLayout).
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        this.binding.recyclerView.setLayoutParams(layoutParams);
        // The provider uses the activity's ViewModelStore, so this fragment shares one
        // StatusViewModel instance with anything else using the same activity store.
        FragmentActivity owner = requireActivity();
        ViewModelStore store = owner.getViewModelStore();
        ViewModelProvider.Factory factory = owner.getDefaultViewModelProviderFactory();
        ViewModelProvider provider = new ViewModelProvider(store, factory, owner.getDefaultViewModelCreationExtras());
        KClass modelClass = Reflection.getOrCreateKotlinClass(StatusViewModel.class);
        String name = modelClass.getQualifiedName();
        // qualifiedName is null only for local or anonymous classes, which cannot be keyed.
        if (name == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        ((StatusViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name), JvmClassMappingKt.getJavaClass(modelClass)))
                .errorState.observe(getViewLifecycleOwner(), new ScreenObserver(6, this));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        return (this.binding = (RecyclerFragmentBinding) DataBindingUtil.inflate(layoutInflater, 2131558517, viewGroup, false)).getRoot();
    }
}
