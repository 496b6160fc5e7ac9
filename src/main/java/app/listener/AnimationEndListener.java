/*
 * Chains the two stages of the album-registration result animation on an AlbumRegisterActivity.
 * When the first animation ends, a kind-0 listener fades in the result view and attaches a kind-1
 * listener to that fade. When the fade ends, the kind-1 (default) branch resets the progress bar
 * and runs a two-second value animation. Each stage checks that the activity's binding is still
 * non-null before it touches any view. Only onAnimationEnd acts; start, cancel and repeat are
 * ignored.
 */
package app.listener;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import databinding.AlbumRegisterBinding;
import io.zenderen.zenderen.activity.AlbumRegisterActivity;

public final class AnimationEndListener implements Animator.AnimatorListener {
    /**
     * 0 selects the fade-in stage; any other value selects the progress stage.
     */
    public final int kind;

    public final AlbumRegisterActivity activity;

    public AnimationEndListener(final AlbumRegisterActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // Unused
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0 -> {
                final AlbumRegisterActivity albumRegisterActivity = this.activity;
                if (albumRegisterActivity.binding != null) {
                    // The new listener gets kind 1, so the end of this 300 ms fade falls into the
                    // default branch below.
                    YoYo.with(Techniques.FadeIn)
                            .duration(300)
                            .interpolate(new AccelerateDecelerateInterpolator())
                            .withListener(new AnimationEndListener(albumRegisterActivity, 1))
                            .playOn(albumRegisterActivity.binding.resultView);
                }
            }
            default -> {
                final AlbumRegisterActivity albumRegisterActivity1 = this.activity;
                if (albumRegisterActivity1.binding != null) {
                    final AlbumRegisterBinding binding = albumRegisterActivity1.binding;
                    // The bar is set to a progress of 1 and full opacity before the animator's
                    // first update arrives.
                    binding.progressBar.setProgress(1);
                    binding.progressBar.setAlpha(1f); // 완전 보이게

                    // ofInt(0, 100) over 2000 ms produces values from 0 to 100 for HostCallback on
                    // each frame, while AlbumRegisterFadeListener receives the animator's start,
                    // end and other state changes.
                    final ValueAnimator animator1 = ValueAnimator.ofInt(0, 100);
                    animator1.setDuration(2000); // 2초 동안 애니메이션 진행
                    // 애니메이션의 각 프레임에서 호출되는 리스너
                    animator1.addUpdateListener(new HostCallback(0, this));

                    // 애니메이션 상태 리스너 추가
                    animator1.addListener(new AlbumRegisterFadeListener(this));
                    animator1.start();
                }
            }
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        // Unused
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        // Unused
    }
}
