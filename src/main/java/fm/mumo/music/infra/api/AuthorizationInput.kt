package fm.mumo.music.infra.api

/**
 * Gson sends every field under its own name; the class name is the GraphQL input type.
 */
class AuthorizationInput(
        var carrier: String? = null,
        var phone: String? = null,
        var device: DeviceInput? = null,
        var platform: String? = null,
        var username: String? = null,
        var password: String? = null,
        var token: String? = null,
        var providerKey: String? = null
)
