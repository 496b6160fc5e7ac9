package listeners;

/**
 * Told of a tap on the video inside the player panel, with the tap's x position in the panel.
 */
public interface PlayerPressListener {
    void onPlayerViewTap(float x);
}
