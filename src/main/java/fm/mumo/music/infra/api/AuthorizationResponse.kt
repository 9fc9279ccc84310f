/*
 * Holds a phone and carrier pair; either value may be null.
 */
package fm.mumo.music.infra.api

class AuthorizationResponse(
        var phone: String?,
        var carrier: String?
)
