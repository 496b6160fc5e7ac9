package app.ui;

import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.widget.SeekBar;

import io.zenderen.zenderen.fragment.PlayerVideoFragment;

/**
 * Kind 2 follows the video panel's seek bar on its chapter bar: each chapter segment (child 2i of
 * the bar, as buildSegmentBar adds them) fills up to the part of the chapter already played.
 */
public final class PlayerSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final int kind;
    public final PlayerVideoFragment fragment;

    public PlayerSeekListener(int kind, PlayerVideoFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fragment.binding == null || fragment.segmentEnds.isEmpty()) {
            return;
        }
        long total = (Long) fragment.segmentEnds.get(fragment.segmentEnds.size() - 1);
        // The bar is a percentage of the whole video, like the seek bar.
        long position = total * progress / Math.max(1, seekBar.getMax());
        long start = 0;
        for (int i = 0; i < fragment.segmentEnds.size(); i++) {
            long end = (Long) fragment.segmentEnds.get(i);
            View segment = fragment.binding.segmentTrack.getChildAt(i * 2);
            if (segment != null && segment.getBackground() instanceof LayerDrawable) {
                Drawable fill = ((LayerDrawable) segment.getBackground()).getDrawable(1);
                if (fill instanceof ClipDrawable) {
                    long played = Math.max(0, Math.min(end - start, position - start));
                    fill.setLevel(end > start ? (int) (played * 10000 / (end - start)) : 0);
                }
            }
            start = end;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
