package fm.mumo.music.utils.extensions

import java.util.Random

/**
 * Returns a random Int number between [range] param.
 */
fun Random.nextIntBetweenRange(range: IntRange): Int = nextInt(range.last - range.first + 1) + range.first
