/*
 * Exception carrying a collection of errors; it passes no message to Exception.
 */
package fm.mumo.music.infra.api.graphql

class GraphQlException(val errors: Collection<Error>) : Exception()
