/*
 * Mutable holder for localStations, a nullable list of Station entities.
 */
package fm.mumo.music.infra.api

import fm.mumo.music.entities.Station

class LocalRadioResult(var localStations: List<Station>?)
