/*
 * String keys for drop analytics: the event names, the Bundle parameter keys, and the two values
 * the quit-drop type parameter may take.
 */
package fm.mumo.music.infra.analytics

const val EVENT_PLAY_NEWS_DROP = "play_news_drop"
const val EVENT_QUIT_DROP = "quit_drop"
const val EVENT_SEEK_NEWS_DROP = "seek_news_drop"

const val PARAM_QUIT_DROP_TIME = "quit_drop_time"
const val PARAM_QUIT_DROP_TYPE = "quit_drop_type"
const val PARAM_SEEK_PERCENTAGE = "seek_percentage"
const val PARAM_TITLE_DROP = "title"

const val VALUE_QUIT_DROP_TYPE_KILL_APP = "kill_app"
const val VALUE_QUIT_DROP_TYPE_CHANGE_CONTENT = "change_content"
