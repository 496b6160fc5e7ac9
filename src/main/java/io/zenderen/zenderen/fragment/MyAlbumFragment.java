/*
 * Shows the user's albums as two tabs over a ViewPager2: one page holds MemberAlbumFragment and
 * the other AlbumHiddenFragment. The tabs are added in code, and TabChangeListener and
 * PageChangeListener are registered to follow tab and page changes. The binding is created in
 * onCreateView and set to null in onDestroyView.
 */
package io.zenderen.zenderen.fragment;

import app.ui.PageChangeListener;

import listener.TabChangeListener;

import databinding.MyAlbumBinding;

import app.ui.BaseMusicFragment;

import androidx.databinding.DataBindingUtil;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;

import androidx.appcompat.app.AppCompatActivity;


import app.ui.adapter.AlbumPagerAdapter;

public class MyAlbumFragment extends BaseMusicFragment {

    public MyAlbumBinding binding;

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        TabLayout.Tab tabAlbum = this.binding.tabLayout.newTab();
        tabAlbum.setText(this.getResources().getString(0x7F14030D));
        this.binding.tabLayout.addTab(tabAlbum);
        TabLayout.Tab tabHidden = this.binding.tabLayout.newTab();
        tabHidden.setText(this.getResources().getString(0x7F14030E));
        this.binding.tabLayout.addTab(tabHidden);

        int textColorSelected = this.activity.getColor(0x7F0600BA);
        int textColorNormal = this.activity.getColor(0x7F0600B9);
        // setTabTextColors takes the normal colour first and the selected colour second.
        this.binding.tabLayout.setTabTextColors(textColorNormal, textColorSelected);

        this.binding.tabLayout.addOnTabSelectedListener(new TabChangeListener(5, this));
        // A limit of 2 keeps both pages alive; getChildAt(0) is the pager's inner RecyclerView,
        // and mode 2 (OVER_SCROLL_NEVER) turns off its overscroll glow.
        this.binding.viewPager.setOffscreenPageLimit(2);
        this.binding.viewPager.getChildAt(0).setOverScrollMode(2);
        this.binding.viewPager.registerOnPageChangeCallback(new PageChangeListener(4, this));

        if(this.binding != null) {
            AlbumPagerAdapter albumPagerAdapter = new AlbumPagerAdapter(
                    this.getChildFragmentManager(), this.getLifecycle(), 1
            );
            albumPagerAdapter.firstFragment = new MemberAlbumFragment();
            albumPagerAdapter.secondFragment = new AlbumHiddenFragment();
            this.binding.viewPager.setAdapter(albumPagerAdapter);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        com.google.gson.internal.sql.AppUtils.logScreenView(this.activity, "나의앨범", "MyAlbum");
        this.binding = (MyAlbumBinding) DataBindingUtil.inflate(
                inflater, 0x7F0D008E, container, false
        );
        return this.binding.getRoot();
    }
}
