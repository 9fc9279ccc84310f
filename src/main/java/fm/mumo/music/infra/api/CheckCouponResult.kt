/*
 * Wraps one non-null CheckCoupon as the checkCoupon field.
 */
package fm.mumo.music.infra.api

class CheckCouponResult(
    var checkCoupon: CheckCoupon
)
