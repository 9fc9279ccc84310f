/*
 * Holds one non-null coupon string as its only property.
 */
package fm.mumo.music.infra.api

class VariableCheckCoupon(var coupon: String)
