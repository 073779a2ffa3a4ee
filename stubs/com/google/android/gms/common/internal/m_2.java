// Stand-in for the Play services client-settings value that AuthResponse carries as field 3
// (a shortened name that no served artifact holds): a Parcelable with its version.
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class m_2 implements Parcelable {

    public static final Creator<m_2> CREATOR = new Creator<m_2>() {
        @Override
        public m_2 createFromParcel(Parcel parcel) {
            return new m_2(parcel.readInt());
        }

        @Override
        public m_2[] newArray(int size) {
            return new m_2[size];
        }
    };

    public final int version;

    public m_2(int version) {
        this.version = version;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(version);
    }
}
