package app.ui.adapter;

/**
 * Callback that receives two int indices when positions change.
 */
public interface PairCallback {
    void onPositionsChanged(int index1, int index2);
}
