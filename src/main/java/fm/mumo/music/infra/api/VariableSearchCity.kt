package fm.mumo.music.infra.api

/**
 * Variables wrapper holding the city name to search; it cannot be null.
 */
class VariableSearchCity(var name: String)
