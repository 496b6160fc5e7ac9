/*
 * Fragment shown when the mini player has nothing to play. onCreateView logs a screen view and
 * inflates the layout. It starts a background thread that posts the library item count, and it
 * observes the library LiveData for the view's lifetime. It also wires the two click listeners.
 * onResume clears mainActivity's active fragment, and onDestroyView drops the binding that
 * BottomMarginAnimatorListener checks before it touches the layout.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.listeners2.ToolbarClickAction;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import app.listener.ScreenObserver;
import app.listener.TapActionListener;

import androidx.databinding.DataBindingUtil;
import viewbinding.EmptyMiniPlayerBinding;
import viewmodels.LibraryViewModel;

public class EmptyMiniPlayerFragment extends BaseMusicFragment {
    public final ActivityResultLauncher activityResultLauncher;
    public EmptyMiniPlayerBinding binding;
    public boolean visibleOnResume = true;

    public EmptyMiniPlayerFragment() {
        // AndroidX requires result launchers to be registered before the fragment is created,
        // which is why this is done in the constructor. The callback ignores the result.
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> { });
    }

    @Override
    public final void onDestroyView() {
        // Nulling binding before the superclass call lets later callbacks, such as animator
        // frames, see that the view is gone.
        binding = null;
        super.onDestroyView();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // mainActivity can be null, for example when the host is another kind of activity. It is
        // checked first for that reason.
        if (mainActivity != null) {
            mainActivity.activeFragment = null;
        }
        /* Not built: io.zenderen.zenderen.activity.OfflineAlbumListActivity is left out of the build (audio, over budget).
        if (offlineAlbumActivity != null) {
            offlineAlbumActivity.playbackController = null;
        }
        */
    }

    /**
     * Left empty because all view setup happens in onCreateView.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        com.google.gson.internal.sql.AppUtils.logScreenView(activity, "빈플레이어", "EmptyMiniPlayer");
        // reading the static field makes sure the binding class is initialized
        int initFlag = EmptyMiniPlayerBinding.INIT_FLAG;
        this.binding = (EmptyMiniPlayerBinding) DataBindingUtil.inflate(inflater, 2131558524, container, false);
        LibraryViewModel libraryViewModel = this.libraryViewModel;
        // postItemCount runs on a new plain thread, off the main thread. Its result reaches the UI
        // through the LiveData observed below.
        new Thread(libraryViewModel::postItemCount).start();
        // Using the view lifecycle owner stops the observation when the view is destroyed, even if
        // the fragment itself lives on.
        libraryViewModel.libraryLiveData.observe(getViewLifecycleOwner(), new ScreenObserver(10, this));
        binding.playerLayout.setOnClickListener(new TapActionListener(3));
        this.binding.actionButton.setOnClickListener(new ToolbarClickAction(15, this));
        return this.binding.getRoot();
    }
}
