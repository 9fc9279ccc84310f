/*
 * Loads the logged-in user through UserApi when online and fails with NoInternetExecption
 * otherwise. When the API rejects the request for credential or token reasons, stored user info is
 * cleared through AuthUseCase before the original error reaches the subscriber. Other errors pass
 * through unchanged.
 */
package fm.mumo.music.domain.usecases

import fm.mumo.music.domain.workers.ApiException
import fm.mumo.music.domain.workers.InternetManager
import fm.mumo.music.domain.workers.NoInternetExecption
import fm.mumo.music.domain.workers.UserApi
import fm.mumo.music.entities.User
import io.reactivex.Observable
import javax.inject.Inject

class GetUserUseCaseImpl @Inject constructor(
        val userApi: UserApi,
        val authUseCase: AuthUseCase,
        val internetManager: InternetManager) : GetUserUseCase {

    override fun getLoggedIn(): Observable<User> =
            Observable.defer {
                if (internetManager.hasInternetConnection()) {
                    userApi.getUser()
                            .onErrorResumeNext { throwable: Throwable ->
                                if (throwable is ApiException) {
                                    // Only the first listed reason chooses the branch; for
                                    // example, a first reason of TOKEN_PROBLEM takes the clearing
                                    // path whatever follows it.
                                    when (throwable.reasons[0]) {
                                        // concat subscribes to the error only after the clearing
                                        // stream completes, so user info is already cleared when
                                        // onError fires. If clearing fails, that failure is
                                        // emitted instead of the original error.
                                        ApiException.Reason.CREDENTIALS, ApiException.Reason.TOKEN_PROBLEM ->
                                            return@onErrorResumeNext Observable.concat(authUseCase.clearUserInfo().toObservable(), Observable.error(throwable))
                                        else -> return@onErrorResumeNext Observable.error(throwable)
                                    }
                                } else {
                                    return@onErrorResumeNext Observable.error(throwable)
                                }

                            }
                } else {
                    Observable.error(NoInternetExecption())
                }
            }
}
