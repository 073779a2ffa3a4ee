/*
 * Decodes an AuthResponse by scanning field entries up to the end offset taken from the object
 * header. Id 1 gives the version, id 2 a ConnectionResult and id 3 an m_2 value. Any other id is
 * skipped, so a parcel with extra fields still parses.
 */
package app.auth.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.m_2;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AuthResponseCreator implements Parcelable.Creator {

    public AuthResponseCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Fields absent from the parcel keep these defaults, so a reply holding only field 1
        // yields a null ConnectionResult and a null m_2.
        ConnectionResult connectionResult = null;
        m_2 connectionInfo = null;
        int version = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        connectionInfo = SafeParcelReader.createParcelable(parcel, header, m_2.CREATOR);
                    }
                } else {
                    connectionResult = SafeParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR);
                }
            } else {
                version = SafeParcelReader.readInt(parcel, header);
            }
        }
        // Fails if the loop stopped anywhere other than the recorded end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new AuthResponse(version, connectionResult, connectionInfo);
    }

    @Override
    public final Object[] newArray(int i) {
        return new AuthResponse[i];
    }
}
