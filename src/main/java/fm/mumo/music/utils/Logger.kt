/*
 * Sends debug messages to the Crashlytics log and throwables to Crashlytics as non-fatal exception
 * reports.
 */
package fm.mumo.music.utils

import com.google.firebase.crashlytics.FirebaseCrashlytics

class Logger {
    companion object {
        const val DEFAULT_TAG = "mumo.debug#"
        /**
         * Logged messages appear as breadcrumbs attached to the next crash or recorded exception
         * report.
         */
        fun d(message: String, tag: String = DEFAULT_TAG) {
            FirebaseCrashlytics.getInstance().apply {
                log("$message")
            }
        }

        fun e(throwable: Throwable, message: String = "error", tag: String = DEFAULT_TAG) {
            FirebaseCrashlytics.getInstance().apply {
                recordException(throwable)
            }
        }
    }
}
