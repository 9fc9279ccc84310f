/*
 * Mutable user record; every field is nullable and defaults to null, so a partial record can be
 * built.
 */
package fm.mumo.music.entities

import fm.mumo.music.infra.api.Carrier

data class User(
    var key: String? = null,
    var name: String? = null,
    var auth: Auth? = null,
    var phone: String? = null,
    var carrier: Carrier? = null,
    var authorizationStatus: String? = null
)
