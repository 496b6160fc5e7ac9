package listener;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.zenderen.zenderen.fragment.MemberAlbumFragment;

/**
 * Loads the next page when a list is scrolled near its end: kind 3 the library's my albums,
 * kind 4 the member's purchased albums, kind 5 a my album's tracks. Nothing is asked while a
 * page is on its way.
 */
public final class ScrollListener extends RecyclerView.OnScrollListener {
    /** Rows left below the last visible one that start the next page. */
    public static final int THRESHOLD = 5;

    public final int kind;
    public final Object target;

    public ScrollListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    private static boolean nearEnd(RecyclerView recyclerView) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (!(manager instanceof LinearLayoutManager)) {
            return false;
        }
        int last = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        return last >= manager.getItemCount() - THRESHOLD;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy <= 0 || !nearEnd(recyclerView)) {
            return;
        }
        switch (kind) {
            case 3: {
                io.zenderen.zenderen.fragment.LibraryListFragment fragment = (io.zenderen.zenderen.fragment.LibraryListFragment) target;
                if (!fragment.isLoading) {
                    fragment.loadPlaylists(false);
                }
                break;
            }
            case 5: {
                io.zenderen.zenderen.fragment.MyAlbumDetailFragment fragment = (io.zenderen.zenderen.fragment.MyAlbumDetailFragment) target;
                if (!fragment.loading) {
                    fragment.loadTracks(false);
                }
                break;
            }
            case 4: {
                MemberAlbumFragment fragment = (MemberAlbumFragment) target;
                // The next page is asked only when the last one said there is more.
                if (!fragment.loading && fragment.member != null && Boolean.TRUE.equals(fragment.member.hasNext)) {
                    fragment.page++;
                    fragment.loadAlbums();
                }
                break;
            }
            default:
                break;
        }
    }
}
