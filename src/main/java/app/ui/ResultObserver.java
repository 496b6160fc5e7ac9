/*
 * Receives the OrderDetail looked up by a returned serial number and makes it the current profile.
 * The two modes differ only in which toast appears when the lookup gives null. Otherwise both
 * build a Reservation from the detail, the serialnumber extra of the stored ActivityResult and the
 * detail's id, and pass it to TranslationViewModel.setProfile.
 */
package app.ui;

import io.zenderen.zenderen.models.OrderDetail;
import androidx.activity.result.ActivityResult;
import io.zenderen.zenderen.models.Reservation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.gson.internal.sql.AppUtils;

import viewmodels.TranslationViewModel;

public final class ResultObserver implements androidx.lifecycle.Observer {
    public final int mode;
    public final PlayerFragment fragment;
    public final ActivityResult result;

    public ResultObserver(PlayerFragment fragment, ActivityResult activityResult, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.result = activityResult;
    }

    @Override
    public final void onChanged(Object object) {
        OrderDetail firstMemberReservation = (OrderDetail) object;
        PlayerFragment fragment = this.fragment;
        switch (this.mode) {
            case 0: {
                // A null value leaves the profile unchanged and only shows the mode-0 toast.
                if (firstMemberReservation == null) {
                    AppUtils.showToast(fragment.activity, fragment.getResources().getString(2132018231));
                    break;
                }
                // The serial comes from the ActivityResult captured at construction, so its data
                // and extras must still be non-null whenever the LiveData emits.
                String serial = this.result.getData().getExtras().getString("serialnumber");
                List list = Collections.singletonList(firstMemberReservation);
                new ArrayList<>(list);
                TranslationViewModel.setProfile(new Reservation(firstMemberReservation, serial, firstMemberReservation.id));
                break;
            }
            default: {
                // Same rule as mode 0, but with a different toast text.
                if (firstMemberReservation == null) {
                    AppUtils.showToast(fragment.activity, fragment.getResources().getString(2132018226));
                    break;
                }
                String serial = this.result.getData().getExtras().getString("serialnumber");
                List list = Collections.singletonList(firstMemberReservation);
                new ArrayList<>(list);
                TranslationViewModel.setProfile(new Reservation(firstMemberReservation, serial, firstMemberReservation.id));
            }
        }
    }
}
