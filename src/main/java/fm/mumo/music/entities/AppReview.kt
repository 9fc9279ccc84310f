/*
 * Pairs a review type with the name of a station.
 */
package fm.mumo.music.entities

class AppReview(
    val type: AppReviewType,
    val stationName: String
)
