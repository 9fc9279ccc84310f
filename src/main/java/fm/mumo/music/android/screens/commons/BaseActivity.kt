/*
 * Base activity that works out whether this is a first start, leaves dependency wiring to
 * subclasses, handles the toolbar Up button and can restart the app at a splash screen. firstStart
 * is true only when onCreate receives no saved state. Saving state always stores false, and
 * onRestart also clears the flag.
 */
package fm.mumo.music.android.screens.commons

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NavUtils
import androidx.core.app.TaskStackBuilder
import fm.mumo.music.utils.ThemeColors
import fm.mumo.music.utils.extensions.isTv
import org.jetbrains.anko.intentFor

abstract class BaseActivity : AppCompatActivity() {

    internal var firstStart: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before firstStart is computed, so a subclass should not read firstStart inside
        // assignDependencies.
        assignDependencies()

        // A null bundle means a fresh launch, which gives true. Any saved bundle gives false,
        // since the stored value and the default are both false.
        firstStart = savedInstanceState?.getBoolean(RECREATION_SAVED_STATE_KEY, false) ?: true

        ThemeColors(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(RECREATION_SAVED_STATE_KEY, false)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        firstStart = savedInstanceState.getBoolean(RECREATION_SAVED_STATE_KEY, false)
    }

    override fun onRestart() {
        super.onRestart()
        /**
         * A restarted activity is not a first start anymore.
         */
        firstStart = false
    }

    abstract fun assignDependencies()

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if(item.itemId == android.R.id.home){
            val upIntent = NavUtils.getParentActivityIntent(this)
            if (upIntent != null) {
                // If the parent belongs to another task, its back stack is rebuilt in a new task.
                // Otherwise the activity navigates up within the current task.
                if (NavUtils.shouldUpRecreateTask(this, upIntent)) {
                    TaskStackBuilder.create(this)
                            .addNextIntentWithParentStack(upIntent)
                            .startActivities()
                } else {
                    NavUtils.navigateUpTo(this, upIntent)
                }
            }
            // Home is consumed even when no parent activity is declared, and then nothing happens.
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    fun goFirstActivity() {
        // TV devices use their own splash activity. NEW_TASK combined with CLEAR_TASK drops the
        // existing task, so the splash becomes its only activity.
        if (isTv()) {
            startActivity(intentFor<fm.mumo.music.android.screens.tv.splash.SplashActivity>().apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            })
        } else {
            startActivity(intentFor<fm.mumo.music.android.screens.splash.SplashActivity>().apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            })
        }
    }

    companion object {
        private const val RECREATION_SAVED_STATE_KEY = "activity_recreation_state_key"
    }
}
