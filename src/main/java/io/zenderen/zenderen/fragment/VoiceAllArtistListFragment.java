/*
 * Lists every voice artist in a three-column grid. The list is requested once from the API. The
 * same LiveData is handed to the request callback and watched by a ScreenObserver tied to the
 * view's lifecycle. Because artistList belongs to the fragment rather than the view, a rebuilt
 * view reuses the loaded list and draws the grid at once instead of asking again.
 */
package io.zenderen.zenderen.fragment;

import A0.ArgsMapper;

import app.ui.BaseMusicFragment;

import app.ui.adapter.VoiceListAdapter;

import app.listener.ScreenObserver;

import app.api.ApiService;

import androidx.recyclerview.widget.DefaultItemAnimator;

import androidx.databinding.DataBindingUtil;

import databinding.VoiceAllArtistBinding;

import app.zenderen.parse.TaggedDelegate;

import android.os.Bundle;
import android.support.v4.media.session.u_2;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.internal.sql.AppUtils;

import io.zenderen.zenderen.R;

import java.util.ArrayList;

public class VoiceAllArtistListFragment extends BaseMusicFragment {

    public VoiceAllArtistBinding binding;
    public ArrayList artistList = new ArrayList<>();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppUtils.logScreenView(activity, "보이스카드_전체아티스트목록", "VoiceAllArtistList");
        binding = (VoiceAllArtistBinding) DataBindingUtil.inflate(inflater, R.layout.voice_all_artist, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        /* 리스트 중첩 방지 */
        if (!artistList.isEmpty()) {

            // Happens when the view is rebuilt while the fragment instance still holds its list;
            // no second request is made.
            showArtistGrid();
            return;
        }

        /* 아티스트 목록 요청 */
        TaggedDelegate repository = profileViewModel.userRepository;
        LiveData artistListData = new MutableLiveData();
        String token = ArgsMapper.currentToken();
        ((ApiService) repository.target).getArtistList(token).enqueue(new u_2(12, repository, activity, artistListData, false));
        // Observation ends with the view, so a result arriving after onDestroyView is not
        // delivered to this observer.
        artistListData.observe(getViewLifecycleOwner(), new ScreenObserver(25, this));
    }

    // 아티스트 목록을 3열 그리드로 표시
    public final void showArtistGrid() {

        // A new adapter is built over artistList on each call.
        VoiceListAdapter adapter = new VoiceListAdapter(activity, artistList, this);

        GridLayoutManager lm = new GridLayoutManager(activity, 3);
        binding.artistGrid.setLayoutManager(lm);
        binding.artistGrid.setItemAnimator(new DefaultItemAnimator());
        binding.artistGrid.setAdapter(adapter);
    }


    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // artistList is kept for the next view; only the binding is dropped.
        binding = null;

    }
}
