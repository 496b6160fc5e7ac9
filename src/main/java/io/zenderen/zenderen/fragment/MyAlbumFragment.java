package io.zenderen.zenderen.fragment;

import pager.PageChangeListener;

import listener.TabChangeListener;

import databinding.MyAlbumBinding;

import app.ui.BaseMusicFragment;

import viewbinding.BindingInflater;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;

import androidx.appcompat.app.AppCompatActivity;

import tabs.TabEntry;

import app.ui.adapter.AlbumPagerAdapter;

public class MyAlbumFragment extends BaseMusicFragment {

    public MyAlbumBinding binding;

    @Override
    public final void B() {
        a0 = true;
        binding = null;
    }

    @Override
    public final void K(View view, Bundle savedInstanceState) {
        // The tabs are added in this order. The pager adapter below holds its two fragments in the
        // same order, first MemberAlbumFragment and then AlbumHiddenFragment.
        TabEntry tabAlbum = this.binding.tabLayout.j();
        tabAlbum.setLabel(this.o().getString(0x7F14030D));
        this.binding.tabLayout.b(tabAlbum);
        TabEntry tabHidden = this.binding.tabLayout.j();
        tabHidden.setLabel(this.o().getString(0x7F14030E));
        this.binding.tabLayout.b(tabHidden);

        int textColorSelected = this.hostActivity.getColor(0x7F0600BA);
        int textColorNormal = this.hostActivity.getColor(0x7F0600B9);
        this.binding.tabLayout.setTabTextColors(TabLayout.g(textColorSelected, textColorNormal));

        this.binding.tabLayout.a(new TabChangeListener(5, this));
        // With only two pages, a limit of 2 keeps both pages alive while switching.
        this.binding.viewPager.setOffscreenPageLimit(2);
        // Mode 2 is View.OVER_SCROLL_NEVER. It disables overscroll on the pager's first child.
        this.binding.viewPager.getChildAt(0).setOverScrollMode(2);
        this.binding.viewPager.b(new PageChangeListener(4, this));

        if(this.binding != null) {
            AlbumPagerAdapter albumPagerAdapter = new AlbumPagerAdapter(
                    ((BaseActivity)this.hostActivity).getHostFragmentManager(), this.k0, 1
            );
            albumPagerAdapter.firstFragment = new MemberAlbumFragment();
            albumPagerAdapter.secondFragment = new AlbumHiddenFragment();
            this.binding.viewPager.setAdapter(albumPagerAdapter);
        }
    }

    @Override
    public final View z(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        com.google.gson.internal.sql.AppUtils.logScreenView(this.hostActivity, "나의앨범", "MyAlbum");
        this.binding = (MyAlbumBinding) BindingInflater.inflate(
                inflater, 0x7F0D008E, container, false
        );
        return this.binding.y;
    }
}
