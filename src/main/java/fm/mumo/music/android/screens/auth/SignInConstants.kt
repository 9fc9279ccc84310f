/*
 * Bundle extra keys shared by the sign-in screens; TokenAuthActivity reads carrier, credential and
 * coupon values under these names.
 */
package fm.mumo.music.android.screens.auth

object SignInConstants {
	const val CARRIER_NAME = "carrier_name"
	const val CARRIER_ART_PATH = "carrier_art_path"
	const val CARRIER_DARK_ART_PATH = "carrier_dark_art_path"
	const val CARRIER_PRIMARY_COLOR = "carrier_primary_color"
	const val CARRIER_HAS_THEME = "carrier_has_theme"
	const val CARRIER_KEY = "carrier_key"
	const val USERNAME = "username"
	const val PASSWORD = "password"
	const val COUPON_KEY = "coupon_key"
}
