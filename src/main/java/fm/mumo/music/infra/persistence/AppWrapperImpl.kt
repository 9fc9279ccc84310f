/*
 * Supplies the app version code to code that depends on AppWrapper.
 */
package fm.mumo.music.infra.persistence

import android.content.Context
import fm.mumo.music.domain.workers.AppWrapper
import fm.mumo.music.utils.extensions.appVersionCode
import javax.inject.Inject

class AppWrapperImpl @Inject constructor(
	val context: Context
) : AppWrapper {
	/**
	 * Read once at construction, not on each access.
	 */
	override val versionCode = context.appVersionCode()
}
