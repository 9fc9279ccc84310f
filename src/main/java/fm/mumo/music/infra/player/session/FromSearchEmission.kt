/*
 * Carries a search query and its extras; CompatSessionFacade parses the query as station JSON.
 */
package fm.mumo.music.infra.player.session

import android.os.Bundle

import fm.mumo.music.infra.player.ExtrasEmission

class FromSearchEmission(val query: String?,
                         override val extras: Bundle?): ExtrasEmission
