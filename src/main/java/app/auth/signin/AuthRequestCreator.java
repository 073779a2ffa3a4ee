/*
 * Rebuilds an AuthRequest from a parcel. It walks the field entries between the object header and
 * its end offset, takes id 1 as the version and id 2 as an AccountRequest, skips any other id, and
 * builds the object from whatever it found.
 */
package app.auth.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import account.AccountRequest;

public final class AuthRequestCreator implements Parcelable.Creator {

    public AuthRequestCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Defaults for absent fields: a parcel holding only field 1 = 3 yields version 3 and a
        // null request.
        int version = 0;
        AccountRequest request = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    SafeParcelReader.skipUnknownField(parcel, header);
                } else {
                    request = SafeParcelReader.createParcelable(parcel, header, AccountRequest.CREATOR);
                }
            } else {
                version = SafeParcelReader.readInt(parcel, header);
            }
        }
        // Throws when the read position does not land exactly on the header's end offset, which
        // catches a field whose size disagrees with what was read.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new AuthRequest(version, request);
    }

    @Override
    public final Object[] newArray(int i) {
        return new AuthRequest[i];
    }
}
