/*
 * Mutable holder for the logout flag, a non-null Boolean value.
 */
package fm.mumo.music.infra.api

class LogoutResult(var logout: Boolean)
