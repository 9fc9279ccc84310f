/*
 * Supplies account authentication data as a Single. Subscribing stores the emitter and asks
 * Firebase for an access token with the refresh flag set. When that task completes, an
 * AccountAuthData is built from the current user's phone number, the token and carrier values read
 * from AppCache. The emitter field is the only link between getAccount and the token callback, so
 * a result goes to whichever subscriber is newest when the callback runs. releaseAccount signs out
 * of Firebase only when its Completable is subscribed.
 */
package fm.mumo.music.infra.auth

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GetTokenResult
import fm.mumo.music.domain.workers.AccountAuthData
import fm.mumo.music.domain.workers.ThirdPartyAccountProvider
import fm.mumo.music.infra.persistence.AppCache
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.disposables.Disposables

class RxFirebaseAuth : ThirdPartyAccountProvider {

    var emitter: SingleEmitter<AccountAuthData>? = null

    override fun getAccount(): Single<AccountAuthData> {
        // Only the newest subscriber's emitter is kept. Disposing clears it while it is still the
        // newest, so a token callback that arrives later emits nothing.
        return Single.create<AccountAuthData> { emitter -> run {
            // Replacing the emitter means an earlier subscriber whose token request is still
            // pending may never get a result from its own request.
            this.emitter = emitter
            emitter?.setDisposable(Disposables.fromAction { if (this.emitter === emitter) this.emitter = null })
            setupAuthCallBack()
        } }
    }

    override fun releaseAccount(): Completable {
        return Completable.fromAction { FirebaseAuth.getInstance().signOut() }
    }

    private fun setupAuthCallBack() {
        val auth = FirebaseAuth.getInstance()
        auth.getAccessToken(true)
            .addOnCompleteListener(object : OnCompleteListener<GetTokenResult> {
                override fun onComplete(taskGetTokenResult: Task<GetTokenResult>) {
                    // A failed task or a null token leaves the token empty, and data is still
                    // built for the signed-in user, so a token failure does not fail the Single.
                    var firebaseToken = ""
                    if (taskGetTokenResult.isSuccessful) {
                        firebaseToken = taskGetTokenResult.result?.token ?: ""
                    }
                    buildAccountAuthData(auth.currentUser, firebaseToken)
                }
            })
    }

    private fun buildAccountAuthData(firebaseUser: FirebaseUser?, firebaseToken: String?) {
        // With no signed-in user the Single fails with an error.
        if (firebaseUser != null) {
            // The variable holds only "+", which is stripped from the user's number, so
            // "+15550001111" becomes "15550001111"; a user without a phone number gives a null
            // phone.
            val phoneNumber = "+"
            val accountAuthData = AccountAuthData(
                phone = firebaseUser.phoneNumber?.replace(phoneNumber, ""),
                authToken = firebaseToken ?: "",
                carrierKey = AppCache.carrierKey,
                carrierName = AppCache.carrierName,
                carrierArtPath = AppCache.carrierArtPath,
                carrierDarkArtPath = AppCache.carrierDarkArtPath,
                hasTheme = AppCache.hasTheme
            )
            // The emitter is null after disposal, so nothing is delivered then.
            emitter?.onSuccess(accountAuthData)
        } else {
            emitter?.onError(IllegalStateException("No signed-in user"))
        }
    }

}
