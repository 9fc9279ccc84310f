/*
 * Position of an error; line may be null, but column is a non-null Int.
 */
package fm.mumo.music.infra.api.graphql

class ErrorLocation(var line: Int?, var column: Int)
