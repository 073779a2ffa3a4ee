/*
 * Keeps binder arguments in one layout on both sides. A typed object is a flag followed by the
 * object, and an interface is sent as its binder, or as a null binder for a null interface.
 */
package ipc;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Binder call arguments: a typed object is a presence flag and then the object itself; an
 * interface travels as its binder.
 */
public final class ParcelCodec {

    private ParcelCodec() {
    }

    public static <T> T readTyped(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readTypedObject(creator);
    }

    public static void writeTyped(Parcel parcel, Parcelable value) {
        parcel.writeTypedObject(value, 0);
    }

    public static void writeInterface(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
