package io.zenderen.zenderen.fragment;

import A0.ArgsMapper;

import E7.ScreenObserver;

import F7.ContentAdapter2;

import H7.ScrollListener;

import app.zenderen.support.TaskHolder;

import J2.ResponseCallback;

import J7.MemberAlbumBinding;

import K7.BaseMusicFragment;

import app.api.ApiService;

import Z.d_2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.D_2;
import androidx.lifecycle.G_2;

import com.google.gson.internal.sql.AppUtils;

import io.zenderen.zenderen.models.ResultPage;

import java.util.ArrayList;

public class MemberAlbumFragment extends BaseMusicFragment {
    public MemberAlbumBinding binding;
    public final ArrayList albums = new ArrayList<>();
    public ContentAdapter2 adapter;
    public boolean loading = false;
    public int page = 1;
    public ResultPage member;

    @Override
    public final void B() {
        this.a0 = true;
        this.binding = null;
    }

    @Override
    public final void G() {
        this.a0 = true;
    }

    @Override
    public final View z(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppUtils.logScreenView(this.activity, "구매앨범", "MemberAlbum");
        binding = (MemberAlbumBinding) d_2.b(inflater, 2131558538, container, false);
        return binding.y;
    }

    @Override
    public final void K(View view, Bundle savedInstanceState) {
        // The first page is requested before the scroll listener is attached, so the listener only
        // ever asks for pages after the first.
        this.loadAlbums();
        this.binding.recyclerView.j(new ScrollListener(4, this));
    }

    public final void loadAlbums() {
        // Set before the request so the scroll listener does not start a second load of the same
        // page while this one is in flight.
        this.loading = true;
        TaskHolder repository = this.accountViewModel.repository;
        // A fresh result holder per call, so each page's response reaches its own observer and
        // earlier pages are not delivered twice.
        D_2 result = new G_2();
        ((ApiService) repository.service).getPurchasedAlbums(ArgsMapper.getSessionKey(), this.page).s(new ResponseCallback(this.activity, result));
        // Observed with the view lifecycle owner, so the callback stops once the view is destroyed
        // and the binding is null.
        result.e(this.p(), new ScreenObserver(15, this));
    }
}
