package fm.mumo.music.infra.player.browser

/**
 * Exception thrown if a connection to the media browser can't be established or is suspended.
 */
class MediaBrowserConnectionException(suspended: Boolean) :
    Exception("connection suspended: $suspended")
