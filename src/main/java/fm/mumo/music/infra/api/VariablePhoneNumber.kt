package fm.mumo.music.infra.api

/**
 * Variables wrapper holding the phone number to look up; it cannot be null.
 */
class VariablePhoneNumber(var phone: String)
