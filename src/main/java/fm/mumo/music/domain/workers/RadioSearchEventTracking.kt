/*
 * Search analytics: two open events by entry point, plus a search event with term and city filter.
 */
package fm.mumo.music.domain.workers

interface RadioSearchEventTracking {

    fun openRadioSearchByHeaderButton()

    fun openRadioSearchByListButton()

    fun searchRadio(searchTerm: String, citySelectedFilter: String)
}
