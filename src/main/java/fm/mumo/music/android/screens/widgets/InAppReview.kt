/*
 * Starts the Play in-app review flow for an activity: it asynchronously requests review info and,
 * on success, launches the review UI with it, otherwise logging the task's exception.
 */
package fm.mumo.music.android.screens.widgets

import android.app.Activity
import android.content.Context
import com.google.android.play.core.review.ReviewManagerFactory
import fm.mumo.music.utils.Logger
import fm.mumo.music.utils.extensions.getPackageInfo
import fm.mumo.music.utils.extensions.toast

class InAppReview {

    fun request(activity: Activity, ruleName: String) {
        val context = activity as Context
        // The package name decides whether the testing toast appears; a name containing alpha,
        // beta or debug anywhere matches.
        val appPackage = context.getPackageInfo().packageName

        // Pre-release builds show a toast so the review request is visible while testing
        if (appPackage.contains("alpha") || appPackage.contains("beta") || appPackage.contains("debug")) {
            context.toast("Requisitando In App Review: $ruleName")
        }

        val reviewManager = ReviewManagerFactory.create(context)

        val request = reviewManager.requestReviewFlow()

        // The listener runs once the request task finishes, and launching uses only the result of
        // a successful task.
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                reviewManager.launchReviewFlow(activity, task.result)
            } else Logger.e(task.exception!!, "Requesting in app review!")
        }
    }
}
