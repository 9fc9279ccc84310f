/*
 * Operation keyword, rendered in lowercase with the root locale, so QUERY becomes "query".
 */
package fm.mumo.music.infra.api.graphql

import java.util.Locale

enum class RequestType: GraphSerializable {
  MUTATION, QUERY;

  override fun serialize() = this.name.lowercase(Locale.ROOT)
}
