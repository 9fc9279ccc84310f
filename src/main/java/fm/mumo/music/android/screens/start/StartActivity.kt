/*
 * Entry screen with no layout: on creation it calls goFirstActivity and finishes at once, getting
 * its dependencies through the mobile activity module.
 */
package fm.mumo.music.android.screens.start

import android.os.Bundle

import fm.mumo.music.android.screens.commons.BaseActivity
import fm.mumo.music.injection.ActivityMobileModule
import fm.mumo.music.utils.extensions.getMumoApp

class StartActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        goFirstActivity()
        finishAfterTransition()
    }

    override fun assignDependencies() {
        getMumoApp().applicationComponent.plus(ActivityMobileModule(this)).inject(this)
    }

}
