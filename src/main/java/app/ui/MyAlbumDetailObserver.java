package app.ui;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.internal.sql.AppUtils;

import app.ui.adapter.AlbumAdapter;
import appbar.ScrollLayoutParams;
import bitmap.CenterCropTransform;
import bitmap.RoundedCornersTransform;
import cache.CachePolicy;
import imageload.ImageOptions;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.fragment.MyAlbumDetailFragment;
import io.zenderen.zenderen.models.ContentItem;
import io.zenderen.zenderen.models.SectionGroup;
import media.Formats;
import transform.MultiTransform;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Observer on the album detail screen's section LiveData. The mode picked at construction selects
 * the branch in b: 0 reacts to an expand request, any other value applies a loaded page of tracks.
 */
public final class MyAlbumDetailObserver implements androidx.lifecycle.H_2 {
    public final int mode;
    public final MyAlbumDetailFragment fragment;

    public MyAlbumDetailObserver(MyAlbumDetailFragment myAlbumDetailFragment, int i) {
        this.mode = i;
        this.fragment = myAlbumDetailFragment;
    }

    @Override
    public final void b(Object obj) {
        MyAlbumDetailFragment myAlbumDetailFragment = this.fragment;
        // Mode 0 only acts when the group asks to be expanded. The flag is cleared before the
        // group is pushed back into the view model so the same emission does not trigger another
        // reload.
        switch (this.mode) {
            case 0:
                SectionGroup sectionGroup = (SectionGroup) obj;
                ArrayList arrayList = MyAlbumDetailFragment.sortLabels;
                if (sectionGroup != null && sectionGroup.expand) {
                    sectionGroup.expand = false;
                    myAlbumDetailFragment.listViewModel.setSong(sectionGroup);
                    myAlbumDetailFragment.loadTracks(true);
                    return;
                }
                return;
            default:
                SectionGroup sectionGroup2 = (SectionGroup) obj;
                // A null group means the load failed. Loading state and page counters are left
                // untouched, so the same page can be requested again.
                if (sectionGroup2 == null) {
                    ArrayList arrayList2 = MyAlbumDetailFragment.sortLabels;
                    AppUtils.showToast(myAlbumDetailFragment.activity, myAlbumDetailFragment.getResources().getString(R.string.msg_fail_load_data));
                    return;
                }
                myAlbumDetailFragment.loading = false;

                myAlbumDetailFragment.binding.loadingView.setVisibility(8);
                // The page just applied becomes the loaded page. The nextPage check below then
                // decides whether this is a fresh first page or an appended one.
                myAlbumDetailFragment.loadedPage = myAlbumDetailFragment.nextPage;
                myAlbumDetailFragment.sortOption = sectionGroup2;
                myAlbumDetailFragment.album = sectionGroup2.section;
                myAlbumDetailFragment.listViewModel.setSong(sectionGroup2);
                int i = myAlbumDetailFragment.nextPage;
                ArrayList arrayList3 = myAlbumDetailFragment.tracks;
                // Page 1 rebuilds the whole screen: the track list is cleared and the header,
                // cover and button listeners are set again. Later pages only append.
                if (i == 1) {
                    arrayList3.clear();
                    myAlbumDetailFragment.binding.appBarLayout.setVisibility(0);

                    myAlbumDetailFragment.binding.shuffleButton.setOnClickListener(new MyAlbumDetailClickListener(myAlbumDetailFragment, 8));
                    myAlbumDetailFragment.binding.selectAllCheckBox.setOnClickListener(new MyAlbumDetailClickListener(myAlbumDetailFragment, 1));
                    boolean empty = myAlbumDetailFragment.album.images.isEmpty();
                    CachePolicy cachePolicy = CachePolicy.DEFAULT;
                    // With no images, the album colour fills a default shape behind a padded 70dp
                    // thumbnail. Color.parseColor throws if the colour string is not a valid
                    // colour.
                    if (empty) {
                        GradientDrawable drawable = (GradientDrawable) myAlbumDetailFragment.activity.getDrawable(R.drawable.bg_default_img);
                        if (drawable != null) {
                            // mutate() keeps the colour change from leaking into other users of
                            // the shared drawable resource.
                            GradientDrawable mutate = (GradientDrawable) drawable.mutate();
                            mutate.setColor(Color.parseColor(myAlbumDetailFragment.album.color));
                            myAlbumDetailFragment.binding.coverBackground.setBackground(mutate);
                        }
                        myAlbumDetailFragment.binding.coverImage.setPadding((int) AppUtils.dpToPx(myAlbumDetailFragment.activity, 8.0f), (int) AppUtils.dpToPx(myAlbumDetailFragment.activity, 8.0f), (int) AppUtils.dpToPx(myAlbumDetailFragment.activity, 8.0f), (int) AppUtils.dpToPx(myAlbumDetailFragment.activity, 8.0f));
                        ((com.bumptech.glide.i_2) ((com.bumptech.glide.i_2) com.bumptech.glide.b_2.b(myAlbumDetailFragment.getContext()).e(myAlbumDetailFragment)
                                .p(myAlbumDetailFragment.album.thumbnailUrl)
                                .b(new ImageOptions()
                                .overrideSize((int) AppUtils.dpToPx(myAlbumDetailFragment.activity, 70.0f),
                                (int) AppUtils.dpToPx(myAlbumDetailFragment.activity, 70.0f))).f(cachePolicy)).m(R.drawable.placeholder_square_m2))
                                .H(new AlbumCoverLoadListener(myAlbumDetailFragment, 0)).F(myAlbumDetailFragment.binding.coverImage);
                    } else {
                        ((com.bumptech.glide.i_2) ((com.bumptech.glide.i_2) com.bumptech.glide.b_2.b(myAlbumDetailFragment.getContext()).e(myAlbumDetailFragment)
                                .p(myAlbumDetailFragment.album.images)
                                .b(ImageOptions.forTransformation(new MultiTransform(new CenterCropTransform(),
                                new RoundedCornersTransform((int) AppUtils.dpToPx(myAlbumDetailFragment.activity, 7.0f)))))
                                .b(new ImageOptions()
                                .overrideSize((int) AppUtils.dpToPx(myAlbumDetailFragment.activity, 126.0f),
                                (int) AppUtils.dpToPx(myAlbumDetailFragment.activity, 200.0f))).f(cachePolicy)).m(R.drawable.placeholder_square_m2))
                                .H(new AlbumCoverLoadListener(myAlbumDetailFragment, 1)).F(myAlbumDetailFragment.binding.coverImage);
                    }
                    myAlbumDetailFragment.binding.titleView.setText(myAlbumDetailFragment.album.title);
                    myAlbumDetailFragment.binding.subtitleView.setText(myAlbumDetailFragment.album.subtitle);

                    myAlbumDetailFragment.binding.playAllButton.setOnClickListener(new MyAlbumDetailClickListener(myAlbumDetailFragment, 2));
                    myAlbumDetailFragment.binding.addButton.setOnClickListener(new MyAlbumDetailClickListener(myAlbumDetailFragment, 3));
                    myAlbumDetailFragment.binding.deleteButton.setOnClickListener(new MyAlbumDetailClickListener(myAlbumDetailFragment, 4));
                    myAlbumDetailFragment.binding.actionButtons.setVisibility(0);
                    myAlbumDetailFragment.binding.selectionBar.setVisibility(0);
                }
                int i2 = myAlbumDetailFragment.nextPage;
                ArrayList arrayList4 = sectionGroup2.items;

                // When select-all is on, newly appended items arrive already marked, and the count
                // grows by this page's size. For example, 20 selected plus a 20-item page shows
                // 40.
                if (i2 > 1 && myAlbumDetailFragment.allSelected) {
                    Iterator it = arrayList4.iterator();
                    while (it.hasNext()) {
                        ((ContentItem) it.next()).completed = true;
                    }
                    myAlbumDetailFragment.selectedCount += arrayList4.size();
                    TextView textView2 = myAlbumDetailFragment.binding.trackCountView;
                    Formats.setNumber(myAlbumDetailFragment.selectedCount, textView2);
                }
                // Items are appended only after the selection pass, so the marking above touches
                // this page's items and not the whole list.
                arrayList3.addAll(arrayList4);
                AlbumAdapter albumAdapter2 = myAlbumDetailFragment.adapter;

                albumAdapter2.items = arrayList3;
                albumAdapter2.refresh();
                // A non-empty list lets the collapsing toolbar scroll (flags 3) and uses dark
                // colours for the empty-state views. An empty list pins the toolbar (flags 0),
                // unchecks and disables select-all, and shows the empty view in white.
                if (!arrayList3.isEmpty()) {
                    View toolbarLayout = (CollapsingToolbarLayout) myAlbumDetailFragment.binding.appBarLayout.findViewById(R.id.toolbar_layout);
                    ScrollLayoutParams layoutParams = (ScrollLayoutParams) toolbarLayout.getLayoutParams();
                    layoutParams.scrollFlags = 3;
                    toolbarLayout.setLayoutParams(layoutParams);
                    myAlbumDetailFragment.binding.selectAllCheckBox.setEnabled(true);
                    myAlbumDetailFragment.binding.emptyView.setVisibility(8);
                    myAlbumDetailFragment.binding.actionButtons.setVisibility(0);
                    myAlbumDetailFragment.binding.emptyTitleText.setTextColor(myAlbumDetailFragment.activity.getColor(R.color.black1));
                    myAlbumDetailFragment.binding.emptyIcon.setColorFilter(new PorterDuffColorFilter(myAlbumDetailFragment.activity.getColor(R.color.black1), PorterDuff.Mode.SRC_IN));
                    myAlbumDetailFragment.binding.emptyDescText.setTextColor(myAlbumDetailFragment.activity.getColor(R.color.black1));
                    myAlbumDetailFragment.binding.emptyIcon2.setColorFilter(new PorterDuffColorFilter(myAlbumDetailFragment.activity.getColor(R.color.black1), PorterDuff.Mode.SRC_IN));
                    return;
                }
                View emptyToolbarLayout = (CollapsingToolbarLayout) myAlbumDetailFragment.binding.appBarLayout.findViewById(R.id.toolbar_layout);
                ScrollLayoutParams emptyLayoutParams = (ScrollLayoutParams) emptyToolbarLayout.getLayoutParams();
                emptyLayoutParams.scrollFlags = 0;
                emptyToolbarLayout.setLayoutParams(emptyLayoutParams);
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
