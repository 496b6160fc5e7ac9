/*
 * Holds the RecyclerView of the all-artists grid, found once by id.
 */
package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import io.zenderen.zenderen.R;

/** Views of res/layout/voice_all_artist.xml, found by id. */
public class VoiceAllArtistBinding extends LayoutViewsBinding {
    public final RecyclerView artistGrid;

    public VoiceAllArtistBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.artistGrid = root.findViewById(R.id.artist_grid);
        setRootTag(root);
    }
}
