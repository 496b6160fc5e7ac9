package listeners;

/**
 * A screen or player that handles the back key itself while it is the one the host activity holds
 * (MainActivity.backPressListener, the player panels registered with their host).
 */
public interface BackPressListener {
    void onBackPressed();
}
