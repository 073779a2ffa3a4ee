package app.auth.signin;

import android.os.Parcel;
import android.os.Parcelable;

import account.AccountRequest;
import parcel.ParcelReader;

public final class AuthRequestCreator implements Parcelable.Creator {

    public AuthRequestCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateHeader(parcel);
        int version = 0;
        AccountRequest request = null;
        // Fields are matched by id, not position. An absent version stays 0 and an absent request
        // stays null, and the constructor accepts both.
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readFieldHeader(parcel);
            int fieldId = ParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    // Unknown ids are skipped rather than failing the whole read.
                    ParcelReader.skipField(parcel, header);
                } else {
                    request = ParcelReader.readParcelable(parcel, header, AccountRequest.CREATOR);
                }
            } else {
                version = ParcelReader.readInt(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new AuthRequest(version, request);
    }

    @Override
    public final Object[] newArray(int i) {
        return new AuthRequest[i];
    }
}
