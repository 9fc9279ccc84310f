/*
 * Holds an access token together with a third-party token.
 */
package fm.mumo.music.entities

class Auth(
    var accessToken: String,
    var thirdPartyToken: String
)
