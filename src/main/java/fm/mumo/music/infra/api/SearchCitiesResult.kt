/*
 * Holds the searchCity cities, which FuelSearchApi reads, turning null into empty.
 */
package fm.mumo.music.infra.api

import fm.mumo.music.entities.City

class SearchCitiesResult(var searchCity: List<City>?)
