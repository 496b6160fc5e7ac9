/*
 * Delivers one loaded content item to a song callback, then stops listening. For kind 0, it
 * detaches itself from the LiveData that loadContent returns for the same category and item ids,
 * then hands the item to the callback; other kinds return without acting.
 */
package app.ui;

import io.zenderen.zenderen.models.ContentItem;

public final class ModelObserver implements androidx.lifecycle.Observer {
    public final int kind;
    public final PlayerFragment owner;
    /**
     * categoryId and itemId are kept so onChanged can call loadContent with the same ids to find
     * the LiveData to leave.
     */
    public final int categoryId;
    public final int itemId;
    public final SongCallback callback;

    public ModelObserver(PlayerFragment playerFragment, int categoryId, int itemId, SongCallback callback, int kind) {
        this.kind = kind;
        this.owner = playerFragment;
        this.categoryId = categoryId;
        this.itemId = itemId;
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                ContentItem contentItem = (ContentItem) obj;
                BaseMusicFragment baseMusicFragment = (OnlineAudioPlayerFragment) this.owner;
                // OnlineAudioPlayerFragment registers this with observeForever, which binds it to
                // no lifecycle, so it removes itself here before calling back.
                baseMusicFragment.playerViewModel.loadContent(baseMusicFragment.activity, this.categoryId, this.itemId).removeObserver(this);
                this.callback.onResult(contentItem);
                return;
            }
            default: {
                /* Other kinds serve MediaPlayerFragment, which is not in the build (no caller creates them).
                ContentItem contentItem2 = (ContentItem) obj;
                BaseMusicFragment baseMusicFragment2 = (MediaPlayerFragment) this.owner;
                baseMusicFragment2.playerViewModel.loadContent(baseMusicFragment2.activity, this.categoryId, this.itemId).j(this);
                this.callback.onResult(contentItem2);
                */
                return;
            }
        }
    }
}
