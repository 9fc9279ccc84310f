/*
 * Renders as "$name: type"; the Class constructor uses the simple name, so String.class gives
 * "String".
 */
package fm.mumo.music.infra.api.graphql

class VariableDefinition(var name: String, var type: String) {
  constructor(name: String, c: Class<*>) : this(name, c.simpleName)
  override fun toString(): String = "\$$name: $type"
}
