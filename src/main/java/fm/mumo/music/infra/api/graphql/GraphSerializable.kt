/*
 * Single-method contract for anything that renders itself as query text.
 */
package fm.mumo.music.infra.api.graphql

interface GraphSerializable {
  fun serialize(): String
}
