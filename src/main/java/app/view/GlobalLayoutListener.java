package app.view;

import android.view.ViewTreeObserver;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import io.zenderen.zenderen.R;

import io.zenderen.zenderen.fragment.PlayerVideoFragment;

/**
 * One-shot layout listeners: each removes itself after the first layout it sees. Kind 3: the
 * voice card's big number is made at least as wide as the "NO.x" label above it, so the two line
 * up. Kind 4: the
 * video panel's rows have their sizes now, so the cached bottom inset is measured again and the
 * video frame is fitted to it.
 */
public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final Object target;

    public GlobalLayoutListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onGlobalLayout() {
        switch (kind) {
            case 3: {
                // target is the voice card player (PlayerFragment2); its views are found by id.
                View root = ((Fragment) target).getView();
                if (root == null) {
                    return;
                }
                View label = root.findViewById(R.id.number_label_view);
                label.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ((TextView) root.findViewById(R.id.number_view)).setMinWidth(label.getWidth());
                break;
            }
            case 4: {
                PlayerVideoFragment fragment = (PlayerVideoFragment) target;
                if (fragment.binding == null) {
                    return;
                }
                fragment.binding.contentLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                fragment.bottomInsetPx = 0;
                fragment.onPictureInPictureChanged(fragment.inPictureInPicture);
                break;
            }
            default:
                break;
        }
    }
}
