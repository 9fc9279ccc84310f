/*
 * Contract for a carrier-selection screen, where only list updates and generic errors are required
 * and the other hooks default to doing nothing.
 */
package fm.mumo.music.android.screens.auth

import fm.mumo.music.infra.api.Carrier

interface SelectCarrierView {
	fun updateCarriersList(carriers: List<Carrier>)

	fun showGenericError()

	fun showLoading() {}

	fun hideLoading()  {}

	fun navigateToLoginActivity() {}

	fun navigateToRedeemCouponActivity() {}

	fun navigateToConfirmPhoneNumberActivity() {}

	fun setTextPhoneNumber(phoneNumber: String?) {}
}
