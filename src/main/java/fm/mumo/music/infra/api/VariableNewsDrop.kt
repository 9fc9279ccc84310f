/*
 * Holds a required start date string and a nullable end date.
 */
package fm.mumo.music.infra.api

class VariableNewsDrop(
        var startDate: String,
        var endDate: String?
)
