/*
 * Shows one of the member's own albums as a paged track list that can be sorted, played and edited
 * by selecting tracks. onViewCreated finds the album number and fills the shared sort lists, then
 * loadTracks asks listViewModel for pages of 30 in the saved sort, and MyAlbumDetailObserver kind
 * 1 takes each page. A track's completed flag marks it selected. updateSelectionState counts those
 * marks into selectedCount, hasSelection and allSelected, and updateActionButtons swaps the edit
 * button for the selection bar and hides the bottom navigation while anything is selected.
 */
package io.zenderen.zenderen.fragment;

import A0.ArgsMapper;

import app.callback.ActionCallback;

import app.listener.PlayerStateObserver;
import app.listener.ViewActionClickListener;

import app.ui.adapter.AlbumAdapter;

import config.AppConfig;

import listener.ScrollListener;

import J7.MyAlbumDetailBinding;

import app.ui.AppBarOffsetListener;
import app.ui.BaseMusicFragment;
import app.ui.MyAlbumDetailClickListener;
import app.ui.MyAlbumDetailObserver;
import app.ui.MyAlbumDetailRunnable;

import androidx.databinding.DataBindingUtil;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.google.gson.internal.sql.AppUtils;

import io.zenderen.zenderen.models.AlbumItem;
import io.zenderen.zenderen.models.ContentItem;
import io.zenderen.zenderen.models.SectionGroup;

import java.util.ArrayList;

public class MyAlbumDetailFragment extends BaseMusicFragment {
    /**
     * Static, so every instance shares these lists; onViewCreated clears and refills both with
     * seven entries each, paired by index.
     */
    public static final ArrayList<String> sortLabels = new ArrayList<>();
    public static final ArrayList<String> sortKeys = new ArrayList<>();
    /** The labels shown next to trackList's keys in the sort sheet (its second list). */
    public static final ArrayList<String> subTrackList = sortKeys;
    public MyAlbumDetailBinding binding;
    public AlbumAdapter adapter;
    /**
     * Taken from the "myAlbumNo" argument, else from album; it stays 0 until then.
     */
    public int albumNo = 0;
    public final ArrayList<ContentItem> tracks = new ArrayList<>();
    public AlbumItem album;
    public SectionGroup sortOption;
    public boolean allSelected = false;
    public boolean hasSelection = false;
    public int selectedCount = 0;
    public boolean firstLoad = true;
    public boolean loading = false;
    /**
     * nextPage is the page loadTracks will ask for and loadedPage the last one taken. A request
     * goes out only while loadedPage < nextPage, and a reset puts them at 1 and 0.
     */
    public int nextPage = 1;
    public int loadedPage = 0;
    public boolean edited = false;
    /** Set while a refresh of the selection state is waiting to run (MyAlbumDetailRunnable kind 0). */
    public boolean pendingRefresh = false;
    /** The sort sheet's keys (its first list), compared with the saved sort type: sortLabels. */
    public static final ArrayList<String> trackList = sortLabels;

    /** Leaves selection mode: every mark is cleared. */
    public final void exitSelectionMode() {
        clearSelection();
    }

    /** Back: a selection is dropped first; without one the screen is left. */
    public final void handleClose() {
        if (this.hasSelection) {
            clearSelection();
            return;
        }
        app.ui.listeners.NavigationManager.getInstance().navController().navigateUp();
    }

    /** Marks every track (true) or none (false), then reads the selection again. */
    public final void selectAll(boolean select) {
        for (ContentItem track : this.tracks) {
            track.completed = select;
        }
        this.edited = true;
        this.adapter.notifyDataSetChanged();
        updateSelectionState();
    }

    /** Reads the selection from the tracks again: the counts, the select-all box and the action bar. */
    public final void reloadTracks() {
        updateSelectionState();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The toolbar title lives on the main activity, which outlives this view, so it is cleared
        // here.
        this.mainActivity.setToolbarTitle("", true);
        this.binding = null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppUtils.logScreenView(this.activity, "마이앨범_상세", "MyAlbumDetail");
        binding = (MyAlbumDetailBinding) DataBindingUtil.inflate(inflater, 2131558547, container, false);
        binding.appBarLayout.addOnOffsetChangedListener(new AppBarOffsetListener(this, 0));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this.activity));
        // The adapter shares the tracks list, so marks and new pages put into tracks show after a
        // notify call.
        adapter = new AlbumAdapter(this.activity, tracks, Glide.with(this), new MyAlbumDetailRunnable(this, 1), new ActionCallback(29, this), 1);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(new ScrollListener(5, this));
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Without arguments the album field must already be set; with neither, the method returns
        // before any listener is set or any track is loaded.
        if (getArguments() != null) {
            this.albumNo = getArguments().getInt("myAlbumNo");
        } else {
            if (this.album == null) return;
            this.albumNo = this.album.albumNo;
        }
        binding.buttonBack.setOnClickListener(new MyAlbumDetailClickListener(this, 0));
        binding.buttonPlayAll.setOnClickListener(new MyAlbumDetailClickListener(this, 5));
        binding.buttonShufflePlay.setOnClickListener(new MyAlbumDetailClickListener(this, 6));
        listViewModel.getSongs().observe(getViewLifecycleOwner(), new MyAlbumDetailObserver(this, 0));
        binding.buttonEdit.setOnClickListener(new ViewActionClickListener(2, this));
        int[] sortLabelIds = {2132017962, 2132017961, 2132017967, 2132017966, 2132017964, 2132017963, 2132017965};
        int[] sortKeyIds = {2132018044, 2132018042, 2132018054, 2132018052, 2132018048, 2132018046, 2132018050};
        // Cleared first so a second view of this screen does not append seven more entries to the
        // static lists.
        sortLabels.clear();
        sortKeys.clear();
        for (int i = 0; i < 7; i++) {
            sortLabels.add(getResources().getString(sortLabelIds[i]));
            sortKeys.add(getResources().getString(sortKeyIds[i]));
            // The sort order text is set to the label whose key equals the saved sort; if none
            // matches, the text keeps its layout value.
            if (sortLabels.get(i).equals(AppConfig.trackSortType)) binding.textSortOrder.setText(sortKeys.get(i));
        }
        binding.textSortOrder.setOnClickListener(new MyAlbumDetailClickListener(this, 7));
        AppUtils.tintImageView(this.activity, binding.toolbar);
        this.updateActionButtons();
        this.loadTracks(true);
    }

    public final void clearSelection() {
        for (ContentItem track : this.tracks) {
            track.completed = false;
            this.selectedCount = 0;
            this.hasSelection = false;
        }
        this.updateActionButtons();
        this.adapter.notifyDataSetChanged();
    }

    public final void loadTracks(boolean reset) {
        if (reset) {
            this.nextPage = 1;
            this.loadedPage = 0;
            binding.layoutEmpty.setVisibility(View.INVISIBLE);
        }
        // Stops a request for a page already taken; after a reset, 0 >= 1 is false, so page 1 is
        // sent.
        if (loadedPage >= nextPage) return;
        binding.progressBar.setVisibility(View.VISIBLE);
        // The sort type must contain "_", because both halves are indexed; a type without it
        // throws.
        String[] localeSplit = AppConfig.trackSortType.split("_");
        loading = true;
        // Asks for 30 tracks of albumNo per page, with the two halves of the sort type in the
        // places where loadSortedTracks passes "c" and "asc". Each call adds a new kind 1 observer
        // to the LiveData returned for that page.
        listViewModel.loadPagedItems(this.activity, albumNo, nextPage, 30, localeSplit[0], localeSplit[1]).observe(this.getViewLifecycleOwner(), new MyAlbumDetailObserver(this, 1));
    }

    /**
     * Loads the whole album as one page by asking for album.trackCount tracks from page 1, in "c"
     * "asc" order whatever the saved sort is. album must be set. isFirstLoad goes to
     * PlayerStateObserver kind 2 together with the reply.
     */
    public final void loadSortedTracks(boolean isFirstLoad) {
        listViewModel.loadPagedItems(this.activity, albumNo, 1, album.trackCount, "c", "asc").observe(this.getViewLifecycleOwner(), new PlayerStateObserver(2, this, isFirstLoad));
    }

    /**
     * Counts from scratch: allSelected starts true and any unmarked track clears it. For three
     * tracks marked true, false, true this gives selectedCount 2, hasSelection true and
     * allSelected false. On an empty list allSelected stays true with a count of 0.
     */
    public final void updateSelectionState() {
        this.selectedCount = 0;
        this.hasSelection = false;
        this.allSelected = true;
        for (ContentItem track : this.tracks) {
            if (track.completed) {
                this.selectedCount++;
                this.hasSelection = true;
            } else this.allSelected = false;
        }
        ArgsMapper.setNumberText(this.selectedCount, binding.textSelectedCount);
        binding.checkSelectAll.setChecked(this.allSelected);
        binding.textSelectAll.setText(getResources().getString(this.allSelected ? 2132018040 : 2132018041));
        this.updateActionButtons();
    }

    public final void toggleSelectAll() {
        // An empty list returns here, so allSelected is not flipped when there is nothing to mark.
        if (this.tracks.isEmpty()) return;
        this.allSelected = !this.allSelected;
        this.edited = true;
        for (int i = 0; i < this.tracks.size(); i++) this.tracks.get(i).completed = this.allSelected;
        this.adapter.notifyDataSetChanged();
        // MyAlbumDetailRunnable kind 0 runs later on the UI thread, not within this call, so the
        // selection state is not read again here.
        binding.recyclerView.post(new MyAlbumDetailRunnable(this, 0));
    }

    public final void updateActionButtons() {
        if (this.hasSelection) {
            binding.layoutSelectionActions.setVisibility(View.VISIBLE);
            binding.layoutSelectAll.setVisibility(View.VISIBLE);
            binding.layoutContent.setPadding(0, 0, 0, 0);
            // While the selection bar shows, 80dp turned into pixels is left under the list;
            // without a selection, the content gets a dimension resource as bottom padding
            // instead.
            binding.layoutList.setPadding(0, 0, 0, (int) AppUtils.dpToPx(this.activity, 80.0f));
            binding.buttonEdit.setVisibility(View.GONE);
        } else {
            binding.layoutSelectionActions.setVisibility(View.GONE);
            binding.layoutSelectAll.setVisibility(View.INVISIBLE);
            binding.layoutContent.setPadding(0, 0, 0, (int) this.activity.getResources().getDimension(2131165944));
            binding.layoutList.setPadding(0, 0, 0, 0);
            binding.buttonEdit.setVisibility(View.VISIBLE);
        }
        // The main activity's bottom navigation is hidden while anything is selected.
        this.mainActivity.binding.bottomNavigation.setVisibility(this.hasSelection ? View.GONE : View.VISIBLE);
    }
}
