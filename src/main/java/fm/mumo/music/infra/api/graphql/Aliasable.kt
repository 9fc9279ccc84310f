/*
 * Renders a field name with an optional alias prefix: name "a" with alias "b" gives "b: a".
 */
package fm.mumo.music.infra.api.graphql

class Aliasable(var name: String, var alias: String? = null): GraphSerializable {
  override fun serialize() : String
    = alias?.let { "$it: $name" } ?: name

  override fun toString() : String = this.serialize()
}
