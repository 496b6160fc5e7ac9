/*
 * Shows a two-tab pager of track lists with a bottom selection bar that appears only while tracks
 * are selected. onCreate builds the header, the "RECENT" and "NOW PLAYING" tabs, the pager and its
 * adapter. updateSelectionCount looks up the two pager fragments by tag and shows their combined
 * selection count. Two static fields let other code leave a pending request, which onPostResume
 * turns into one navigation call and then clears. collectUniqueTracks is a static helper that
 * keeps at most one selected track per artist id.
 */
package io.zenderen.zenderen.activity;

import base.ActionClickListener;
import app.listener.BaseAppActivity;
import base.TabSelectedListener;
import base.TrackPagerAdapter;

import pager.PageChangeListener;

import bindings.MyAlbumAddTrackBinding;

import app.ui.AddTrackFragment;
import app.ui.AlbumTrackAddFragment;
import app.ui.ShareHolder;

import app.ui.listeners.NavigationManager;

import databinding.DataBindingUtil;

import tabs.TabEntry;

import android.os.Bundle;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.internal.sql.a_2;

import io.zenderen.zenderen.models.ContentItem;
import io.zenderen.zenderen.models.AlbumItem;

import java.util.ArrayList;
import java.util.HashSet;

import display.ViewModelFactoryHolder;

public class MyAlbumAddTrackActivity extends BaseAppActivity {
    public MyAlbumAddTrackBinding binding;
    /**
     * Filled from the "myAlbumNo" extra, falling back to 0 when the extra is absent.
     */
    public int myAlbumNo = 0;

    /**
     * Static, so a request set by other code reaches whichever instance resumes next; onPostResume
     * acts only when both fields are non-null.
     */
    public static ShareHolder sPendingAddTrackRequest;
    public static AlbumItem sPendingAlbum;

    /**
     * Positions at or past tracks.size() are skipped, while a negative one makes ArrayList.get
     * throw. seenArtistIds is read and written, so a caller can share it across several calls to
     * keep artists unique across lists. For example, positions {0,2,5} over three tracks with
     * artist ids 7,8,7 skip 5 and add only one track for artist 7. Which same-artist track wins
     * depends on the HashSet's iteration order.
     */
    public static void collectUniqueTracks(HashSet<Integer> selectedPositions, ArrayList<ContentItem> tracks, HashSet<Integer> seenArtistIds, ArrayList<ContentItem> outList) {
        for (int position : selectedPositions) {
            if (position < tracks.size()) {
                ContentItem content = tracks.get(position);
                int id = content.artistId;
                if (!seenArtistIds.contains(id)) {
                    seenArtistIds.add(id);
                    outList.add(content);
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        myAlbumNo = getIntent().getIntExtra("myAlbumNo", 0);

        binding = (MyAlbumAddTrackBinding) DataBindingUtil.b(getLayoutInflater(), 2131558435, null, false);
        binding.rootLayout.setPadding(0, a_2.V(this), 0, a_2.H(this));
        setContentView(binding.root);
        ViewModelFactoryHolder.setupWindow(this, getWindow(), binding.rootLayout);

        binding.headerButton.setOnClickListener(new ActionClickListener(this, 0));

        // 하단 선택 영역 (초기 숨김)
        binding.selectionBar.setVisibility(View.GONE);

        a_2.m0(binding.headerIcon);

        binding.headerActionButton.setOnClickListener(new ActionClickListener(this, 1));

        // 탭 구성
        TabEntry recentTab = binding.tabLayout.j();
        recentTab.setLabel("RECENT");
        binding.tabLayout.b(recentTab);
        TabEntry nowPlayingTab = binding.tabLayout.j();
        nowPlayingTab.setLabel("NOW PLAYING");
        binding.tabLayout.b(nowPlayingTab);
        binding.tabLayout.setTabTextColors(TabLayout.g(getColor(2131099834), getColor(2131099833)));

        // 탭 선택 이벤트
        binding.tabLayout.a(new TabSelectedListener(1, this));

        // 페이지 설정
        binding.viewPager.setOffscreenPageLimit(2);

        // Assumes the pager already has at least one child view when onCreate runs.
        binding.viewPager.getChildAt(0).setOverScrollMode(View.OVER_SCROLL_NEVER);

        // 페이지 변경 콜백
        binding.viewPager.b(new PageChangeListener(1, this));

        // 어댑터 설정
        TrackPagerAdapter trackPagerAdapter = new TrackPagerAdapter(o(), t);
        binding.viewPager.setAdapter(trackPagerAdapter);
    }

    @Override
    public final void onPostResume() {
        super.onPostResume();
        if (sPendingAddTrackRequest != null && sPendingAlbum != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("myAlbumNo", sPendingAlbum.albumNo);

            // Passes the pending album's number as the "myAlbumNo" argument.
            NavigationManager.getInstance().navigate(2131362944, bundle);

            // 요청 처리 완료 후 초기화
            sPendingAddTrackRequest = null;
            // Both fields are cleared after navigating, so a later resume does not navigate again.
            sPendingAlbum = null;
        }
    }

    // 선택된 곡 개수에 따라 하단 선택 영역 표시 여부 업데이트
    public final void updateSelectionCount() {
        // Either fragment can be missing if its page has not been created; a missing one counts as
        // no selection.
        AlbumTrackAddFragment albumFragment = (AlbumTrackAddFragment) o().E("f0");
        AddTrackFragment createFragment = (AddTrackFragment) o().E("f1");

        boolean isAlbumSelected = albumFragment != null && !albumFragment.selectedPositions.isEmpty();
        boolean isCreateSelected = createFragment != null && !createFragment.selectedPositions.isEmpty();
        boolean anySelected = isAlbumSelected || isCreateSelected;

        binding.selectionBar.setVisibility(anySelected ? View.VISIBLE : View.GONE);
        // Padding follows the same flag as the bar, so both change together and the padding
        // returns to 0 when nothing is selected.
        binding.viewPager.setPadding(0, 0, 0, anySelected ? (int) a_2.F(this, 80.0F) : 0);

        if (anySelected) {
            // For example, 2 positions selected in the "f0" fragment and 3 in "f1" show "5".
            int totalSelectedCount = 0;
            if (albumFragment != null) {
                totalSelectedCount += albumFragment.selectedPositions.size();
            }
            if (createFragment != null) {
                totalSelectedCount += createFragment.selectedPositions.size();
            }

            binding.selectedCountText.setText(String.valueOf(totalSelectedCount));
        }
    }
}
