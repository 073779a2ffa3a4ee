package parcel;

import android.os.Parcelable;

/**
 * Base of the parcelables written with ParcelWriter; none of them carries file descriptors.
 */
public abstract class ParcelableBase implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }
}
