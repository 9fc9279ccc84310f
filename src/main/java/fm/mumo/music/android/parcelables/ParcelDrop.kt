/*
 * Turns a Drop entity into display-ready date and time strings plus simple art and audio holders,
 * and from those builds a PlayerModel for playback.
 */
package fm.mumo.music.android.parcelables

import fm.mumo.music.entities.Drop
import fm.mumo.music.infra.player.PlayerModel
import fm.mumo.music.infra.player.PlayerModelType
import fm.mumo.music.utils.extensions.getDayMonthFormat
import fm.mumo.music.utils.extensions.getTimeFormat

data class ParcelDrop(
        var title: String? = null,
        var description: String? = null,
        var date: String? = null,
        var time: String? = null,
        var artParcel: ParcelDropArt? = null,
        var audioParcel: ParcelDropAudio? = null,
        var dropNotListened: Boolean = true
) {
    /**
     * Date and time are both formatted from the same drop.date, so a null date leaves both null;
     * the listened flag is stored inverted.
     */
    constructor(drop: Drop, dropListened: Boolean) : this(
            title = drop.title,
            description = drop.description,
            date = drop.date?.getDayMonthFormat(),
            time = drop.date?.getTimeFormat(),
            artParcel = drop.art?.let { ParcelDropArt(it) },
            audioParcel = drop.audio?.let { ParcelDropAudio(it) },
            dropNotListened = !dropListened
    )


    /**
     * Builds a fresh PlayerModel typed as Drop on every call. Art URL and credits come from
     * artParcel, and link and duration from audioParcel, so a missing part leaves its fields null.
     */
    fun toPlayerModel(): PlayerModel {
        val playerModel = PlayerModel()
        playerModel.name = this.title
        playerModel.artWork = this.artParcel?.url
        playerModel.link = this.audioParcel?.url
        playerModel.description = this.description
        playerModel.playerModelType = PlayerModelType.Drop
        playerModel.dateDrop = this.date
        playerModel.creditsDrop = this.artParcel?.credits
        // A missing audio part or duration becomes 0 seconds.
        playerModel.durationInSeconds = this.audioParcel?.duration ?: 0
        playerModel.currentPlayingMusic = this.description
        return playerModel
    }
}
