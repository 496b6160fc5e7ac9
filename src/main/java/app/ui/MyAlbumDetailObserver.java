/*
 * LiveData observer for an album detail screen. Mode 0 re-runs a track load when a section group
 * is flagged as expanded; any other mode applies one loaded page of an album. For a page, it
 * records the page number, stores the group and album on the fragment, and builds the header only
 * for page 1. It then appends the page's items to the fragment's tracks list and hands that list
 * to the adapter. Finally it switches between a collapsing header with a track list and a pinned
 * header with an empty view, depending on whether any tracks are held in total.
 */
package app.ui;

import androidx.lifecycle.Observer;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import A0.ArgsMapper;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.internal.sql.AppUtils;

import app.ui.adapter.AlbumAdapter;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.fragment.MyAlbumDetailFragment;
import io.zenderen.zenderen.models.ContentItem;
import io.zenderen.zenderen.models.SectionGroup;

import java.util.ArrayList;
import java.util.Iterator;

public final class MyAlbumDetailObserver implements Observer {
    public final int mode;
    public final MyAlbumDetailFragment fragment;

    public MyAlbumDetailObserver(MyAlbumDetailFragment myAlbumDetailFragment, int i) {
        this.mode = i;
        this.fragment = myAlbumDetailFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        MyAlbumDetailFragment myAlbumDetailFragment = this.fragment;
        switch (this.mode) {
            case 0:
                SectionGroup sectionGroup = (SectionGroup) obj;
                ArrayList arrayList = MyAlbumDetailFragment.sortLabels;
                // The expanded flag is cleared before the group is published again, so a later
                // delivery of the same object does not start another load.
                if (sectionGroup != null && sectionGroup.expanded) {
                    sectionGroup.expanded = false;
                    myAlbumDetailFragment.listViewModel.setSong(sectionGroup);
                    myAlbumDetailFragment.loadTracks(true);
                    return;
                }
                return;
            default:
                SectionGroup sectionGroup2 = (SectionGroup) obj;
                // A null group means the load failed: only a toast is shown, and the loading flag
                // and loading view keep their current state.
                if (sectionGroup2 == null) {
                    ArrayList arrayList2 = MyAlbumDetailFragment.sortLabels;
                    AppUtils.showToast(myAlbumDetailFragment.activity, myAlbumDetailFragment.getResources().getString(R.string.msg_fail_load_data));
                    return;
                }
                myAlbumDetailFragment.loading = false;

                myAlbumDetailFragment.binding.loadingView.setVisibility(8);
                // loadedPage catches up with nextPage, which this observer reads but never
                // advances.
                myAlbumDetailFragment.loadedPage = myAlbumDetailFragment.nextPage;
                myAlbumDetailFragment.sortOption = sectionGroup2;
                myAlbumDetailFragment.album = sectionGroup2.section;
                myAlbumDetailFragment.listViewModel.setSong(sectionGroup2);
                int i = myAlbumDetailFragment.nextPage;
                ArrayList arrayList3 = myAlbumDetailFragment.tracks;
                // Page 1 is a fresh load: earlier tracks are dropped and the header, cover and
                // action buttons are rebuilt. Later pages only append.
                if (i == 1) {
                    arrayList3.clear();
                    myAlbumDetailFragment.binding.appBarLayout.setVisibility(0);

                    myAlbumDetailFragment.binding.shuffleButton.setOnClickListener(new MyAlbumDetailClickListener(myAlbumDetailFragment, 8));
                    myAlbumDetailFragment.binding.selectAllCheckBox.setOnClickListener(new MyAlbumDetailClickListener(myAlbumDetailFragment, 1));
                    // An album with no imageUrl gets its icon drawn on a coloured tile instead of
                    // a cover photo. The colour comes from colorCode, which Color.parseColor
                    // rejects with IllegalArgumentException unless it is a colour string such as
                    // "#RRGGBB".
                    boolean empty = myAlbumDetailFragment.album.imageUrl.isEmpty();
                    DiskCacheStrategy cachePolicy = DiskCacheStrategy.AUTOMATIC;
                    if (empty) {
                        GradientDrawable drawable = (GradientDrawable) myAlbumDetailFragment.activity.getDrawable(R.drawable.bg_default_img);
                        if (drawable != null) {
                            // mutate() gives this view its own drawable state, so setting the
                            // colour does not affect other users of the same drawable resource.
                            GradientDrawable mutate = (GradientDrawable) drawable.mutate();
                            mutate.setColor(Color.parseColor(myAlbumDetailFragment.album.colorCode));
                            myAlbumDetailFragment.binding.coverBackground.setBackground(mutate);
                        }
                        // Adds 8 dp of padding on every side around the 70 dp icon.
                        myAlbumDetailFragment.binding.coverImage.setPadding((int) AppUtils.dpToPx(myAlbumDetailFragment.activity, 8.0f), (int) AppUtils.dpToPx(myAlbumDetailFragment.activity, 8.0f), (int) AppUtils.dpToPx(myAlbumDetailFragment.activity, 8.0f), (int) AppUtils.dpToPx(myAlbumDetailFragment.activity, 8.0f));
                        // Listener mode 0 makes coverBackground visible once the icon is ready.
                        Glide.with(myAlbumDetailFragment)
                                .load(myAlbumDetailFragment.album.iconUrl)
                                .apply(new RequestOptions()
                                .override((int) AppUtils.dpToPx(myAlbumDetailFragment.activity, 70.0f),
                                (int) AppUtils.dpToPx(myAlbumDetailFragment.activity, 70.0f))).diskCacheStrategy(cachePolicy).placeholder(R.drawable.placeholder_square_m2)
                                .listener(new AlbumCoverLoadListener(myAlbumDetailFragment, 0)).into(myAlbumDetailFragment.binding.coverImage);
                    } else {
                        // A real cover is centre-cropped and given 7 dp rounded corners at a
                        // requested size of 126 x 200 dp; listener mode 1 also makes the
                        // background visible.
                        Glide.with(myAlbumDetailFragment)
                                .load(myAlbumDetailFragment.album.imageUrl)
                                .apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(),
                                new RoundedCorners((int) AppUtils.dpToPx(myAlbumDetailFragment.activity, 7.0f)))))
                                .apply(new RequestOptions()
                                .override((int) AppUtils.dpToPx(myAlbumDetailFragment.activity, 126.0f),
                                (int) AppUtils.dpToPx(myAlbumDetailFragment.activity, 200.0f))).diskCacheStrategy(cachePolicy).placeholder(R.drawable.placeholder_square_m2)
                                .listener(new AlbumCoverLoadListener(myAlbumDetailFragment, 1)).into(myAlbumDetailFragment.binding.coverImage);
                    }
                    myAlbumDetailFragment.binding.titleView.setText(myAlbumDetailFragment.album.title);
                    myAlbumDetailFragment.binding.subtitleView.setText(myAlbumDetailFragment.album.description);

                    myAlbumDetailFragment.binding.playAllButton.setOnClickListener(new MyAlbumDetailClickListener(myAlbumDetailFragment, 2));
                    myAlbumDetailFragment.binding.addButton.setOnClickListener(new MyAlbumDetailClickListener(myAlbumDetailFragment, 3));
                    myAlbumDetailFragment.binding.deleteButton.setOnClickListener(new MyAlbumDetailClickListener(myAlbumDetailFragment, 4));
                    myAlbumDetailFragment.binding.actionButtons.setVisibility(0);
                    myAlbumDetailFragment.binding.selectionBar.setVisibility(0);
                }
                int i2 = myAlbumDetailFragment.nextPage;
                ArrayList arrayList4 = sectionGroup2.items;

                // When select-all is on, items from later pages arrive already selected: each is
                // marked completed and the count grows. For example, 20 selected plus a 15-item
                // page gives 35.
                if (i2 > 1 && myAlbumDetailFragment.allSelected) {
                    Iterator it = arrayList4.iterator();
                    while (it.hasNext()) {
                        ((ContentItem) it.next()).completed = true;
                    }
                    myAlbumDetailFragment.selectedCount += arrayList4.size();
                    TextView textView2 = myAlbumDetailFragment.binding.trackCountView;
                    ArgsMapper.setNumberText(myAlbumDetailFragment.selectedCount, textView2);
                }
                // Because appending comes after the select-all step, page 1 items are never marked
                // here, even when allSelected is set.
                arrayList3.addAll(arrayList4);
                AlbumAdapter albumAdapter2 = myAlbumDetailFragment.adapter;

                // The adapter receives the fragment's own accumulated list by reference, not a
                // copy, before refresh.
                albumAdapter2.items = arrayList3;
                albumAdapter2.refresh();
                // Emptiness is judged on all tracks held, not only on this page, so an empty later
                // page keeps the list layout.
                if (!arrayList3.isEmpty()) {
                    View toolbarLayout = (CollapsingToolbarLayout) myAlbumDetailFragment.binding.appBarLayout.findViewById(R.id.toolbar_layout);
                    AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) toolbarLayout.getLayoutParams();
                    // 3 is SCROLL plus EXIT_UNTIL_COLLAPSED, so the header scrolls away until only
                    // the collapsed toolbar remains.
                    layoutParams.setScrollFlags(3);
                    toolbarLayout.setLayoutParams(layoutParams);
                    myAlbumDetailFragment.binding.selectAllCheckBox.setEnabled(true);
                    myAlbumDetailFragment.binding.emptyView.setVisibility(8);
                    myAlbumDetailFragment.binding.actionButtons.setVisibility(0);
                    // The empty-state views are tinted black1 here and white1 in the empty branch
                    // below.
                    myAlbumDetailFragment.binding.emptyTitleText.setTextColor(myAlbumDetailFragment.activity.getColor(R.color.black1));
                    myAlbumDetailFragment.binding.emptyIcon.setColorFilter(new PorterDuffColorFilter(myAlbumDetailFragment.activity.getColor(R.color.black1), PorterDuff.Mode.SRC_IN));
                    myAlbumDetailFragment.binding.emptyDescText.setTextColor(myAlbumDetailFragment.activity.getColor(R.color.black1));
                    myAlbumDetailFragment.binding.emptyIcon2.setColorFilter(new PorterDuffColorFilter(myAlbumDetailFragment.activity.getColor(R.color.black1), PorterDuff.Mode.SRC_IN));
                    return;
                }
                View emptyToolbarLayout = (CollapsingToolbarLayout) myAlbumDetailFragment.binding.appBarLayout.findViewById(R.id.toolbar_layout);
                AppBarLayout.LayoutParams emptyLayoutParams = (AppBarLayout.LayoutParams) emptyToolbarLayout.getLayoutParams();
                // Flags of 0 pin the toolbar, so the header cannot collapse over an empty list.
                emptyLayoutParams.setScrollFlags(0);
                emptyToolbarLayout.setLayoutParams(emptyLayoutParams);
                // Select-all is unchecked as well as disabled, so no selection remains while
                // nothing is listed.
                myAlbumDetailFragment.binding.selectAllCheckBox.setChecked(false);
                myAlbumDetailFragment.binding.selectAllCheckBox.setEnabled(false);
                myAlbumDetailFragment.binding.emptyView.setVisibility(0);
                myAlbumDetailFragment.binding.actionButtons.setVisibility(8);
                myAlbumDetailFragment.binding.emptyTitleText.setTextColor(myAlbumDetailFragment.activity.getColor(R.color.white1));
                myAlbumDetailFragment.binding.emptyIcon.setColorFilter(new PorterDuffColorFilter(myAlbumDetailFragment.activity.getColor(R.color.white1), PorterDuff.Mode.SRC_IN));
                myAlbumDetailFragment.binding.emptyDescText.setTextColor(myAlbumDetailFragment.activity.getColor(R.color.white1));
                myAlbumDetailFragment.binding.emptyIcon2.setColorFilter(new PorterDuffColorFilter(myAlbumDetailFragment.activity.getColor(R.color.white1), PorterDuff.Mode.SRC_IN));
                return;
        }
    }
}
