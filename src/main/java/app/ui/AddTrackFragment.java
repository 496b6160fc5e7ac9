/*
 * Lists one album's tracks from local storage so the user can select them. K loads the tracks for
 * ArgsMapper.getAlbumNo() from the library repository into a LiveData and hands them to
 * TrackListObserver. That observer resolves them through contentViewModel and builds a
 * MediaListAdapter that shares selectedIds with this fragment. z inflates the layout and keeps the
 * binding that both of them use.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.MutableLiveData;

import app.ui.adapter.MediaListAdapter;
import A0.ArgsMapper;
import app.data.LibraryRepository;
import app.databinding.AddTrackBinding;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.activity.MyAlbumAddTrackActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class AddTrackFragment extends BaseMusicFragment {
    public MediaListAdapter trackAdapter;
    public AddTrackBinding binding;
    public final HashSet selectedIds = new HashSet();

    @Override
    public final void K(View view, Bundle bundle) {
        this.binding.recyclerView.setLayoutParams(new d2.N_2(-1, -2));
        LibraryRepository repository = this.libraryViewModel.repository;
        repository.getClass();
        MutableLiveData mutableLiveData = new MutableLiveData();
        // setValue runs before observe, so the observer receives this list as soon as it becomes
        // active. The cast below requires the local source to return an ArrayList.
        List albumMyVideoTracks = repository.localSource.getAlbumMyVideoTracks(ArgsMapper.getAlbumNo());
        mutableLiveData.setValue((ArrayList) albumMyVideoTracks);
        mutableLiveData.observe(p(), new TrackListObserver(this, 0));
        if (j() instanceof MyAlbumAddTrackActivity) {
            ((MyAlbumAddTrackActivity) j()).updateSelectionCount();
        }
    }

    @Override
    public final View z(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        int i = AddTrackBinding.MAX_ITEMS;
        AddTrackBinding addTrackBinding = (AddTrackBinding) Z.d_2.b(layoutInflater, R.layout.fragment_my_album_add_track, viewGroup, false);
        this.binding = addTrackBinding;
        return addTrackBinding.y;
    }
}
