package fm.mumo.music.domain.workers

/**
 * Thrown when the content provider responds with respect to a invalid token.
 */
class ThirdPartyTokenException : Exception()
