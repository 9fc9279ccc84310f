/*
 * Glide cache key whose value changes each week, or whenever resetCacheSignature stores a new
 * offset in AppCache, so images cached under an older value stop matching. The value is computed
 * once at construction, and equals, hashCode and the disk cache key all derive from it.
 */
package fm.mumo.music.infra.cache

import com.bumptech.glide.load.Key
import fm.mumo.music.infra.persistence.AppCache
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.Calendar

class WeeklyImageCacheSignature : Key {

    private val currentVersion = getSignature()

    override fun equals(other: Any?): Boolean {
        return other is WeeklyImageCacheSignature && currentVersion == other.currentVersion
    }

    override fun hashCode(): Int {
        return currentVersion
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        val data = ByteBuffer.allocate(32).putInt(currentVersion).array()
        messageDigest.update(data)
    }

    private fun getSignature(): Int {
        val calendar = Calendar.getInstance()
        // The week and year digits are joined, not added: week 7 gives "7" followed by the four
        // year digits, parsed as one Int and added to the stored offset.
        val sig = calendar.get(Calendar.WEEK_OF_YEAR).toString() + calendar.get(Calendar.YEAR)
        return AppCache.imagesCacheSignature + sig.toInt()
    }

    companion object {
        fun resetCacheSignature() {
            val calendar = Calendar.getInstance()
            // The millisecond field runs 0 to 999, so the new offset falls in that range.
            val sig = calendar.get(Calendar.MILLISECOND).toString()
            AppCache.imagesCacheSignature = sig.toInt()
        }
    }

}
