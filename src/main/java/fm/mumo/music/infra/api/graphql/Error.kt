/*
 * One error entry with a nullable message and a nullable location list.
 */
package fm.mumo.music.infra.api.graphql

class Error(var message: String?, var locations: List<ErrorLocation>?)
