/*
 * Holds the outcome of a sign-in step as a version, an integer result code and an optional Intent.
 * These are written as fields 1, 2 and 3 and decoded by SignInResultCreator. As a Result, it
 * derives its status from the result code alone.
 */
package app.auth.signin;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;


public final class SignInResult extends AbstractSafeParcelable implements Result {
    public static final Parcelable.Creator<SignInResult> CREATOR = new SignInResultCreator();
    final int version;
    private int resultCode;
    private Intent intent;
    /**
     * Defaults to version 2, result code 0 and no intent, so getStatus returns
     * Status.RESULT_SUCCESS.
     */
    public SignInResult() {
        this(2, 0, null);
    }

    @Override
    public final Status getStatus() {
        // Only a result code of exactly 0 maps to Status.RESULT_SUCCESS; any other value,
        // negatives included, gives Status.RESULT_CANCELED.
        if (this.resultCode == 0) {
            return Status.RESULT_SUCCESS;
        } else {
            return Status.RESULT_CANCELED;
        }
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, version);
        SafeParcelWriter.writeInt(parcel, 2, resultCode);
        // A null intent is left out of the parcel because writeNull is false, so the creator
        // leaves intent null.
        SafeParcelWriter.writeParcelable(parcel, 3, intent, i, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }


    /**
     * Used by SignInResultCreator with the decoded values. For example, a parcel with only field 2
     * = 5 gives version 0, code 5 and a null intent, and getStatus then returns RESULT_CANCELED.
     */
    SignInResult(int version, int resultCode, Intent intent) {
        this.version = version;
        this.resultCode = resultCode;
        this.intent = intent;
    }
}
