/*
 * Shows the member's album list from a paged server request. loadAlbums asks ApiService for the
 * current page with the private key, and the parsed reply lands in a fresh LiveData that
 * ScreenObserver kind 15 watches on the view's lifecycle. The first load runs from onViewCreated;
 * later resumes clear the list and start again at page one.
 */
package io.zenderen.zenderen.fragment;

import A0.ArgsMapper;

import app.listener.ScreenObserver;

import app.ui.adapter.ContentAdapter2;

import listener.ScrollListener;

import app.zenderen.support.TaskHolder;

import viewmodels.ParsingCallback;

import J7.MemberAlbumBinding;

import app.ui.BaseMusicFragment;

import app.api.ApiService;

import androidx.databinding.DataBindingUtil;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.MutableLiveData;
import viewmodels.ContentViewModel;

import com.google.gson.internal.sql.AppUtils;

import io.zenderen.zenderen.models.ResultPage;

import java.util.ArrayList;

public class MemberAlbumFragment extends BaseMusicFragment {
    public MemberAlbumBinding binding;
    public final ArrayList albums = new ArrayList<>();
    public ContentAdapter2 adapter;
    /**
     * True from the moment loadAlbums sends a request; onResume skips its reload while it is true.
     */
    public boolean loading = false;
    /**
     * The page sent with the next request; it starts at 1 and is put back to 1 before a reload.
     */
    public int page = 1;
    public ResultPage member;
    /** Set after the first onResume; later ones read the list again. */
    public boolean shownBefore;

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared so nothing holds the old view tree; onResume checks it for null before
        // reloading.
        this.binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Shown again (back from the hidden tab, where an album may have been shown again): the
        // list is read again from its first page.
        if (this.shownBefore && this.binding != null && !this.loading) {
            this.page = 1;
            this.albums.clear();
            this.loadAlbums();
        }
        this.shownBefore = true;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppUtils.logScreenView(this.activity, "구매앨범", "MemberAlbum");
        binding = (MemberAlbumBinding) DataBindingUtil.inflate(inflater, 2131558538, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        this.loadAlbums();
        this.binding.recyclerView.addOnScrollListener(new ScrollListener(4, this));
    }

    public final void loadAlbums() {
        this.loading = true;
        TaskHolder repository = this.accountViewModel.repository;
        MutableLiveData result = new MutableLiveData();
        ((ApiService) repository.primary).getMemberAlbums(ArgsMapper.getPrivateKey(), this.page).enqueue(new ParsingCallback(this.activity, result, ContentViewModel::parseAlbumList));
        // Tied to the view lifecycle, so a reply that comes after the view is destroyed is not
        // delivered.
        result.observe(this.getViewLifecycleOwner(), new ScreenObserver(15, this));
    }
}
