/*
 * Shows one artist's home page. The artist number comes from the arguments, the details are
 * requested from the API, and a VoiceArtistHomeObserver handles the result for the view's
 * lifetime. The card pager reports page changes through pageCallback to selectPage. selectPage
 * moves the selected flag between artistItems entries and lights the matching dot in the indicator
 * row. currentPosition carries the selected index between calls, so it must stay a valid
 * artistItems index.
 */
package io.zenderen.zenderen.fragment;

import A0.ArgsMapper;

import app.ui.adapter.ContentAdapter;

import app.ui.BaseMusicFragment;
import app.ui.VoiceArtistHomeObserver;

import app.api.ApiService;

import repository.CoroutineHolder;

import databinding.VoiceArtistHomeBinding;

import androidx.databinding.DataBindingUtil;

import app.zenderen.parse.TaggedDelegate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.internal.sql.AppUtils;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.models.Concert;
import io.zenderen.zenderen.models.Feed;
import io.zenderen.zenderen.models.OrderDetail;

import java.util.ArrayList;
import androidx.viewpager2.widget.ViewPager2;

public class VoiceArtistHomeFragment extends BaseMusicFragment {

    public int currentPosition = 0;
    public int prevPosition = 0;

    public ArrayList artistDetails = new ArrayList<>();
    public ArrayList<OrderDetail> artistItems = new ArrayList<>();
    public ContentAdapter pagerAdapter;
    public Concert artistProfile;
    public VoiceArtistHomeBinding binding;
    /** Height of the header picture: past it the toolbar turns opaque. */
    public int unusedIndex;
    /** Follows the card pager with the selected card and the indicator. */
    public final ViewPager2.OnPageChangeCallback pageCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            // ViewPager2 calls this on every selection, including programmatic setCurrentItem
            // calls.
            selectPage(position);
        }
    };

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        binding = null;

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        AppUtils.logScreenView(activity, "보이스_아티스트홈", "VoiceArtistHome");
        binding = (VoiceArtistHomeBinding) DataBindingUtil.inflate(inflater, R.layout.voice_artist_home, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        Bundle arguments = getArguments();
        // Without arguments nothing is requested and the page stays empty; a missing artistNo key
        // reads as 0.
        if (arguments == null) return;

        int artistNo = arguments.getInt("artistNo");

        /* 아티스트 상세 요청 */
        TaggedDelegate repository = profileViewModel.userRepository;
        LiveData artistDetailData = new MutableLiveData();
        // An empty Feed goes with the request to CoroutineHolder, together with the LiveData
        // observed below.
        Feed feed = new Feed();
        feed.artist = null;
        feed.items = null;
        feed.extras = null;
        String token = ArgsMapper.currentToken();
        ((ApiService) repository.target).getArtistHome(token, artistNo).enqueue(new CoroutineHolder(repository, feed, artistDetailData, 11));
        artistDetailData.observe(getViewLifecycleOwner(), new VoiceArtistHomeObserver(this, 0));

    }

    /* 페이지 변경 시 선택 상태와 인디케이터 갱신 */
    public final void selectPage(int p_prev) {

        // currentPosition starts at 0, so the first call needs at least one item. The old card is
        // cleared before the new one is set, so selecting the current page again leaves it
        // selected.
        artistItems.get(currentPosition).selected = false;

        pagerAdapter.notifyItemChanged(currentPosition);

        currentPosition = p_prev;

        artistItems.get(p_prev).selected = true;

        pagerAdapter.notifyItemChanged(p_prev);

        // Expects indicatorLayout to hold an AppCompatImageView for each item, in order; moving to
        // page 2 of 4 shows off, off, on, off.
        for (int p = 0; p < artistItems.size(); p++) {

            AppCompatImageView poINDICATOR = (AppCompatImageView) binding.indicatorLayout.getChildAt(p);

            poINDICATOR.setImageResource(p == p_prev ? R.drawable.indicator_on : R.drawable.indicator_off);
        }
    }
}
