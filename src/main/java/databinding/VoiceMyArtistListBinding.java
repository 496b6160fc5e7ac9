package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import io.zenderen.zenderen.R;

/** Views of res/layout/voice_my_artist_list.xml, found by id. */
public class VoiceMyArtistListBinding extends ViewDataBinding {
    public final TextView titleText;
    public final TextView countText;
    public final TextView selectedCountText;
    public final TextView showAllButton;
    public final AppCompatImageButton closeButton;
    public final RecyclerView recyclerView;
    public final TextView emptyView;

    public VoiceMyArtistListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.titleText = root.findViewById(R.id.title_text);
        this.countText = root.findViewById(R.id.count_text);
        this.selectedCountText = root.findViewById(R.id.selected_count_text);
        this.showAllButton = root.findViewById(R.id.show_all_button);
        this.closeButton = root.findViewById(R.id.close_button);
        this.recyclerView = root.findViewById(R.id.recycler_view);
        this.emptyView = root.findViewById(R.id.empty_view);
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
