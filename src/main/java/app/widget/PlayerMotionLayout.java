package app.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.constraintlayout.motion.widget.MotionLayout;

import io.zenderen.zenderen.R;

import listeners.PlayerPressListener;

/**
 * The video player panel: a MotionLayout between the expanded player (start) and the mini player
 * (end). A tap that lands on the player view is reported to the press listener; drags go on to
 * the motion layout as usual.
 */
public class PlayerMotionLayout extends MotionLayout {
    private final int touchSlop;
    private final Rect playerRect = new Rect();
    private PlayerPressListener pressListener;
    private float downX, downY;
    private boolean downOnPlayer;

    public PlayerMotionLayout(Context context) {
        this(context, null);
    }

    public PlayerMotionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnPlayerViewPressListener(PlayerPressListener listener) {
        pressListener = listener;
    }

    /** Opens the panel to the full player. */
    public void expand() {
        transitionToStart();
    }

    /** Shrinks the panel to the mini player. */
    public void collapse() {
        transitionToEnd();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                downOnPlayer = isOnPlayerView(event);
                break;
            case MotionEvent.ACTION_UP:
                if (downOnPlayer && pressListener != null
                        && Math.abs(event.getX() - downX) < touchSlop
                        && Math.abs(event.getY() - downY) < touchSlop) {
                    pressListener.onPlayerViewTap(event.getX());
                }
                downOnPlayer = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                downOnPlayer = false;
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(event);
    }

    private boolean isOnPlayerView(MotionEvent event) {
        View player = findViewById(R.id.player_view);
        if (player == null) {
            return false;
        }
        player.getHitRect(playerRect);
        return playerRect.contains((int) event.getX(), (int) event.getY());
    }
}
