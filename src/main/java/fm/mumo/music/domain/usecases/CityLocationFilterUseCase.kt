/*
 * Declares a city filter whose isNewSelectedCity reports a change since its previous call.
 */
package fm.mumo.music.domain.usecases

import fm.mumo.music.entities.City

interface CityLocationFilterUseCase {
  val cityFilter: City?
  fun cityFilterSelected(city: City)
  fun resetFilter()
  fun isNewSelectedCity(): Boolean
  fun hasSelectedCity(): Boolean
}
