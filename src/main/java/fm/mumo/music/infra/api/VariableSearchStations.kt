/*
 * Wraps one non-null SearchInput in a property named search.
 */
package fm.mumo.music.infra.api

class VariableSearchStations(var search: SearchInput)
