/*
 * Applies HomeData updates to VoiceCardMainFragment. Kind 0 stores the card list, banner cards,
 * concerts and card info, then calls renderCards. Any other kind replaces only the concert list.
 * It reads the current user's version keys from the local album database and hides the concert
 * list, header and placeholder views when there are no concerts. It then binds each concert with a
 * flag derived from those keys.
 */
package app.ui;

import io.zenderen.zenderen.database.AlbumDao;
import config.AppConfig;

import io.zenderen.zenderen.fragment.VoiceCardMainFragment;
import io.zenderen.zenderen.models.Concert;
import io.zenderen.zenderen.models.HomeData;
import io.zenderen.zenderen.models.VersionKey;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import com.bumptech.glide.Glide;

public final class VoiceCardObserver implements androidx.lifecycle.Observer {
    public final int kind;
    public final VoiceCardMainFragment fragment;

    public VoiceCardObserver(VoiceCardMainFragment voiceCardMainFragment, int i) {
        this.kind = i;
        this.fragment = voiceCardMainFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                HomeData homeData = (HomeData) obj;
                VoiceCardMainFragment voiceCardMainFragment = this.fragment;
                voiceCardMainFragment.getClass();
                ArrayList arrayList = homeData.cardList;
                voiceCardMainFragment.cardList = arrayList;
                // cardCount holds the length of a single copy, while the loop adds the list three
                // times to displayedCards, so 4 cards add 12 entries.
                voiceCardMainFragment.cardCount = arrayList.size();
                for (int i = 0; i < 3; i++) {
                    voiceCardMainFragment.displayedCards.addAll(voiceCardMainFragment.cardList);
                }
                voiceCardMainFragment.bannerCards = homeData.bannerCards;
                voiceCardMainFragment.concerts = homeData.concerts;
                voiceCardMainFragment.cardInfo = homeData.cardInfo;
                // renderCards runs only after all four fields above have been assigned.
                voiceCardMainFragment.renderCards();
                return;
            default:
                HomeData homeData2 = (HomeData) obj;
                VoiceCardMainFragment voiceCardMainFragment2 = this.fragment;
                voiceCardMainFragment2.getClass();
                ArrayList arrayList2 = homeData2.concerts;
                voiceCardMainFragment2.concerts = arrayList2;
                // A null concert list only clears concerts and leaves the views as they were.
                if (arrayList2 != null) {
                    AlbumDao albumDao = voiceCardMainFragment2.appController.database.albumDao();
                    AppConfig.getInstance().getClass();
                    // The keys are loaded once per update and shared by every concert in the loop
                    // below.
                    List<VersionKey> versionKeys = albumDao.getVersionKeys(AppConfig.getUserId());
                    voiceCardMainFragment2.concertCount = voiceCardMainFragment2.concerts.size();
                    // 8 is View.GONE and 0 is View.VISIBLE, so all three views hide together when
                    // there are no concerts.
                    voiceCardMainFragment2.binding.concertListView.setVisibility(voiceCardMainFragment2.concertCount == 0 ? 8 : 0);
                    voiceCardMainFragment2.binding.headerView.setVisibility(voiceCardMainFragment2.concertCount == 0 ? 8 : 0);
                    voiceCardMainFragment2.binding.placeholderView.setVisibility(voiceCardMainFragment2.concertCount == 0 ? 8 : 0);
                    int i2 = 0;
                    while (i2 < voiceCardMainFragment2.concertCount) {
                        // Each concert gets a fresh iterator that scans every key. The inner
                        // while(true) runs once per concert and ends with break; continue loop1
                        // returns to its top only to reset z, while the iterator keeps its place.
                        Iterator it = versionKeys.iterator();
                        loop1:
                        while (true) {
                            // z ends up telling whether the last checked version key belongs to this concert's artist
                            boolean z = false;
                            while (it.hasNext()) {
                                VersionKey versionKey = (VersionKey) it.next();
                                // With key artistNo values 5, 7, 5 and a concert for artist 5, z
                                // becomes true, resets at 7 and becomes true again, so true is
                                // passed. For artist 7, the final 5 leaves it false.
                                if (((Concert) voiceCardMainFragment2.concerts.get(i2)).artistNo != versionKey.artistNo) {
                                    continue loop1;
                                }
                                z = true;
                            }
                            // Glide.with(fragment) ties the image loads to this fragment's
                            // lifecycle.
                            voiceCardMainFragment2.bindConcert(voiceCardMainFragment2.activity, voiceCardMainFragment2.binding.concertContainer, Glide.with(voiceCardMainFragment2), (Concert) voiceCardMainFragment2.concerts.get(i2), z);
                            i2++;
                            break;
                        }
                    }
                    return;
                }
                return;
        }
    }
}
