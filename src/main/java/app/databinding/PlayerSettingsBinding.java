package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import io.zenderen.zenderen.R;

/** Views of res/layout/player_settings.xml, found by id. */
public class PlayerSettingsBinding extends ViewDataBinding {
    public final View qualityButton;
    public final View speedButton;
    public final TextView castButton;
    public final TextView videoButton;

    public PlayerSettingsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.qualityButton = root.findViewById(R.id.quality_button);
        this.speedButton = root.findViewById(R.id.speed_button);
        this.castButton = root.findViewById(R.id.cast_button);
        this.videoButton = root.findViewById(R.id.video_button);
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

    /** Binds the views of the layout under the given view (a sheet's content). */
    public static PlayerSettingsBinding bind(View view) {
        return new PlayerSettingsBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
