/*
 * Abstract base that inherits transaction dispatch from SignInCallbacksStub and leaves onResult to
 * subclasses.
 */
package app.auth.signin;

public abstract class SignInCallbackImpl extends SignInCallbacksStub {
}
