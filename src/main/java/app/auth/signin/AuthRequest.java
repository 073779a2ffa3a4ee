package app.auth.signin;

import android.os.Parcel;
import android.os.Parcelable;

import account.AccountRequest;
import parcel.ParcelWriter;
import parcel.ParcelableBase;

public final class AuthRequest extends ParcelableBase {

    public static final Parcelable.Creator<AuthRequest> CREATOR = new AuthRequestCreator();
    final int version;
    final AccountRequest request;


    /**
     * Package-private. Outside the package, instances come from CREATOR.
     */
    AuthRequest(int version, AccountRequest request) {
        this.version = version;
        this.request = request;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginHeader(parcel);
        // Ids 1 and 2 must match the ids AuthRequestCreator reads.
        ParcelWriter.writeInt(parcel, 1, this.version);
        ParcelWriter.writeParcelable(parcel, 2, this.request, flags, false);
        ParcelWriter.finishHeader(parcel, start);
    }
}
