/*
 * Mutable holder for getNewsDrops, a nullable list of NewsDrops entities.
 */
package fm.mumo.music.infra.api

import fm.mumo.music.entities.NewsDrops

class NewsDropsResult(var getNewsDrops: List<NewsDrops>?)
