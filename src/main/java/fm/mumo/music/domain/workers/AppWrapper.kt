/*
 * Exposes an integer version code to domain code without platform types.
 */
package fm.mumo.music.domain.workers

interface AppWrapper {
    val versionCode: Int
}
