/*
 * Shows the signed-in user's offline albums, or an empty-state panel when there is no login or
 * session. onCreateView inflates the binding and gives the albums list to an AlbumListAdapter.
 * onViewCreated then queries the local database for the user's albums, puts the result into a live
 * data object and observes it with a ScreenObserver tied to this fragment. showState swaps the
 * list for the empty layout and picks its icon and message. B clears the binding, so members that
 * read binding only work between onCreateView and B.
 */
package io.zenderen.zenderen.fragment;

import A0.ArgsMapper;

import app.task.DatabaseExecutor;

import app.zenderen.support.AlbumInsertTask;
import dao.DatabaseHolder;

import app.listener.ScreenObserver;

import app.ui.BaseMusicFragment;

import app.ui.adapter.AlbumListAdapter;

import repository.Repository;

import bindings.OfflineAlbumListBinding;

import databinding.DataBindingUtil;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.D_2;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.internal.sql.AppUtils;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.database.AppDatabase_Impl;

import java.util.ArrayList;
import java.util.List;

public class OfflineAlbumListFragment extends BaseMusicFragment {

    public OfflineAlbumListBinding binding;
    /**
     * This same list instance is passed to the AlbumListAdapter in onCreateView.
     */
    public final ArrayList albums = new ArrayList<>();

    @Override
    public final void B() {
        a0 = true;
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // Both checks must pass. If either fails, the logout state is shown and no database query
        // runs.
        if (!ArgsMapper.isLoggedIn() || !ArgsMapper.hasSession()) {
            showState("LOGOUT");
            return;
        }
        Repository repo = this.contentViewModel.repository;
        D_2 liveData = ArgsMapper.newLiveData(repo);
        final int userId = ArgsMapper.getUserId();
        DatabaseHolder holder = (DatabaseHolder) repo.holder;
        // The query result is stored into liveData with k before e attaches the observer on the
        // next line. The query is keyed by the current user id.
        liveData.k((ArrayList) (List) DatabaseExecutor.runQuery((AppDatabase_Impl) holder.database, true, false, new AlbumInsertTask(userId, 0)));
        final int observerId = 21;
        liveData.e(p(), new ScreenObserver(observerId, this));
    }

    public final void showState(String str) {
        // These two lines run for any state string. For a string other than "LOGOUT" or
        // "NO_ALBUM", the list is still hidden but the icon and message keep whatever they showed
        // before.
        this.binding.recyclerView.setVisibility(View.GONE);
        this.binding.emptyLayout.setVisibility(View.VISIBLE);
        if (!str.equals("LOGOUT")) {
            if (!str.equals("NO_ALBUM")) {
                return;
            }
            this.binding.iconView.setImageResource(2131231560);
            this.binding.messageView.setText(o().getString(2132017998));
            return;
        }
        this.binding.iconView.setImageResource(2131231559);
        this.binding.messageView.setText(o().getString(2132017997));
    }

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        a_2.c0(this.activity, "앨범목록_오프라인", "OfflineAlbumList");
        final int initTrigger = OfflineAlbumListBinding.INIT_TRIGGER;
        (this.binding = (OfflineAlbumListBinding) DataBindingUtil.inflate(layoutInflater, R.layout.offline_album_list, viewGroup, false)).recyclerView.setLayoutManager(new LinearLayoutManager(1));
        final AlbumListAdapter adapter = new AlbumListAdapter(this.activity, this.albums, this);
        this.binding.recyclerView.setAdapter(adapter);
        return this.binding.y;
    }
}
