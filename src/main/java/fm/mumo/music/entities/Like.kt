package fm.mumo.music.entities

/**
 * One liked station, identified only by its key.
 */
class Like(var key: String)
