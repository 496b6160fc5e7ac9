package app.dialog;

import app.listener.ScreenObserver;
import app.ui.VoiceBookConsumer;
import app.ui.adapter.VideoListAdapter;

import databinding.VoiceMyArtistListBinding;

import viewmodels.ProfileViewModel;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import io.zenderen.zenderen.R;

import java.util.ArrayList;

/**
 * The artist picker of a voice book: the artists of the member's voice books in a bottom sheet. A
 * row closes the sheet and hands the artist to the voice book (through consumer's fragment).
 */
public class VoiceMyArtistListDialog extends BottomSheetDialogFragment {

    public VoiceMyArtistListBinding binding;
    public Context activityContext;
    public ArrayList videos = new ArrayList<>();
    public VideoListAdapter adapter;
    /** Set by the voice book right after the sheet is shown. */
    public VoiceBookConsumer consumer;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activityContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (VoiceMyArtistListBinding) DataBindingUtil.inflate(inflater, R.layout.voice_my_artist_list, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.showAllButton.setVisibility(View.GONE);
        binding.closeButton.setVisibility(View.VISIBLE);
        binding.closeButton.setOnClickListener(v -> closeSheet());
        ProfileViewModel viewModel = new ViewModelProvider(requireActivity()).get(ProfileViewModel.class);
        viewModel.getMyArtists(requireActivity()).observe(getViewLifecycleOwner(), new ScreenObserver(5, this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    public final void closeSheet() {
        dismiss();
    }
}
