/*
 * Pairs an optional phone string with an optional Carrier; both are nullable.
 */
package fm.mumo.music.infra.api

class PhoneInfo(
    var phone: String?,
    var carrier: Carrier?
)
