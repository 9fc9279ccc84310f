/*
 * Wrapper whose single field nests a nullable authentication response.
 */
package fm.mumo.music.infra.api

class AuthenticationResult(
        var authenticationResponse: AuthenticationResponse?
)
