/*
 * Pairs an optional query string with an optional variables object.
 */
package fm.mumo.music.infra.api.graphql

class Body(var query: String? = null, var variables: Any? = null)
