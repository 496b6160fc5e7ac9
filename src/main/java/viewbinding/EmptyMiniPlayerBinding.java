package viewbinding;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import databinding.LayoutViewsBinding;
import io.zenderen.zenderen.R;

/** Views of res/layout/fragment_empty_mini_player.xml, found by id. */
public class EmptyMiniPlayerBinding extends LayoutViewsBinding {
    /** Read before inflating so the class is loaded; no meaning of its own. */
    public static final int INIT_FLAG = 0;
    public final View playerLayout;
    public final View actionButton;
    public final ImageView icon;

    public EmptyMiniPlayerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.playerLayout = root.findViewById(R.id.player_layout);
        this.actionButton = root.findViewById(R.id.action_button);
        this.icon = root.findViewById(R.id.icon);
        setRootTag(root);
    }
}
