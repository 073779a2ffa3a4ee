package app.auth.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.m_2;

import connection.ConnectionOutcome;
import parcel.ParcelReader;

public final class AuthResponseCreator implements Parcelable.Creator {

    public AuthResponseCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateHeader(parcel);
        ConnectionOutcome connectionResult = null;
        m_2 connectionInfo = null;
        int version = 0;
        // Reads fields in any order and skips unknown ids. A missing version reads as 0 and
        // missing objects as null.
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readFieldHeader(parcel);
            int fieldId = ParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        // This local becomes the third constructor argument, stored as
                        // clientSettings.
                        connectionInfo = ParcelReader.readParcelable(parcel, header, m_2.CREATOR);
                    }
                } else {
                    connectionResult = ParcelReader.readParcelable(parcel, header, ConnectionOutcome.CREATOR);
                }
            } else {
                version = ParcelReader.readInt(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        // Argument order must match the constructor: version, connection outcome, then the m_2
        // value.
        return new AuthResponse(version, connectionResult, connectionInfo);
    }

    @Override
    public final Object[] newArray(int i) {
        return new AuthResponse[i];
    }
}
