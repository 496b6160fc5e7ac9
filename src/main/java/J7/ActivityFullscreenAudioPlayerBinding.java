/*
 * Holds the views of the fullscreen audio player screen. Each view is found once by id under the
 * root passed to the constructor and kept in a public final field for the screen's code. The class
 * only looks views up: it sets no listeners, values or state on them.
 */
package J7;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import databinding.LayoutViewsBinding;
import io.zenderen.zenderen.R;

/** Views of res/layout/activity_fullscreen_audio_player.xml, found by id. */
public class ActivityFullscreenAudioPlayerBinding extends LayoutViewsBinding {
    public final SwitchCompat playerSwitch;
    public final SwitchCompat modeSwitch;
    public final TextView subtitleView;
    public final TextView titleView;
    /**
     * Typed as SeekBar, so the view with this id must be a SeekBar or a subclass of it. Otherwise
     * the cast on assignment throws ClassCastException while the binding is built.
     */
    public final SeekBar seekBar;
    public final AppCompatImageView primaryImage;
    public final AppCompatImageView secondaryImage;
    public final HorizontalScrollView primaryScroll;
    public final HorizontalScrollView secondaryScroll;
    public final View bottomLayout;
    public final AppCompatImageView playButton;
    public final View previousButton;
    public final View nextButton;
    public final View closeButton;

    public ActivityFullscreenAudioPlayerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // If the layout has no player_switch, this field is null. The next line repeats the same
        // lookup, so both switch fields are then null together.
        this.playerSwitch = root.findViewById(R.id.player_switch);
        // The player switch and the mode switch are one view: the screen's vocal / MR switch.
        this.modeSwitch = root.findViewById(R.id.player_switch);
        this.subtitleView = root.findViewById(R.id.subtitle_view);
        this.titleView = root.findViewById(R.id.title_view);
        this.seekBar = root.findViewById(R.id.seek_bar);
        this.primaryImage = root.findViewById(R.id.primary_image);
        this.secondaryImage = root.findViewById(R.id.secondary_image);
        this.primaryScroll = root.findViewById(R.id.primary_scroll);
        this.secondaryScroll = root.findViewById(R.id.secondary_scroll);
        this.bottomLayout = root.findViewById(R.id.bottom_layout);
        this.playButton = root.findViewById(R.id.play_button);
        this.previousButton = root.findViewById(R.id.previous_button);
        this.nextButton = root.findViewById(R.id.next_button);
        this.closeButton = root.findViewById(R.id.close_button);
        setRootTag(root);
    }
}
