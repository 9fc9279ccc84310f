/*
 * Holds the non-null list of carriers returned in one result.
 */
package fm.mumo.music.infra.api

class CarriersResult(
        var carriers: List<Carrier>
)
