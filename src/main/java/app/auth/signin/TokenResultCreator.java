package app.auth.signin;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import parcel.ParcelReader;

public final class TokenResultCreator implements Parcelable.Creator {

    public TokenResultCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateHeader(parcel);
        ArrayList<String> list = null;
        String str = null;
        // Any missing field stays null. A missing token makes getStatus return Status.RESULT_CANCELED.
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readFieldHeader(parcel);
            int fieldId = ParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    // Ids other than 1 and 2 are skipped, so extra fields don't stop the read.
                    ParcelReader.skipField(parcel, header);
                } else {
                    str = ParcelReader.readString(parcel, header);
                }
            } else {
                list = ParcelReader.readStringList(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new TokenResult(list, str);
    }

    @Override
    public final Object[] newArray(int i) {
        return new TokenResult[i];
    }
}
