/*
 * Holds the views of the home album list screen: the sort, help and info controls, a banner, the
 * RecyclerView of albums, an empty state and a loading spinner. inflate builds the layout and
 * passes its root to the constructor, which looks every view up once.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.zenderen.zenderen.R;

/** Views of res/layout/fragment_album_list.xml (the home album list), found by id. */
public class AlbumListBinding extends LayoutViewsBinding {
    public final TextView sortButton;
    public final TextView helpButton;
    public final ImageView infoButton;
    public final View bannerLayout;
    public final ImageView bannerImage;
    public final TextView bannerText;
    public final RecyclerView albumList;
    public final LinearLayout emptyLayout;
    public final ImageView emptyImage;
    public final TextView emptyText;
    public final ProgressBar loadingView;

    public AlbumListBinding(View root) {
        // No binding component is passed, and unlike the item bindings this constructor makes no
        // setRootTag call.
        super(null, root, 0);
        this.sortButton = root.findViewById(R.id.sort_button);
        this.helpButton = root.findViewById(R.id.help_button);
        this.infoButton = root.findViewById(R.id.info_button);
        this.bannerLayout = root.findViewById(R.id.banner_layout);
        this.bannerImage = root.findViewById(R.id.banner_image);
        this.bannerText = root.findViewById(R.id.banner_text);
        this.albumList = root.findViewById(R.id.album_list);
        this.emptyLayout = root.findViewById(R.id.empty_layout);
        this.emptyImage = root.findViewById(R.id.empty_image);
        this.emptyText = root.findViewById(R.id.empty_text);
        this.loadingView = root.findViewById(R.id.loading_view);
    }

    public static AlbumListBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // With attachToRoot false, parent only supplies layout parameters; the returned root is
        // not added to it, so the caller must attach or return it itself.
        return new AlbumListBinding(inflater.inflate(R.layout.fragment_album_list, parent, false));
    }
}
