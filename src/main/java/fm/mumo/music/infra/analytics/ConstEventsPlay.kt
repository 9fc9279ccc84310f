/*
 * Names for play, highlight-play and stop analytics events, the Bundle keys for category, station,
 * station type, highlight, home section, stop type and play time, and fixed values for station
 * type, home section and stop type.
 */
package fm.mumo.music.infra.analytics

const val EVENT_PLAY = "play"
const val EVENT_PLAY_HIGHLIGHTS = "highlights_play"
const val EVENT_USER_STOP_CONTENT = "user_stop_content"

const val PARAM_PLAY_CATEGORY = "category"
const val PARAM_PLAY_STATION_NAME = "station"
const val PARAM_PLAY_STATION_TYPE = "station_type"
const val PARAM_PLAY_HIGHLIGHT_ID = "highlight_id"
const val PARAM_PLAY_HIGHLIGHT_SWIPE = "highlight_swipe"
const val PARAM_PLAY_HOME_SECTION = "home_section"
const val PARAM_STOP_TYPE = "stop_type"
const val PARAM_PLAY_TIME = "play_time"

const val VALUE_PLAY_STATION_TYPE_ORIGINAL = "original"
const val VALUE_PLAY_STATION_TYPE_THIRD_PARTY = "third_party"
const val VALUE_PLAY_HIGHLIGHTS_SECTION = "highlights"
const val VALUE_PLAY_LOCAL_STATION_SECTION = "local_stations"
const val VALUE_PLAY_MUSICAL_STATIONS_SECTION = "musical_stations"
const val VALUE_PLAY_FAVORITES_SECTION = "favorites"

/**
 * Values for PARAM_STOP_TYPE; VALUE_STOP_TYPE_KILL_APP holds the same text as the drop quit type
 * for killing the app.
 */
const val VALUE_STOP_TYPE_BUTTON = "stop_button"
const val VALUE_STOP_TYPE_KILL_APP = "kill_app"
