/*
 * Calls the coupon presenter makes to update its screen and move on to phone authentication.
 */
package fm.mumo.music.android.screens.auth

interface RedeemCouponView {

    fun setTextPhoneNumber(phoneNumber: String?)

    fun setImageBrand(urlImage: String?)

    fun changeStateButtonCouponValidated(isShow: Boolean)

    fun goToAuthPhoneActivity()

}
