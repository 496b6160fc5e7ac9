package app.adapter;

import io.zenderen.zenderen.models.AlbumItem;

/** Events of a list of albums: the next page is wanted, or an album was tapped. */
public interface AlbumListListener {
    void loadPage(int page, int size);

    void onAlbumClick(AlbumItem albumItem);
}
