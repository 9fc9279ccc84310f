/*
 * Holds the selected city filter in memory and remembers the last city already reported as new, so
 * a change is signalled once.
 */
package fm.mumo.music.domain.usecases

import fm.mumo.music.entities.City

import javax.inject.Inject

class CityLocationFilterUseCaseImpl @Inject constructor() : CityLocationFilterUseCase {

  private var cityLocationCurrent: City? = null
  private var lastCityLocation: City? = null

  override fun cityFilterSelected(city: City) {
    this.cityLocationCurrent = city
  }

  override val cityFilter: City?
    get() = cityLocationCurrent


  override fun resetFilter() {
    this.cityLocationCurrent = null
    this.lastCityLocation = null
  }

  /**
   * Consumes the change: after selecting A, two calls return true then false, and selecting B then
   * returns true. With no selection it returns false and records nothing.
   */
  override fun isNewSelectedCity() : Boolean {
    if(this.cityLocationCurrent == null) return false
    val isNew = this.cityLocationCurrent != lastCityLocation
    lastCityLocation = this.cityLocationCurrent
    return isNew
  }

  override fun hasSelectedCity() : Boolean {
    return this.cityLocationCurrent != null
  }
}
