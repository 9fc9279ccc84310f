/*
 * Closed set of authorization states, each carrying its string value.
 */
package fm.mumo.music.entities

sealed class AuthorizationStatus(val value: String) {
    object EXPIRED : AuthorizationStatus("expired")
    object AUTHORIZED : AuthorizationStatus("authorized")
}
