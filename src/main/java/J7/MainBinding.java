/*
 * Binds the main activity's views. The root is the drawer itself, the page indicator is wrapped in
 * its own MainBottomBinding, and the drawer's category list is wrapped in Content. The constructor
 * builds both nested holders from views it looks up under the root, so those two views must exist
 * in the layout.
 */
package J7;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import databinding.LayoutViewsBinding;
import io.zenderen.zenderen.R;

/** Views of res/layout/activity_main.xml, found by id. */
public class MainBinding extends LayoutViewsBinding {
    public final DrawerLayout drawer;
    public final CoordinatorLayout coordinator;
    public final AppBarLayout appBarLayout;
    public final TextView toolbarTitle;
    public final FrameLayout fragmentPlayer;
    public final MainBottomBinding bottom;
    public final BottomNavigationView bottomNavigation;
    public final ImageView centerButton;
    public final FrameLayout loadingView;
    /** The drawer of shop categories. */
    public final Content content;

    /** The drawer's views. */
    public static final class Content {
        public final LinearLayout root;
        public final RecyclerView recyclerView;

        /**
         * The content view must exist, because its own lookup for recycler_view is called on it. A
         * null root therefore throws NullPointerException, and a root of another class fails the
         * LinearLayout cast first.
         */
        Content(View root) {
            this.root = (LinearLayout) root;
            this.recyclerView = root.findViewById(R.id.recycler_view);
        }
    }

    public MainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The root is cast, not searched, so the layout's top view must be a DrawerLayout.
        // Otherwise construction throws ClassCastException.
        this.drawer = (DrawerLayout) root;
        this.coordinator = root.findViewById(R.id.coordinator);
        this.appBarLayout = root.findViewById(R.id.app_bar_layout);
        this.toolbarTitle = root.findViewById(R.id.toolbar_title);
        this.fragmentPlayer = root.findViewById(R.id.fragment_player);
        // The bottom view is passed straight in. MainBottomBinding casts it and searches under it,
        // so a layout without R.id.bottom fails there with NullPointerException.
        this.bottom = new MainBottomBinding(root.findViewById(R.id.bottom));
        this.bottomNavigation = root.findViewById(R.id.bottom_navigation);
        this.centerButton = root.findViewById(R.id.center_button);
        this.loadingView = root.findViewById(R.id.loading_view);
        this.content = new Content(root.findViewById(R.id.content));
        setRootTag(root);
    }
}
