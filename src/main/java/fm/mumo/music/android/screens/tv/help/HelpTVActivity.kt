package fm.mumo.music.android.screens.tv.help

import android.os.Bundle

import fm.mumo.music.android.screens.commons.BaseActivity
import fm.mumo.music.databinding.ActivityTvHelpBinding
import fm.mumo.music.injection.ActivityTVModule
import fm.mumo.music.utils.extensions.getMumoApp

/**
 * TV help screen with static texts (title, message, support e-mail, site); the back button closes it.
 */
class HelpTVActivity : BaseActivity() {

    private lateinit var binding: ActivityTvHelpBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTvHelpBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupBackButton()
    }

    override fun assignDependencies() {
        getMumoApp().applicationComponent.plus(ActivityTVModule(this)).inject(this)
    }

    private fun setupBackButton() {
        binding.backButton.apply {
            setOnClickListener { finish() }
            // Same delayed focus as WebViewActivity, so the D-pad starts on the only control.
            postDelayed({ requestFocus() }, 250)
        }
    }
}
