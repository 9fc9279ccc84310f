/*
 * Glide request helpers: one keys cached images with a weekly cache signature, and the other
 * rounds corners with a 20-pixel radius.
 */
package fm.mumo.music.utils.extensions

import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import fm.mumo.music.infra.cache.WeeklyImageCacheSignature

fun RequestBuilder<Drawable>.weeklyCached() = signature(WeeklyImageCacheSignature())

fun RequestBuilder<Drawable>.roundedCorners() = apply(transform(RoundedCorners(20)))
