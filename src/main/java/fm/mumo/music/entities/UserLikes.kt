/*
 * Holds a nullable list of likes, with alias and schema names in its companion.
 */
package fm.mumo.music.entities

data class UserLikes(
    var likes : List<Like>?
)
{
    companion object Fields
    {
        const val ALIAS_NAME = "userLikes"
        const val SCHEMA_NAME = "user"
    }
}
