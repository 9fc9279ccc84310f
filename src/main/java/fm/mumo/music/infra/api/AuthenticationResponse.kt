/*
 * Holds the access token from authentication, which may be null.
 */
package fm.mumo.music.infra.api

class AuthenticationResponse(
    var accessToken: String?
)
