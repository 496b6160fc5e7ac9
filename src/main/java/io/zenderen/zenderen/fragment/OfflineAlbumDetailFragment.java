/*
 * Shows the detail of a saved album: K reads album_no from the arguments and asks
 * contentViewModel's repository for that album's detail. AlbumDetailObserver case 0 receives the
 * result. If no arguments were given, albumNo stays 0 and that id is requested. z inflates the
 * binding, and B sets it to null.
 */
package io.zenderen.zenderen.fragment;

import databinding.OfflineAlbumDetailBinding;

import app.ui.AlbumDetailObserver;
import app.ui.BaseMusicFragment;

import viewbinding.BindingInflater;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.zenderen.zenderen.models.Channel;

import java.util.ArrayList;

public class OfflineAlbumDetailFragment extends BaseMusicFragment {

    public ArrayList albumContents;
    public Channel albumModel;
    public int albumNo = 0;

    public OfflineAlbumDetailBinding binding;
    public int heightValue;
    public int widthValue;

    public OfflineAlbumDetailFragment() {
        new ArrayList<>();
        new ArrayList<>();
    }

    @Override
    public final void B() {
        a0 = true;
        this.binding = null;
    }

    @Override
    public final void K(View view, Bundle savedInstanceState) {
        if(A != null) {
            albumNo = A.getInt("album_no");
        }
        com.google.gson.internal.sql.a_2.f(this.hostActivity, this.binding.topBar);
        this.contentViewModel.repository.getAlbumDetail(albumNo).e(this.p(), new AlbumDetailObserver(this, 0));
    }

    @Override
    public final View z(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        com.google.gson.internal.sql.a_2.c0(this.hostActivity, "앨범상세_오프라인", "OfflineAlbumDetail");
        this.binding = (OfflineAlbumDetailBinding)
                BindingInflater.inflate(inflater, 0x7F0D0097, container, false);
        return this.binding.y;
    }
}
