package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import databinding.LayoutViewsBinding;
import io.zenderen.zenderen.R;

/** Views of res/layout/playlist_popup.xml, found by id. */
public class PlaylistPopupBinding extends LayoutViewsBinding {
    public final View playlistButton;
    public final View queueButton;

    public PlaylistPopupBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.playlistButton = root.findViewById(R.id.playlist_button);
        this.queueButton = root.findViewById(R.id.queue_button);
        setRootTag(root);
    }

    /** Binds the views of the layout under the given view (a sheet's content). */
    public static PlaylistPopupBinding bind(View view) {
        return new PlaylistPopupBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
