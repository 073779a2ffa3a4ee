/*
 * Binder interface whose single method receives the AuthResponse decoded from an incoming
 * transaction.
 */
package app.auth.signin;

import android.os.IInterface;

public interface SignInCallbacks extends IInterface {

    public void onResult(AuthResponse result);
}
