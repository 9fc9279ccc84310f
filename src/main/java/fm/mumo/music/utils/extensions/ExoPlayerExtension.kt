/*
 * Prepares an ExoPlayer from a URL string by picking a media source from the inferred content
 * type, backing it with an HTTP data source that sends the given user agent, setting it on the
 * player and then preparing it.
 */
package fm.mumo.music.utils.extensions

import android.net.Uri
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.util.Util

fun ExoPlayer.prepare(uri: String, userAgent: String, playWhenReady: Boolean = true) {
    // playWhenReady is set before preparing, so with the default true playback starts as soon as
    // the source is ready.
    this.playWhenReady = playWhenReady
    val mediaSource = createMediaSource(uri, userAgent)
    this.setMediaSource(mediaSource)
    this.prepare()
}

// Picks the media source type from the URI: DASH, HLS, or progressive for anything else.
private fun createMediaSource(uri: String, userAgent: String): MediaSource {
    val dataSource = DefaultHttpDataSourceFactory(userAgent)
    val parsedUri = Uri.parse(uri)
    // The type is inferred from the string, so a path ending in .mpd gives TYPE_DASH and one
    // ending in .m3u8 gives TYPE_HLS.
    return when (Util.inferContentType(uri)) {
        C.TYPE_DASH -> DashMediaSource.Factory(dataSource).createMediaSource(parsedUri)
        C.TYPE_HLS -> HlsMediaSource.Factory(dataSource).createMediaSource(parsedUri)
        else -> ProgressiveMediaSource.Factory(dataSource).createMediaSource(parsedUri)
    }
}
