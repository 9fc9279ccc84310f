/*
 * Turns a Fuel response body into Response<AuthenticationResult>. deserialize reads the whole
 * Reader into a String, takes the generic type captured by AuthenticationTypeToken, and hands both
 * to the Gson given at construction. FuelAuthApi.authentication builds one with a new Gson on
 * every call.
 */
package fm.mumo.music.infra.api

import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.github.salomonbrys.kotson.isWildcard
import com.github.salomonbrys.kotson.removeTypeWildcards
import com.google.gson.Gson
import fm.mumo.music.infra.api.graphql.Response
import java.io.Reader
import java.lang.reflect.ParameterizedType
import kotlin.io.readText

class AuthenticationDeserializer(private val gson: Gson) :
    ResponseDeserializable<Response<AuthenticationResult>> {
    override fun deserialize(reader: Reader): Response<AuthenticationResult> {
        val json = reader.readText()
        val type = AuthenticationTypeToken().type
        // Wildcard-only generics resolve to their raw type, others lose their wildcards
        val rawType = if (type is ParameterizedType && type.isWildcard()) {
            type.rawType
        } else {
            removeTypeWildcards(type)
        }
        return gson.fromJson(json, rawType)
    }
}
