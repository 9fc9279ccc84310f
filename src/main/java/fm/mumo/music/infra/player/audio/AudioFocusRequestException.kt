package fm.mumo.music.infra.player.audio

/**
 * Exception thrown if the request for audio focus is explicitly refused.
 */
class AudioFocusRequestException : Exception()
