package app.ui.listeners;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintSet;

import databinding.PlayerBinding;

import io.zenderen.zenderen.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays the expanded video panel out for full screen: the video frame takes the whole panel and
 * the header, title and info rows are hidden, and the panel takes its host's whole screen: what
 * stands beside it there (main's app bar, page indicator and bottom bar) hides (MiniPlayerView
 * hides the system bars); exit() puts the saved layout and what was hidden back. update() places
 * the caption (top or bottom) and the chapter button for the current state, and hides the on-video
 * views in picture-in-picture.
 */
public final class FullscreenHelper {
    private final PlayerBinding binding;
    private ConstraintSet savedStart = new ConstraintSet();
    /** The panel while it is laid out full screen; null otherwise. */
    public ViewGroup container;
    public boolean segmentsShown;
    public boolean pictureInPicture;
    public boolean captionAtTop;
    /** The host's views beside the panel that enter() hid, and the panel's bottom margin there. */
    private final List<View> hidden = new ArrayList<>();
    private int hostMargin;

    public FullscreenHelper(PlayerBinding binding) {
        this.binding = binding;
    }

    public void enter() {
        if (container != null) {
            return;
        }
        container = binding.motionLayout;
        ConstraintSet start = binding.motionLayout.getConstraintSet(R.id.start);
        if (start != null) {
            // exit() gave the layout the saved set itself: each entry saves into a new one.
            savedStart = new ConstraintSet();
            savedStart.clone(start);
            ConstraintSet full = new ConstraintSet();
            full.clone(start);
            full.constrainHeight(R.id.media_container, ConstraintSet.MATCH_CONSTRAINT);
            full.connect(R.id.media_container, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
            full.connect(R.id.media_container, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
            full.setDimensionRatio(R.id.media_container, null);
            binding.motionLayout.updateState(R.id.start, full);
        }
        setVisible(binding.topBar, false);
        setVisible(binding.headerLayout, false);
        setVisible(binding.infoLayout, false);
        View host = (View) binding.getRoot().getParent();
        if (host != null && host.getParent() instanceof ViewGroup) {
            ViewGroup screen = (ViewGroup) host.getParent();
            for (int i = 0; i < screen.getChildCount(); i++) {
                View beside = screen.getChildAt(i);
                if (beside != host && beside.getVisibility() == View.VISIBLE) {
                    beside.setVisibility(View.GONE);
                    hidden.add(beside);
                }
            }
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) host.getLayoutParams();
            hostMargin = params.bottomMargin;
            params.bottomMargin = 0;
            host.setLayoutParams(params);
        }
        update(pictureInPicture);
    }

    public void exit() {
        if (container == null) {
            return;
        }
        if (binding.motionLayout.getConstraintSet(R.id.start) != null) {
            binding.motionLayout.updateState(R.id.start, savedStart);
        }
        setVisible(binding.topBar, true);
        setVisible(binding.headerLayout, true);
        setVisible(binding.infoLayout, true);
        // The chapters' button lies on the video for the full screen only.
        setVisible(binding.segmentButton, false);
        for (View beside : hidden) {
            beside.setVisibility(View.VISIBLE);
        }
        hidden.clear();
        View host = (View) binding.getRoot().getParent();
        if (host != null && host.getParent() instanceof ViewGroup) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) host.getLayoutParams();
            params.bottomMargin = hostMargin;
            host.setLayoutParams(params);
        }
        container = null;
    }

    public void update(boolean pictureInPicture) {
        this.pictureInPicture = pictureInPicture;
        setVisible(binding.segmentButton, segmentsShown && !pictureInPicture);
        setVisible(binding.seekContainer, !pictureInPicture);
        if (container != null) {
            ViewGroup.LayoutParams params = binding.captionText.getLayoutParams();
            if (params instanceof ViewGroup.MarginLayoutParams) {
                int margin = (int) binding.captionText.getResources().getDimension(R.dimen.video_caption_margin);
                ((ViewGroup.MarginLayoutParams) params).topMargin = captionAtTop ? margin : 0;
                ((ViewGroup.MarginLayoutParams) params).bottomMargin = captionAtTop ? 0 : margin;
                binding.captionText.setLayoutParams(params);
            }
            binding.captionText.setGravity(captionAtTop ? android.view.Gravity.TOP | android.view.Gravity.CENTER_HORIZONTAL
                    : android.view.Gravity.BOTTOM | android.view.Gravity.CENTER_HORIZONTAL);
        }
    }

    private static void setVisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
