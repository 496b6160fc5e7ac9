/*
 * Reacts once to a count delivered by live data for a swiper fragment, then stops observing. When
 * a user is logged in and the count equals the size of the track list given at construction, it
 * shows a confirmation dialog whose listener holds this observer. Otherwise it calls the group
 * play helper three times, once each for the fragment's album, pending and extra track lists. Each
 * call passes a flag that is true for at most one of the three, according to the category.
 */
package app.ui;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import config.AppConfig;
import app.dialog.ConfirmDialog;
import app.zenderen.parse.TaggedDelegate;
import util.AppUtils;
import io.zenderen.zenderen.fragment.SwiperFragment;
import io.zenderen.zenderen.models.ContentItem;
import viewmodels.LibraryViewModel;
import viewmodels.TranslationViewModel;

import java.util.ArrayList;

//one-shot observer: shows a confirmation dialog or plays the audio, video and story groups
final public class SwiperShareObserver implements Observer {
    final public SwiperFragment fragment;
    final public MutableLiveData liveData;
    /**
     * This list is used only for the size comparison with the delivered count; the play calls use
     * the fragment's own lists.
     */
    final public ArrayList trackList;
    final public int startIndex;
    /**
     * The category is compared with AUDIO, VIDEO and STORY to build the flag for each play call.
     */
    final public String categoryId;
    final public ContentItem item;

    public SwiperShareObserver(SwiperFragment fragment, MutableLiveData liveData, ArrayList trackList, int startIndex, String categoryId, ContentItem item) {
        this.fragment = fragment;
        this.liveData = liveData;
        this.trackList = trackList;
        this.startIndex = startIndex;
        this.categoryId = categoryId;
        this.item = item;
    }

    @Override
    public final void onChanged(Object obj) {
        Integer num = (Integer) obj;
        // The observer removes itself before acting, so later values from the same live data
        // neither reopen the dialog nor start playback again.
        liveData.removeObserver(this);
        AppConfig.getInstance();
        SwiperFragment fragment = this.fragment;
        // For example, with three tracks, a count of 3 from a logged-in user opens the dialog,
        // while a count of 2, or any count when logged out, goes straight to the play calls.
        if (AppConfig.isLoggedIn() && num.intValue() == trackList.size()) {
            //logged in and the count equals the list size: ask for confirmation first
            Activity activity = fragment.activity;
            TaggedDelegate taggedDelegate = new TaggedDelegate(12, this);
            ConfirmDialog confirmDialog = new ConfirmDialog(activity, 1);
            // The activity and the tag 12 listener are assigned on the dialog before it is shown.
            confirmDialog.activity = activity;
            confirmDialog.listener = taggedDelegate;
            confirmDialog.setCancelable(false);
            confirmDialog.show();
            return;
        }
        Activity activity2 = fragment.activity;
        LibraryViewModel viewModel = fragment.libraryViewModel;
        TranslationViewModel viewModel2 = fragment.translationViewModel;
        // This local list shadows the field of the same name.
        ArrayList trackList = fragment.albumTracks;
        String title = fragment.cardInfo.title;
        String category = categoryId;
        // All three calls run whatever the category is. For example, VIDEO yields the flags false,
        // true and false in order.
        boolean isAudio = category.equals("AUDIO");
        //audio category
        AppUtils.playGroup(activity2, viewModel, viewModel2, trackList, title, startIndex, isAudio);
        Activity activity3 = fragment.activity;
        LibraryViewModel viewModel3 = fragment.libraryViewModel;
        TranslationViewModel viewModel4 = fragment.translationViewModel;
        ArrayList trackList2 = fragment.pendingTracks;
        String title2 = fragment.cardInfo.title;
        boolean isVideo = category.equals("VIDEO");
        //video category
        AppUtils.playGroup(activity3, viewModel3, viewModel4, trackList2, title2, startIndex, isVideo);
        Activity activity4 = fragment.activity;
        LibraryViewModel viewModel5 = fragment.libraryViewModel;
        TranslationViewModel viewModel6 = fragment.translationViewModel;
        ArrayList trackList3 = fragment.extraTracks;
        String title3 = fragment.cardInfo.title;
        boolean isStory = category.equals("STORY");
        // story category
        AppUtils.playGroup(activity4, viewModel5, viewModel6, trackList3, title3, startIndex, isStory);
    }
}
