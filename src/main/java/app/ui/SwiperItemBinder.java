/*
 * Fills a player header row with the current voice's thumbnail, number, title, artist and language
 * status each time a Reservation is observed. In playlist mode it first looks up the reserved
 * product in the library and leaves the views untouched if none is found. Apart from that lookup,
 * the displayed data comes from the host fragment's currentVoice, not from the observed value.
 */
package app.ui;

import android.content.Context;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

import A0.ArgsMapper;
import androidx.lifecycle.MutableLiveData;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import io.zenderen.zenderen.database.LibraryDao;
import util.AppUtils;
import io.zenderen.zenderen.models.Product;
import io.zenderen.zenderen.models.Reservation;
import viewmodels.LibraryViewModel;

public final class SwiperItemBinder implements androidx.lifecycle.Observer {
    public final PlayerFragment2 host;
    public final Context context;
    public final RoundedImageView thumbnail;
    public final TextView numberView;
    public final TextView nameView;
    public final TextView subtitleView;
    public final TextView statusView;
    public final TextView labelView;

    public SwiperItemBinder(PlayerFragment2 host, Context context, RoundedImageView thumbnail, TextView numberView, TextView nameView, TextView subtitleView, TextView statusView, TextView labelView) {
        this.host = host;
        this.context = context;
        this.thumbnail = thumbnail;
        this.numberView = numberView;
        this.nameView = nameView;
        this.subtitleView = subtitleView;
        this.statusView = statusView;
        this.labelView = labelView;
    }

    @Override
    public final void onChanged(Object object) {
        Reservation reservation = (Reservation) object;
        PlayerFragment2 host = this.host;
        if (host.playlistMode) {
            LibraryViewModel libraryViewModel = host.libraryViewModel;
            // The reserved product's maxQuantity serves as the lookup id, paired with the member
            // number from ArgsMapper.getMemberNo().
            int productId = reservation.product.maxQuantity;
            LibraryDao dataRepository = libraryViewModel.repository;
            dataRepository.getClass();
            // The LiveData only holds the synchronous lookup result so it can be read back at
            // once; setValue must be called on the main thread.
            MutableLiveData liveData = new MutableLiveData();
            int sessionId = ArgsMapper.getMemberNo();
            liveData.setValue(dataRepository.findItem(sessionId, productId));
            if (((Product) liveData.getValue()) == null) {
                return;
            }
        }
        // The placeholder shows until the thumbnail loads, and disk caching follows Glide's
        // automatic strategy.
        Glide.with(this.context).load(host.currentVoice.thumbnailUrl).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .placeholder(2131231845).into(this.thumbnail);
        this.numberView.setText("NO." + host.currentVoice.number);
        this.nameView.setText(host.currentVoice.title);
        this.subtitleView.setText(host.currentVoice.artistName);
        // With no alternative languages, the row shows a fixed status text, one colour pair and
        // one end drawable; otherwise it shows the current language's label with another colour
        // pair and drawable.
        if (host.multiLanguageList.isEmpty()) {
            this.statusView.setText(host.activity.getResources().getString(2132018277));
            this.labelView.setTextColor(host.activity.getColor(2131099807));
            this.statusView.setTextColor(host.activity.getColor(2131099807));
            this.statusView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131230858, 0);
            return;
        }
        this.statusView.setText(AppUtils.getLanguageLabel(host.currentLanguage));
        this.labelView.setTextColor(host.activity.getColor(2131099833));
        this.statusView.setTextColor(host.activity.getColor(2131099833));
        this.statusView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131230859, 0);
    }
}
