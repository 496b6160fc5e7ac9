/*
 * Looks up the fullscreen player's views once in the constructor, and wraps the included menu
 * sheet in its own binding when its root is present. An id the layout lacks leaves its field null.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import io.zenderen.zenderen.R;

/** Views of res/layout/activity_fullscreen_video_player.xml, found by id. */
public class FullscreenVideoPlayerBinding extends LayoutViewsBinding {
    public final PlayerView playerView;
    public final TextView captionText;
    public final LayoutPlayerMenuSheetBinding menuSheet;
    public final DrawerLayout drawerLayout;
    public final RecyclerView chapterRecyclerView;
    public final View uiView;
    /**
     * Two separate views, not aliases of each other.
     */
    public final View leftTouchArea;
    public final View rightTouchArea;

    public FullscreenVideoPlayerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.playerView = root.findViewById(R.id.player_view);
        this.captionText = root.findViewById(R.id.caption_text);
        // Without a menu_sheet view, menuSheet stays null rather than becoming a binding over a
        // null root.
        View menuSheetRoot = root.findViewById(R.id.menu_sheet);
        this.menuSheet = menuSheetRoot != null ? new LayoutPlayerMenuSheetBinding(bindingComponent, menuSheetRoot) : null;
        this.drawerLayout = root.findViewById(R.id.drawer_layout);
        this.chapterRecyclerView = root.findViewById(R.id.chapter_recycler_view);
        this.uiView = root.findViewById(R.id.ui_view);
        this.leftTouchArea = root.findViewById(R.id.left_touch_area);
        this.rightTouchArea = root.findViewById(R.id.right_touch_area);
        setRootTag(root);
    }
}
