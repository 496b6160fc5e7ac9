/*
 * Handles the clicks on the my-album detail screen, choosing one action from the int passed in.
 * Two actions play the tracks marked completed, with a true or false flag, and one sends their
 * artist ids to MyAlbumListDialog. Each of these three leaves selection mode afterwards. Other
 * actions select or clear all, close the screen, open a bottom sheet with the album's cover,
 * title, description and two actions, or open the track dialog with the static track lists and the
 * stored sort type. Several branches read the fragment's static trackList first so that its class
 * is loaded before use.
 */
package app.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;

import app.listener.ActionClickListener;
import app.listener.DialogDismissListener;
import config.AppConfig;
import app.dialog.MyAlbumListDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.dialog.DialogHelper;

import io.zenderen.zenderen.fragment.MyAlbumDetailFragment;
import io.zenderen.zenderen.models.AlbumItem;
import io.zenderen.zenderen.models.ContentItem;

import java.util.ArrayList;

public final class MyAlbumDetailClickListener implements View.OnClickListener {
    public final int action;
    public final MyAlbumDetailFragment fragment;

    public MyAlbumDetailClickListener(MyAlbumDetailFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // index is used by cases 5 and 6. Each click runs only one case, so it always starts at 0.
        int index = 0;
        MyAlbumDetailFragment mainFragment = this.fragment;
        switch (action) {
            case 0: {
                int position = 0;
                // reading the static list makes sure the fragment class is initialized
                ArrayList classInit = MyAlbumDetailFragment.trackList;
                ArrayList selectedTracks = new ArrayList<>();
                ArrayList tracks = mainFragment.tracks;
                int size = tracks.size();
                // Keeps list order. With tracks [A completed, B not, C completed], selectedTracks
                // becomes [A, C].
                while (position < size) {
                    Object item = tracks.get(position);
                    position++;
                    ContentItem track = (ContentItem) item;
                    if (track.completed) {
                        selectedTracks.add(track);
                    }
                }
                // Playback is skipped when nothing is completed, but selection mode is still left
                // below.
                if (!selectedTracks.isEmpty()) {
                    // Passes true here. Case 5 does the same with false.
                    util.AppUtils.playAudioGroups(mainFragment.activity, mainFragment.libraryViewModel, mainFragment.playerViewModel, selectedTracks, "", true);
                }
                mainFragment.exitSelectionMode();
                break;
            }
            case 1: {
                ArrayList classInit = MyAlbumDetailFragment.trackList;
                // Case 1 and the default branch both close the screen through handleClose.
                mainFragment.handleClose();
                break;
            }
            case 2: {
                ArrayList classInit = MyAlbumDetailFragment.trackList;
                Activity activity = mainFragment.activity;
                AlbumItem currentAlbum = mainFragment.album;
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity, 2132082986);
                // The content is set and the sheet is shown before the views are looked up. Each
                // lookup below may return null, so every view is checked before use.
                bottomSheetDialog.setContentView(2131558458);
                bottomSheetDialog.show();
                View closeButton = (AppCompatImageButton) bottomSheetDialog.findViewById(2131362368);
                if (closeButton != null) {
                    closeButton.setOnClickListener(new DialogDismissListener(9, bottomSheetDialog));
                }
                TextView titleView = (TextView) bottomSheetDialog.findViewById(2131363327);
                TextView descriptionView = (TextView) bottomSheetDialog.findViewById(2131363326);
                RoundedImageView coverView = (RoundedImageView) bottomSheetDialog.findViewById(2131362329);
                View coverBackground = (ConstraintLayout) bottomSheetDialog.findViewById(2131362666);
                View firstActionView = (RelativeLayout) bottomSheetDialog.findViewById(2131362647);
                View secondActionView = (RelativeLayout) bottomSheetDialog.findViewById(2131362646);
                // The cover is drawn only when both the image view and its background container
                // exist.
                if (coverView != null && coverBackground != null) {
                    // An empty imageUrl means there is no album art. In that case a tinted
                    // background plus a small icon is shown.
                    boolean noImage = currentAlbum.imageUrl.isEmpty();
                    DiskCacheStrategy cacheStrategy = DiskCacheStrategy.AUTOMATIC;
                    if (noImage) {
                        GradientDrawable drawable = (GradientDrawable) mainFragment.activity.getDrawable(2131230943);
                        if (drawable != null) {
                            // mutate() gives this drawable its own state, so the tint does not
                            // change other views that use the same resource.
                            GradientDrawable mutatedDrawable = (GradientDrawable) drawable.mutate();
                            // colorCode must be a format that Color.parseColor accepts, such as
                            // "#RRGGBB". Otherwise it throws IllegalArgumentException.
                            mutatedDrawable.setColor(Color.parseColor(currentAlbum.colorCode));
                            coverBackground.setBackground(mutatedDrawable);
                        }
                        // Adds 5 dp of padding on every side, converted to pixels for the current
                        // screen, so the icon sits inside the colored background.
                        coverView.setPadding((int) com.google.gson.internal.sql.AppUtils.dpToPx(mainFragment.activity, 5.0F),
                                (int) com.google.gson.internal.sql.AppUtils.dpToPx(mainFragment.activity, 5.0F),
                                (int) com.google.gson.internal.sql.AppUtils.dpToPx(mainFragment.activity, 5.0F),
                                (int) com.google.gson.internal.sql.AppUtils.dpToPx(mainFragment.activity, 5.0F));
                        // The icon is loaded at 32 x 32 dp, with the same placeholder as the art
                        // branch.
                        Glide.with(mainFragment)
                                .load(currentAlbum.iconUrl)
                                .apply(new RequestOptions()
                                .override((int) com.google.gson.internal.sql.AppUtils.dpToPx(mainFragment.activity, 32.0F),
                                (int) com.google.gson.internal.sql.AppUtils.dpToPx(mainFragment.activity, 32.0F))).diskCacheStrategy(cacheStrategy).placeholder(2131231845)
                                .into(coverView);
                    } else {
                        // Album art is center-cropped with 7 dp rounded corners and sized to 50 x
                        // 79 dp. Glide's AUTOMATIC disk strategy decides what to cache.
                        Glide.with(mainFragment)
                                .load(currentAlbum.imageUrl)
                                .apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(),
                                new RoundedCorners((int) com.google.gson.internal.sql.AppUtils.dpToPx(mainFragment.activity, 7.0F)))))
                                .apply(new RequestOptions()
                                .override((int) com.google.gson.internal.sql.AppUtils.dpToPx(mainFragment.activity, 50.0F),
                                (int) com.google.gson.internal.sql.AppUtils.dpToPx(mainFragment.activity, 79.0F))).diskCacheStrategy(cacheStrategy).placeholder(2131231845)
                                .into(coverView);
                    }
                }
                if (titleView != null) {
                    titleView.setText(currentAlbum.title);
                    // A long title is cut to two lines, with an ellipsis at the end.
                    titleView.setMaxLines(2);
                    titleView.setEllipsize(TextUtils.TruncateAt.END);
                }
                if (descriptionView != null) {
                    descriptionView.setText(currentAlbum.description);
                    descriptionView.setVisibility(View.VISIBLE);
                }
                if (firstActionView != null) {
                    // The first action gets the dialog and the album, and the second gets the
                    // fragment and the dialog. Each listener type then decides what happens.
                    firstActionView.setOnClickListener(new ActionClickListener(10, bottomSheetDialog, currentAlbum));
                }
                if (secondActionView != null) {
                    secondActionView.setOnClickListener(new ActionClickListener(11, mainFragment, bottomSheetDialog));
                }
                break;
            }
            case 3: {
                ArrayList classInit = MyAlbumDetailFragment.trackList;
                // Case 3 passes false and case 4 passes true, as the two directions of selectAll.
                mainFragment.selectAll(false);
                break;
            }
            case 4: {
                ArrayList classInit = MyAlbumDetailFragment.trackList;
                mainFragment.selectAll(true);
                break;
            }
            case 5: {
                ArrayList classInit = MyAlbumDetailFragment.trackList;
                ArrayList selectedTracks = new ArrayList<>();
                ArrayList tracks = mainFragment.tracks;
                int size = tracks.size();
                while (index < size) {
                    Object item = tracks.get(index);
                    index++;
                    ContentItem track = (ContentItem) item;
                    if (track.completed) {
                        selectedTracks.add(track);
                    }
                }
                if (!selectedTracks.isEmpty()) {
                    // Same as case 0 apart from the false flag.
                    util.AppUtils.playAudioGroups(mainFragment.activity, mainFragment.libraryViewModel, mainFragment.playerViewModel, selectedTracks, "", false);
                }
                mainFragment.exitSelectionMode();
                break;
            }
            case 6: {
                ArrayList classInit = MyAlbumDetailFragment.trackList;
                ArrayList selectedIds = new ArrayList<>();
                ArrayList tracks = mainFragment.tracks;
                int size = tracks.size();
                while (index < size) {
                    Object item = tracks.get(index);
                    index++;
                    ContentItem track = (ContentItem) item;
                    if (track.completed) {
                        // ArrayList keeps duplicates, so two completed tracks with artistId 3 and
                        // one with 8 give "3,3,8".
                        selectedIds.add(Integer.valueOf(track.artistId));
                    }
                }
                if (!selectedIds.isEmpty()) {
                    String joinedIds = TextUtils.join(",", selectedIds);
                    // The dialog goes to the child fragment manager under the tag
                    // "myAlbumListDialog" and carries this album's number with the joined ids.
                    MyAlbumListDialog.newInstance(mainFragment.albumNo, joinedIds).show(mainFragment.getChildFragmentManager(), "myAlbumListDialog");
                }
                mainFragment.exitSelectionMode();
                break;
            }
            case 7: {
                ArrayList classInit = MyAlbumDetailFragment.trackList;
                Activity activity = mainFragment.activity;
                ArrayList tracks = MyAlbumDetailFragment.trackList;
                ArrayList subTracks = MyAlbumDetailFragment.subTrackList;
                AppConfig.getInstance();
                // The stored trackSortType is read from the AppConfig singleton, right after
                // getInstance is called.
                String key = AppConfig.trackSortType;
                DialogHelper.showTrackDialog(activity, mainFragment, tracks, subTracks, key);
                break;
            }
            default: {
                ArrayList classInit = MyAlbumDetailFragment.trackList;
                mainFragment.handleClose();
                break;
            }
        }
    }
}
