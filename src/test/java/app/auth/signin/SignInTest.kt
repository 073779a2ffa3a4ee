/*
 * Checks the sign-in parcelables and binder calls under Robolectric. Messages go through their
 * creators and back, and a check makes sure nothing is left unread. Hand-built headers show that
 * unknown fields are skipped, absent fields keep their defaults and a header shorter than its
 * content is rejected. A plain Binder stands in for the service: it reads the request and answers
 * through the callbacks binder sent with it. The callbacks binder is also driven directly with
 * each known code.
 */
package app.auth.signin

import android.accounts.Account
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.m_2
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import com.google.android.gms.common.ConnectionResult
import ipc.ParcelCodec
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SignInTest {

    /**
     * Writes with the block, rewinds and reads with the creator. The dataAvail check fails when
     * the reader stops short of what the writer wrote.
     */
    private fun <T> readBack(creator: Parcelable.Creator<T>, write: (Parcel) -> Unit): T {
        val parcel = Parcel.obtain()
        write(parcel)
        parcel.setDataPosition(0)
        return creator.createFromParcel(parcel).also { assertEquals(0, parcel.dataAvail()) }
    }

    private fun <T : Parcelable> roundTrip(value: T, creator: Parcelable.Creator<T>) =
        readBack(creator) { value.writeToParcel(it, 0) }

    @Test
    fun messagesReadBackThroughTheirCreators() {
        val request = roundTrip(AuthRequest(1, account.AccountRequest(Account("a@example.org", "test"))), AuthRequest.CREATOR)
        assertEquals(1, request.version)
        assertEquals("a@example.org", request.request.account.name)

        // The nested result's message and the settings' version must survive alongside the outer
        // version.
        val response = roundTrip(AuthResponse(2, ConnectionResult(4, null, "sign in"), m_2(3)), AuthResponse.CREATOR)
        assertEquals(2, response.version)
        assertEquals("sign in", response.connectionResult.errorMessage)
        assertEquals(3, response.clientSettings.version)

        val result = roundTrip(SignInResult(2, 0, Intent("open")), SignInResult.CREATOR)
        assertEquals(2, result.version)
        // The status read back is the RESULT_SUCCESS object itself, hence assertSame rather than
        // equality.
        assertSame(Status.RESULT_SUCCESS, result.status)

        val token = roundTrip(TokenResult(listOf("email"), "t0k"), TokenResult.CREATOR)
        assertSame(Status.RESULT_SUCCESS, token.status)
        // A present token gives RESULT_SUCCESS, a null one RESULT_CANCELED.
        assertSame(Status.RESULT_CANCELED, roundTrip(TokenResult(listOf("email"), null), TokenResult.CREATOR).status)
    }

    @Test
    fun unknownFieldsAreSkippedAbsentOnesDefaultAndAShortHeaderFails() {
        val result = readBack(SignInResult.CREATOR) {
            val start = SafeParcelWriter.beginObjectHeader(it)
            // Field 9 is not one SignInResult reads, so it is skipped by its length. Neither
            // version nor status is set from these fields, so both keep their defaults of 0 and
            // RESULT_CANCELED.
            SafeParcelWriter.writeString(it, 9, "later field", false)
            SafeParcelWriter.writeInt(it, 2, 5)
            SafeParcelWriter.finishObjectHeader(it, start)
        }
        assertEquals(0, result.version)
        assertSame(Status.RESULT_CANCELED, result.status)

        // Null members come back as null rather than as empty objects.
        val response = roundTrip(AuthResponse(1, null, null), AuthResponse.CREATOR)
        assertNull(response.connectionResult)
        assertNull(response.clientSettings)

        val parcel = Parcel.obtain()
        val start = SafeParcelWriter.beginObjectHeader(parcel)
        SafeParcelWriter.writeInt(parcel, 9, 7)
        // The header claims fewer bytes than its field holds.
        parcel.setDataPosition(start - 4)
        parcel.writeInt(4)
        parcel.setDataPosition(0)
        try {
            // Must throw ParseException. A normal return reaches the AssertionError, which the
            // catch does not swallow.
            TokenResult.CREATOR.createFromParcel(parcel)
            throw AssertionError("a read past the header's end was taken")
        } catch (expected: SafeParcelReader.ParseException) {
        }
    }

    @Test
    fun signInRequestReachesTheServiceAndItsResultReachesTheCallbacks() {
        val results = mutableListOf<AuthResponse>()
        val callbacks = object : SignInCallbackImpl() {
            override fun onResult(result: AuthResponse) {
                results += result
            }
        }
        var received: AuthRequest? = null
        // The fake service checks code 12 and the service token and keeps the request. It then
        // answers at once with code 8 and an AuthResponse through the callbacks binder.
        val service = object : Binder() {
            override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
                assertEquals(12, code)
                data.enforceInterface("com.google.android.gms.signin.internal.ISignInService")
                received = ParcelCodec.readTyped(data, AuthRequest.CREATOR)
                val answer = Parcel.obtain()
                answer.writeInterfaceToken("com.google.android.gms.signin.internal.ISignInCallbacks")
                ParcelCodec.writeTyped(answer, AuthResponse(1, ConnectionResult(0, null, "ok"), null))
                // The callbacks binder follows the typed request in the data, so it can only be
                // read after it. The call stays in this process, so results is filled before
                // sendSignInRequest returns.
                data.readStrongBinder().transact(8, answer, Parcel.obtain(), 0)
                // Starts the reply with the no-exception marker that the client side reads.
                reply!!.writeNoException()
                return true
            }
        }
        SignInServiceClient(service).sendSignInRequest(AuthRequest(3, null), callbacks)
        assertEquals(3, received!!.version)
        assertEquals("ok", results.single().connectionResult.errorMessage)
    }

    @Test
    fun callbackCodesOtherThanEightAreConsumedWithAnEmptyReplyAndUnknownCodesRefused() {
        // Every known code must consume its arguments, write only the exception header and never
        // reach onResult. Code 42 must make transact return false.
        val callbacks: IBinder = object : SignInCallbackImpl() {
            override fun onResult(result: AuthResponse) = throw AssertionError("only code 8 reaches onResult")
        }
        // The argument shapes per code; code 7 ends with a null typed object to exercise the
        // absent flag.
        val arguments = mapOf<Int, (Parcel) -> Unit>(
            3 to { ParcelCodec.writeTyped(it, ConnectionResult(1)); ParcelCodec.writeTyped(it, SignInResult()) },
            4 to { ParcelCodec.writeTyped(it, Status.RESULT_SUCCESS) },
            6 to { ParcelCodec.writeTyped(it, Status.RESULT_CANCELED) },
            7 to { ParcelCodec.writeTyped(it, Status.RESULT_SUCCESS); ParcelCodec.writeTyped(it, null) },
            9 to { ParcelCodec.writeTyped(it, TokenResult(null, "t")) },
            42 to {})
        for ((code, write) in arguments) {
            val data = Parcel.obtain()
            data.writeInterfaceToken("com.google.android.gms.signin.internal.ISignInCallbacks")
            write(data)
            data.setDataPosition(0)
            val reply = Parcel.obtain()
            val handled = callbacks.transact(code, data, reply, 0)
            assertEquals("code $code", code != 42, handled)
            // Zero bytes left proves the handler read every argument written for its code.
            assertEquals("code $code", 0, data.dataAvail())
            reply.setDataPosition(0)
            if (handled) reply.readException()
            // After the header nothing may remain in the reply, and for the refused code the reply
            // stays empty.
            assertEquals("code $code", reply.dataSize(), reply.dataPosition())
        }
    }
}
