/*
 * Carries the reply to a sign-in request: a version, a ConnectionResult and an m_2 value. They are
 * written as fields 1, 2 and 3 inside one object header, and AuthResponseCreator decodes them with
 * the same ids. The getters return the stored references. Either of them can be null when the
 * sender left that field out.
 */
package app.auth.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.m_2;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class AuthResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AuthResponse> CREATOR = new AuthResponseCreator();
    final int version;
    private final ConnectionResult connectionResult;
    private final m_2 clientSettings;

    AuthResponse(int version, ConnectionResult connectionResult, m_2 clientSettings) {
        this.version = version;
        this.connectionResult = connectionResult;
        this.clientSettings = clientSettings;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, version);
        // writeNull is false for both objects, so a null connectionResult or clientSettings is
        // left out of the parcel rather than written as an empty field.
        SafeParcelWriter.writeParcelable(parcel, 2, connectionResult, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 3, clientSettings, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    public final ConnectionResult getConnectionResult() {
        return connectionResult;
    }

    public final m_2 getClientSettings() {
        return clientSettings;
    }

}
