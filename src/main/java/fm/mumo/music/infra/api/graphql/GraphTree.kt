/*
 * Holds the root of a request: an optional operation type and name, variable definitions and
 * top-level fields. Chained add calls return this, and serialize joins the four parts with spaces.
 */
package fm.mumo.music.infra.api.graphql

class GraphTree(val type: RequestType? = null, val name: String? = null,
        var fields: HashSet<Graph> = LinkedHashSet(), var definitions: HashSet<VariableDefinition>? = LinkedHashSet()) : GraphSerializable {

  /**
   * Worked example: QUERY with no name, definition k of type String and field a gives "query  ($k:
   * String) {a  }".
   */
  override fun serialize(): String =
   "${type?.serialize() ?: ""} ${name ?: ""} ${this.definitions.joinToString()} ${this.fields.graphJoinToString()}"

  override fun toString(): String = this.serialize()

  fun addVariable(name: String, type: String) = this.also { this.definitions?.add(VariableDefinition(name, type)) }
  fun addVariable(name: String, type: Class<*>) = this.also { this.definitions?.add(VariableDefinition(name, type)) }

  fun addField(name: String) = this.also { this.fields.add(Graph(name)) }
  fun addField(name: String, alias: String) = this.also { this.fields.add(Graph(name, alias)) }

  fun addField(graph: Graph) = this.also { this.fields.add(graph) }
  /**
   * This rewrites the passed graph's name in place, so the caller's Graph also carries the new
   * alias.
   */
  fun addField(graph: Graph, alias: String) = this.also {
    graph.name = Aliasable(graph.name.name, alias)
    this.fields.add(graph)
  }
}
