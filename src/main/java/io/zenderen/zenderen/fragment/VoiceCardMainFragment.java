package io.zenderen.zenderen.fragment;

import app.ui.ArtistClickListener;
import app.ui.BaseMusicFragment;
import app.ui.ConcertArtistClickListener;
import app.ui.PageChangeListener;
import app.ui.VoiceCardObserver;
import app.ui.adapter.ContentAdapter;
import app.ui.listeners.NavigationManager;

import databinding.ConcertItemBinding;
import databinding.VoiceCardMainBinding;

import viewmodels.ProfileViewModel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.gson.internal.sql.AppUtils;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.activity.WebviewActivity;
import io.zenderen.zenderen.models.AlbumSummary;
import io.zenderen.zenderen.models.Concert;
import io.zenderen.zenderen.models.OrderDetail;

import java.util.ArrayList;

/**
 * Voice card home (bottom navigation "voice", getVoiceBookMain): the sample cards in an endless
 * carousel, the banners, the member's voice books (one row per artist, with the collected count)
 * and the artists with voice cards.
 */
public class VoiceCardMainFragment extends BaseMusicFragment {

    public VoiceCardMainBinding binding;
    /** The profile view model, under the name the observers use. */
    public ProfileViewModel viewModel;

    /** The sample cards as received (one copy), and their number. */
    public ArrayList cardList = new ArrayList<>();
    public int cardCount;
    /** What the carousel shows: the sample cards three times in a row, so it can be swiped both ways. */
    public final ArrayList displayCards = new ArrayList<>();
    public final ArrayList displayedCards = displayCards;
    /** The carousel's copy of the sample cards: it grows by windowSize pages at either end. */
    public ArrayList sourceCards = new ArrayList<>();
    public int windowSize;
    /** The carousel page that is selected. */
    public int currentIndex;
    public ContentAdapter cardAdapter;

    public ArrayList bannerCards;
    /** The member's voice books: one Concert (artist) each, with the collected and total counts. */
    public ArrayList concerts;
    public int concertCount;
    /** The member's collected voice cards, over all voice books. */
    public int voiceCardCount;
    /** The artists with voice cards, each with its sample cards. */
    public ArrayList cardInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.viewModel = this.profileViewModel;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppUtils.logScreenView(activity, "보이스카드_홈", "VoiceCardMain");
        binding = (VoiceCardMainBinding) DataBindingUtil.inflate(inflater, R.layout.voice_card_main, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        binding.myArtistButton.setOnClickListener(v -> NavigationManager.getInstance().navigate(R.id.voiceMyArtistListFragment, null));
        binding.allArtistButton.setOnClickListener(v -> NavigationManager.getInstance().navigate(R.id.voiceAllArtistFragment, null));

        // A new view starts a new carousel: the copies of an earlier visit are dropped first.
        displayCards.clear();
        LiveData voiceCards = viewModel.getVoiceCards();
        // Kind 0 takes the whole home (cards, banners, artists), kind 1 then binds the voice books.
        voiceCards.observe(getViewLifecycleOwner(), new VoiceCardObserver(this, 0));
        voiceCards.observe(getViewLifecycleOwner(), new VoiceCardObserver(this, 1));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * Shows what the home payload brought, apart from the voice books: the carousel starts on the
     * first card of the middle copy.
     */
    public final void renderCards() {
        sourceCards = cardList;
        windowSize = cardCount;
        cardAdapter = new ContentAdapter(this, displayCards, translationViewModel, libraryViewModel);
        binding.viewPager.setAdapter(cardAdapter);
        binding.viewPager.setOffscreenPageLimit(1);
        binding.viewPager.registerOnPageChangeCallback(new PageChangeListener(this, 1));
        if (!displayCards.isEmpty()) {
            binding.viewPager.setCurrentItem(windowSize, false);
            selectCard(windowSize);
        }
        binding.viewPager.setVisibility(displayCards.isEmpty() ? View.GONE : View.VISIBLE);
        bindBanners();
        bindArtists();
    }

    /**
     * Marks the card of the given carousel page as the selected one.
     */
    public final void selectCard(int index) {
        if (index < 0 || index >= displayCards.size()) {
            return;
        }
        if (currentIndex < displayCards.size()) {
            ((OrderDetail) displayCards.get(currentIndex)).selected = false;
            cardAdapter.notifyItemChanged(currentIndex);
        }
        currentIndex = index;
        ((OrderDetail) displayCards.get(index)).selected = true;
        cardAdapter.notifyItemChanged(index);
    }

    /**
     * Adds one row for a voice book: the artist, the collected and total counts, and a NEW mark when
     * the card collected last on this device is this artist's. The row opens the voice book, the
     * picture the artist's home.
     */
    public final void bindConcert(Activity activity, LinearLayout container, RequestManager glide, Concert concert, boolean isNew) {
        // The rows are bound afresh each time: the first one starts the count again.
        if (container.getChildCount() == 0) {
            voiceCardCount = 0;
        }
        voiceCardCount += concert.numCollection;
        ConcertItemBinding row = (ConcertItemBinding) DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.item_concert, container, false);
        glide.load(concert.imageUrl).circleCrop().into(row.thumbnailImage);
        row.titleText.setText(concert.artistName);
        row.subtitleText.setText(concert.groupName);
        row.subtitleText.setVisibility(concert.groupName == null || concert.groupName.isEmpty() ? View.GONE : View.VISIBLE);
        row.viewCountText.setText(String.valueOf(concert.numCollection));
        row.itemCountText.setText(String.valueOf(concert.numTotal));
        row.newBadge.setVisibility(isNew ? View.VISIBLE : View.GONE);
        row.itemContainer.setOnClickListener(new ArtistClickListener(concert, 1));
        row.thumbnailImage.setOnClickListener(new ConcertArtistClickListener(this, concert, 0));
        container.addView(row.getRoot());
    }

    private void bindBanners() {
        binding.bannerContainer.removeAllViews();
        if (bannerCards == null) {
            return;
        }
        RequestManager glide = Glide.with(this);
        for (Object item : bannerCards) {
            AlbumSummary banner = (AlbumSummary) item;
            ImageView image = new ImageView(activity);
            image.setAdjustViewBounds(true);
            image.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            glide.load(banner.origin).into(image);
            // A banner with a link opens it; the others open the banner's artist.
            image.setOnClickListener(v -> {
                if (banner.externalUrl != null && !banner.externalUrl.isEmpty()) {
                    Intent intent = new Intent(activity, WebviewActivity.class);
                    intent.putExtra("title", "");
                    intent.putExtra("url", banner.externalUrl);
                    intent.putExtra("show_close", true);
                    intent.putExtra("show_header", true);
                    startActivity(intent);
                } else if (banner.artistNo > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("artistNo", banner.artistNo);
                    NavigationManager.getInstance().navigate(R.id.voiceArtistHomeFragment, bundle);
                }
            });
            binding.bannerContainer.addView(image);
        }
    }

    private void bindArtists() {
        binding.artistContainer.removeAllViews();
        boolean empty = cardInfo == null || cardInfo.isEmpty();
        binding.artistHeader.setVisibility(empty ? View.GONE : View.VISIBLE);
        if (empty) {
            return;
        }
        RequestManager glide = Glide.with(this);
        for (Object item : cardInfo) {
            Concert artist = (Concert) item;
            ConcertItemBinding row = (ConcertItemBinding) DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.item_concert, binding.artistContainer, false);
            glide.load(artist.imageUrl).circleCrop().into(row.thumbnailImage);
            row.titleText.setText(artist.artistName);
            row.subtitleText.setText(artist.groupName);
            row.viewCountText.setVisibility(View.GONE);
            row.countSeparator.setVisibility(View.GONE);
            row.itemCountText.setText(getString(R.string.voice_count_format, artist.numTotal));
            row.itemContainer.setOnClickListener(new ArtistClickListener(artist, 0));
            binding.artistContainer.addView(row.getRoot());
        }
    }
}
