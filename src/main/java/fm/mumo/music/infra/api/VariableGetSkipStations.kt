/*
 * Holds one non-null stationKey string as its only property.
 */
package fm.mumo.music.infra.api

class VariableGetSkipStations(var stationKey: String)
