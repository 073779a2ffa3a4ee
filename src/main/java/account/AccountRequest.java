/*
 * Carries one Account across a binder. CREATOR and writeToParcel both use the typed-object form, a
 * presence flag and then the object, so they must change together. A null account travels as the
 * flag alone.
 */
package account;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * The account a sign-in request is made for; it may be null.
 */
public final class AccountRequest extends AbstractSafeParcelable {

    public static final Parcelable.Creator<AccountRequest> CREATOR = new Parcelable.Creator<AccountRequest>() {
        @Override
        public AccountRequest createFromParcel(Parcel parcel) {
            return new AccountRequest(parcel.readTypedObject(Account.CREATOR));
        }

        @Override
        public AccountRequest[] newArray(int size) {
            return new AccountRequest[size];
        }
    };

    public final Account account;

    public AccountRequest(Account account) {
        this.account = account;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // CREATOR's readTypedObject reads back exactly what this writes, flag first.
        parcel.writeTypedObject(account, flags);
    }
}
