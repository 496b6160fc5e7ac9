/*
 * Wraps the simple video player layout and exposes only its media3 PlayerView, which stays null if
 * the layout has no view with that id.
 */
package viewbinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.media3.ui.PlayerView;
import databinding.LayoutViewsBinding;
import io.zenderen.zenderen.R;

/** Views of res/layout/activity_simple_video_player.xml, found by id. */
public class SimpleVideoPlayerBinding extends LayoutViewsBinding {
    public final PlayerView playerView;

    public SimpleVideoPlayerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.playerView = root.findViewById(R.id.player_view);
        setRootTag(root);
    }
}
