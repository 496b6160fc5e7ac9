/*
 * Observes LiveData values for the video player screen, with the constructor mode deciding what
 * each value means. Modes 0 and 2 receive a stream URL: mode 0 prepares the player with it, and
 * mode 2 stores it and clicks the apply-stream button. Mode 1 receives the segment list and
 * rebuilds the segment lists, the segment bar and the list view. The default mode receives
 * captions and rebuilds the caption list and its timestamp list. In both list modes, a null value
 * shows an error toast.
 */
package app.ui;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.adapter.VoiceListAdapter;
import app.ui.listeners.FullscreenHelper;
import io.zenderen.zenderen.fragment.PlayerVideoFragment;
import io.zenderen.zenderen.models.Download;
import io.zenderen.zenderen.models.Draft;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

public final class PlayerVideoObserver implements Observer {
    public final int mode;
    public final PlayerVideoFragment fragment;

    public PlayerVideoObserver(PlayerVideoFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.mode) {
            case 0:
                this.fragment.card.streamUrl = (String) obj;
                this.fragment.preparePlayer();
                return;
            case 1:
                ArrayList arrayList = (ArrayList) obj;
                PlayerVideoFragment playerVideoFragment = this.fragment;
                // A null list returns before anything is cleared, so the previous segments, bar
                // and list stay as they were.
                if (arrayList == null) {
                    ArrayList arrayList2 = PlayerVideoFragment.speedOptions;
                    com.google.gson.internal.sql.AppUtils.showToast(playerVideoFragment.activity, playerVideoFragment.getResources().getString(2132018231));
                    return;
                }
                // segments and segmentTimes are parallel lists, cleared together and refilled in
                // the same order so that index i in one matches index i in the other.
                playerVideoFragment.segments.clear();
                playerVideoFragment.segmentTimes.clear();
                if (!arrayList.isEmpty()) {
                    playerVideoFragment.segmentsVisible = true;
                    FullscreenHelper fullscreenHelper = playerVideoFragment.fullscreenHelper;
                    // The helper is updated only on its first switch to shown, and only if its
                    // container exists; later loads skip this step.
                    if (!fullscreenHelper.segmentsShown) {
                        fullscreenHelper.segmentsShown = true;
                        if (fullscreenHelper.container != null) {
                            fullscreenHelper.update(fullscreenHelper.pictureInPicture);
                        }
                    }
                    playerVideoFragment.binding.layoutSegments.setVisibility(View.VISIBLE);
                    playerVideoFragment.binding.imageSegments.setColorFilter(new PorterDuffColorFilter(playerVideoFragment.activity.getColor(2131100531), PorterDuff.Mode.SRC_IN));
                    playerVideoFragment.binding.recyclerSegments.setVisibility(View.VISIBLE);
                    // addAll copies references, so the Draft objects are shared with the observed
                    // list. The end time set on the last one (duration times 1000, so 125 gives
                    // 125000) is therefore visible there too.
                    playerVideoFragment.segments.addAll(arrayList);
                    // the last segment ends where the video ends
                    ((Draft) playerVideoFragment.segments.get(arrayList.size() - 1)).timestamp = playerVideoFragment.card.duration * 1000L;
                    Iterator it = playerVideoFragment.segments.iterator();
                    while (it.hasNext()) {
                        playerVideoFragment.segmentTimes.add(Long.valueOf(((Draft) it.next()).timestamp));
                    }
                    playerVideoFragment.buildSegmentBar();
                    playerVideoFragment.binding.textSegmentCount.setText(String.format(Locale.ROOT, "(%d)", playerVideoFragment.segments.size()));
                    playerVideoFragment.segmentAdapter = new VoiceListAdapter(playerVideoFragment.activity, playerVideoFragment.segments, playerVideoFragment);
                    playerVideoFragment.binding.recyclerSegments.setLayoutManager(new LinearLayoutManager(playerVideoFragment.activity));
                    playerVideoFragment.binding.recyclerSegments.setAdapter(playerVideoFragment.segmentAdapter);
                    // The current segment is reset to -1 before updateSegmentProgress runs with
                    // the playback position, so no index from the previous list carries over.
                    playerVideoFragment.currentSegment = -1;
                    playerVideoFragment.updateSegmentProgress((int) playerVideoFragment.getCurrentPosition());
                    int scrollSegment = playerVideoFragment.initialSegment;
                    if (scrollSegment > -1) {
                        NestedScrollView nestedScrollView = playerVideoFragment.binding.scrollSegments;
                        // Each row is taken as 79 dp high, and the scroll moves by the target
                        // offset minus the current one. For example, segment 3 at a density of 2.0
                        // targets 3*158 = 474 px, so from a scrollY of 100 it scrolls by 374. The
                        // x part brings the view back to x = 0.
                        int itemHeight = (int) com.google.gson.internal.sql.AppUtils.dpToPx(playerVideoFragment.activity, 79.0f);
                        int scrollX = 0 - nestedScrollView.getScrollX();
                        int scrollY = (scrollSegment * itemHeight) - nestedScrollView.getScrollY();
                        nestedScrollView.smoothScrollBy(scrollX, scrollY);
                    }
                } else {
                    // An empty list still gets one segment spanning the whole video, so the bar
                    // and segmentTimes each hold a single end time. The segment list views are not
                    // made visible in this case.
                    playerVideoFragment.segments.add(new Draft(playerVideoFragment.card.duration * 1000L));
                    playerVideoFragment.segmentTimes.add(Long.valueOf(((Draft) playerVideoFragment.segments.get(0)).timestamp));
                    playerVideoFragment.buildSegmentBar();
                }
                return;
            case 2:
                this.fragment.card.streamUrl = (String) obj;
                this.fragment.binding.buttonApplyStream.performClick();
                return;
            default:
                ArrayList arrayList3 = (ArrayList) obj;
                PlayerVideoFragment playerVideoFragment2 = this.fragment;
                // Captions are applied only while the binding exists; a value that arrives without
                // one is dropped, and captionsLoaded is left unchanged.
                if (playerVideoFragment2.binding != null) {
                    if (arrayList3 == null) {
                        // captionsLoaded is also set on a null result, so it marks that loading
                        // has finished, not that captions exist.
                        playerVideoFragment2.captionsLoaded = true;
                        com.google.gson.internal.sql.AppUtils.showToast(playerVideoFragment2.activity, playerVideoFragment2.getResources().getString(2132018231));
                        return;
                    }
                    playerVideoFragment2.captions.clear();
                    playerVideoFragment2.captions.addAll(arrayList3);
                    playerVideoFragment2.captionTimes.clear();
                    Iterator it2 = playerVideoFragment2.captions.iterator();
                    while (it2.hasNext()) {
                        playerVideoFragment2.captionTimes.add(Long.valueOf(((Download) it2.next()).timestamp));
                    }
                    // With captions, one icon is shown and the caption for the current position is
                    // displayed. Without captions, the caption text is made transparent and a
                    // different icon is set.
                    if (!playerVideoFragment2.captions.isEmpty()) {
                        playerVideoFragment2.binding.buttonCaption.setImageResource(2131231852);
                        playerVideoFragment2.updateCurrentCaption(playerVideoFragment2.getCurrentPosition());
                    } else {
                        playerVideoFragment2.binding.textCaption.setAlpha(0.0f);
                        playerVideoFragment2.binding.buttonCaption.setImageResource(2131231850);
                    }
                    playerVideoFragment2.captionsLoaded = true;
                    return;
                }
                return;
        }
    }
}
