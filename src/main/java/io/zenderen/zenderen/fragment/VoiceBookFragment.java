package io.zenderen.zenderen.fragment;

import app.listener.ScreenObserver;
import app.ui.AppBarOffsetListener;
import app.ui.BaseMusicFragment;
import app.ui.VoiceBookClickListener;
import app.ui.adapter.VoiceListAdapter;

import databinding.VoiceBookBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import viewmodels.LibraryViewModel;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.google.gson.internal.sql.AppUtils;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.models.Concert;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * One artist's voice book (nav_voice_list, getVoiceCardList): the artist with the collected count,
 * the cards in a grid (closed ones grey, with a badge while their opening date is ahead), a sort
 * sheet, an artist picker, "collected only" and "play all". Only open cards play.
 */
public class VoiceBookFragment extends BaseMusicFragment {

    /** The sort keys the server takes (sortBy) and their labels, in the order of the sort sheet. */
    public static final ArrayList sortTypes = new ArrayList<>(Arrays.asList("recent", "number"));
    public static final ArrayList sortLabels = new ArrayList<>();
    /* The other names the listeners read the sort keys under. */
    public static final ArrayList items = sortTypes;
    public static final ArrayList sharedItems = sortTypes;
    public static final ArrayList playQueue = sortTypes;

    public VoiceBookBinding binding;
    public VoiceListAdapter adapter;

    /** The request: sort key (sortBy), only the collected cards (isCollect) and the artist no. */
    public String category = (String) sortTypes.get(0);
    public boolean showAll;
    public int selectedIndex;
    /** Loads after collecting a card count up here; the first load of the screen is 0. */
    public int reloadCount;

    /** The artist of the book, from the arguments and then from the server. */
    public Concert bookInfo;
    public String artistName = "";
    public String bookName = "";
    /** Collected and total cards, shown in the bottom panel while the header is scrolled away. */
    public int currentPage;
    public int totalPages;
    public boolean titleCollapsed = true;

    /** All cards of the book, and the open (collected) ones among them. */
    public ArrayList entries = new ArrayList<>();
    public final ArrayList selectedEntries = new ArrayList<>();
    /** The open cards again: "play all" plays them. */
    public final ArrayList voiceItems = selectedEntries;
    /** The play queue's view model, where "play all" puts the open cards. */
    public LibraryViewModel hostContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.hostContext = this.libraryViewModel;
        if (sortLabels.isEmpty()) {
            sortLabels.add(getString(R.string.voice_sort_recent));
            sortLabels.add(getString(R.string.voice_sort_number));
        }
        Bundle arguments = getArguments();
        if (arguments != null && bookInfo == null) {
            Concert artist = new Concert();
            artist.artistNo = arguments.getInt("artistNo");
            artist.artistName = arguments.getString("artistName", "");
            artist.groupName = arguments.getString("artistGroupName", "");
            artist.imageUrl = arguments.getString("artistImageUrl", "");
            artist.numCollection = arguments.getInt("numCollection");
            artist.numTotal = arguments.getInt("numTotal");
            artist.copyArtistNames();
            bookInfo = artist;
            selectedIndex = artist.artistNo;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppUtils.logScreenView(activity, "보이스북", "VoiceBook");
        binding = (VoiceBookBinding) DataBindingUtil.inflate(inflater, R.layout.voice_book, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        binding.appBarLayout.addOnOffsetChangedListener(new AppBarOffsetListener(this, 2));
        binding.sortButton.setOnClickListener(new VoiceBookClickListener(this, 0));
        binding.artistButton.setOnClickListener(new VoiceBookClickListener(this, 1));
        binding.playAllButton.setOnClickListener(new VoiceBookClickListener(this, 2));
        binding.collectedCheck.setChecked(showAll);
        binding.collectedCheck.setOnCheckedChangeListener((button, checked) -> {
            if (checked != showAll) {
                loadBooks(category, checked, selectedIndex);
            }
        });
        binding.recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        if (bookInfo != null) {
            bindBook(bookInfo);
        }
        loadBooks(category, showAll, selectedIndex);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * Requests the book again; the answer comes to refreshList through ScreenObserver kind 26.
     */
    public final void loadBooks(String sortBy, boolean collectedOnly, int artistNo) {
        this.category = sortBy;
        this.showAll = collectedOnly;
        this.selectedIndex = artistNo;
        if (binding == null) {
            return;
        }
        binding.sortButton.setText((String) sortLabels.get(Math.max(0, sortTypes.indexOf(sortBy))));
        profileViewModel.getVoiceBook(artistNo, collectedOnly, sortBy).observe(getViewLifecycleOwner(), new ScreenObserver(26, this));
    }

    public final void reloadVoiceCards(String sortBy, boolean collectedOnly, int artistNo) {
        loadBooks(sortBy, collectedOnly, artistNo);
    }

    /**
     * The artist picked in the artist sheet: its book replaces this one.
     */
    public final void selectArtist(Concert artist) {
        bindBook(artist);
        this.artistName = artist.artistName;
        this.bookName = artist.groupName;
    }

    /**
     * Shows the artist of the book in the header.
     */
    public final void bindBook(Concert info) {
        this.bookInfo = info;
        this.currentPage = info.numCollection;
        this.totalPages = info.numTotal;
        if (binding == null) {
            return;
        }
        Glide.with(this).load(info.imageUrl).circleCrop().into(binding.artistImage);
        binding.artistNameText.setText(info.artistName);
        binding.groupNameText.setText(info.groupName);
        binding.groupNameText.setVisibility(info.groupName == null || info.groupName.isEmpty() ? View.GONE : View.VISIBLE);
        binding.collectionText.setText(info.numCollection + " / " + info.numTotal);
        binding.collapsedHeader.setText(info.artistName);
    }

    /**
     * Shows the cards: only the open ones while "collected only" is on.
     */
    public final void refreshList() {
        if (binding == null) {
            return;
        }
        ArrayList shown = showAll ? selectedEntries : entries;
        adapter = new VoiceListAdapter(activity, shown, this);
        binding.recyclerView.setAdapter(adapter);
        binding.emptyView.setVisibility(shown.isEmpty() ? View.VISIBLE : View.GONE);
        binding.playAllButton.setEnabled(!selectedEntries.isEmpty());
        binding.collectedCheck.setChecked(showAll);
        // The first load starts at the top; a reload after collecting keeps the place.
        if (reloadCount == 0) {
            binding.recyclerView.scrollToPosition(0);
        }
    }
}
