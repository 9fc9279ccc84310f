/*
 * Message-less exception type, told apart only by its class when caught.
 */
package fm.mumo.music.domain.workers

class NoInternetExecption : Exception()
