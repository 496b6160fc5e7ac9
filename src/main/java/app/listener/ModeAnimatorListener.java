package app.listener;

import io.zenderen.zenderen.activity.FullscreenAudioPlayerActivity;
import databinding.SwiperBinding;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.transformation.ExpandableTransformationBehavior;

import app.ui.adapter.AlbumViewHolder3;
import io.zenderen.zenderen.activity.AlbumRegisterActivity;
import io.zenderen.zenderen.fragment.SwiperFragment;

import java.util.ArrayList;

/**
 * Shared animator listener; mode picks the target type and what to clear or finish when the
 * animation starts, ends or is cancelled.
 */
public final class ModeAnimatorListener extends AnimatorListenerAdapter {
    public final int mode;
    public final Object target;

    public ModeAnimatorListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }
    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (mode) {
            case 0x00 -> {
                super.onAnimationEnd(animation);
                Intent intent = new Intent();
                ((AlbumRegisterActivity) target).setResult(10000, intent);
                ((AlbumRegisterActivity) target).finish();
            }
            case 0x01 -> {
                super.onAnimationEnd(animation);
                FullscreenAudioPlayerActivity.crossfadeImages((FullscreenAudioPlayerActivity) target);
            }
            case 0x02 -> {
                super.onAnimationEnd(animation);
                ((AlbumViewHolder3) target).playlistBinding.loadingView.setVisibility(View.GONE);
                ((AlbumViewHolder3) target).playlistBinding.overlay.setVisibility(View.GONE);
            }
            case 0x03 -> {
                super.onAnimationEnd(animation);
                SwiperBinding swiperBinding = ((SwiperFragment) target).binding;
                if (swiperBinding != null) {
                    // Progress is a whole percent, e.g. 3 of 8 tracks gives 37; 0 when there are
                    // no tracks or all are done.
                    swiperBinding.progressBar.setProgress(((SwiperFragment) target).trackTotal > 0 && ((SwiperFragment) target).trackDoneCount < ((SwiperFragment) target).trackTotal ? ((SwiperFragment) target).trackDoneCount * 100 / ((SwiperFragment) target).trackTotal : 0);
                }
            }
            /* Library code (material behaviors, appcompat and media internals) that the app never builds; kept as written, not compiled.
            case 0x04 -> ((HideBottomViewOnScrollBehavior) target).h = null;
            case 0x05 -> {
                BottomSheetBehavior behavior = ((BottomSheetBehavior) target);
                // Hides the bottom sheet, then re-lays out the sheet view only if its weak
                // reference is still alive.
                behavior.J(BottomSheetBehavior.STATE_HIDDEN);
                if (behavior.U != null && behavior.U.get() != null) {
                    ((View) behavior.U.get()).requestLayout();
                }
            }
            case 0x06 -> {
                ((BottomSheetState) target).state = 0;
                ((BottomSheetState) target).animator = null;
            }
            case 0x07 -> {
                // Clears the stored animator only if it is the one that ended, so a newer animator
                // started meanwhile is kept.
                if ((ValueAnimator) ((android.support.v4.media.session.u_2) target).w == animation) {
                    ((android.support.v4.media.session.u_2) target).w = null;
                }
            }
            case 0x08 -> {
                ((ViewAnimatorHolder) target).view.setTranslationY(0);
                ((ViewAnimatorHolder) target).updateOffset(0);
            }
            case 0x09 -> {
                ((ActionBarOverlayLayout) target).Q = null;
                ((ActionBarOverlayLayout) target).D = false;
            }
            case 0x0a -> {
                SideSheetBehavior behavior = (SideSheetBehavior) target;
                behavior.x(SideSheetBehavior.STATE_HIDDEN);
                if (behavior.p != null && behavior.p.get() != null) {
                    ((View) behavior.p.get()).requestLayout();
                }
            }
            case 0x0b -> {
                ((PlayerController) target).onAnimationFinished();
                // Detaches itself so the callback runs once even if the animator is reused.
                animation.removeListener(this);
            }
            case 0x0c -> {
                ListenerHolder provider = ((ListenerHolder) target);
                // Iterates a copy so listeners may add or remove themselves during onEnd without a
                // ConcurrentModificationException.
                ArrayList<ChangeListener> listeners = new ArrayList<>(provider.listeners);
                for (ChangeListener listener : listeners) {
                    listener.onEnd(provider);
                }
            }
            case 0x0d -> {
                ((PlaybackController) target).resetState();
                ((PlaybackController) target).animator.start();
            }
            default -> ((ExpandableTransformationBehavior) this.target).b = null;
            */
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        switch (mode) {
            /* Library code (material behaviors, appcompat and media internals) that the app never builds; kept as written, not compiled.
            case 0x06 -> {
                ((BottomSheetState) target).callback.update(0, false);
                ((BottomSheetState) target).state = 2;
                ((BottomSheetState) target).animator = animation;
            }
            case 0x0c -> {
                ListenerHolder provider = ((ListenerHolder) target);
                // Also a copy, for the same reason as the end callback.
                ArrayList<ChangeListener> listeners = new ArrayList<>(provider.listeners);
                int length = listeners.size();
                for (int i = 0x00; i < length; i++) {
                    listeners.get(i).onStart(provider);
                }
            }
            */
            default -> super.onAnimationStart(animation);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        switch (mode) {
            /* Library code (material behaviors, appcompat and media internals) that the app never builds; kept as written, not compiled.
            case 0x09 -> {
                ((ActionBarOverlayLayout) target).Q = null;
                ((ActionBarOverlayLayout) target).D = false;
            }
            */
            default -> super.onAnimationCancel(animation);
        }
    }
}
