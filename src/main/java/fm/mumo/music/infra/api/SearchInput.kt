/*
 * Immutable search parameters: name, paging values and optional CoordinatesInput, default null.
 */
package fm.mumo.music.infra.api

data class SearchInput(val name: String, val pageNumber: Int, val itensPerPage: Int, val coordinates: CoordinatesInput? = null)
