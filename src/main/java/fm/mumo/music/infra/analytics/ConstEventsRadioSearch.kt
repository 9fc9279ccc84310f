/*
 * Analytics names for opening and running the local station search, with keys for search term and
 * city filter, and button-type values.
 */
package fm.mumo.music.infra.analytics

const val EVENT_OPEN_SEARCH_LOCAL_RADIO = "open_search_stations"
const val EVENT_SEARCH_LOCAL_RADIO = "search_local_station"

const val PARAM_TYPE_BUTTON_OPEN_SEARCH_LOCAL_RADIO = "type_button"
const val PARAM_SEARCH_TERM = "search_term"
const val PARAM_CITY_SELECTED_FILTER = "location_filter_city"

const val VALUE_LIST_TYPE_BUTTON = "list_button"
const val VALUE_HEADER_TYPE_BUTTON = "header_button"
