/*
 * Carries one int through an Android Parcel. writeToParcel frames the value between
 * ActivityResultHelper header calls, and Android rebuilds instances through the static CREATOR, a
 * ModelCreator built with 9.
 */
package app.cast;

import android.os.Parcel;
import android.os.Parcelable;

import io.zenderen.zenderen.models.ModelCreator;
import g.ActivityResultHelper;
import r4.ParcelableBase;

public final class IntParcel extends ParcelableBase {

    public static final Parcelable.Creator<IntParcel> CREATOR = new ModelCreator(9);

    public final int value;

    public IntParcel(int value) {
        this.value = value;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ActivityResultHelper.beginHeader(parcel, 20293);
        ActivityResultHelper.writeHeader(parcel, 2, 4);
        parcel.writeInt(value);
        // Closes the block opened by beginHeader, so the value must be written between the two
        // calls.
        ActivityResultHelper.finishHeader(parcel, start);
    }
}
