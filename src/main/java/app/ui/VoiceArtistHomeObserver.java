/*
 * Observes artist data for a voice-artist home fragment, with the type fixed at construction
 * choosing the branch. Type 0 takes a feed and stores its profile, details and items on the
 * fragment. It then binds the header, images, count, listeners, a paged card row with dot
 * indicators, and a two-column grid. For verified users it also starts observing the concert list
 * with a type 1 instance, created only after the profile that instance reads is stored. Any other
 * type scans the concert list for the shown artist and, on a match, reveals the subscribe button
 * and copies the collection counts onto the profile.
 */
package app.ui;

import android.graphics.Point;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listener.GlideLoadListener;
import config.AppConfig;
import app.ui.adapter.AlbumListAdapter;
import app.ui.adapter.ContentAdapter;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.fragment.VoiceArtistHomeFragment;
import io.zenderen.zenderen.models.Concert;
import io.zenderen.zenderen.models.Feed;

import java.util.ArrayList;
import java.util.Locale;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

//data observer for the voice-artist home sections and the artist list check
final public class VoiceArtistHomeObserver implements Observer {
    /**
     * 0 takes a feed and binds the page; any other value takes the concert list.
     */
    final public int type;
    final public VoiceArtistHomeFragment fragment;

    public VoiceArtistHomeObserver(VoiceArtistHomeFragment fragment, int i) {
        type = i;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = type;
        VoiceArtistHomeFragment fragment = this.fragment;
        switch (i) {
            case 0:
                //binds artist metadata, media cards
                Feed feed = (Feed) obj;
                // A null feed only shows a fault toast, and nothing on the page is bound.
                if (feed == null) {
                    com.google.gson.internal.sql.AppUtils.showToast(fragment.activity, fragment.getResources().getString(R.string.common_fault_message));
                    return;
                }
                fragment.artistProfile = feed.profile;
                fragment.artistDetails = feed.details;
                fragment.artistItems = feed.items;
                // Top padding equal to the status bar height places the header below the status
                // bar.
                fragment.binding.headerLayout.setPadding(0, com.google.gson.internal.sql.AppUtils.getStatusBarHeight(fragment.activity), 0, 0);
                fragment.binding.backButton.setOnClickListener(new ArtistHomeClickListener(fragment, 2));
                fragment.binding.scrollView.setOnScrollChangeListener(new VoiceArtistScrollListener(fragment));
                fragment.binding.nameText.setText(fragment.artistProfile.name);
                fragment.binding.descriptionText.setText(fragment.artistProfile.description);
                // The {artist} placeholder in the title string is replaced with the profile's
                // artist name.
                fragment.binding.videoTitleText.setText(fragment.getResources().getString(R.string.artist_home_title_voice_artist_video).replace("{artist}", fragment.artistProfile.artistName));
                TextView textView = fragment.binding.countText;
                Locale locale = Locale.ROOT;
                // The count is the number of detail entries, the same list that fills the grid
                // below.
                textView.setText("" + fragment.artistDetails.size());
                // The profile image is requested at 80 dp square, center-cropped with a 40 dp
                // corner radius, which rounds it into a circle.
                Glide.with(fragment).load(fragment.artistProfile.imageUrl).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) com.google.gson.internal.sql.AppUtils.dpToPx(fragment.activity, 40.0f))))).apply(new RequestOptions().override((int) com.google.gson.internal.sql.AppUtils.dpToPx(fragment.activity, 80.0f), (int) com.google.gson.internal.sql.AppUtils.dpToPx(fragment.activity, 80.0f))).into(fragment.binding.profileImage);
                Glide.with(fragment).load(fragment.artistProfile.bannerUrl).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).listener(new GlideLoadListener(2, fragment)).into(fragment.binding.backgroundImage);
                fragment.binding.subscribeButton.setOnClickListener(new ArtistHomeClickListener(fragment, 1));
                AppConfig.getInstance();
                if (AppConfig.isVerified()) {
                    // Only verified users get the concert lookup, so for anyone else this observer
                    // never changes the subscribe button.
                    fragment.profileViewModel.getConcerts(fragment.activity).observe(fragment.getViewLifecycleOwner(), new VoiceArtistHomeObserver(fragment, 1));
                }
                fragment.binding.emptyView.setVisibility(fragment.artistItems.isEmpty() ? View.VISIBLE : View.GONE);
                if (!fragment.artistItems.isEmpty()) {
                    // One dot per item is added to the indicator row, with the first one drawn
                    // active. Each dot has 3 dp of horizontal padding and wraps its content.
                    for (int i2 = 0; i2 < fragment.artistItems.size(); i2++) {
                        AppCompatImageView appCompatImageView = new AppCompatImageView(fragment.activity, null);
                        appCompatImageView.setImageResource(i2 == 0 ? R.drawable.circle_active : R.drawable.circle_inactive);
                        appCompatImageView.setPadding((int) com.google.gson.internal.sql.AppUtils.dpToPx(fragment.activity, 3.0f), 0, (int) com.google.gson.internal.sql.AppUtils.dpToPx(fragment.activity, 3.0f), 0);
                        appCompatImageView.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
                        fragment.binding.indicatorLayout.addView(appCompatImageView);
                    }
                    Point point = new Point();
                    fragment.activity.getWindowManager().getDefaultDisplay().getRealSize(point);
                    fragment.pagerAdapter = new ContentAdapter(fragment, fragment.artistItems, fragment.translationViewModel, fragment.libraryViewModel);
                    fragment.binding.viewPager.setAdapter(fragment.pagerAdapter);
                    fragment.binding.viewPager.setClipChildren(false);
                    // Up to three pages on each side stay attached, and overscroll is turned off
                    // on the pager's inner RecyclerView, which is its first child.
                    fragment.binding.viewPager.setOffscreenPageLimit(3);
                    fragment.binding.viewPager.getChildAt(0).setOverScrollMode(2);
                    if (!fragment.artistItems.isEmpty()) {
                        fragment.selectPage(0);
                    }
                    // A 60 dp right padding with clipToPadding off lets part of the next card show
                    // beside the current one. The item animator is also removed from this inner
                    // list.
                    int F = (int) com.google.gson.internal.sql.AppUtils.dpToPx(fragment.activity, 60.0f);
                    RecyclerView recyclerView = (RecyclerView) fragment.binding.viewPager.getChildAt(0);
                    recyclerView.setPadding(0, 0, F, 0);
                    recyclerView.setClipToPadding(false);
                    recyclerView.setItemAnimator(null);
                    // Page 0 was selected directly above, and later page changes reach the
                    // fragment's page callback.
                    fragment.binding.viewPager.registerOnPageChangeCallback(fragment.pageCallback);
                }
                // The more button is visible only when there are items.
                fragment.binding.moreButton.setVisibility(!fragment.artistItems.isEmpty() ? View.VISIBLE : View.GONE);
                fragment.binding.moreButton.setOnClickListener(new ArtistHomeClickListener(fragment, 0));
                // The grid is built only while the fragment is attached to an activity, and it
                // lays out the detail entries in two columns.
                if (fragment.getActivity() != null) {
                    AlbumListAdapter albumListAdapter = new AlbumListAdapter(fragment.activity, fragment.artistDetails, fragment);
                    fragment.binding.recyclerView.setLayoutManager(new GridLayoutManager(fragment.activity, 2));
                    fragment.binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
                    fragment.binding.recyclerView.setAdapter(albumListAdapter);
                    return;
                }
                return;
            default:
                //shows the subscribe button when this artist is in the received list
                int i3 = 0;
                ArrayList<Concert> arrayList = (ArrayList) obj;
                // A null list changes nothing. Each concert whose artistId equals the profile id
                // shows the button and copies its counts, so with several matches the last one's
                // counts remain. This branch never hides the button.
                if (arrayList != null) {
                    int size = arrayList.size();
                    while (i3 < size) {
                        Object obj2 = arrayList.get(i3);
                        i3++;
                        if (((Concert) obj2).artistId == fragment.artistProfile.id) {
                            fragment.binding.subscribeButton.setVisibility(View.VISIBLE);
                            // The member's book of this artist brings its collected and total counts.
                            fragment.artistProfile.numCollection = ((Concert) obj2).numCollection;
                            fragment.artistProfile.numTotal = ((Concert) obj2).numTotal;
                        }
                    }
                    return;
                }
                return;
        }
    }
}
