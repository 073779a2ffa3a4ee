/*
 * Decodes a TokenResult by scanning the parcel's field entries up to the end offset from the
 * object header. It takes id 1 as the string list of scopes and id 2 as the token, and skips any
 * other id.
 */
package app.auth.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class TokenResultCreator implements Parcelable.Creator {

    public TokenResultCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList<String> list = null;
        String str = null;
        // Any missing field stays null. A missing token makes getStatus return Status.RESULT_CANCELED.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    SafeParcelReader.skipUnknownField(parcel, header);
                } else {
                    str = SafeParcelReader.createString(parcel, header);
                }
            } else {
                // createStringList yields a new ArrayList, which the TokenResult keeps as its
                // scopes.
                list = SafeParcelReader.createStringList(parcel, header);
            }
        }
        // Throws if the final position differs from the end offset in the header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new TokenResult(list, str);
    }

    @Override
    public final Object[] newArray(int i) {
        return new TokenResult[i];
    }
}
