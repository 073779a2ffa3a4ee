/*
 * Receives incoming binder transactions under the interface name given to the base constructor.
 * Code 8 is decoded into an AuthResponse and passed to onResult. Every recognised code ends with
 * writeNoException on the reply and returns true. Any unlisted code returns false and leaves the
 * reply untouched. Subclasses supply onResult.
 */
package app.auth.signin;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;

import ipc.ParcelCodec;
import ipc.RemoteStub;

public abstract class SignInCallbacksStub extends RemoteStub implements SignInCallbacks {

    public SignInCallbacksStub() {
        super("com.google.android.gms.signin.internal.ISignInCallbacks");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        // Only code 8 is delivered; the other known codes just consume their arguments.
        switch (code) {
            case 3:
                {
                    // Arguments are read in the order the sender wrote them, so for code 3 the
                    // ConnectionResult must be read before the SignInResult.
                    ConnectionResult connectionResult = ParcelCodec.readTyped(data, ConnectionResult.CREATOR);
                    SignInResult signInResult = ParcelCodec.readTyped(data, SignInResult.CREATOR);
                    break;
                }
            case 4:
                {
                    Status status = ParcelCodec.readTyped(data, Status.CREATOR);
                    break;
                }
            case 6:
                {
                    Status status = ParcelCodec.readTyped(data, Status.CREATOR);
                    break;
                }
            case 7:
                {
                    Status status = ParcelCodec.readTyped(data, Status.CREATOR);
                    GoogleSignInAccount account = ParcelCodec.readTyped(data, GoogleSignInAccount.CREATOR);
                    break;
                }
            case 8:
                // readTyped decodes through AuthResponse.CREATOR, which is an AuthResponseCreator.
                onResult(ParcelCodec.readTyped(data, AuthResponse.CREATOR));
                break;
            case 9:
                {
                    TokenResult tokenResult = ParcelCodec.readTyped(data, TokenResult.CREATOR);
                    break;
                }
            default:
                return false;
        }
        // Reached only for a listed code; the no-exception marker must be written before returning
        // true.
        reply.writeNoException();
        return true;
    }
}
