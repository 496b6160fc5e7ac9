package app.ui;

import android.content.Context;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

import cache.CachePolicy;
import data.DataRepository;
import data.DatabaseHolder;
import data.RecentItemQuery;
import dbutil.QueryRunner;
import i18n.LanguageNames;
import io.zenderen.zenderen.database.AppDatabase_Impl;
import io.zenderen.zenderen.models.Product;
import io.zenderen.zenderen.models.Reservation;
import session.SessionInfo;
import text.TextFormatter;
import viewmodels.LibraryViewModel;

/**
 * Fills the current-track row of a PlayerFragment2 each time a Reservation is emitted.
 */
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
        // With library lookup on, the row is filled only if a product for this session and
        // productId exists in the local database. The query runs synchronously on the calling
        // thread.
        if (host.useLibraryLookup) {
            LibraryViewModel libraryViewModel = host.libraryViewModel;
            int productId = reservation.product.productId;
            DataRepository dataRepository = libraryViewModel.repository;
            dataRepository.getClass();
            // The LiveData is used only as a holder for the query result. It is set and read at
            // once and is never observed.
            androidx.lifecycle.D_2 liveData = new androidx.lifecycle.G_2();
            int sessionId = SessionInfo.currentId();
            DatabaseHolder databaseHolder = (DatabaseHolder) dataRepository.databaseHolder;
            RecentItemQuery query = new RecentItemQuery(sessionId, productId, 2);
            liveData.k((Product) QueryRunner.run((AppDatabase_Impl) databaseHolder.database, true, false, query));
            if (((Product) liveData.d()) == null) {
                return;
            }
        }
        ((com.bumptech.glide.i_2) ((com.bumptech.glide.i_2) com.bumptech.glide.b_2.d(this.context).p(host.currentTrack.thumbnailUrl).f(CachePolicy.STANDARD))
                .m(2131231845)).F(this.thumbnail);
        this.numberView.setText(TextFormatter.formatWithPrefix(host.currentTrack.trackNo, "NO."));
        this.nameView.setText(host.currentTrack.trackName);
        this.subtitleView.setText(host.currentTrack.artistName);
        // An empty language list gets a fixed label, a fixed colour and a fixed end icon, and
        // returns early. Otherwise the current language name is shown with another colour and
        // icon.
        if (host.multiLanguageList.isEmpty()) {
            this.statusView.setText(host.activity.getResources().getString(2132018277));
            this.labelView.setTextColor(host.activity.getColor(2131099807));
            this.statusView.setTextColor(host.activity.getColor(2131099807));
            this.statusView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131230858, 0);
            return;
        }
        this.statusView.setText(LanguageNames.getLabel(host.currentLanguage));
        this.labelView.setTextColor(host.activity.getColor(2131099833));
        this.statusView.setTextColor(host.activity.getColor(2131099833));
        this.statusView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131230859, 0);
    }
}
