/*
 * Fetches an image from a URI as a Bitmap through Glide without a view target and hands the result
 * or the failure to a Callback. The request starts on submit, and results arrive through the
 * listener instead of the returned future.
 */
package fm.mumo.music.utils

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import fm.mumo.music.infra.cache.WeeklyImageCacheSignature

class BitmapLoader(val context: Context) {
    fun load(uri: String, callback: Callback) {
        // The signature object is part of Glide's cache key, so a cached bitmap is reused only
        // while a new signature compares equal to the stored one.
        Glide.with(context)
            .asBitmap()
            .load(uri)
            .signature(WeeklyImageCacheSignature())
            .listener(object : RequestListener<Bitmap> {

                override fun onResourceReady(resource: Bitmap?, model: Any?, target: Target<Bitmap>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                    callback.onLoad(resource!!)
                    // Returning true marks the event as handled, so Glide does not also deliver it
                    // to the target.
                    return true
                }

                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>?, isFirstResource: Boolean): Boolean {
                    callback.onError()
                    return true
                }
            }).submit()
    }

    interface Callback {
        fun onLoad(bitmap: Bitmap)
        fun onError()
    }
}
