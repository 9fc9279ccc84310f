package fm.mumo.music.infra.api.graphql

// Null or empty collections serialize to an empty string.
fun Iterable<Graph>?.graphJoinToString(): String =
  if (this != null && this.iterator().hasNext()) {
    this.joinToString(separator = ", ", prefix = "{", postfix = "}")
  } else {
    ""
  }

/**
 * Joins the elements' toString text as "(a, b)"; a null or empty collection gives "".
 */
fun Iterable<Any>?.joinToString(): String =
  if (this != null && this.iterator().hasNext()) {
    this.joinToString(", ", "(", ")")
  } else {
    ""
  }
