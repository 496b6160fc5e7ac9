package app.ui;

import androidx.lifecycle.Observer;

import io.zenderen.zenderen.fragment.LibraryListFragment;
import io.zenderen.zenderen.models.ListState;
import viewmodels.ListViewModel;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Answers for the library list (my albums). Kind 0: the shared my-album list changed (a dialog
 * added one, a page arrived), so the list shows it. Kind 1: a page of getMyAlbum (ListState of
 * AlbumItem): it joins the shared list and the next page is allowed while is_more. Kind 2: the
 * member's bookmarks of the former library (migration offer).
 */
public final class LibraryObserver implements Observer<Object> {
    public final LibraryListFragment fragment;
    public final int kind;

    public LibraryObserver(LibraryListFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        LibraryListFragment f = this.fragment;
        if (f.binding == null) {
            return;
        }
        switch (kind) {
            case 0: {
                ArrayList list = (ArrayList) value;
                f.items.clear();
                if (list != null) {
                    ((ArrayList) f.items).addAll(list);
                }
                int count = f.items.size();
                f.binding.countText.setText(String.format(Locale.ROOT, "%d PLAYLIST", count));
                f.binding.emptyView.setVisibility(count == 0 ? android.view.View.VISIBLE : android.view.View.GONE);
                f.binding.listLayout.setVisibility(count == 0 ? android.view.View.GONE : android.view.View.VISIBLE);
                f.binding.recyclerView.getAdapter().notifyDataSetChanged();
                break;
            }
            case 1: {
                f.isLoading = false;
                ListState state = (ListState) value;
                if (state == null) {
                    return;
                }
                ArrayList all = new ArrayList();
                ArrayList shown = (ArrayList) ListViewModel.getPlaylists().getValue();
                if (f.currentPage > 0 && shown != null) {
                    all.addAll(shown);
                }
                all.addAll(state.list);
                f.currentPage++;
                f.totalPages = Boolean.TRUE.equals(state.flag) ? f.currentPage + 1 : f.currentPage;
                ListViewModel.setPlaylists(all);
                break;
            }
            default: {
                ListState state = (ListState) value;
                if (state != null) {
                    f.onPlaylistsLoaded(state, true);
                }
                break;
            }
        }
    }
}
