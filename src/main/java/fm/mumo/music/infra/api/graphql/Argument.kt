/*
 * Contract for a named argument with a typed value that renders itself.
 */
package fm.mumo.music.infra.api.graphql

interface Argument<T> : GraphSerializable {
    var name: String
    var value: T
}
