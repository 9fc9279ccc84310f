/*
 * Exception whose message is the given format string, passed through unchanged.
 */
package fm.mumo.music.domain.workers

class InvalidHtmlFormatException(format: String) : Exception(format)
