/*
 * Fills the offline album detail screen in two passes on one Observer class, with kind choosing
 * the pass. Kind 0 receives the album Channel. It stores the Channel on the fragment, sizes and
 * fills the header, and loads the cover. It then queries the downloads for the fragment's albumId
 * and registers a kind-1 observer on the result. Any other kind receives that track list and
 * either shows the empty state or builds the AlbumAdapter list. Because the track pass is
 * registered only at the end of kind 0, f.album is already set when the adapter is built.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.adapter.AlbumAdapter;
import app.ui.adapter.BorderRequestListener;
import app.core.LiveDataFactory;
import app.dao.DownloadDao;
import app.dao.DownloadDaoQuery;
import app.data.OfflineRepository;
import app.image.CacheMode;
import app.task.DatabaseExecutor;
import app.view.ClickHandler;
import app.viewmodel.OfflineViewModel;
import app.widget.ListLayoutParams;

import io.zenderen.zenderen.database.AppDatabase_Impl;
import io.zenderen.zenderen.fragment.OfflineAlbumDetailFragment;
import io.zenderen.zenderen.models.Channel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class AlbumDetailObserver implements androidx.lifecycle.Observer {

    public final int kind;
    public final OfflineAlbumDetailFragment fragment;

    public AlbumDetailObserver(OfflineAlbumDetailFragment f, int kind) {
        this.kind = kind;
        this.fragment = f;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            default: {
                ArrayList albums = (ArrayList) value;
                OfflineAlbumDetailFragment f = fragment;
                // With no downloaded tracks, the list is hidden and the empty image and text are
                // shown instead. f.tracks and the adapter are left untouched.
                if (albums.isEmpty()) {
                    f.binding.trackList.setVisibility(View.GONE);
                    f.binding.emptyLayout.setVisibility(View.VISIBLE);
                    f.binding.emptyImage.setImageResource(2131231561);
                    f.binding.emptyText.setText(f.o().getString(2132017999));
                } else {
                    // f.tracks is assigned before the adapter is built, so AlbumAdapter and the
                    // fragment share this same list.
                    f.tracks = albums;
                    f.binding.trackList.setLayoutManager(new LinearLayoutManager(1));
                    AlbumAdapter albumAdapter = new AlbumAdapter(f.activity, f.tracks, f, f.album, f.sharedViewModel, f.playerViewModel);
                    f.binding.trackList.setAdapter(albumAdapter);
                    ListLayoutParams params = new ListLayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    f.binding.trackList.setLayoutParams(params);
                    f.binding.playButton.setOnClickListener(new ClickHandler(16, f));
                }
                return;
            }
            case 0: {
                Channel channel = (Channel) value;
                OfflineAlbumDetailFragment f = fragment;
                // The Channel is stored first because the later track pass hands f.album to
                // AlbumAdapter.
                f.album = channel;
                // Below 193, the header switches to a compact form: a capped cover height, smaller
                // start margins, text sizes in dp (unit 1), a single-line title, and a 38 by 60
                // cover instead of 55 by 87. Each value is converted through F before use.
                if (com.google.gson.internal.sql.a_2.J(f.activity) < 193) {
                    f.binding.coverImage.setMaxHeight((int) com.google.gson.internal.sql.a_2.F(f.activity, 40.0f));

                    com.google.gson.internal.sql.a_2.g0(f.binding.coverImage,
                            (int) com.google.gson.internal.sql.a_2.F(f.activity, 19.0f), 0, 0, 0);
                    com.google.gson.internal.sql.a_2.g0(f.binding.infoLayout,
                            (int) com.google.gson.internal.sql.a_2.F(f.activity, 10.0f), 0, 0, 0);

                    f.binding.labelText.setTextSize(1, 10.0f);
                    f.binding.titleText.setTextSize(1, 14.0f);
                    f.binding.titleText.setMaxLines(1);
                    f.binding.subtitleText.setTextSize(1, 12.0f);
                    f.coverWidth = (int) com.google.gson.internal.sql.a_2.F(f.activity, 38.0f);
                    f.coverHeight = (int) com.google.gson.internal.sql.a_2.F(f.activity, 60.0f);
                } else {
                    f.coverWidth = (int) com.google.gson.internal.sql.a_2.F(f.activity, 55.0f);
                    f.coverHeight = (int) com.google.gson.internal.sql.a_2.F(f.activity, 87.0f);
                }
                // currentAlbum is static and created only on first use, so every album opened
                // later reuses the same holder and passes the new Channel to it.
                if (OfflineViewModel.currentAlbum == null) {
                    OfflineViewModel.currentAlbum = new androidx.lifecycle.G_2();
                }
                OfflineViewModel.currentAlbum.k(channel);
                // Locale.ROOT keeps the upper-casing independent of the device language.
                f.binding.labelText.setText(channel.label.toUpperCase(Locale.ROOT));
                f.binding.titleText.setText(channel.title);
                f.binding.subtitleText.setText(channel.subtitle);
                boolean isFlac = false;

                // The badge appears only for albumType "F". Its image is the first resource when
                // contentType is "LYRIC" or categoryId is 406, and the second otherwise.
                if (channel.albumType.equals("F")) {
                    boolean isHotAlbum = false;
                    if (channel.contentType != null && channel.contentType.equals("LYRIC")) isHotAlbum = true;
                    if (channel.categoryId == 406) isHotAlbum = true;
                    f.binding.typeBadge.setImageResource(
                            isHotAlbum ? 2131231517 : 2131231575
                    );
                    f.binding.typeBadge.setVisibility(View.VISIBLE);
                } else {
                    f.binding.typeBadge.setVisibility(View.GONE);
                }

                String str = channel.audioFormat;
                // The format is upper-cased before comparing, so "flac" and "Flac" also show the
                // badge. A null audioFormat leaves it hidden.
                if (str != null && str.toUpperCase(Locale.ROOT).equals("FLAC")) isFlac = true;
                f.binding.flacBadge.setVisibility(isFlac ? View.VISIBLE : View.GONE);

                ((com.bumptech.glide.i_2)
                        ((com.bumptech.glide.i_2)
                                ((com.bumptech.glide.i_2) com.bumptech.glide.b_2.b(f.l())
                                        .e(f)
                                        .p(channel.coverUrl)
                                        .l(f.coverWidth, f.coverHeight))
                                        .m(2131231845))
                                .f(CacheMode.PRESET))
                        .H(new BorderRequestListener(f, channel, 1))
                        .F(f.binding.coverImage);

                // The rows for albumId come back synchronously from DatabaseExecutor.run and are
                // passed to liveData. The kind-1 observer then lands in the default branch above.
                OfflineViewModel offlineViewModel = f.offlineViewModel;
                int albumId = f.albumId;
                OfflineRepository repository = offlineViewModel.repository;
                androidx.lifecycle.D_2 liveData = LiveDataFactory.create(repository);
                DownloadDao dao = (DownloadDao) repository.dao;
                DownloadDaoQuery query = new DownloadDaoQuery(albumId, 4);
                liveData.k((ArrayList) (List) DatabaseExecutor.run((AppDatabase_Impl) dao.database, true, false, query));
                liveData.e(f.p(), new AlbumDetailObserver(f, 1));
                return;
            }
        }
    }
}
