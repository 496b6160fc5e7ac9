package io.zenderen.zenderen.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayoutMediator;

import app.listener.ScreenObserver;
import app.ui.BaseMusicFragment;
import app.ui.RecyclerFragment;

import databinding.FragmentAlbumDetailBinding;

import io.zenderen.zenderen.R;

/**
 * An album's detail, opened from the swiper's "album info": the album's header (ScreenObserver
 * kind 7 fills it from content/album/detail) over two tabs, the album's cards (RecyclerFragment)
 * and its information and track list (app.ui.AlbumDetailFragment2). Argument: album_no.
 * The info page (app/ui/AlbumDetailFragment2.java) is left out of the build for now (it needs
 * more than small mends), so the pager shows the cards page alone and the tabs are hidden.
 */
public class AlbumDetailFragment extends BaseMusicFragment {
    public FragmentAlbumDetailBinding binding;
    public int albumId;
    public FragmentStateAdapter pagerAdapter;
    public RecyclerFragment cardsPage;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        com.google.gson.internal.sql.AppUtils.logScreenView(activity, "앨범상세", "AlbumDetail");
        binding = FragmentAlbumDetailBinding.inflate(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        albumId = savedInstanceState != null ? savedInstanceState.getInt("album_no")
                : getArguments() != null ? getArguments().getInt("album_no") : 0;
        Bundle args = new Bundle();
        args.putInt("album_no", albumId);
        cardsPage = new RecyclerFragment();
        cardsPage.setArguments(args);
        pagerAdapter = new FragmentStateAdapter(getChildFragmentManager(), getLifecycle()) {
            @Override
            public int getItemCount() {
                return 1;
            }

            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return cardsPage;
            }
        };
        binding.viewPager.setAdapter(pagerAdapter);
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) ->
                tab.setText(position == 1 ? R.string.album_detail_tab_info : R.string.album_detail_tab_cards)).attach();
        binding.tabLayout.setVisibility(View.GONE);
        contentViewModel.getSwiperResult(activity, albumId).observe(getViewLifecycleOwner(), new ScreenObserver(7, this));
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("album_no", albumId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
