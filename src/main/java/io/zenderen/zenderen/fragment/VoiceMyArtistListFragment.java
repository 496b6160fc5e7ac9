package io.zenderen.zenderen.fragment;

import app.listener.ScreenObserver;
import app.ui.BaseMusicFragment;
import app.ui.adapter.VideoListAdapter;
import app.ui.listeners2.ToolbarClickAction;

import databinding.VoiceMyArtistListBinding;

import viewmodels.ProfileViewModel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.internal.sql.AppUtils;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.models.Concert;

import java.util.ArrayList;

/**
 * The artists of the member's voice books (getVoiceBookList): those with collected cards, or all of
 * them after "show all". A row opens that artist's voice book.
 */
public class VoiceMyArtistListFragment extends BaseMusicFragment {

    public VoiceMyArtistListBinding binding;
    /** The profile view model, under the name the observers use. */
    public ProfileViewModel viewModel;
    public VideoListAdapter adapter;
    /** Every artist of the member's voice books, as received. */
    public ArrayList artists = new ArrayList<>();
    /** Also the artists of whom no card is collected yet. */
    public boolean showAll;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.viewModel = this.profileViewModel;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppUtils.logScreenView(activity, "보이스카드_내아티스트목록", "VoiceMyArtistList");
        binding = (VoiceMyArtistListBinding) DataBindingUtil.inflate(inflater, R.layout.voice_my_artist_list, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.showAllButton.setOnClickListener(new ToolbarClickAction(18, this));
        viewModel.getMyArtists(activity).observe(getViewLifecycleOwner(), new ScreenObserver(27, this));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    public final void showArtists() {
        updateList();
    }

    /**
     * Lists the artists that showAll lets through.
     */
    public final void updateList() {
        if (binding == null) {
            return;
        }
        ArrayList shown = new ArrayList<>();
        for (Object item : artists) {
            if (showAll || ((Concert) item).numCollection > 0) {
                shown.add(item);
            }
        }
        adapter = new VideoListAdapter(activity, shown, this);
        binding.recyclerView.setAdapter(adapter);
        binding.emptyView.setVisibility(shown.isEmpty() ? View.VISIBLE : View.GONE);
        binding.showAllButton.setSelected(showAll);
    }
}
