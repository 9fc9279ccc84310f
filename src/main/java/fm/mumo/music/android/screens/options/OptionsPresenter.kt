/*
 * Presenter for the options screen. On attach it gives the view its initial state on first start,
 * relays push messages on the main thread and keeps the latest media controller. Logout first
 * shows the loading state and runs the remote logout on IO, where the disk image cache is cleared
 * on success. Then, on the main thread, it resets the local session, signs out of Firebase, resets
 * the weekly image cache signature, clears the memory cache and shows the logged-out state.
 */
package fm.mumo.music.android.screens.options

import com.google.firebase.auth.FirebaseAuth
import fm.mumo.music.android.parcelables.ParcelOptions
import fm.mumo.music.android.screens.mvp.MvpPresenter
import fm.mumo.music.domain.usecases.AuthUseCase
import fm.mumo.music.domain.usecases.ManageUserSessionUseCase
import fm.mumo.music.domain.workers.MediaControllerFacade
import fm.mumo.music.domain.workers.PushManager
import fm.mumo.music.infra.cache.WeeklyImageCacheSignature
import fm.mumo.music.infra.persistence.AppCache
import fm.mumo.music.infra.player.browser.MediaControllerProvider
import fm.mumo.music.utils.Logger
import fm.mumo.music.utils.extensions.observeOnMainThread
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class OptionsPresenter @Inject constructor(
    val authUseCase: AuthUseCase,
    val pushManager: PushManager,
    val mediaControllerProvider: MediaControllerProvider,
    val manageUserSession: ManageUserSessionUseCase
) : MvpPresenter<OptionsView>() {

    /**
     * Latest controller emitted by MediaControllerProvider, null until the first emission;
     * onClickCloseApp does nothing while it is null.
     */
    private var mediaController: MediaControllerFacade? = null

    override fun onViewAttached(firstStart: Boolean) {
        super.onViewAttached(firstStart)
        if (firstStart) {
            view?.setInitialState(ParcelOptions(AppCache.userKey ?: "", AppCache.carrierDayNightArtPath))
        }

        addDisposable(
            pushManager.emissions()
                .observeOnMainThread()
                .subscribe(
                    { view?.showPushMessage(it) },
                    { Logger.e(it, "Error starting Options Presenter") }
                )
        )

        addDisposable(subscribeMediaController(), true)
    }

    private fun subscribeMediaController(): Disposable =
        mediaControllerProvider.controllerObservable()
            .doOnNext { mediaController = it }
            .subscribe({}, { Logger.d("error") }, {})

    private fun loggedOutUser() {
        manageUserSession.reset()
        FirebaseAuth.getInstance().signOut()
        WeeklyImageCacheSignature.resetCacheSignature()
        view?.clearMemoryImagesCache()
        view?.showLoggedOutState()
    }

    fun onClickCloseApp() {
        mediaController?.let {
            addDisposable(it.stop().subscribe({}, { Logger.e(it, "error on pause") }))
        }
    }

    fun onClickLogout() {
        view?.showDoingLogoutState()
        // Both the success and the error callbacks call loggedOutUser, so local state is cleared
        // even when the remote logout fails, but the disk cache is cleared only on completion.
        addDisposable(
            authUseCase.logOut()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                // Disk cache is cleared off the main thread
                .doOnComplete { view?.clearDiskImagesCache() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { loggedOutUser() },
                    { loggedOutUser() }
                )
        )
    }
}
