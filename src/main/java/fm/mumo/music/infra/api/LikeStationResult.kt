/*
 * Mutable holder for likeStation, a non-null list of Like entities.
 */
package fm.mumo.music.infra.api

import fm.mumo.music.entities.Like

class LikeStationResult(var likeStation: List<Like>)
