/*
 * Carries one boolean through an Android Parcel. writeToParcel frames the value between
 * ActivityResultHelper header calls, and Android rebuilds instances through the static CREATOR, a
 * ModelCreator built with 8.
 */
package app.cast;

import android.os.Parcel;
import android.os.Parcelable;

import io.zenderen.zenderen.models.ModelCreator;
import g.ActivityResultHelper;
import r4.ParcelableBase;

public final class BooleanParcel extends ParcelableBase {

    public static final Parcelable.Creator<BooleanParcel> CREATOR = new ModelCreator(8);

    public final boolean flag;

    public BooleanParcel(boolean flag) {
        this.flag = flag;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ActivityResultHelper.beginHeader(parcel, 20293);
        ActivityResultHelper.writeHeader(parcel, 2, 4);
        // The boolean goes over as an int: 1 for true and 0 for false.
        parcel.writeInt(flag ? 1 : 0);
        // Closes the block opened by beginHeader, so the value must be written between the two
        // calls.
        ActivityResultHelper.finishHeader(parcel, start);
    }
}
