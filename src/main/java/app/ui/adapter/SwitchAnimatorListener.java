package app.ui.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import A0.ArgsMapper;
import io.zenderen.zenderen.database.AlbumDao;
import io.zenderen.zenderen.models.Channel;

/**
 * Shared animator callbacks; kind chooses what each event does and how view and target are cast,
 * so a wrong kind gives a ClassCastException.
 */
public final class SwitchAnimatorListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Object view;
    public final Object target;

    public SwitchAnimatorListener(int kind, View view, Object target) {
        this.kind = kind;
        this.target = target;
        this.view = view;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
        switch (this.kind) {
            /* Library code (androidx.core view-animator and transition internals) that the app never builds; kept as written, not compiled.
            case 1:
                ((R.Y_2) this.target).b();
                break;
            */
            default:
                super.onAnimationCancel(animator);
                break;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                // Kind 0: once the flip ends, the saved flag is read again from the local database
                // for the current user, so the panel matches the stored state.
                super.onAnimationEnd(animator);
                AlbumViewHolder3 albumViewHolder3 = (AlbumViewHolder3) this.view;
                AlbumDao albumDao = albumViewHolder3.database.albumDao();
                int userNo = ArgsMapper.getMemberNo();
                Channel channel = (Channel) this.target;
                // Saved means a stored album row exists for this user and album number.
                channel.isStored = albumDao.findAlbum(userNo, channel.albumNo) != null;
                albumViewHolder3.setPanelVisible(channel.isActive, channel.isStored);
                break;
            /* Library code (androidx.core view-animator and transition internals) that the app never builds; kept as written, not compiled.
            case 1:
                ((R.Y_2) this.target).a();
                break;
            case 2:
                ((R.f0_2) this.target).a.d(1.0f);
                R.b0_2.e((View) this.view);
                break;
            default:
                ((r.e_2) this.target).remove(animator);
                ((t2.Y_2) this.view).N.remove(animator);
                break;
            */
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        switch (this.kind) {
            /* Library code (androidx.core view-animator and transition internals) that the app never builds; kept as written, not compiled.
            case 1:
                ((R.Y_2) this.target).c();
                break;
            case 3:
                ((t2.Y_2) this.view).N.add(animator);
                break;
            */
            default:
                super.onAnimationStart(animator);
                break;
        }
    }

    public SwitchAnimatorListener(int kind, Object view, Object target) {
        this.kind = kind;
        this.view = view;
        this.target = target;
    }
}
