/*
 * Serves the voice artist screen in two roles. As a scroll listener it swaps the toolbar colour
 * and the back icon as the content passes a threshold. As an Rx consumer it loads the first
 * product of a received list and hands the result to a DeviceRegisterListener with code 13.
 */
package app.ui;

import androidx.core.widget.NestedScrollView;

import app.task.DeviceRegisterListener;
import io.zenderen.zenderen.fragment.VoiceArtistHomeFragment;
import io.zenderen.zenderen.models.Product;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;

public final class VoiceArtistScrollListener implements NestedScrollView.OnScrollChangeListener, Consumer {
    public final VoiceArtistHomeFragment fragment;

    public VoiceArtistScrollListener(VoiceArtistHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(java.lang.Object object) {
        ArrayList<Product> arrayList = (ArrayList)object;
        VoiceArtistHomeFragment voiceArtistHomeFragment = fragment;
        // An empty list throws IndexOutOfBoundsException at get(0), and load errors are only
        // printed.
        new CompositeDisposable().add(voiceArtistHomeFragment.libraryViewModel.loadById(arrayList.get((int)0).id)
                .subscribe(new DeviceRegisterListener(13, voiceArtistHomeFragment, arrayList), error -> ((Throwable) error).printStackTrace()));
    }

    @Override // NestedScrollView.OnScrollChangeListener
    public final void onScrollChange(NestedScrollView nestedScrollView, int x, int i, int oldX, int oldY) {
        VoiceArtistHomeFragment voiceArtistHomeFragment = fragment;
        // Only the vertical offset i is compared, against unusedIndex less 40 dp in pixels. If
        // that offset comes to 80 px and unusedIndex is 600, offsets above 520 get the first
        // style.
        if (i > voiceArtistHomeFragment.unusedIndex - com.google.gson.internal.sql.AppUtils.dpToPx(voiceArtistHomeFragment.activity, 40.0f)) {
            voiceArtistHomeFragment.binding.toolbar.setBackgroundColor(voiceArtistHomeFragment.activity.getColor((int)2131100613));
            voiceArtistHomeFragment.binding.backButton.setImageResource((int)2131230949);
            return;
        }
        voiceArtistHomeFragment.binding.toolbar.setBackgroundColor(voiceArtistHomeFragment.activity.getColor((int)2131100586));
        voiceArtistHomeFragment.binding.backButton.setImageResource((int)2131230950);
    }
}
