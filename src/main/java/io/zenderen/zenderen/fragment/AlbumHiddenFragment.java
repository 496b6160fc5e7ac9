package io.zenderen.zenderen.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import J7.MemberAlbumBinding;

import app.listener.ScreenObserver;
import app.ui.BaseMusicFragment;

import io.zenderen.zenderen.R;

import viewmodels.AccountViewModel;

/**
 * The "hidden" tab of my albums: the albums the member has hidden from the purchased list, each of
 * which can be shown again (its row's button) or opened. ScreenObserver kind 8 fills the list.
 */
public class AlbumHiddenFragment extends BaseMusicFragment {
    public MemberAlbumBinding binding;
    /** The view model whose API shows a hidden album again (the rows' button). */
    public AccountViewModel mainViewModel;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        com.google.gson.internal.sql.AppUtils.logScreenView(activity, "숨김앨범", "AlbumHidden");
        binding = DataBindingUtil.inflate(inflater, R.layout.member_album, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mainViewModel = accountViewModel;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read again each time the tab shows: an album hidden in the purchased tab appears here.
        loadAlbums();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    public final void loadAlbums() {
        contentViewModel.loadHiddenAlbums(activity, 1).observe(getViewLifecycleOwner(), new ScreenObserver(8, this));
    }
}
