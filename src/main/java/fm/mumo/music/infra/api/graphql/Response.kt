/*
 * Generic result holding nullable data of type T and a nullable error list.
 */
package fm.mumo.music.infra.api.graphql

open class Response<T>(var data: T? = null, var errors: List<Error>? = null)
