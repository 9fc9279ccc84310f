/*
 * Analytics names for skip events, the station-name, trigger and station-count keys, and two
 * trigger values.
 */
package fm.mumo.music.infra.analytics

const val EVENT_SKIP_SWIPE = "skip_swipe"
const val EVENT_SKIP_FULL_ROUND = "skip_full_round"

const val PARAM_SKIP_SWIPE_STATION_NAME = "skip_swipe_station_name"
const val PARAM_SKIP_SWIPE_TRIGGER = "skip_swipe_trigger"

const val PARAM_SKIP_SWIPE_STATION_COUNT = "skip_station_count"

const val VALUE_SKIP_SWIPE_TRIGGER_BACKGROUND = "background"
const val VALUE_SKIP_SWIPE_TRIGGER_NOW_PLAYING = "now_playing"
