package viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Reads the playback profile (Reservation) the player shares; the live data is the one
 * TranslationViewModel keeps.
 */
public class ReservationViewModel extends ViewModel {
    public static MutableLiveData reservationData() {
        return TranslationViewModel.getProfileLiveData();
    }
}
