package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import io.zenderen.zenderen.R;

/** Views of res/layout/voice_all_artist.xml, found by id. */
public class VoiceAllArtistBinding extends ViewDataBinding {
    public final RecyclerView artistGrid;

    public VoiceAllArtistBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.artistGrid = root.findViewById(R.id.artist_grid);
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
