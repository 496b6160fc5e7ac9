/*
 * Watches how far an AppBarLayout has collapsed and flips a header-visible flag on the owning
 * fragment when a reference view scrolls out of sight. It updates the collapsed title or the
 * bottom panel only when that flag changes, not on every scroll frame. classId picks the owner's
 * concrete type: 0 casts it to MyAlbumDetailFragment and any other value to VoiceBookFragment. A
 * mismatched owner and id therefore fail with ClassCastException on the first offset event.
 */
package app.ui;

import android.text.Editable;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;

import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.fragment.MyAlbumDetailFragment;
import io.zenderen.zenderen.fragment.VoiceBookFragment;

import java.util.Objects;
import A0.ArgsMapper;
import util.AppUtils;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final int classId;
    public final BaseMusicFragment owner;

    public AppBarOffsetListener(BaseMusicFragment baseMusicFragment, int i) {
        this.classId = i;
        this.owner = baseMusicFragment;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        Editable text;
        boolean z = false;
        boolean z2 = true;
        switch (this.classId) {
            case 0:
                MyAlbumDetailFragment myAlbumDetailFragment = (MyAlbumDetailFragment) this.owner;
                // The offset is 0 when the bar is fully expanded and grows more negative as it
                // collapses. With a titleView bottom of 300 px, an offset of -301 sets z2 to false
                // (title hidden), while -300 keeps it true.
                if (i < (myAlbumDetailFragment.binding.titleView.getBottom() * (-1))) {
                    z2 = false;
                }
                // firstLoad holds the last visibility seen, so setCollapsedTitle runs only on a
                // change; the collapsed title is shown while the expanded title is hidden.
                if (myAlbumDetailFragment.firstLoad != z2) {
                    myAlbumDetailFragment.firstLoad = z2;
                    myAlbumDetailFragment.mainActivity.setCollapsedTitle(myAlbumDetailFragment.album.title, !z2);
                    return;
                }
                return;
            /* Kind 1 serves only MyAlbumEditFragment, which stays out of the build.
            case 1:
                MyAlbumEditFragment myAlbumEditFragment = (MyAlbumEditFragment) this.owner;
                if (i < (myAlbumEditFragment.binding.headerView.getBottom() * (-1))) {
                    z2 = false;
                }
                if (myAlbumEditFragment.titleCollapsed != z2) {
                    myAlbumEditFragment.titleCollapsed = z2;
                    MainActivity mainActivity = myAlbumEditFragment.mainActivity;
                    text = myAlbumEditFragment.binding.titleInput.getText();
                    Objects.requireNonNull(text);
                    String trim = text.toString().trim();
                    // The collapsed title is shown when the header is hidden. Here titleCollapsed
                    // holds true while the header is still visible.
                    if (!myAlbumEditFragment.titleCollapsed) {
                        z = true;
                    }
                    mainActivity.setCollapsedTitle(trim, z);
                    return;
                }
                return;
            */
            default:
                VoiceBookFragment voiceBookFragment = (VoiceBookFragment) this.owner;
                // Same threshold test as above, measured against the bottom edge of summaryView.
                if (i < (voiceBookFragment.binding.summaryView.getBottom() * (-1))) {
                    z2 = false;
                }
                if (voiceBookFragment.titleCollapsed != z2) {
                    voiceBookFragment.titleCollapsed = z2;
                    // Both fadeView calls receive the inverse of the visibility flag. z3 is read
                    // after titleCollapsed is reassigned, so it equals !z2, and the collapsed
                    // header and bottom panel switch together.
                    AppUtils.fadeView(voiceBookFragment.binding.collapsedHeader, 200, !z2);
                    MainActivity mainActivity2 = voiceBookFragment.mainActivity;
                    int i2 = voiceBookFragment.currentPage;
                    int i3 = voiceBookFragment.totalPages;
                    boolean z3 = !voiceBookFragment.titleCollapsed;
                    TextView textView = mainActivity2.bottomBinding.currentPageText;
                    // The bottom panel's page counters are refreshed before the panel is faded, so
                    // it shows current values.
                    ArgsMapper.setCountText(i2, textView);
                    ArgsMapper.setCountText(i3, mainActivity2.bottomBinding.totalPagesText);
                    AppUtils.fadeView(mainActivity2.bottomBinding.bottomPanel, 200, z3);
                }
                return;
        }
    }
}
