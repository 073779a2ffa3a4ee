/*
 * Wraps a version number and an AccountRequest so they can be written to a Parcel. writeToParcel
 * lays them out as fields 1 and 2 inside one object header, and AuthRequestCreator reads the same
 * ids back, so the two classes must change together.
 */
package app.auth.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import account.AccountRequest;

public final class AuthRequest extends AbstractSafeParcelable {

    public static final Parcelable.Creator<AuthRequest> CREATOR = new AuthRequestCreator();
    final int version;
    final AccountRequest request;


    AuthRequest(int version, AccountRequest request) {
        this.version = version;
        this.request = request;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.version);
        // With writeNull false, a null request writes no entry for id 2, and the creator then
        // leaves request null.
        SafeParcelWriter.writeParcelable(parcel, 2, this.request, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
