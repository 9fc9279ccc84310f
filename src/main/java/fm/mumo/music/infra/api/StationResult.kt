/*
 * Groups non-null stations, categories, highlights and a UserLikes value into one mutable result
 * object.
 */
package fm.mumo.music.infra.api

import fm.mumo.music.entities.Category
import fm.mumo.music.entities.Highlight
import fm.mumo.music.entities.Station
import fm.mumo.music.entities.UserLikes

class StationResult(
    var stations: List<Station>,
    var categories:List<Category>,
    var highlights:List<Highlight>,
    var userLikes: UserLikes
)
