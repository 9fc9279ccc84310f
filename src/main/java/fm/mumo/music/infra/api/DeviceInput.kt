package fm.mumo.music.infra.api

/**
 * Device description sent inside sign-in and authorization inputs; a null uuid is omitted.
 */
class DeviceInput(
        var appVersion: String? = null,
        var language: String? = null,
        var manufacturer: String? = null,
        var model: String? = null,
        var systemName: String? = null,
        var systemVersion: String? = null,
        var timezone: String? = null,
        var uuid: String? = null
)
