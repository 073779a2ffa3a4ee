/*
 * Proxy for the sign-in service binder: it packs an AuthRequest and a callback interface into a
 * data parcel and sends them as transaction code 12.
 */
package app.auth.signin;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import ipc.ParcelCodec;
import ipc.RemoteProxy;

public final class SignInServiceClient extends RemoteProxy {

     SignInServiceClient(IBinder binder) {
        super(binder, "com.google.android.gms.signin.internal.ISignInService");
    }

    public final void sendSignInRequest(AuthRequest request,
                                        SignInCallbacks playerCallbacks) throws RemoteException {
        Parcel data = obtainData();
        // The request goes first and the callback second; the receiving side reads them in that
        // order.
        ParcelCodec.writeTyped(data, request);
        ParcelCodec.writeInterface(data, playerCallbacks);
        callRemote(12, data);
    }
}
