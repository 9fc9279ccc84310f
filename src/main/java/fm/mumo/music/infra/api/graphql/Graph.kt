/*
 * Builds one node of a query tree from an aliasable name, a set of arguments and a set of child
 * nodes. Each add method returns this, so calls chain, and the LinkedHashSet defaults keep
 * insertion order.
 */
package fm.mumo.music.infra.api.graphql

class Graph(var name: Aliasable, var arguments: HashSet<Argument<*>>? = LinkedHashSet(), var fields: HashSet<Graph>? = LinkedHashSet()): GraphSerializable {
  constructor(name: String): this(Aliasable(name))
  constructor(name: String, alias: String): this(Aliasable(name, alias))

  /**
   * If arguments or fields were set to null, this add method and the addField methods silently do
   * nothing.
   */
  fun addVariableArgument(name: String, value: String) = this.also { arguments?.add(VariableArgument(name, value)) }

  fun addField(name: String) = this.also { fields?.add(Graph(name)) }
  fun addField(name: String, alias: String) = this.also { fields?.add(Graph(name, alias)) }
  fun addField(graph: Graph) = this.also { fields?.add(graph) }

  /**
   * Empty parts become empty strings, so Graph("id") gives "id" followed by two spaces, and
   * children appear as "{a  , b  }".
   */
  override fun serialize() : String = this.name.serialize() + " " +
                                      this.arguments.joinToString() + " " +
                                      this.fields.graphJoinToString()
  override fun toString() : String = this.serialize()
}
