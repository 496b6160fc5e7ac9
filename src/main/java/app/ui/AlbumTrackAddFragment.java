/*
 * Shows the list of tracks that can be added to an album. After the view exists, it collects the
 * current id's saved items from PreferenceStore into one comma-separated string, asks
 * trackViewModel to load those tracks, and observes the result. It refreshes the selection count
 * when j() is a MyAlbumAddTrackActivity. onCreateView must run first, because onViewCreated reads
 * the binding it sets.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.listener.ItemMapper;
import app.listener.ScreenObserver;
import app.ui.adapter.MediaListAdapter;

import config.AppConfig;
import config.PreferenceStore;
import databinding.DataBindingUtil;
import recyclerview.ListLayoutParams;
import viewbinding.AlbumTrackAddBinding;

import io.zenderen.zenderen.activity.MyAlbumAddTrackActivity;

import java.util.HashSet;
import java.util.stream.Collectors;

public class AlbumTrackAddFragment extends BaseMusicFragment {
    public final HashSet selectedIds = new HashSet<>();
    public AlbumTrackAddBinding binding;
    public MediaListAdapter trackAdapter;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ListLayoutParams layoutParams = new ListLayoutParams(-1, -2);
        this.binding.contentView.setLayoutParams(layoutParams);
        AppConfig.getInstance();
        int currentId = AppConfig.getCurrentId();
        PreferenceStore.getInstance();
        // Each item of the current id is mapped by ItemMapper(1) and the results are joined with
        // commas, so mapped values "4", "9" and "12" become "4,9,12". An empty item list gives "".
        String joinedString = (String) PreferenceStore.getItems(currentId).stream().map(new ItemMapper(1)).collect(Collectors.joining(","));
        // An empty string only shows the empty view. The load below still runs with "".
        if (joinedString.isEmpty()) {
            this.binding.emptyView.setVisibility(View.VISIBLE);
        }
        // The observer is bound to p(), and ScreenObserver type 18 receives the loaded tracks for
        // this fragment.
        trackViewModel.loadTracks(activity, joinedString).e(p(), new ScreenObserver(18, this));
        if (j() instanceof MyAlbumAddTrackActivity) {
            // Any other kind of host activity skips the count refresh.
            final MyAlbumAddTrackActivity addTrackActivity = (MyAlbumAddTrackActivity) j();
            addTrackActivity.updateSelectionCount();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // reading the static field makes sure the binding class is initialized
        int initFlag = AlbumTrackAddBinding.INIT_FLAG;
        // attachToRoot is false, so the fragment framework attaches the returned root view itself.
        this.binding = (AlbumTrackAddBinding) DataBindingUtil.inflate(inflater, 2131558546, container, false);
        return this.binding.y;
    }
}
