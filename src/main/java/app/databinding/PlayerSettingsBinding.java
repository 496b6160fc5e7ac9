/*
 * Holds the four buttons of the player settings sheet, found by id under the given root. A static
 * bind builds the binding over a view that is already inflated.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import databinding.LayoutViewsBinding;
import io.zenderen.zenderen.R;

/** Views of res/layout/player_settings.xml, found by id. */
public class PlayerSettingsBinding extends LayoutViewsBinding {
    public final View qualityButton;
    public final View speedButton;
    /**
     * The cast and video buttons are TextViews so their labels can be changed. Quality and speed
     * are plain Views.
     */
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

    /** Binds the views of the layout under the given view (a sheet's content). */
    public static PlayerSettingsBinding bind(View view) {
        // Uses the app-wide default component from DataBindingUtil, and does no inflation.
        return new PlayerSettingsBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
