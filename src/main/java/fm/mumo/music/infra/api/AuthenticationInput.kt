/*
 * Mutable holder for a phone, a Firebase token and an access token, all optional.
 */
package fm.mumo.music.infra.api

class AuthenticationInput(var phone: String? = null, var firebaseToken: String? = null, var accessToken: String? = null)
