package io.zenderen.zenderen.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import A0.ArgsMapper;

import app.ui.AlbumListObserver;
import app.ui.BaseMusicFragment;
import app.ui.adapter.AlbumAdapter;

import config.AppConfig;
import config.PreferenceStore;

import databinding.AlbumListBinding;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.activity.WebviewActivity;
import io.zenderen.zenderen.models.AlbumSummary;
import io.zenderen.zenderen.models.Channel;
import io.zenderen.zenderen.models.ResultPage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The home tab: the albums the member has registered, page by page, in the order chosen in the
 * sort sheet (kept in the ALBUM_SORT_METHOD preference), with the banners above the list and the
 * help on how albums get into it. Tapping an album's card shows its menu; tapping the album opens
 * its swiper.
 */
public class AlbumListFragment extends BaseMusicFragment {

    /** The sort keys the list can be ordered by, in the sort sheet's order. */
    public static final ArrayList<String> sortLabels = new ArrayList<>(Arrays.asList("ALPHABET", "REGISTER", "RELEASE"));

    public AlbumListBinding binding;
    /** The rows shown: the albums of the pages loaded so far. */
    public final ArrayList channels = new ArrayList();
    public AlbumAdapter adapter;
    /** The hosting MainActivity, whose launch extras are handled after the first load. */
    public Object listener;
    public boolean loading;
    public int currentPage;
    public int requestedPage = 1;
    public ResultPage resultPage;
    /** 0: the member's own list, whose first album is marked selected. */
    public int tabIndex;
    /** Set by the download sheet while each of the album's cards is already downloaded. */
    public boolean isSelectAll;
    /** Alias kept for ItemConsumer kind 1 (the album option sheet's artist check). */
    public boolean hasSelectedArtist;
    /** Alias list read by ItemConsumer kind 1. */
    public static final ArrayList cachedAlbums = sortLabels;
    /** The album menu (report / hide) is offered only to a logged-in member. */
    public boolean menuEnabled;
    public final ArrayList banners = new ArrayList();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof MainActivity) {
            this.listener = context;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        com.google.gson.internal.sql.AppUtils.logScreenView(activity, "앨범목록", "AlbumList");
        binding = AlbumListBinding.inflate(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        menuEnabled = ArgsMapper.isLoggedIn();
        binding.albumList.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new AlbumAdapter(activity, appController.database, channels, this);
        binding.albumList.setAdapter(adapter);
        binding.albumList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // The next page is asked for when the last row comes into view.
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (dy > 0 && !loading && resultPage != null && Boolean.TRUE.equals(resultPage.hasNext)
                        && manager != null && manager.findLastVisibleItemPosition() >= channels.size() - 1) {
                    loadPage(currentPage + 1);
                }
            }
        });
        binding.sortButton.setText(sortLabel(sortMethod()));
        binding.sortButton.setOnClickListener(v -> showSortDialog());
        binding.helpButton.setOnClickListener(v -> openHelp());
        binding.infoButton.setOnClickListener(v -> dialogHelper.show((AppCompatActivity) activity));
        loadBanners();
        loadPage(1);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A registration elsewhere marks the list changed; it is read again from the first page.
        if (AppConfig.albumListChanged && binding != null && !loading) {
            AppConfig.albumListChanged = false;
            loadPage(1);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /** The saved sort order, alphabetical until the member picks another. */
    public final String sortMethod() {
        ArgsMapper.ensurePreferences();
        return PreferenceStore.preferences.getString("ALBUM_SORT_METHOD", getString(R.string.ALBUM_SORTING_TYPE_ALPHABET));
    }

    public final String sortLabel(String key) {
        switch (key) {
            case "REGISTER":
                return getString(R.string.album_list_sort_register);
            case "RELEASE":
                return getString(R.string.album_list_sort_release);
            default:
                return getString(R.string.album_list_sort_alphabet);
        }
    }

    /** Asks for one page of albums; AlbumListObserver puts it into the list. */
    public final void loadPage(int page) {
        if (binding == null) {
            return;
        }
        loading = true;
        requestedPage = page;
        binding.loadingView.setVisibility(View.VISIBLE);
        contentViewModel.loadAlbumList(activity, page, sortMethod()).observe(getViewLifecycleOwner(), new AlbumListObserver(this, 0));
    }

    /** The first page has arrived: the list shows from its top, or the empty state when it is empty. */
    public final void onFirstPageLoaded() {
        if (binding == null) {
            return;
        }
        binding.loadingView.setVisibility(View.GONE);
        binding.emptyLayout.setVisibility(View.GONE);
        binding.albumList.setVisibility(View.VISIBLE);
        binding.albumList.scrollToPosition(Math.min(AppConfig.albumListPosition, Math.max(channels.size() - 1, 0)));
    }

    public final void showEmptyState() {
        if (binding == null) {
            return;
        }
        binding.loadingView.setVisibility(View.GONE);
        binding.albumList.setVisibility(View.GONE);
        binding.emptyLayout.setVisibility(View.VISIBLE);
    }

    /**
     * A tap on an album's card: its menu (the card's back) is shown, or hidden again on a second
     * tap; any other open card closes.
     */
    public final void openAlbum(Context context, Channel channel, int position) {
        AppConfig.albumListPosition = position;
        boolean expand = !channel.isExpanded;
        for (int i = 0; i < channels.size(); i++) {
            Channel row = (Channel) channels.get(i);
            if (row.isExpanded && row != channel) {
                row.isExpanded = false;
                adapter.notifyItemChanged(i);
            }
        }
        channel.isExpanded = expand;
        adapter.notifyItemChanged(position);
    }

    /** The sort sheet: picking an order keeps it and reads the list again from the first page. */
    public final void showSortDialog() {
        BottomSheetDialog sheet = new BottomSheetDialog(activity);
        android.widget.LinearLayout rows = new android.widget.LinearLayout(activity);
        rows.setOrientation(android.widget.LinearLayout.VERTICAL);
        int padding = (int) com.google.gson.internal.sql.AppUtils.dpToPx(activity, 16.0f);
        TextView title = new TextView(activity);
        title.setText(R.string.sort);
        title.setPadding(padding, padding, padding, padding);
        rows.addView(title);
        String current = sortMethod();
        for (String key : sortLabels) {
            TextView row = new TextView(activity);
            row.setText(sortLabel(key));
            row.setSelected(key.equals(current));
            row.setPadding(padding, padding, padding, padding);
            row.setOnClickListener(v -> {
                sheet.dismiss();
                ArgsMapper.putString(PreferenceStore.preferences, "ALBUM_SORT_METHOD", key);
                if (binding != null) {
                    binding.sortButton.setText(sortLabel(key));
                }
                AppConfig.albumListPosition = 0;
                loadPage(1);
            });
            rows.addView(row);
        }
        sheet.setContentView(rows);
        sheet.show();
    }

    /** The banners above the list; the first one shows, a tap opens where it leads. */
    public final void loadBanners() {
        contentViewModel.loadAlbumBanners(activity).observe(getViewLifecycleOwner(), list -> {
            banners.clear();
            if (list != null) {
                banners.addAll((List) list);
            }
            if (binding == null) {
                return;
            }
            if (banners.isEmpty()) {
                binding.bannerLayout.setVisibility(View.GONE);
                return;
            }
            AlbumSummary banner = (AlbumSummary) banners.get(0);
            binding.bannerLayout.setVisibility(View.VISIBLE);
            binding.bannerText.setText(banner.title);
            Glide.with(this).load(banner.origin).into(binding.bannerImage);
            binding.bannerLayout.setOnClickListener(v -> openBanner(banner));
        });
    }

    /** An external banner opens its page; an album banner opens that album. */
    public final void openBanner(AlbumSummary banner) {
        if (banner.externalUrl != null && !banner.externalUrl.isEmpty()) {
            Intent intent = new Intent(activity, WebviewActivity.class);
            intent.putExtra("title", banner.title);
            intent.putExtra("url", banner.externalUrl);
            intent.putExtra("show_header", true);
            startActivity(intent);
        } else if (banner.artistNo > 0 && mainActivity != null) {
            mainActivity.openContent(banner.artistNo, 0);
        }
    }

    /** The page that explains how to register an album. */
    public final void openHelp() {
        com.google.gson.internal.sql.AppUtils.logButtonClick(activity, "앨범목록", "앨범_등록_방법_보기");
        Intent intent = new Intent(activity, WebviewActivity.class);
        intent.putExtra("show_header", false);
        intent.putExtra("url", getResources().getString(2132017550));
        startActivity(intent);
    }
}
