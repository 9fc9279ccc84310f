package fm.mumo.music.infra.api.graphql

/**
 * Renders "name: $value", e.g. "input: $userInput", where value names a declared variable.
 */
class VariableArgument(override var name: String, override var value: String) : Argument<String> {
  override fun serialize(): String = "$name: \$$value"

  override fun toString(): String = this.serialize()
}
