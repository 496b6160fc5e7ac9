/*
 * Lists the user's library playlists page by page in a RecyclerView. The constructor registers an
 * activity-result launcher, which has to happen before the fragment is created. onViewCreated
 * rebuilds the shared sort label and value lists from resources, shows the value whose label
 * matches AppConfig.myAlbumSort, loads the first page, requests the profile for a member not yet
 * migrated, and observes the playlist LiveData. loadPlaylists resets or checks the paging counters
 * and asks the list view model for songs, or shows the empty state when logged out or offline.
 * onPlaylistsLoaded collects artist IDs of certain items and may open a dialog that cannot be
 * cancelled.
 */
package io.zenderen.zenderen.fragment;

import A0.ArgsMapper;

import app.ui.adapter.TrackListAdapter;

import app.dialog.ConfirmDialog;
import listener.ScrollListener;

import J7.LibraryListBinding;

import app.ui.BaseMusicFragment;
import app.ui.LibraryClickListener;
import app.ui.LibraryObserver;
import app.ui.ShareHolder;

import viewmodels.ListViewModel;

import androidx.databinding.DataBindingUtil;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.activity.result.contract.ActivityResultContracts;

import config.AppConfig;

import io.zenderen.zenderen.models.ContentItem;
import io.zenderen.zenderen.models.ListState;
import io.zenderen.zenderen.models.ListHolder;

import app.zenderen.parse.TaggedDelegate;

import app.util2.ViewModelFactoryHolder;

import androidx.activity.result.ActivityResultLauncher;
import android.content.Intent;

import java.util.ArrayList;

public class LibraryListFragment extends BaseMusicFragment {

    public LibraryListBinding binding;
    public TrackListAdapter adapter;
    /**
     * Registered in the constructor because result launchers must be registered before the
     * fragment starts.
     */
    public final ActivityResultLauncher<Intent> loginLauncher;
    /**
     * Static, so every instance shares them; each onViewCreated clears and refills them, and index
     * i pairs a label with its value.
     */
    public static final ArrayList<String> sortLabels = new ArrayList<>();
    public static final ArrayList<String> sortValues = new ArrayList<>();

    /**
     * Appended to on every onPlaylistsLoaded call; nothing shown clears it, so IDs from earlier
     * responses stay in it.
     */
    public final ArrayList<Integer> selectedIds = new ArrayList<>();
    /**
     * The adapter is built over this same list, so changes to it are what the RecyclerView
     * displays.
     */
    public final ArrayList<ContentItem> items = new ArrayList<>();
    public boolean isLoading = false;
    public ListHolder playlistResponse;
    /**
     * Paging counters: loading stops once currentPage reaches totalPages.
     */
    public int totalPages = 1;
    public int currentPage = 0;

    public LibraryListFragment() {
        ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
        loginLauncher = registerForActivityResult(contract, new ShareHolder(this));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        com.google.gson.internal.sql.AppUtils.logScreenView(activity, "라이브러리_목록", "LibraryList");
        int i = LibraryListBinding.sdkInt;
        binding = (LibraryListBinding) DataBindingUtil.inflate(inflater, 2131558536, container, false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        this.adapter = new TrackListAdapter(activity, this.items, this, false);
        binding.recyclerView.setAdapter(adapter);
        // The adapter reports selections through this holder with selector 10.
        adapter.selectionListener = new ViewModelFactoryHolder(10, this);
        binding.recyclerView.addOnScrollListener(new ScrollListener(3, this));
        return binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        binding.emptyView.setOnClickListener(new LibraryClickListener(this, 0));
        if(binding!=null) {binding.actionButton.setOnClickListener(new LibraryClickListener(this, 2));}

        // Parallel resource arrays: log[i] gives the label compared with the stored sort, and
        // nam[i] gives the text shown on the button.
        int[] log = new int[]{2132017958, 2132017960, 2132017956};
        int[] nam = new int[]{2132017957, 2132017959, 2132017955};
        sortLabels.clear();
        sortValues.clear();
        for (int i = 0; i < log.length; i++) {
            LibraryListFragment.sortLabels.add(activity.getResources().getString(log[i]));
            LibraryListFragment.sortValues.add(activity.getResources().getString(nam[i]));
            // If no label matches AppConfig.myAlbumSort, the sort button keeps its layout text.
            if (LibraryListFragment.sortLabels.get(i).equals(AppConfig.myAlbumSort)) {
                binding.sortButton.setText(LibraryListFragment.sortValues.get(i));
            }
        }
        binding.sortButton.setOnClickListener(new LibraryClickListener(this, 1));

        com.google.gson.internal.sql.AppUtils.tintImageView(activity, binding.headerLayout);
        // The first load starts before the playlist observer below is attached.
        loadPlaylists(true);
        if(AppConfig.getInstance().hasSession() && ArgsMapper.isConnected()) {
            // The profile is requested only when memberInfo exists and is not yet migrated;
            // memberInfo null skips it.
            if(AppConfig.memberInfo!=null && !AppConfig.memberInfo.migrated) {
                accountViewModel.loadProfile(activity, 1).observe(getViewLifecycleOwner(), new LibraryObserver(this, 2));
            }
        }
        listViewModel.getPlaylists().observe(getViewLifecycleOwner(), new LibraryObserver(this, 0));
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    //플레이리스트 로드
    // 플레이리스트 불러오기
    public final void loadPlaylists(boolean isFreshLoad) {
        // A fresh load sets totalPages to 1 and currentPage to 0, so the check below (0 >= 1 is
        // false) lets the request through.
        if(isFreshLoad) {
            totalPages = 1;
            currentPage = 0;
        }
        if(currentPage >= totalPages) { return; }
        // Set before the branch, so it is also true after the logged-out path; no code shown
        // resets it.
        isLoading = true;
        if(ArgsMapper.isLoggedIn() && ArgsMapper.isConnected()) {
            // totalPages is passed as the page argument, which is 1 on a fresh load.
            listViewModel.loadSongList(totalPages, activity, AppConfig.myAlbumSort).observe(getViewLifecycleOwner(), new LibraryObserver(this, 1));
        } else {
            // Logged out or offline: the list is hidden and the empty view, which is clickable, is
            // shown with a zero count.
            binding.countText.setText("0 PLAYLIST");
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.listLayout.setVisibility(View.GONE);
        }
    }

    public final void onPlaylistsLoaded(ListState response, boolean isSaved) {
        Log.d("TAG_ZENDEREN", String.format("total: %d, is_more: %b, list size: %d", new Object[]{response.count, response.flag, response.list.size()}));
        for(Object entry : response.list) {
            ContentItem item = (ContentItem) entry;
            // An item is collected when its name is "AUDIO", or "DVD" with a status other than
            // "YOUTUBE"; name and status must be non-null.
            if (item.name.equals("AUDIO") || (item.name.equals("DVD") && !item.status.equals("YOUTUBE"))) {
                this.selectedIds.add(item.artistId);
            }
        }

        if(isSaved) {
            // With isSaved, the dialog appears when any ID has been collected so far or the
            // response flag is set.
            if(!selectedIds.isEmpty() || response.flag) {
                Dialog dialog = new ConfirmDialog(0, activity, new TaggedDelegate(10, this));
                // Not cancelable, so it can only be closed through its own buttons, which the
                // TaggedDelegate (selector 10) handles.
                dialog.setCancelable(false);
                dialog.show();
            }
        }
    }
}
